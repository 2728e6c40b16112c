package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group of fields of a commercial dynamic. Serializable because DinamicaComercial is.
 */
public class Grupo implements Serializable {

    @SerializedName("campos")
    @Expose
    private List<Campo> campos = null;

    public List<Campo> getCampos() {
        return campos;
    }
}
