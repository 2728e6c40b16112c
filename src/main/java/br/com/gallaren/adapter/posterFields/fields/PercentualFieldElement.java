/*
 * Backs a percentage input field that holds a BigDecimal with min and max bounds and a decimal
 * precision. The bounds default to 0 and 99999 and the precision to 2, and a Campo replaces all
 * three. setValue writes the plain-string form to the base output on every call. setValueFromField
 * clears the value for empty, "null" and zero text. The validation methods derive their rules from
 * the bounds, and PercentualFieldViewHolder renders the field and passes the precision on to its
 * view.
 */
package br.com.gallaren.adapter.posterFields.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterPercentualFieldBinding;
import br.com.gallaren.model.menus.tags.searchTag.Campo;

import java.math.BigDecimal;

public class PercentualFieldElement extends BaseFieldElement {

    private BigDecimal value;
    private BigDecimal minValue = new BigDecimal("0");
    private BigDecimal maxValue = new BigDecimal("99999");
    /**
     * The precision is stored here and handed to the view at bind time; nothing in this class
     * rounds the value to it.
     */
    private int precision = 2;

    public PercentualFieldElement(IAdapter adapter, float value, Context context) {
        super(adapter, context);
        // The float goes through its string form, so 12.5f becomes 12.5. This path sets no field
        // type and no output.
        this.value = new BigDecimal("" + value);
    }

    public PercentualFieldElement(IAdapter adapter, Campo campo, Context context) {
        super(adapter, context);
        super.setFieldType("Percentual");
        setHint(campo.getRotulo());
        setMinValue(BigDecimal.valueOf(campo.getValorMinimo()));
        setMaxValue(BigDecimal.valueOf(campo.getValorMaximo()));
        setPrecision(campo.getPrecisao());
    }

    public PercentualFieldElement(IAdapter adapter, String valueString, Context context) {
        super(adapter, context);
        // Text that can't be parsed throws NumberFormatException here, unlike setValueFromField.
        this.value = new BigDecimal(valueString);
    }

    @Override
    public ViewHolder newHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemPosterPercentualFieldBinding binding = ItemPosterPercentualFieldBinding.inflate(inflater, parent, false);
        return new PercentualFieldViewHolder(binding);
    }

    public BigDecimal getValue() {
        return value;
    }

    /**
     * There is no change check, so every call rewrites the output; null writes "".
     */
    public void setValue(BigDecimal value) {
        this.value = value;

        if(this.value != null) {
            // toPlainString avoids exponent notation, so 5E+1 is written as "50".
            super.setValueToOutput(this.value.toPlainString());
        } else {
            super.setValueToOutput("");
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

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    @Override
    public String getValueForValidation() {
        if(value != null) {
            return value.toString();
        } else {
            // An empty field is reported to validation as "0".
            return "0";
        }
    }

    @Override
    public void setValueFromField(String value) {
        // A typed zero in any of these spellings counts as unfilled. Other forms such as "0.000"
        // still parse to a non-null zero.
        if(value == null || value.isEmpty() || value.equals("null") || value.equals("0.00") || value.equals("0.0") || value.equals("0.") || value.equals("0")){
            setValue(null);
        } else {
            try {
                setValue(new BigDecimal(value));
            } catch (Exception e) {
                // Unparsable text is logged and clears the value instead of throwing.
                e.printStackTrace();
                setValue(null);
            }
        }
    }

    @Override
    public boolean isValid() {
        // Here the bounds are enforced only when the minimum is above zero; otherwise range errors
        // come from runInternalValidation alone.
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
        // A positive minimum makes the field mandatory, so a Campo minimum of 0.5 makes it
        // required.
        return minValue.compareTo(BigDecimal.ZERO) > 0;
    }

    @Override
    public boolean isFilled() {
        return getValue() != null;
    }

    @Override
    public boolean runInternalValidation() {
        // The old error is cleared first and a null value always passes. With max 100, a value of
        // 120.5 sets "Campo não pode ser maior que 100".
        setInternalValidationError(null);
        if(value != null) {
            if (value.compareTo(maxValue) > 0) {
                setInternalValidationError("Campo não pode ser maior que " + maxValue.toString());
                return false;
            }

            if (value.compareTo(minValue) < 0) {
                setInternalValidationError("Campo não pode ser menor que " + minValue.toString());
                return false;
            }
        }

        return true;
    }
}
