/*
 * Callback carrying a quantity together with its list position.
 */
package br.com.gallaren.adapter;

public interface changeQantityListener {

    void setQuantity(int quontity, int position);
}
