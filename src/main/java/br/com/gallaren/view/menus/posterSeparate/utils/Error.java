package br.com.gallaren.view.menus.posterSeparate.utils;

import com.google.gson.annotations.Expose;

/**
 * One poster error of a save: the product, the error code ("code;name") and its description, as
 * ErrorTranslate shows them and the copy button writes them.
 */
public class Error {
    @Expose
    private final String product;
    @Expose
    private final String errorCode;
    @Expose
    private final String description;

    public Error(String product, String errorCode, String description) {
        this.product = product;
        this.errorCode = errorCode;
        this.description = description;
    }

    public String getProduct() {
        return product;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
