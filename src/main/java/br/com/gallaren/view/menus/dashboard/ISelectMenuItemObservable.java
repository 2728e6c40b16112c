package br.com.gallaren.view.menus.dashboard;

/**
 * Implemented by the screen that holds the drawer menu, so that other screens can select one of
 * its items through ObserverSelectItem.
 */
public interface ISelectMenuItemObservable {
    /**
     * id is the item's position in the menu.
     */
    void selectMenuItem(int id, Boolean isMainMenu);
}
