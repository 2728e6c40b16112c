/*
 * Shows the title of one element, chosen from a list through a popup menu, as the field's String
 * value; the text cannot be typed. setElementList replaces the list contents and calls populate to
 * keep or pick a selection. Clicking the field rebuilds the popup and maps the clicked menu item
 * back to its element. The listener hears about popup choices and populate results, but
 * setSelectedElement does not notify it.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.listElements.BaseElement;

import java.util.ArrayList;
import java.util.List;

public class ListFieldView extends BaseFieldView<String> {

    /**
     * The list is final and refilled in place, so getElementList hands out the live list that
     * setElementList changes.
     */
    private final List<BaseElement> elementList = new ArrayList<>();
    private BaseElement selectedElement;
    private OnElementSelectedListener onElementSelectedListener;

    public ListFieldView(Context context) {
        super(context);
    }

    public ListFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        getTIET().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The field is not focusable, so no keyboard opens and a click is what opens the popup.
        getTIET().setFocusable(false);
        getTIET().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is rebuilt on every click, and each element's stored MenuItem is
                // overwritten. This keeps the comparison below matched to the menu currently
                // shown.
                PopupMenu popupMenu = new PopupMenu(getContext(), v);
                for (BaseElement element : elementList) {
                    MenuItem menuItem = popupMenu.getMenu().add(element.getTittle());
                    element.setMenuItem(menuItem);
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        for (BaseElement element : elementList) {
                            // Items are matched by identity rather than title, so elements with
                            // equal titles still resolve to the element that was clicked.
                            if (element.getMenuItem() == item) {
                                selectedElement = element;
                                setValue(selectedElement.getTittle());
                                if (onElementSelectedListener != null)
                                    onElementSelectedListener.onElementSelected(selectedElement);
                                break;
                            }
                        }
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public List<BaseElement> getElementList() {
        return elementList;
    }

    public void setElementList(List<BaseElement> elementListToAdd) {
        // The elements are copied into the owned list, so later changes to the caller's list do
        // not affect this field.
        elementList.clear();
        elementList.addAll(elementListToAdd);
        populate();
    }

    private void populate() {
        // The previous selection is kept when the new list contains it, by equals. Otherwise the
        // first element is chosen, or null when the list is empty.
        if (!elementList.contains(selectedElement)) {
            if (!elementList.isEmpty())
                selectedElement = elementList.get(0);
            else
                selectedElement = null;
        }
        if (selectedElement != null) {
            // Here the listener runs before setValue, while the popup path sets the value first.
            if (onElementSelectedListener != null) {
                onElementSelectedListener.onElementSelected(selectedElement);
            }
            setValue(selectedElement.getTittle());
        } else {
            if (onElementSelectedListener != null) {
                onElementSelectedListener.onElementSelected(null);
            }
            setValue("");
        }
    }

    public BaseElement getSelectedElement() {
        return selectedElement;
    }

    public void setSelectedElement(BaseElement selectedElement) {
        // A null selection becomes the first element when there is one, so the selection is null
        // only for an empty list.
        if (selectedElement == null && !elementList.isEmpty()) {
            selectedElement = elementList.get(0);
        }
        this.selectedElement = selectedElement;
        if (this.selectedElement != null) {
            setValue(this.selectedElement.getTittle());
        } else {
            setValue("");
        }
    }

    public OnElementSelectedListener getOnElementSelectedListener() {
        return onElementSelectedListener;
    }

    public void setOnElementSelectedListener(OnElementSelectedListener onElementSelectedListener) {
        this.onElementSelectedListener = onElementSelectedListener;
    }
}
