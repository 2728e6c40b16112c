/*
 * Abstract ElementFilter whose elements are the list passed to the constructor; getElements
 * ignores its activity argument and returns that same list, not a copy.
 */
package br.com.gallaren.util.filter.usages;

import android.app.Activity;

import br.com.gallaren.util.filter.ElementFilter;
import br.com.gallaren.util.filter.elements.Element;

import java.util.List;

public abstract class DepartmentsFilter extends ElementFilter {

    private final List<Element> elements;

    public DepartmentsFilter(List<Element> elements, Activity activity) {
        super(activity);
        this.elements = elements;
    }

    @Override
    public List<Element> getElements(Activity activity) {
        return this.elements;
    }
}
