/*
 * Creates one shared instance on the first getInstance call and keeps it until clearInstance drops
 * it; the next getInstance then builds a fresh, empty one. The instance carries User's reply
 * fields plus the GTIN completion setting.
 */
package br.com.gallaren.model.login;

import br.com.gallaren.model.menus.tags.getPremise.CompletaPesquisaGTINComZeroEsquerda;

/**
 * The logged user, shared by the whole app, with the GTIN completion setting read from the system
 * parameters.
 */
public class UserSingleton extends User {

    private static UserSingleton user = null;

    private CompletaPesquisaGTINComZeroEsquerda pesquisaGTINComZeroEsquerda;

    /**
     * The first call makes an instance whose fields stay null until they are set.
     */
    public static UserSingleton getInstance() {
        if (user == null) {
            user = new UserSingleton();
        }
        return user;
    }

    public static void clearInstance() {
        // The next getInstance returns a new instance with null content and a null setting;
        // references held elsewhere still point to the old one.
        user = null;
    }

    private UserSingleton() {
    }

    public CompletaPesquisaGTINComZeroEsquerda getPesquisaGTINComZeroEsquerda() {
        return pesquisaGTINComZeroEsquerda;
    }

    public void setPesquisaGTINComZeroEsquerda(CompletaPesquisaGTINComZeroEsquerda pesquisaGTINComZeroEsquerda) {
        this.pesquisaGTINComZeroEsquerda = pesquisaGTINComZeroEsquerda;
    }
}
