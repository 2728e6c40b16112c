/*
 * Gson-bound holder for a paged poster response, with the "paginacao" key filling the pagination
 * object and "cartazes" filling the poster list. It has getters and setters only and no logic.
 */
package br.com.gallaren.model.menus.priceAudit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostersToAudit {

    @SerializedName("paginacao")
    @Expose
    private Paginacao paginacao;

    @SerializedName("cartazes")
    @Expose
    private List<Cartazes> cartazes = null;

    public List<Cartazes> getCartazes() {
        return cartazes;
    }

    public void setCartazes(List<Cartazes> cartazes) {
        this.cartazes = cartazes;
    }

    public Paginacao getPaginacao() {
        return paginacao;
    }

    public void setPaginacao(Paginacao paginacao) {
        this.paginacao = paginacao;
    }
}
