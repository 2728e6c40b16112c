/*
 * Outer wrapper of the plate search reply; the page sits under the JSON key content.
 */
package br.com.gallaren.model.menus.associatePlates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/pratos/shelf: one page of plates.
 */
public class PlateFilterResponse {

    /**
     * Null when the reply has no content key.
     */
    @SerializedName("content")
    @Expose
    private PlateFilterResponsePage content;

    public PlateFilterResponsePage getContent() {
        return content;
    }
}
