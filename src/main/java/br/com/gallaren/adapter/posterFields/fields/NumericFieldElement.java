/*
 * Backs an integer input field that holds a BigInteger with min and max bounds. The bounds default
 * to 0 and 99999, and a Campo replaces them with its own minimum and maximum truncated to whole
 * numbers. setValue writes the value to the base output on every call, writing "0" for null.
 * setValueFromField turns zero spellings and unparsable text into 0 and keeps null only for
 * missing or empty text. The validation methods derive their rules from the bounds, and
 * NumericFieldViewHolder renders the field.
 */
package br.com.gallaren.adapter.posterFields.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterNumericFieldBinding;
import br.com.gallaren.model.menus.tags.searchTag.Campo;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NumericFieldElement extends BaseFieldElement {

    private BigInteger value;
    private BigInteger minValue = new BigInteger("0");
    private BigInteger maxValue = new BigInteger("99999");

    public NumericFieldElement(IAdapter adapter, int value, Context context) {
        super(adapter, context);
        // The int goes through its string form; this path sets no field type and no output.
        this.value = new BigInteger("" + value);
    }

    public NumericFieldElement(IAdapter adapter, Campo campo, Context context) {
        super(adapter, context);
        super.setFieldType("Numerico");
        setHint(campo.getRotulo());
        // toBigInteger drops the fractional part, rounding toward zero. For example, a minimum of
        // 2.9 becomes 2 and -1.5 becomes -1.
        BigDecimal textMinValue =  BigDecimal.valueOf(campo.getValorMinimo());
        BigDecimal textMaxValue =  BigDecimal.valueOf(campo.getValorMaximo());
        setMinValue(textMinValue.toBigInteger());
        setMaxValue(textMaxValue.toBigInteger());
    }

    public NumericFieldElement(IAdapter adapter, String valueString, Context context) {
        super(adapter, context);
        // Text that isn't a whole number, such as "1.5", throws NumberFormatException here. The
        // field type is set to "" on this path.
        this.value = new BigInteger(valueString);
        super.setFieldType("");
    }

    @Override
    public ViewHolder newHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemPosterNumericFieldBinding binding = ItemPosterNumericFieldBinding.inflate(inflater, parent, false);
        return new NumericFieldViewHolder(binding);
    }

    public BigInteger getValue() {
        return value;
    }

    /**
     * Unlike the monetary field, there is no change check, so the output is rewritten on every
     * call.
     */
    public void setValue(BigInteger value) {
        this.value = value;

        if(this.value != null) {
            super.setValueToOutput(this.value.toString());
        } else {
            // A null value is written to the output as "0", not as "".
            super.setValueToOutput("0");
        }
    }

    public BigInteger getMinValue() {
        return minValue;
    }

    public void setMinValue(BigInteger minValue) {
        this.minValue = minValue;
    }

    public BigInteger getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(BigInteger maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public String getValueForValidation() {
        if(value != null) {
            return value.toString();
        } else {
            return "0";
        }
    }

    @Override
    public void setValueFromField(String value) {
        // Only null or empty text clears the value. The literal "null" and zero spellings become
        // 0, so they count as filled.
        if(value == null || value.isEmpty()){
            setValue(null);
        } else if(value.equals("null") || value.equals("0.00") || value.equals("0.0") || value.equals("0.") || value.equals("0")){
            setValue(new BigInteger("0"));
        } else {
            try {
                setValue(new BigInteger(value));
            } catch (Exception e) {
                // BigInteger rejects decimals, so text like "2.5" lands here and becomes 0 rather
                // than 2.
                e.printStackTrace();
                setValue(new BigInteger("0"));
            }
        }
    }

    @Override
    public boolean isValid() {
        // Here the bounds are enforced only when the minimum is above zero; with a minimum of 0,
        // range errors come from runInternalValidation alone.
        if(value != null && minValue.compareTo(BigInteger.ZERO) > 0 ) {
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
        // A positive minimum, such as a Campo minimum of 1, makes the field mandatory.
        return minValue.compareTo(BigInteger.ZERO) > 0;
    }

    @Override
    public boolean isFilled() {
        return getValue() != null;
    }

    @Override
    public boolean runInternalValidation() {
        // The old error is cleared first and a null value always passes. With max 10, a value of
        // 12 sets "Campo não pode ser maior que 10".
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
