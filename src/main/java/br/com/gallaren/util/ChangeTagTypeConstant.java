/*
 * Defines three int codes for tag changes: dynamic, price and format.
 */
package br.com.gallaren.util;

public interface ChangeTagTypeConstant {
    int CHANGE_DYNAMIC = 1;
    int CHANGE_PRICE = 2;
    int CHANGE_FORMAT = 3;
}
