package br.com.gallaren.util.filter.utils;

import br.com.gallaren.util.filter.elements.Element;

/**
 * Value of each filter tree node: its element, and the angle of the row's spinner arrow, kept here
 * so a rebound row resumes from it.
 */
public class ItemAdapterArgs {

    private final Element element;
    /**
     * Nodes start collapsed, so the arrow starts at ItemViewHolder.CLOSED_ROTATION.
     */
    public float spinnerRotation = 180;

    public ItemAdapterArgs(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
