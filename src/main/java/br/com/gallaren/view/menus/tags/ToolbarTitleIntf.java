/*
 * Contract for screens that let callers set their toolbar title.
 */
package br.com.gallaren.view.menus.tags;

public interface ToolbarTitleIntf {
    public void setToolbarTitle(String string);
}
