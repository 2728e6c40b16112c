/*
 * Backs a list-selection form field: it holds the elements a user can pick from and remembers
 * which one is picked. The elements come from a Campo's Lista entries or are copied from a given
 * list. Every selection change goes through setSelectedElement, which writes the picked element's
 * preview JSON to the base output and runs the view-update callback that ListFieldViewHolder
 * registers. setValueFromField restores a selection by matching a stored value against each
 * element's preview JSON, and newHolder supplies the holder that renders the field.
 */
package br.com.gallaren.adapter.posterFields.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterListFieldBinding;
import br.com.gallaren.model.menus.tags.searchTag.Campo;
import br.com.gallaren.model.menus.tags.searchTag.Lista;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.listElements.BaseElement;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.listElements.ListElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListFieldElement extends BaseFieldElement {

    private List<BaseElement> elementList;
    private BaseElement selectedElement;

    public ListFieldElement(IAdapter adapter, Campo campo, Context context) {
        super(adapter, context);
        elementList = new ArrayList<>();
        super.setFieldType("Lista");

        // A Campo with no Lista leaves elementList empty; otherwise each Lista entry becomes one
        // ListElement carrying its combo, cartaz and codigo, in the Campo's order.
        if(campo.getLista() != null) {
            for (Lista lista :
                    campo.getLista()) {
                ListElement listElement = new ListElement();
                elementList.add(listElement);
                listElement.setCombo(lista.getCombo());
                listElement.setCartaz(lista.getCartaz());
                listElement.setCodigo(lista.getCodigo());
            }
        }

        setHint(campo.getRotulo());
    }

    /**
     * The given elements are copied into a new list, so later adds here don't reach the caller's
     * list. This path sets no field type, hint or selection.
     */
    public ListFieldElement(IAdapter adapter, List<BaseElement> list, Context context) {
        super(adapter, context);
        this.elementList = new ArrayList<>();
        this.elementList.addAll(list);
    }

    @Override
    public ViewHolder newHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemPosterListFieldBinding binding = ItemPosterListFieldBinding.inflate(inflater, parent, false);
        return new ListFieldViewHolder(binding);
    }

    public List<BaseElement> getElementList() {
        return elementList;
    }

    /**
     * Unlike the list constructor, this keeps the caller's list by reference.
     */
    public void setElementList(List<BaseElement> elementList) {
        this.elementList = elementList;
    }

    /**
     * The first element added while nothing is selected becomes the selection, which also sets the
     * output. The update callback runs after every add, so it can run twice when the selection
     * changed too.
     */
    public void addElement(BaseElement baseElement){
        Objects.requireNonNull(baseElement, "element can't be null");
        elementList.add(baseElement);
        if(getSelectedElement() == null){
            setSelectedElement(baseElement);
        }
        if(getOnUpdateViewRequest() != null) getOnUpdateViewRequest().run();
    }

    public BaseElement getSelectedElement() {
        return selectedElement;
    }

    public void setSelectedElement(BaseElement selectedElement) {
        // Uses reference comparison, so selecting the same instance again rewrites nothing and
        // requests no redraw. A null selection writes "" to the output.
        boolean changed = this.selectedElement != selectedElement;
        this.selectedElement = selectedElement;
        if(changed) {
            if (selectedElement != null) {
                super.setValueToOutput(selectedElement.getValueForPreviewJson());
            } else {
                super.setValueToOutput("");
            }

            if(getOnUpdateViewRequest() != null) getOnUpdateViewRequest().run();
        }
    }

    @Override
    public String getValueForValidation() {
        // Validation sees the selected element's getTittle text rather than its preview JSON, and
        // "" when nothing is selected.
        if(selectedElement != null){
            return selectedElement.getTittle();
        }
        return "";
    }

    @Override
    public void setValueFromField(String value) {
        // A null value, or one that matches no element, leaves the current selection as it is.
        // When several elements share the same JSON, the first match in list order wins.
        if(value != null){
            for (BaseElement element :
                    elementList) {
                String elementValueJson = element.getValueForPreviewJson();
                if(elementValueJson != null && elementValueJson.equals(value)){
                    setSelectedElement(element);
                    return;
                }
            }
        }
    }
}
