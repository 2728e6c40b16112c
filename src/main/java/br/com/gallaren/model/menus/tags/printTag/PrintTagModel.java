package br.com.gallaren.model.menus.tags.printTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GallarenAPI/api/cartazes/gerarpdf: content.valor lists the addresses of the PDFs being
 * made; the first one is polled on gerarpdf/status.
 */
public class PrintTagModel {

    @SerializedName("content")
    @Expose
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {

        @SerializedName("valor")
        @Expose
        private List<String> valor = null;

        public List<String> getValor() {
            return valor;
        }
    }
}
