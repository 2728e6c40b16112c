/*
 * Element using the shared element layout that can carry children; the titled constructors enable
 * the checkbox, while the no-argument one leaves it off.
 */
package br.com.gallaren.util.filter.elements;

import br.com.gallaren.R;

import java.util.List;

public class CheckableGroupElement extends Element {

    public CheckableGroupElement() {
        super("", false, R.layout.tree_list_item_element);
    }

    public CheckableGroupElement(String title) {
        super(title, true, R.layout.tree_list_item_element);
    }

    public CheckableGroupElement(String title, List<Element> children){
        super(title, true, R.layout.tree_list_item_element);
        // Children are appended in list order.
        for(Element element : children){
            super.addChild(element);
        }
    }
}
