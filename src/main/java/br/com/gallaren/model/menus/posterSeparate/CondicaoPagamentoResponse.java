/*
 * Gson wrapper of the payment condition reply; the conditions arrive as a JSON array under
 * content.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of condicoespagamentos/loja/{id}: the store's payment conditions.
 */
public class CondicaoPagamentoResponse {

    /**
     * Null if content is absent.
     */
    @SerializedName("content")
    @Expose
    private List<CondicaoContent> content;

    public List<CondicaoContent> getContent() {
        return content;
    }
}
