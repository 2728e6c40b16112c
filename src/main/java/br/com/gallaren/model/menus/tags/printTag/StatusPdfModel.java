package br.com.gallaren.model.menus.tags.printTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GallarenAPI/api/cartazes/gerarpdf/status: how far the PDF is made.
 */
public class StatusPdfModel {

    @SerializedName("content")
    @Expose
    private StatusPdfContent content;

    public StatusPdfContent getContent() {
        return content;
    }
}
