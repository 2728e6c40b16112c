/*
 * Holds three String values read by Gson from the keys codigo, combo and cartaz; Campo keeps a
 * list of these objects in lista.
 */
package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Lista implements Serializable {
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("combo")
    @Expose
    private String combo;
    @SerializedName("cartaz")
    @Expose
    private String cartaz;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCombo() {
        return combo;
    }

    public void setCombo(String combo) {
        this.combo = combo;
    }

    public String getCartaz() {
        return cartaz;
    }

    public void setCartaz(String cartaz) {
        this.cartaz = cartaz;
    }

    /**
     * Returns a new Lista with the same three Strings. Campo.duplicateLista calls this for each
     * element, so a duplicated Campo gets its own Lista objects.
     */
    public Lista duplicate() {

        Lista resultList = new Lista();

        resultList.codigo = this.codigo;
        resultList.combo = this.combo;
        resultList.cartaz = this.cartaz;

        return resultList;
    }
}
