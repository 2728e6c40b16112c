package br.com.gallaren.model.menus.priceAudit;

import br.com.gallaren.model.menus.tags.searchTag.SearchTagContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GallarenAPI/api/cartazes/obterdadosparaetiqueta: the tag data of each product asked
 * for.
 */
public class SearchTagList {

    @SerializedName("content")
    @Expose
    private List<SearchTagContent> content = null;

    public List<SearchTagContent> getContent() {
        return content;
    }
}
