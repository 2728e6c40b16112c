/*
 * Binds a DecimalFieldElement to the decimal view in ItemPosterDecimalFieldBinding: it pushes
 * value, hint, enabled state, errors and precision into the view, and writes the entered number
 * back when editing is done. Gaining focus is reported to the bind callback. The element keeps a
 * runnable that repeats the copy, so it can refresh the view later.
 */
package br.com.gallaren.adapter.posterFields.fields;

import br.com.gallaren.adapter.multiViewAdapter.BindCallback;
import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterDecimalFieldBinding;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.DecimalFieldView;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.math.BigDecimal;

public class DecimalFieldViewHolder extends ViewHolder<DecimalFieldElement> {
    private final ItemPosterDecimalFieldBinding b;

    public DecimalFieldViewHolder(ItemPosterDecimalFieldBinding b) {
        super(b.getRoot());
        this.b = b;
    }

    @Override
    public void bindView(DecimalFieldElement e, BindCallback callback) {
        DecimalFieldView edit = b.textField;
        e.setActiveBaseFieldOfView(edit);
        setValues(e, edit);
        edit.clearListeners();
        // Precision comes from the element, which takes it from campo or defaults to 2.
        edit.setPrecision(e.getPrecision());

        edit.addListener(new BaseFieldView.TextListener<BigDecimal>() {
            @Override
            public void actionDone(BigDecimal value) {
                // The element stores and outputs the number before change listeners are told.
                e.setValue(value);
                e.notifyChange();
            }

            @Override
            public void onTextChanged(BigDecimal value) {
                // Sem implementação
            }
        });

        if (callback.requireFocus()) {
            edit.retriveFocus();
        }

        edit.setFocusChangeListener(new BaseFieldView.FocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                // Only gaining focus is forwarded; losing it is ignored.
                if (hasFocus) {
                    callback.onGainFocus();
                }
            }
        });

        edit.recoverIndexes();

        // Replaces the element's earlier refresh runnable, tying later refreshes to this view.
        e.setOnUpdateViewRequest(new Runnable() {
            @Override
            public void run() {
                setValues(e, edit);
            }
        });
    }

    private static void setValues(DecimalFieldElement e, DecimalFieldView edit) {
        edit.setValue(e.getValue());
        edit.setEnabled(e.isActive());
        edit.setHint(e.getHint());

        edit.setError(e.getDisplayError());

        if (e.isMandatory() && (e.getDisplayError() == null || e.getDisplayError().isEmpty())) {
            edit.setHelperText("Campo obrigatório");
        } else {
            edit.setHelperText(null);
            // When the mandatory hint is not shown, the helper area is disabled as well as
            // emptied.
            edit.setHelperTextEnabled(false);
        }
    }
}
