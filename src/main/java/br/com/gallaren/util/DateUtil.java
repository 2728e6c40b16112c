/*
 * Builds relative-time labels from timestamps using string resources. Also gives the current Unix
 * time in seconds, turns ISO-style date-time text into such a label, and checks text strictly
 * against dd/MM/yyyy.
 */
package br.com.gallaren.util;

import android.content.Context;
import android.util.Log;

import br.com.gallaren.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getCurrentTimestampString() {
        long dateInMilliseconds = System.currentTimeMillis();
        // Whole seconds since the epoch; the remaining milliseconds are dropped.
        Long currentTimeStamp = dateInMilliseconds / 1000;
        return String.valueOf(currentTimeStamp);
    }

    public static String getDateDifferenceBetweenUnixTimestamps(Long unixTimestamp, Context context) {
        // Converts seconds to milliseconds; a null argument throws on unboxing.
        long timestamp = unixTimestamp * 1000;
        return getDateDifference(context, timestamp);
    }

    public static String getDateDifferenceBetweenTimestamps(Long timestamp, Context context) {
        return getDateDifference(context, timestamp);
    }

    /**
     * Compares calendar fields one by one, not elapsed time; the year only counts toward the month difference. Example:
     * 10:50 against a current time of 11:10 gives Hour = 1, so it shows 1 hour.
     */
    private static String getDateDifference(Context context, long timestamp) {
        Date msgTime;
        int timeCalc = 0;
        String timeSpan = "";
        int mes = 0;

        try {
            msgTime = new Date(timestamp);
            Calendar date = Calendar.getInstance();
            date.setTime(msgTime);

            int MsgMes = date.get(Calendar.MONTH);
            int MsgDay = date.get(Calendar.DAY_OF_MONTH);
            int MsgHour = date.get(Calendar.HOUR_OF_DAY);
            int MsgMinutes = date.get(Calendar.MINUTE);
            int MsgSeconds = date.get(Calendar.SECOND);

            Calendar cNow = Calendar.getInstance();
            int CurrentMes = cNow.get(Calendar.MONTH);
            int CurrentDay = cNow.get(Calendar.DAY_OF_MONTH);
            int CurrentHour = cNow.get(Calendar.HOUR_OF_DAY);
            int CurrentMinute = cNow.get(Calendar.MINUTE);
            int CurrentSecond = cNow.get(Calendar.SECOND);

            // The month difference includes the year. For example, a message in month 11 of last
            // year read in month 0 gives 12 + 0 − 11 = 1, which goes to the formatted-date branch.
            mes = (cNow.get(Calendar.YEAR) - date.get(Calendar.YEAR)) * 12 + CurrentMes - MsgMes;
            int Day = CurrentDay - MsgDay;
            int Hour = CurrentHour - MsgHour;
            int Minute = CurrentMinute - MsgMinutes;
            int Second = CurrentSecond - MsgSeconds;

            // Checked in order: day or month difference first, then hour, minute and second. A
            // difference of 1 day gives yesterday, exactly 7 gives week with count 1, 2–6 use the
            // day count, and over 7 days or any month difference shows the date.
            if (Day > 0 || mes>0) {
                if (Day == 1 && mes == 0) {
                    timeSpan = context.getString(R.string.yesterday);
                    timeCalc = -1;
                } else if (Day == 7 && mes == 0) {
                    timeSpan = context.getString(R.string.week);
                    timeCalc = 1;
                } else if (Day > 7 || mes > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("dd 'de' MMM", Locale.getDefault());
                    timeSpan = format.format(msgTime);
                    timeCalc = -1;
                } else {
                    timeSpan = context.getString(R.string.days);
                    timeCalc = Day;
                }

            } else if (Hour > 0) {
                timeSpan = context.getString(R.string.hours);
                timeCalc = Hour;
            } else if (Minute > 0) {
                timeSpan = context.getString(R.string.minutes);
                timeCalc = Minute;
            } else if (Second > 0) {
                timeSpan = context.getString(R.string.now);
                timeCalc = -1;
            }

        } catch (Exception e) {
            // On any exception the span is cleared but timeCalc is kept, so the result can still
            // carry the since prefix and a count.
            Log.d(e.getMessage(), e.getLocalizedMessage());
            timeSpan = "";
        }

        String value = "";
        String since = "";

        // -1 means the text is shown without the "since <n>" prefix
        if (timeCalc != -1) {
            value = String.valueOf(timeCalc);
            since = context.getString(R.string.since);
        }

        // The parts are always joined with two spaces. When timeCalc is -1 the result starts with
        // two spaces, like "  " followed by the span.
        return since + " " + value + " " + timeSpan;
    }


    /**
     * Formata uma data
     *
     * @param value
     * @return
     */
    public static String getDateFormated(String value, Context context) {
        String result = value;
        try {
            // The pattern is read from the start of the text in the default time zone, so trailing
            // text such as fractions is ignored. On a ParseException the input is returned
            // unchanged.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date d = format.parse(value);
            long timestamp = d.getTime();
            result = DateUtil.getDateDifferenceBetweenTimestamps(timestamp, context);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isValidDate(String value){

        boolean result = true;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {

            Date parsedDate = sdf.parse(value);
            // Lenient parsing rolls values over, for example day 32 into the next month, and
            // unpadded fields are accepted. Formatting back then differs from the input (day 1
            // becomes 01), so only exact, zero-padded, real dates pass.
            if (!sdf.format(parsedDate).equals(value)) {
                result = false;
            }

        } catch (ParseException ex) {
            result = false;
        }
        return result;
    }
}
