/*
 * Holds one date-time format, day/month/year hours:minutes:seconds in the default locale, built
 * once per constant; getValue and getId return that same instance.
 */
package br.com.gallaren.type;

import java.text.SimpleDateFormat;
import java.util.Locale;

public enum ConverterType {

    DAY_MONTH_YEAR_HOURS_MINUTES_SECONDS(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()));


    private final SimpleDateFormat id;

    ConverterType(SimpleDateFormat id) {

        this.id = id;
    }

    public SimpleDateFormat getValue() {

        return id;
    }

    public SimpleDateFormat getId() {
        return id;
    }
}
