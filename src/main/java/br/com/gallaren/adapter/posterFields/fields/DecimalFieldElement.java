/*
 * Decimal form field that holds a BigDecimal together with a min, a max and a precision, which
 * default to 0, 99999 and 2. Values reach the output record as plain strings through setValue and
 * come back through setValueFromField. The range drives three checks with different rules: isValid
 * applies it only when the min is positive, runInternalValidation always applies it and sets a
 * message, and isMandatory is true exactly when the min is positive.
 */
package br.com.gallaren.adapter.posterFields.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterDecimalFieldBinding;
import br.com.gallaren.model.menus.tags.searchTag.Campo;

import java.math.BigDecimal;

public class DecimalFieldElement extends BaseFieldElement {
    private BigDecimal value;

    private BigDecimal minValue = new BigDecimal("0");
    private BigDecimal maxValue = new BigDecimal("99999");
    private int precision = 2;

    public DecimalFieldElement(IAdapter adapter, float value, Context context) {
        super(adapter, context);
        // Goes through the float's string form, so 0.1f becomes exactly 0.1 rather than the long
        // binary expansion that new BigDecimal(double) would give.
        this.value = new BigDecimal("" + value);
    }

    public DecimalFieldElement(IAdapter adapter, String valueStr, Context context) {
        super(adapter, context);
        // Text that BigDecimal cannot parse, such as "abc", throws NumberFormatException.
        this.value = new BigDecimal(valueStr);
    }


    /**
     * Takes range and precision from campo but leaves the value null.
     */
    public DecimalFieldElement(IAdapter adapter, Campo campo, Context context) {
        super(adapter, context);
        super.setFieldType("Decimal");
        setHint(campo.getRotulo());

        setMinValue(BigDecimal.valueOf(campo.getValorMinimo()));
        setMaxValue(BigDecimal.valueOf(campo.getValorMaximo()));
        setPrecision(campo.getPrecisao());
    }


    @Override
    public ViewHolder newHolder(LayoutInflater from, ViewGroup parent) {
        ItemPosterDecimalFieldBinding inflate = ItemPosterDecimalFieldBinding.inflate(from, parent, false);
        return new DecimalFieldViewHolder(inflate);
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
        if (value != null){
            // toPlainString avoids exponent notation: a value of 1E+3 is written as "1000".
            super.setValueToOutput(value.toPlainString());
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
        if (value != null){
            // Unlike the output, toString can use exponent notation, and a null value reads as
            // "0".
            return value.toString();
        }
        return "0";
    }

    @Override
    public void setValueFromField(String value) {
        // These zero spellings are stored as no value, so zero is never kept from them; other zero
        // forms such as "0.000" still parse to a BigDecimal zero.
        if (value == null || value.isEmpty() || value.equals("null") || value.equals("0.00") || value.equals("0.0") || value.equals("0.") || value.equals("0")) {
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
        // The range is enforced here only when minValue is above zero: with min 1 and max 10, a
        // value of 12 fails, but with min 0 any value passes.
        if (value != null && minValue.compareTo(BigDecimal.ZERO) > 0) {
            if (value.compareTo(maxValue) > 0) {
                return false;
            }
            if (value.compareTo(minValue) < 0) {
                return false;
            }
        }
        return super.isValid();
    }

    @Override
    public boolean isMandatory() {
        // mandatoryField is ignored here; a positive minimum alone makes the field mandatory.
        if (minValue.compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFilled() {
        return getValue() != null;
    }

    @Override
    public boolean runInternalValidation() {
        setInternalValidationError(null);
        // compareTo ignores scale, so 1.0 and 1.00 compare equal. The maximum is checked first:
        // with max 100, a value of 150 sets "Campo não pode ser maior que 100" and returns false,
        // while a null value passes.
        if (value != null) {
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
