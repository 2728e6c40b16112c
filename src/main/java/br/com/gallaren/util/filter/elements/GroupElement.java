/*
 * Element with the checkbox turned off, used as a container: the titled constructors set the alert
 * icon resource, the drawable constructor sets the drawable instead, and children are appended in
 * list order.
 */
package br.com.gallaren.util.filter.elements;

import android.graphics.drawable.Drawable;

import br.com.gallaren.R;

import java.util.List;

public class GroupElement extends Element {

    public GroupElement() {
        // This form sets no icon, so getIcon stays -1.
        super("", false, R.layout.tree_list_item_element);
    }

    public GroupElement(String title) {
        super(title, false, R.layout.tree_list_item_element);
        setIcon(R.drawable.ic_alert);
    }

    public GroupElement(String title, List<Element> children) {
        super(title, false, R.layout.tree_list_item_element);
        setIcon(R.drawable.ic_alert);
        for (Element element : children) {
            super.addChild(element);
        }
    }

	public GroupElement(Drawable drawable, String title, List<Element> children) {
        super(title, false, R.layout.tree_list_item_element);
        setIconDrawable(drawable);
        for (Element element : children) {
            super.addChild(element);
        }
    }
}
