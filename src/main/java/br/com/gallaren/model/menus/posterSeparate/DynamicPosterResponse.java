/*
 * Gson wrapper whose content list reuses DinamicaComercial from the tag search package instead of
 * a type of its own.
 */
package br.com.gallaren.model.menus.posterSeparate;

import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/dinamicas: every commercial dynamic of the client.
 */
public class DynamicPosterResponse {

    /**
     * Null if content is missing.
     */
    @SerializedName("content")
    @Expose
    private List<DinamicaComercial> content;

    public List<DinamicaComercial> getContent() {
        return content;
    }
}
