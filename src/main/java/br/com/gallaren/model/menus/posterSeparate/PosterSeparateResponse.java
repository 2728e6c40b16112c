package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of cartazes/v2/obterdadosparacartaz: the posters that can be built for a product.
 */
public class PosterSeparateResponse {

    @SerializedName("content")
    @Expose
    private List<PosterSeparate> content;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    public List<PosterSeparate> getContent() {
        return content;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
