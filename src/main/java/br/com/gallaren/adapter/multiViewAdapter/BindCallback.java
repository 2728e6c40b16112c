/*
 * Lets a bound holder ask whether it should take focus and report gaining it.
 */
package br.com.gallaren.adapter.multiViewAdapter;

public interface BindCallback {

    boolean requireFocus();
    void onGainFocus();
}
