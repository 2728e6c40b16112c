/*
 * Mutable 2D float vector used for sizes and positions. Methods ending in Local change this
 * instance and return it, so calls can be chained. remove, clone and the static helpers return new
 * objects or strings. blend moves this point toward another one by a clamped rate.
 */
package br.com.gallaren.util.mlKit.utils;

import android.util.Size;

import androidx.annotation.NonNull;

import java.util.Locale;

@SuppressWarnings("unused")
public class Vec2 {
    public float x;
    public float y;

    public Vec2() {
        this.y = 0;
        this.x = 0;
    }


    public Vec2(final Vec2 clone) {
        this.x = clone.x;
        this.y = clone.y;
    }

    public Vec2(final Size size) {
        this.x = size.getWidth();
        this.y = size.getHeight();
    }

    public Vec2(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    public Vec2(final float xy) {
        this.y = xy;
        this.x = xy;
    }

    // this value should be between 0.0f and 1.0f
    // 0.0f is this
    // 1.0f is value
    // 0.5f (or any other) blends between (mixt between them)
    public void blend(final Vec2 value, float rate) {
        // Each axis is blended independently: from (10,10) toward (20,30) at rate 0.25 gives
        // (12.5,15).
        this.x = blend(this.x, value.x, rate);
        this.y = blend(this.y, value.y, rate);
    }

    private static float blend(float a, float b, float rate) {
        // Any NaN input makes that component 0 instead of spreading NaN.
        if (Float.isNaN(a)) {
            return 0;
        } else if (Float.isNaN(b)) {
            return 0;
        } else if (Float.isNaN(rate)) {
            return 0;
        }

        // The rate is clamped so the result stays between a and b: rate 2 acts as 1 and returns b.
        rate = clamp(0f, rate, 1f);

        final float newRate = 1 - rate;
        // Linear mix a*(1-rate)+b*rate: a=10, b=20, rate 0.25 gives 7.5+5 = 12.5.
        return (((a * newRate) + (b * rate)));
    }

    private static float clamp(float min, float value, float max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

    public Vec2 addLocal(final Vec2 value) {
        this.x += value.x;
        this.y += value.y;
        return this;
    }

    /**
     * Subtraction that leaves this vector unchanged and returns a new one.
     */
    public Vec2 remove(final Vec2 value) {
        return new Vec2(this.x - value.x, this.y - value.y);
    }

    public Vec2 divLocal(final float value) {
        // Float division, so dividing by 0 yields Infinity or NaN rather than an exception.
        this.x /= value;
        this.y /= value;
        return this;
    }

    public Vec2 divLocal(final Vec2 value) {
        this.x /= value.x;
        this.y /= value.y;
        return this;
    }

    public Size toSize() {
        // The cast truncates toward zero: (3.9, 2.1) becomes a 3x2 Size.
        return new Size((int) x, (int) y);
    }

    public float distance(final Vec2 b) {
        double result = Math.pow(this.x - b.x, 2);
        result += Math.pow(this.y - b.y, 2);
        // Euclidean distance: (0,0) to (3,4) is 5.
        return (float) Math.sqrt(result);
    }

    @NonNull
    @Override
    public String toString() {
        return "(" + this.x + "," + this.y + ")";
    }

    public String toString(final int decimals) {
        // Locale.US keeps '.' as the decimal separator; with 2 decimals, (1.005,2) prints as
        // "(1.00, 2.00)" or "(1.01, 2.00)" depending on the binary value.
        return "(" + String.format(Locale.US, "%." + decimals + "f", this.x) + ", " +
                String.format(Locale.US, "%." + decimals + "f", this.y) + ")";
    }

    public static String toString(final float x, final float y, final int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", x) + ", " +
                String.format(Locale.US, "%." + decimals + "f", y);
    }

    @Override
    public Vec2 clone() {
        return new Vec2(this.x, this.y);
    }

    public static Vec2 clone(final Vec2 clone) {
        // Null-tolerant copy: null in gives null out.
        if (clone != null) {
            return clone.clone();
        }
        return null;
    }
}
