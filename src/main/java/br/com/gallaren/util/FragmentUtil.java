/*
 * Creates a fragment by reflection from a fully qualified class name, or a DashboardListFragment
 * when the name is null or empty; the named class needs a public no-argument constructor.
 */
package br.com.gallaren.util;

import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.menus.dashboard.DashboardListFragment;

public class FragmentUtil {

    private FragmentUtil() {
    }

    /**
     * <p>
     * Cria e retorna o AbstractFragment da classe informada, ou um DashboardListFragment quando nenhuma classe e informada
     * </p>
     */
    public static AbstractFragment instanceClasseFragment(String classe) throws NoClassDefFoundError {
        try {
            AbstractFragment fragment;
            if (classe == null || classe.isEmpty()) {
                return (AbstractFragment) DashboardListFragment.class.newInstance();
            } else {
                Class<?> menuClasse = Class.forName(classe);
                Object menuTemp = menuClasse.newInstance();
                if (menuTemp instanceof AbstractFragment) {
                    fragment = (AbstractFragment) menuTemp;
                } else {
                    // NoClassDefFoundError is an Error, not an Exception, so the catch below does
                    // not rewrap it and the caller sees this message.
                    throw new NoClassDefFoundError("The class is not son of android.app.Fragment");
                }
            }
            return fragment;
        } catch (Exception e) {
            throw new NoClassDefFoundError("Class [" + classe + "] not found in classpath.");
        }
    }
}
