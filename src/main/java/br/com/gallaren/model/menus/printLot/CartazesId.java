/*
 * Serializable Gson wrapper that sends a list of per-format poster groups under the "cartazes"
 * key. Its public field is set by the constructor and can also be written directly.
 */
package br.com.gallaren.model.menus.printLot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartazesId implements Serializable {
    @SerializedName("cartazes")
    @Expose
    public List<FormatosCartazes> listaCartazes;

    /**
     * Stores the given list reference itself, so later changes to that list show up here.
     */
    public CartazesId(List<FormatosCartazes> listaCartazes) {
        this.listaCartazes = listaCartazes;
    }
}
