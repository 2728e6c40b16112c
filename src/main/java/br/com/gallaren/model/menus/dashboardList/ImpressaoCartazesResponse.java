/*
 * Two-level Gson model: the outer object holds content and the nested Content holds the lot list,
 * so callers read getContent().getResultado().
 */
package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GallarenAPI/api/lotes/obterListaImpressos: the printed poster lots in
 * content.resultado.
 */
public class ImpressaoCartazesResponse {

    @SerializedName("content")
    @Expose
    private Content content;

    public Content getContent() {
        return content;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance.
     */
    public static class Content {

        @SerializedName("resultado")
        @Expose
        private List<ImpressaoCartazes> resultado = null;

        public List<ImpressaoCartazes> getResultado() {
            return resultado;
        }
    }
}
