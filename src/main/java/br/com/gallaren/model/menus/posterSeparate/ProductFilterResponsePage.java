package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the product filter: the total count and the products found.
 */
public class ProductFilterResponsePage {

    @SerializedName("totalRegistros")
    @Expose
    private int totalRegistros;
    @SerializedName("resultado")
    @Expose
    private List<Product> resultado;

    public int getTotalRegistros() {
        return totalRegistros;
    }

    public List<Product> getResultado() {
        return resultado;
    }
}
