/*
 * Process-wide static cache of two Premise objects: one for tags, and premiseCartazes, which the
 * Poster-named methods clear and test. Each is set, read and cleared independently, and the IsNull
 * checks let callers guard before reading. Store lookup by code uses only the tag premise.
 */
package br.com.gallaren.view.menus.tags;

import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.model.menus.tags.getPremise.Premise;

import java.util.List;

public class PremiseSingleton {
    private static Premise premise;
    private static Premise premiseCartazes;

    private PremiseSingleton() {

    }

    public static void setPremise(Premise premise) {
        PremiseSingleton.premise = premise;
    }

    public static void setPremiseCartazes(Premise premiseCartazes) {
        PremiseSingleton.premiseCartazes = premiseCartazes;
    }

    public static Premise getPremise() {
        return premise;
    }

    public static Premise getPremiseCartazes() {
        return premiseCartazes;
    }

    public static void clearPremise() {
        PremiseSingleton.premise = null;
    }

    public static void clearPremisePoster() {
        PremiseSingleton.premiseCartazes = null;
    }

    /**
     * Linear scan that returns the first store whose id equals code, or null when none matches.
     * For example, code 12 matching the third store returns that store and stops the loop. It
     * assumes the tag premise, its content and its store list are non-null, which callers can
     * guard with premiseTagInstanceIsNull.
     */
    public static Loja getStoreFromCode(int code) {
        Loja loja = null;
        List<Loja> lojas = premise.getContent().getLojas();

        int count = lojas.size();

        for (int i = 0; i < count; i++) {
            if (lojas.get(i).getId().intValue() == code) {
                loja = lojas.get(i);
                break;
            }

        }

        return loja;
    }

    public static boolean premiseTagInstanceIsNull() {
        return PremiseSingleton.premise == null;
    }

    public static boolean premisePosterInstanceIsNull() {
        return PremiseSingleton.premiseCartazes == null;
    }
}
