/*
 * Describes one image of a product: the owning product id, full and thumbnail URLs, and a flag
 * marking the main image. Gson maps it from each entry of Product's imagens list.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProdutoImagem implements Serializable {

    /**
     * This field is a primitive int and principal below is a primitive boolean, so a missing key
     * leaves 0 or false and an absent value cannot be told apart from a real 0 or false.
     */
    @SerializedName("produtoId") @Expose private int produtoId;
    @SerializedName("imagemUrl") @Expose private String imagemUrl;
    @SerializedName("imagemThumbUrl") @Expose private String imagemThumbUrl;
    @SerializedName("principal") @Expose private boolean principal;

    public int getProdutoId() {
        return produtoId;
    }

    public void setProdutoId(int produtoId) {
        this.produtoId = produtoId;
    }

    public String getImagemUrl() {
        return imagemUrl;
    }

    public void setImagemUrl(String imagemUrl) {
        this.imagemUrl = imagemUrl;
    }

    public String getImagemThumbUrl() {
        return imagemThumbUrl;
    }

    public void setImagemThumbUrl(String imagemThumbUrl) {
        this.imagemThumbUrl = imagemThumbUrl;
    }

    public boolean isPrincipal() {
        return principal;
    }

    public void setPrincipal(boolean principal) {
        this.principal = principal;
    }

}
