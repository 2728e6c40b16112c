/*
 * Callback receiving a clicked Products entry together with its position.
 */
package br.com.gallaren.holder;

import br.com.gallaren.model.menus.posterSeparate.Products;

public interface OnItemClickListener {
    void onItemClick(Products products, int position);
}
