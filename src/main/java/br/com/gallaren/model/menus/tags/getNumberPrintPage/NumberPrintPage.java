package br.com.gallaren.model.menus.tags.getNumberPrintPage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the page count requests (obterquantidadepaginasimpressao): the number of pages.
 */
public class NumberPrintPage {

    @SerializedName("content")
    @Expose
    private int content;

    public int getContent() {
        return content;
    }
}
