package br.com.gallaren.model.menus.printLot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the lot print and download requests; content is the file URL.
 */
public class PrintLotResponse {

    @SerializedName("content")
    @Expose
    private String content;

    public String getContent() {
        return content;
    }
}
