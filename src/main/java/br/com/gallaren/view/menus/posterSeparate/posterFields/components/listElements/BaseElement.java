package br.com.gallaren.view.menus.posterSeparate.posterFields.components.listElements;

import android.view.MenuItem;

/**
 * One option of a list field: the title shown in its menu, the menu item it was last shown as,
 * and the value it puts in the preview JSON (its title, unless a subclass says otherwise).
 */
public class BaseElement {

    private String tittle;
    private MenuItem menuItem;

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public String getValueForPreviewJson() {
        return getTittle();
    }
}
