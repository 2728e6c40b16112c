/*
 * Backs a money input field that holds a BigDecimal with min and max bounds. The bounds default to
 * 0 and 99999, and a Campo replaces them with its own minimum and maximum. setValue writes the
 * plain-string form to the base output only when the value really changes. setValueFromField
 * parses stored or typed text into the value. isMandatory, isValid and runInternalValidation all
 * derive their rules from the bounds. MonetaryFieldViewHolder renders the field and feeds finished
 * edits back through setValue.
 */
package br.com.gallaren.adapter.posterFields.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterMonetaryFieldBinding;
import br.com.gallaren.model.menus.tags.searchTag.Campo;

import java.math.BigDecimal;

public class MonetaryFieldElement extends BaseFieldElement {

    private BigDecimal value;
    private BigDecimal minValue = new BigDecimal("0");
    private BigDecimal maxValue = new BigDecimal("99999");

    public MonetaryFieldElement(IAdapter adapter, float value, Context context) {
        super(adapter, context);
        // The float goes through its string form, so 1.1f becomes 1.1 rather than the float's full
        // binary expansion. This path sets no field type and no output.
        this.value = new BigDecimal("" + value);
    }

    public MonetaryFieldElement(IAdapter adapter, Campo campo, Context context) {
        super(adapter, context);
        super.setFieldType("Monetario");
        setHint(campo.getRotulo());
        setMinValue(BigDecimal.valueOf(campo.getValorMinimo()));
        setMaxValue(BigDecimal.valueOf(campo.getValorMaximo()));
    }

    public MonetaryFieldElement(IAdapter adapter, String valueString, Context context) {
        super(adapter, context);
        // Text that BigDecimal can't parse throws NumberFormatException here, unlike
        // setValueFromField.
        this.value = new BigDecimal(valueString);
    }

    @Override
    public ViewHolder newHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemPosterMonetaryFieldBinding binding = ItemPosterMonetaryFieldBinding.inflate(inflater, parent, false);
        return new MonetaryFieldViewHolder(binding);
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        // BigDecimal.equals also compares scale, so going from 1.0 to 1.00 counts as a change and
        // rewrites the output.
        boolean changed = (this.value == null && value != null) || (this.value != null && !this.value.equals(value));
        this.value = value;

        if(changed) {
            if (this.value != null) {
                // toPlainString avoids exponent notation, so a value of 1E+3 is written as "1000".
                super.setValueToOutput(this.value.toPlainString());
            } else {
                super.setValueToOutput("");
            }
        }
    }

    public BigDecimal getMinValue() {
        return minValue;
    }

    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public String getValueForValidation() {
        if(value != null) {
            return value.toString();
        } else {
            // An empty field is reported to validation as "0.0".
            return "0.0";
        }
    }

    @Override
    public void setValueFromField(String value) {
        // Empty text, the literal "null" and these zero spellings all clear the value, so a typed
        // zero counts as unfilled. Other zero forms such as "0.000" still parse to a non-null
        // zero.
        if(value == null || value.isEmpty() || value.equals("null") || value.equals("0.00") || value.equals("0.0") || value.equals("0.") || value.equals("0")){
            setValue(null);
        } else {
            try {
                setValue(new BigDecimal(value));
            } catch (Exception e) {
                e.printStackTrace();
                setValue(null);
            }
        }
    }

    @Override
    public boolean isValid() {
        // Here the bounds are enforced only when the minimum is above zero. With a minimum of 0,
        // range errors are left to runInternalValidation.
        if(value != null && minValue.compareTo(BigDecimal.ZERO) > 0 ) {
            if(value.compareTo(maxValue) > 0){
                return false;
            }

            if(value.compareTo(minValue) < 0){
                return false;
            }
        }
        return super.isValid();
    }

    @Override
    public boolean isMandatory() {
        // A positive minimum makes the field mandatory. For example, a Campo minimum of 5 makes it
        // required, while 0 leaves it optional.
        return minValue.compareTo(BigDecimal.ZERO) > 0;
    }

    @Override
    public boolean isFilled() {
        return getValue() != null;
    }

    @Override
    public boolean runInternalValidation() {
        // The old error is cleared first, so a value now in range drops a stale message. A null
        // value always passes, and the max check comes first: with max 100, a value of 150 sets
        // "Campo não pode ser maior que 100".
        setInternalValidationError(null);
        if(value != null) {
            if(value.compareTo(maxValue) > 0){
                setInternalValidationError("Campo não pode ser maior que " + maxValue.toString());
                return false;
            }

            if(value.compareTo(minValue) < 0){
                setInternalValidationError("Campo não pode ser menor que " + minValue.toString());
                return false;
            }
        }
        return true;
    }
}
