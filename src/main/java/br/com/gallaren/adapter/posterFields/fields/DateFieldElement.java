/*
 * Date form field that keeps its value as a Calendar and exchanges it with the output record as
 * dd/MM/yyyy text. setValue formats the date into the output, and setValueFromField parses the
 * same pattern back, so stored text can be read into the field again; newHolder binds it to
 * DateFieldViewHolder.
 */
package br.com.gallaren.adapter.posterFields.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterDateFieldBinding;
import br.com.gallaren.model.menus.tags.searchTag.Campo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFieldElement extends BaseFieldElement {
    private Calendar calendar;

    /**
     * Parses the label text as dd/MM/yyyy; text that does not match makes construction fail with a
     * RuntimeException wrapping the ParseException.
     */
    public DateFieldElement(IAdapter adapter, String rotulo, Context context) {
        super(adapter, context);

        // Converte a string de String para Calendar
        try {
            final Calendar cal = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date parse = dateFormat.parse(rotulo);
            cal.setTime(parse);
            calendar = cal;
        } catch (ParseException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public DateFieldElement(IAdapter adapter, Calendar value, Context ctx) {
        super(adapter, ctx);
        this.calendar = value;
    }

    /**
     * Leaves the value null, so isFilled is false until a date is set.
     */
    public DateFieldElement(IAdapter adapter, Campo campo, Context context) {
        super(adapter, context);
        super.setFieldType("Data");

        setHint(campo.getRotulo());
        // Instance initialisers run right after super(), before this line, so the false initial
        // value of isMandatory declared below does not overwrite it.
        isMandatory = campo.getObrigatorio();


    }


    @Override
    public ViewHolder newHolder(LayoutInflater from, ViewGroup parent) {
        ItemPosterDateFieldBinding inflate = ItemPosterDateFieldBinding.inflate(from, parent, false);
        return new DateFieldViewHolder(inflate);
    }

    public Calendar getValue() {
        return calendar;
    }

    /**
     * Writes to the output even for null, using an empty string, so clearing the date also clears
     * the record and fires the output listener; change listeners are not notified here.
     */
    public void setValue(Calendar value) {
        this.calendar = value;
        if (value != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            super.setValueToOutput(sdf.format(value.getTime()));
        } else {
            super.setValueToOutput("");
        }
    }

    private boolean isMandatory = false;

    @Override
    public boolean isMandatory() {
        return isMandatory;
    }

    @Override
    public boolean isFilled() {
        return getValue() != null;
    }

    @Override
    public String getValueForValidation() {
        // A missing date yields "1"; otherwise the result is the epoch milliseconds as a decimal
        // string.
        if (calendar == null) return "1";
        return calendar.getTimeInMillis() + "";
    }

    @Override
    public void setValueFromField(String value) {
        // Null and the literal text "null" are both treated as empty, which clears the value.
        if (value == null || value.equals("null")){
            value = "";
        }
        if (!value.isEmpty()){
            try {
                final SimpleDateFormat formatoDeEntrada = new SimpleDateFormat("dd/MM/yyyy");
                final Date parse = formatoDeEntrada.parse(value);
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(parse);
                setValue(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
                setValue(null);
            }
        } else {
            setValue(null);
        }
    }
}
