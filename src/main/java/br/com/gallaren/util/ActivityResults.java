/*
 * Declares a single public static int constant with a fixed value.
 */
package br.com.gallaren.util;

public class ActivityResults {
    public static final int IGNORE_RESULT_CODE = 454645;
}
