/*
 * Serializable pair of a poster id and a print quantity, written by Gson as "idCartaz" and
 * "quantidade". existeCartaz lets callers find a poster's entry by id.
 */
package br.com.gallaren.model.menus.printLot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartazesQuantidade implements Serializable {
    @SerializedName("idCartaz")
    @Expose
    private Integer idCartaz;

    @SerializedName("quantidade")
    @Expose
    private Integer quantidade;

    /**
     * Both values are boxed Integers and may be passed as null; the constructor does not check
     * them.
     */
    public CartazesQuantidade(Integer idCartaz, Integer quantidade) {
        this.idCartaz = idCartaz;
        this.quantidade = quantidade;
    }

    public Integer getIdCartaz() {
        return idCartaz;
    }

    public void setIdCartaz(Integer idCartaz) {
        this.idCartaz = idCartaz;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * Unboxes the stored Integer for an int comparison, so a null idCartaz throws
     * NullPointerException. For example, stored 42 and argument 42 give true.
     */
    public boolean existeCartaz(int idCartaz) {
        return idCartaz == this.getIdCartaz();
    }
}
