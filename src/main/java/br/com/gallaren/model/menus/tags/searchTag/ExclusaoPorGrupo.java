/*
 * Holds a single public int id read from the JSON key id, which stays 0 when the key is absent;
 * Campo keeps a list of these in desbloqueioPorGrupoAcesso.
 */
package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ExclusaoPorGrupo implements Serializable {

    @SerializedName("id")
    @Expose
    public int id;

}
