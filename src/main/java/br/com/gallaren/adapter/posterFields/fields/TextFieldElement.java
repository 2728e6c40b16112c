/*
 * Holds the value of a single-line text form field and checks its length. The Campo constructor
 * sets the type to "Texto", takes the label as the hint and takes the size bounds. The string
 * constructor only stores the value. setValue passes a value to the base class output only when it
 * actually changes. isValid checks the bounds quietly. runInternalValidation also records a
 * message for display.
 */
package br.com.gallaren.adapter.posterFields.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterTextFieldBinding;
import br.com.gallaren.model.menus.tags.searchTag.Campo;

public class TextFieldElement extends BaseFieldElement {

    private String value;
    /**
     * A bound of 0 means no limit in that direction.
     */
    private int minSize = 0;
    private int maxSize = 0;

    public TextFieldElement(final IAdapter adapter, final Campo campo, Context c) {
        super(adapter, c);
        super.setFieldType("Texto");
        this.setHint(campo.getRotulo());
        this.setMinSize(campo.getTamanhoMinimo());
        this.setMaxSize(campo.getTamanhoMaximo());
    }

    /**
     * No field type, hint or bounds are set here, so both sizes stay 0.
     */
    public TextFieldElement(final IAdapter adapter, final String value, Context c) {
        super(adapter, c);
        this.value = value;
    }

    @Override
    public ViewHolder newHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        ItemPosterTextFieldBinding binding =
                ItemPosterTextFieldBinding.inflate(
                        layoutInflater,
                        parent,
                        false);

        return new TextFieldViewHolder(binding);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // Tests whether the value changed, null included. null to "a" gives true, "a" to null
        // gives true, "a" to "a" gives false, and null to null gives false.
        boolean differ = (this.value == null && value != null || this.value != null && value == null || ( this.value != null && !this.value.equals(value)));
        this.value = value;
        // Skips the output when nothing changed, so committing the same text again sends nothing
        // on.
        if(differ) {
            super.setValueToOutput(value);
        }
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public String getValueForValidation() {
        return this.value;
    }

    @Override
    public void setValueFromField(String value) {
        this.setValue(value);
    }

    @Override
    public boolean isValid() {
        // Checks length only for a non-null value with a positive minimum. With min 2 and max 5,
        // "a" fails, "abcdef" fails, and "abc" goes on to super.isValid.
        if(value != null && minSize > 0) {
            if(value.length() < minSize) {
                return false;
            }
            if(maxSize > 0 && value.length() > maxSize) {
                return false;
            }
        }
        return super.isValid();
    }

    @Override
    public boolean runInternalValidation() {
        // Resets the message before checking, so a passing value clears an earlier error.
        this.setInternalValidationError(null);
        if(value != null) {
            // Never triggers when minSize is 0, because a length is never negative.
            if(value.length() < minSize) {
                setInternalValidationError("Campo não pode ser menor que " + minSize);
                return false;
            }
            if(maxSize > 0 && value.length() > maxSize) {
                setInternalValidationError("Campo não pode ser maior que " + maxSize);
                return false;
            }
        } else {
            // A missing value with a positive minimum gets the same "too short" message as a short
            // string.
            if (minSize > 0) {
                setInternalValidationError("Campo não pode ser menor que " + minSize);
                return false;
            }
        }
        return true;
    }
}
