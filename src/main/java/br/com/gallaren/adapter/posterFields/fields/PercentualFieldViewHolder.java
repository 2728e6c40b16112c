/*
 * Binds a PercentualFieldElement to the PercentualFieldView in its inflated layout. setValues
 * copies the value, enabled state, hint, error and helper text into the view, and the bind also
 * applies the element's precision. A text listener stores the entered BigDecimal when input is
 * completed and then calls notifyChange. Focus gains are passed to the bind callback. The
 * element's update callback re-runs setValues, so later changes to the element refresh the view.
 */
package br.com.gallaren.adapter.posterFields.fields;

import br.com.gallaren.adapter.multiViewAdapter.BindCallback;
import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterPercentualFieldBinding;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.PercentualFieldView;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.math.BigDecimal;

public class PercentualFieldViewHolder extends ViewHolder<PercentualFieldElement> {

    private final ItemPosterPercentualFieldBinding binding;

    public PercentualFieldViewHolder(ItemPosterPercentualFieldBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindView(PercentualFieldElement element, BindCallback callback) {
        PercentualFieldView editText = binding.textField;
        // Makes this view the element's active field view before values are pushed.
        element.setActiveBaseFieldOfView(editText);

        setValues(element, editText);

        // Listeners are cleared before adding this one, so handlers from an earlier bind don't
        // also fire.
        editText.clearListeners();
        // Precision is applied only here, not in setValues, so update callbacks never reapply it.
        editText.setPrecision(element.getPrecision());
        editText.addListener(new BaseFieldView.TextListener<BigDecimal>() {
            @Override
            public void actionDone(BigDecimal text) {
                // Only a completed edit writes back; onTextChanged does nothing.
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
                // Only gaining focus is reported to the bind callback.
                if(hasFocus){
                    callback.onGainFocus();
                }
            }
        });

        editText.recoverIndexes();

        // Each bind replaces the callback, so only the latest bound view is refreshed.
        element.setOnUpdateViewRequest(new Runnable() {
            @Override
            public void run() {
                setValues(element, editText);
            }
        });
    }

    private static void setValues(PercentualFieldElement element, PercentualFieldView editText){
        editText.setValue(element.getValue());
        editText.setEnabled(element.isActive());
        editText.setHint(element.getHint());
        editText.setError(element.getDisplayError());

        // An error message takes the place of the mandatory hint. With no hint to show, the helper
        // text is also disabled.
        if(element.isMandatory() && (element.getDisplayError() == null || element.getDisplayError().isEmpty())){
            editText.setHelperText("Campo obrigatório");
        } else {
            editText.setHelperText(null);
            editText.setHelperTextEnabled(false);
        }
    }
}
