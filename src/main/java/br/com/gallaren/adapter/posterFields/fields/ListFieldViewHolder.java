/*
 * Binds a ListFieldElement to the ListFieldView in its inflated layout. setValues copies the
 * element's list, enabled state, hint, error, selection and helper text into the view. The view's
 * selection listener writes each pick back to the element and calls notifyChange. The element's
 * update callback is pointed at setValues, so later changes to the element redraw this view.
 */
package br.com.gallaren.adapter.posterFields.fields;

import br.com.gallaren.adapter.multiViewAdapter.BindCallback;
import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterListFieldBinding;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.ListFieldView;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.OnElementSelectedListener;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.listElements.BaseElement;

public class ListFieldViewHolder extends ViewHolder<ListFieldElement> {

    private final ItemPosterListFieldBinding binding;

    public ListFieldViewHolder(ItemPosterListFieldBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindView(ListFieldElement element, BindCallback callback) {
        ListFieldView editText = binding.textField;
        // Makes this view the element's active field view before any values are pushed.
        element.setActiveBaseFieldOfView(editText);

        setValues(element, editText);

        // Focus is requested only when the bind callback asks for it.
        if(callback.requireFocus()){
            editText.retriveFocus();
        }

        editText.setOnElementSelectedListener(new OnElementSelectedListener() {
            @Override
            public void onElementSelected(BaseElement selected) {
                // setSelectedElement updates the output and redraws through the update callback
                // before notifyChange runs.
                element.setSelectedElement(selected);
                element.notifyChange();
            }
        });

        editText.recoverIndexes();

        // Each bind replaces the callback, so only the most recently bound view follows element
        // changes such as addElement.
        element.setOnUpdateViewRequest(new Runnable() {
            @Override
            public void run() {
                setValues(element, editText);
            }
        });

    }

    private static void setValues(ListFieldElement element, ListFieldView editText){
        editText.setElementList(element.getElementList());
        editText.setEnabled(element.isActive());
        editText.setHint(element.getHint());
        editText.setError(element.getDisplayError());
        editText.clearListeners();
        editText.setSelectedElement(element.getSelectedElement());

        // The mandatory hint "Campo obrigatório" shows only when no error is displayed, so an
        // error message takes its place.
        if(element.isMandatory() && (element.getDisplayError() == null || element.getDisplayError().isEmpty())){
            editText.setHelperText("Campo obrigatório");
        } else {
            editText.setHelperText(null);
        }
    }
}
