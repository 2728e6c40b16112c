/*
 * Plain mutable holder, filled and read only through its setters and getters, with no JSON mapping
 * annotations.
 */
package br.com.gallaren.model.menus.associateEletronicTags;

import java.io.Serializable;

/**
 * A product as the search screen lists it and hands it back: code, EAN, title, image and the
 * product it was built from.
 */
public class Product implements Serializable {

    /**
     * Write-only here: there is a setter but no getter, so nothing in this class hands the id back
     * out.
     */
    private Integer id;
    private String code;
    private String ean;
    private String title;
    private String imageURL;
    /**
     * Written with its full package name because its simple name, Product, is the same as this
     * class's. It stays null until setProductData is called.
     */
    private br.com.gallaren.model.menus.posterSeparate.Product productData;

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public br.com.gallaren.model.menus.posterSeparate.Product getProductData() {
        return productData;
    }

    public void setProductData(br.com.gallaren.model.menus.posterSeparate.Product productData) {
        this.productData = productData;
    }
}
