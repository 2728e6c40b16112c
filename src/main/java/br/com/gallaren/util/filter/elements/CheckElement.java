/*
 * Leaf element with the checkbox enabled and the shared element layout; the no-argument form uses
 * an empty title.
 */
package br.com.gallaren.util.filter.elements;

import br.com.gallaren.R;

public class CheckElement extends Element {

    public CheckElement() {
        super("", true, R.layout.tree_list_item_element);
    }

    public CheckElement(String title) {
        super(title, true, R.layout.tree_list_item_element);
    }
}
