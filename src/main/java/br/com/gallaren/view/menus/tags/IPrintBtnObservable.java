package br.com.gallaren.view.menus.tags;

/**
 * Implemented by the screen that owns the loose-tag print button, so ObserverPrintBtn can show or
 * hide it as the tag list fills or empties.
 */
public interface IPrintBtnObservable {
    void printBtnSetVisible(Boolean isVisible);
}
