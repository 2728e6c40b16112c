/*
 * Maps a store's JSON object; only its "impressoras" array is read, and a reply without that array
 * leaves the list null.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One store with its printers.
 */
public class StoreContent {

    @SerializedName("impressoras")
    @Expose
    private List<ImpressoraLocal> impressoras = null;

    public List<ImpressoraLocal> getImpressoras() {
        return impressoras;
    }
}
