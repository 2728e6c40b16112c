package br.com.gallaren.model.menus.tags.saveTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product that a save refused, read from the error body as an array. Serializable because
 * ShowPosterErrors hands the list on in an intent.
 */
public class SaveTagErrorResponse implements Serializable {

    @SerializedName("codigoProduto")
    @Expose
    private String codigoProduto;
    @SerializedName("codigoErro")
    @Expose
    private String codigoErro;
    @SerializedName("descricaoErro")
    @Expose
    private String descricaoErro;

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public String getCodigoErro() {
        return codigoErro;
    }

    public String getDescricaoErro() {
        return descricaoErro;
    }
}
