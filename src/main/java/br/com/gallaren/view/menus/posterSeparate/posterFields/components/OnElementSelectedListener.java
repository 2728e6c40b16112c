/*
 * Callback through which ListFieldView reports the chosen element, or null when its list becomes
 * empty.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components;

import br.com.gallaren.view.menus.posterSeparate.posterFields.components.listElements.BaseElement;

public interface OnElementSelectedListener {
	void onElementSelected(BaseElement element);
}
