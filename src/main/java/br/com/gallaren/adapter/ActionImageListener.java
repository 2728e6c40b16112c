/*
 * Callback contract that delivers one int position to its implementer.
 */
package br.com.gallaren.adapter;

public interface ActionImageListener {
    void Onclick(int tag_position);
}
