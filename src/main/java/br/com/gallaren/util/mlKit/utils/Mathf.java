/*
 * Static clamping helpers plus an even test, for float, int and double values. Each clamp compares
 * against its bounds with plain < and >. Because every comparison with NaN is false, a NaN value
 * passes through any float or double clamp unchanged.
 */
package br.com.gallaren.util.mlKit.utils;

public class Mathf {
    @SuppressWarnings("unused")
    public static boolean isEven(final int number) {
        // Works for negatives too: -4 % 2 is 0 and -3 % 2 is -1.
        return (number % 2 == 0);
    }

    @SuppressWarnings("unused")
    public static float clamp(float min, float value, float max) {
        // The min test runs first, so if min > max, a value below min returns min even though it
        // exceeds max.
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

    @SuppressWarnings("unused")
    public static int clamp(int min, int value, int max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

    @SuppressWarnings("unused")
    public static int clamp0(int a) {
        // Negatives become 0: clamp0(-5) is 0 and clamp0(7) is 7.
        return a < 0 ?  0 : a;
    }

    @SuppressWarnings("unused")
    public static float clamp01(float value) {
        // Limits to [0,1]: 1.4 becomes 1 and -0.2 becomes 0.
        if (value < 0f) {
            return 0f;
        } else if (value > 1f) {
            return 1f;
        }
        return value;
    }

    @SuppressWarnings("unused")
    public static float clampMax(float value, float max) {
        // Only an upper bound: clampMax(12, 10) is 10, and values below pass untouched.
        if (value > max) {
            return max;
        }
        return value;
    }

    @SuppressWarnings("unused")
    public static double clampMin(double min, double value) {
        if (value < min) {
            return min;
        }
        return value;
    }

    @SuppressWarnings("unused")
    public static float clampMin(float value) {
        // Lower bound fixed at 0, the same as clamp0 for floats.
        if (value < 0f) {
            return 0f;
        }
        return value;
    }

    @SuppressWarnings("UnusedAssignment")
    public static float clampMin(float min, float value) {
        if (value < min) {
            value = min;
        }
        return value;
    }

    @SuppressWarnings("unused")
    public static int clampMin(int min, int value) {
        if (value < min) {
            value = min;
        }
        return value;
    }

}
