package br.com.gallaren.model.menus.printLot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of cartazes/filtrarCartazesResumidos: the posters of a lot.
 */
public class FiltroCartazesResponse {

    @SerializedName("content")
    @Expose
    private FiltroCartazesContent content;

    public FiltroCartazesContent getContent() {
        return content;
    }
}
