package br.com.gallaren.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions of prices, server dates and drawables for display.
 */
public class ConverterUtil {

    /**
     * pt-BR currency text, for example 1234.5 gives "R$ 1.234,50".
     */
    public static String formatDecimalToCurrency(Double value) {
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(value);
    }

    /**
     * A tag code's price digits are cents: "0001299" gives 12.99. Non-numeric text throws
     * NumberFormatException.
     */
    public static Double qrCodePriceToDouble(String value) {
        return Long.parseLong(value.trim()) / 100D;
    }

    /**
     * Parses a server date such as "2024-03-01T14:30:00".
     */
    public static Date toDate(String value) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(value);
    }

    /**
     * Draws a vector (or any) drawable resource into a bitmap of its intrinsic size.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
