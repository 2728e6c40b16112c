package br.com.gallaren.model.menus.facing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of produtos/obterProdutoFacingFormatos: a product with its facing per format.
 */
public class Facing {

    @SerializedName("content")
    @Expose
    private FacingContent content;

    public FacingContent getContent() {
        return content;
    }
}
