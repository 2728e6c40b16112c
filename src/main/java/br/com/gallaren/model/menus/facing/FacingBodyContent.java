/*
 * Request body that callers fill through setters; Gson then serializes it, writing each field
 * under its SerializedName key.
 */
package br.com.gallaren.model.menus.facing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One changed facing sent to api/facing: the quantity of a product's format in a store.
 */
public class FacingBodyContent {

    /**
     * The JSON key comes from the annotation, not from the field name.
     */
    @SerializedName("formato_Id")
    @Expose
    private int formatoId;
    @SerializedName("loja_Id")
    @Expose
    private int lojaId;
    @SerializedName("produto_Id")
    @Expose
    private int produtoId;
    /**
     * An unset int field is sent as 0, never left out.
     */
    @SerializedName("quantidade")
    @Expose
    private int quantidade;

    public void setFormatoId(int formatoId) {
        this.formatoId = formatoId;
    }

    public void setLojaId(int lojaId) {
        this.lojaId = lojaId;
    }

    public void setProdutoId(int produtoId) {
        this.produtoId = produtoId;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }
}
