/*
 * Asynchronous product filtering: a filter body goes in, and one page of matching products or a
 * failure message comes back through the callback.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.posterSeparate.ProductFilterBody;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterResponsePage;

public interface IProductService {

    void getProductsFilter(ProductFilterBody body, ProductServiceCallback callback);

    interface ProductServiceCallback {
        void onSuccess(ProductFilterResponsePage response);
        void onFailure(String message);
    }
}
