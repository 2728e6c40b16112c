/*
 * Static helpers: inclusive random int, main-thread check and dp-to-pixel conversion.
 */
package br.com.gallaren.util.mlKit.utils;

import android.content.Context;
import android.os.Looper;

import java.util.Objects;
import java.util.Random;

public class MLKUtils {

    public static int randomInt(int min, int max) {
        try {
            // Both ends are inclusive: min 1, max 6 gives nextInt(6) in 0..5, so 1..6; if max <
            // min, nextInt throws and min is returned.
            return min + new Random().nextInt((max - min) + 1);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return min;
        }
    }

    public static boolean isUIThread() {
        try {
            // True only when the caller runs on the main looper's thread.
            return Looper.getMainLooper().getThread() == Thread.currentThread();
        } catch (final Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }


    @SuppressWarnings("unused")
    public static int dpToPx(float dpValue, Context context){
        Objects.requireNonNull(context, "Context can't be null");
        // Rounded: 10dp at density 2.625 is 26.25, giving 26.
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
