/*
 * Converts tag field text among pt-BR currency strings, doubles, ints and dd/MM/yyyy dates. Each
 * converter returns a fallback value instead of throwing on bad input.
 */
package br.com.gallaren.util;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Classe responsavel por conter todos as conversões de campos da etiqueta para modo de apresentar e salvar no BD
 */
public class ConvertersTagFields {

    /**
     * Empty or null input is parsed as "0". Otherwise the text must match the pt-BR currency form,
     * like the output of ConvertTagFieldStringMonetary; unparsable text gives 0.0.
     */
    public static Double ConvertTagFieldMonetaryToDouble(String value){

        Double tagValue;
        NumberFormat brNumberFormat = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));

        try {
            tagValue = Double.parseDouble(String.valueOf(brNumberFormat.parse(TextUtils.isEmpty(value) ? "0" : value)));
        } catch (ParseException e) {
            tagValue = 0.0;
        }

        return tagValue;
    }

    /**
     * Expects a dot-decimal number, so "10.5" is formatted in pt-BR currency with a comma decimal.
     * Empty input formats zero, and non-numeric text gives an empty string.
     */
    public static String ConvertTagFieldStringMonetary(String value){

        NumberFormat brNumberFormat = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        String result;

        try {
            result = brNumberFormat.format(Double.parseDouble(TextUtils.isEmpty(value) ? "0" : value));
        } catch (NumberFormatException e) {
            result = "";
        }

        return result;
    }

    public static int ConvertTagFieldToInt(String value){

        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(0);

        try {
            // Parses with the default locale. A result outside int range, or one whose text has a
            // decimal point, fails parseInt and gives 0.
            return Integer.parseInt(String.valueOf(numberFormat.parse(TextUtils.isEmpty(value) ? "0" : value)));
        } catch (ParseException | NumberFormatException e) {
            return 0;
        }
    }

    public static Date ConvertTagFieldToDate(String value){
        Date date = null;

        // Parsing is attempted only after isValidDate confirms an exact dd/MM/yyyy round trip;
        // anything else returns null.
        if (DateUtil.isValidDate(value)){

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                date = simpleDateFormat.parse(value);
            } catch (ParseException ignored) {}
        }
        return date;
    }
}
