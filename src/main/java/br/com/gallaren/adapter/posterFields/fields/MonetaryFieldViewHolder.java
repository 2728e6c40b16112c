/*
 * Binds a MonetaryFieldElement to the MonetaryFieldView in its inflated layout. setValues copies
 * the value, enabled state, hint, error and helper text into the view. A text listener stores the
 * entered BigDecimal in the element when input is completed and then calls notifyChange. Focus
 * gains are reported to the bind callback. The element's update callback re-runs setValues, so
 * later changes to the element refresh this view.
 */
package br.com.gallaren.adapter.posterFields.fields;

import br.com.gallaren.adapter.multiViewAdapter.BindCallback;
import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterMonetaryFieldBinding;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.MonetaryFieldView;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.math.BigDecimal;

public class MonetaryFieldViewHolder extends ViewHolder<MonetaryFieldElement> {

    private final ItemPosterMonetaryFieldBinding binding;

    public MonetaryFieldViewHolder(ItemPosterMonetaryFieldBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindView(MonetaryFieldElement element, BindCallback callback) {
        MonetaryFieldView editText = binding.textField;
        // Makes this view the element's active field view before values are pushed.
        element.setActiveBaseFieldOfView(editText);

        setValues(element, editText);

        // Listeners are cleared before adding this one, so listeners from an earlier bind don't
        // fire alongside it.
        editText.clearListeners();
        editText.addListener(new BaseFieldView.TextListener<BigDecimal>() {
            @Override
            public void actionDone(BigDecimal text) {
                // Only a completed edit writes back. onTextChanged is left empty, so keystrokes
                // don't touch the element until the action is done.
                element.setValue(text);
                element.notifyChange();
            }

            @Override
            public void onTextChanged(BigDecimal text) {

            }
        });

        if(callback.requireFocus()){
            editText.retriveFocus();
        }

        editText.setFocusChangeListener(new BaseFieldView.FocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                // Only gaining focus is reported; losing focus is ignored.
                if(hasFocus){
                    callback.onGainFocus();
                }
            }
        });

        editText.recoverIndexes();

        // Each bind replaces the callback, so only the most recently bound view is refreshed.
        element.setOnUpdateViewRequest(new Runnable() {
            @Override
            public void run() {
                setValues(element, editText);
            }
        });

    }

    private static void setValues(MonetaryFieldElement element, MonetaryFieldView editText){
        editText.setValue(element.getValue());
        editText.setEnabled(element.isActive());
        editText.setHint(element.getHint());
        editText.setError(element.getDisplayError());

        // With no mandatory hint to show, the helper text is also disabled, not just emptied.
        if(element.isMandatory() && (element.getDisplayError() == null || element.getDisplayError().isEmpty())){
            editText.setHelperText("Campo obrigatório");
        } else {
            editText.setHelperText(null);
            editText.setHelperTextEnabled(false);
        }
    }
}
