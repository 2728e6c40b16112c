package br.com.gallaren.view.menus.dashboard;

/**
 * Holds a single observable, the screen with the drawer menu. Registering again replaces the
 * previous one.
 */
public class ObserverSelectItem {

    private static ObserverSelectItem instance;
    private static ISelectMenuItemObservable observableInstance;

    /**
     * Selects the main menu item at position. Nothing happens while no menu is registered.
     */
    public void selectItem(int position) {
        if (observableInstance != null) {
            observableInstance.selectMenuItem(position, true);
        }
    }

    public void registerObservable(ISelectMenuItemObservable observable) {
        ObserverSelectItem.observableInstance = observable;
    }

    public void removeObservable() {
        ObserverSelectItem.observableInstance = null;
        ObserverSelectItem.instance = null;
    }

    public static ObserverSelectItem getInstance() {
        if (ObserverSelectItem.instance == null) {
            ObserverSelectItem.instance = new ObserverSelectItem();
        }
        return ObserverSelectItem.instance;
    }

    public static boolean instanceIsNull() {
        return ObserverSelectItem.instance == null;
    }
}
