/*
 * Lists the three outcomes that onSearchProduct can return after a product search.
 */
package br.com.gallaren.util.mlKit.generic;

public enum DO {

    CLOSE_AND_RETURN_PRODUCT, CLOSE_AND_IGNORE_PRODUCT, CONTINUE_SEARCHING
}
