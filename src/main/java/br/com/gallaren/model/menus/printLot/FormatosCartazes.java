/*
 * Serializable group of poster-quantity pairs that share one Formato, plus a flag for printing the
 * theme. existeFormato compares a given format with this group's format by id, and CartazesId
 * wraps a list of these groups.
 */
package br.com.gallaren.model.menus.printLot;

import br.com.gallaren.model.menus.tags.getPremise.Formato;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class FormatosCartazes implements Serializable {
    @SerializedName("formato")
    @Expose
    private Formato formato;

    @SerializedName("cartazes")
    @Expose
    private List<CartazesQuantidade> cartazes;

    /**
     * The field name is spelled differently from the JSON key "imprimirTema"; the annotation
     * carries the key, so renaming the field leaves serialization unchanged.
     */
    @SerializedName("imprimirTema")
    @Expose
    private Boolean impprimirTema;

    public Formato getFormato() {
        return formato;
    }

    public void setFormato(Formato formato) {
        this.formato = formato;
    }

    public List<CartazesQuantidade> getCartazes() {
        return cartazes;
    }

    public void setCartazes(List<CartazesQuantidade> cartazes) {
        this.cartazes = cartazes;
    }

    public Boolean getImpprimirTema() {
        return impprimirTema;
    }

    public void setImpprimirTema(Boolean impprimirTema) {
        this.impprimirTema = impprimirTema;
    }

    /**
     * True only when the argument is non-null and its id equals this group's format id under
     * Objects.equals, which treats two null ids as equal. It throws NullPointerException when this
     * group's own formato is null.
     */
    public boolean existeFormato(Formato formato) {
        return formato instanceof Formato && Objects.equals(formato.getId(), this.getFormato().getId());
    }
}
