/*
 * Binds a NumericFieldElement to the NumericFieldView in its inflated layout. setValues copies the
 * value, enabled state, hint, error and helper text into the view. A text listener stores the
 * entered BigInteger when input is completed and then calls notifyChange. Focus gains are passed
 * to the bind callback. The element's update callback re-runs setValues, so later changes to the
 * element refresh the view.
 */
package br.com.gallaren.adapter.posterFields.fields;

import br.com.gallaren.adapter.multiViewAdapter.BindCallback;
import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterNumericFieldBinding;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.NumericFieldView;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.math.BigInteger;

public class NumericFieldViewHolder extends ViewHolder<NumericFieldElement> {

    private final ItemPosterNumericFieldBinding binding;

    public NumericFieldViewHolder(ItemPosterNumericFieldBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindView(NumericFieldElement element, BindCallback callback) {
        NumericFieldView editText = binding.textField;
        // Makes this view the element's active field view before values are pushed.
        element.setActiveBaseFieldOfView(editText);

        setValues(element, editText);

        // Listeners are cleared before adding this one, so handlers from an earlier bind don't
        // also fire.
        editText.clearListeners();
        editText.addListener(new BaseFieldView.TextListener<BigInteger>() {
            @Override
            public void actionDone(BigInteger text) {
                // Only a completed edit writes back; onTextChanged does nothing.
                element.setValue(text);
                element.notifyChange();
            }

            @Override
            public void onTextChanged(BigInteger text) {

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

    private static void setValues(NumericFieldElement element, NumericFieldView editText){
        editText.setValue(element.getValue());
        editText.setEnabled(element.isActive());
        editText.setHint(element.getHint());
        editText.setError(element.getDisplayError());

        // Unlike the monetary and percentage holders, the else branch only empties the helper text
        // and leaves it enabled.
        if(element.isMandatory() && (element.getDisplayError() == null || element.getDisplayError().isEmpty())){
            editText.setHelperText("Campo obrigatório");
        } else {
            editText.setHelperText(null);
        }
    }
}
