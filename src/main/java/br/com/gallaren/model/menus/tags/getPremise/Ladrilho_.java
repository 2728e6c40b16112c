/*
 * Gson and Serializable holder for a tiling setup: a FormatoImpressao_ page format, vertical and
 * horizontal cut counts, and four margins whose JSON keys end in Mm. It shares the
 * FormatoImpressao_ type with Mosaico_. Instead of rows and columns, it describes cuts and also
 * carries right and bottom margins.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ladrilho_ implements Serializable {

    /**
     * Typed FormatoImpressao_, not FormatoImpressao, so Gson reads this key's object into that
     * class's fields only.
     */
    @SerializedName("formatoImpressao")
    @Expose
    private FormatoImpressao_ formatoImpressao;
    /**
     * Boxed Integer counts, so a missing key gives null rather than 0.
     */
    @SerializedName("cortesVerticais")
    @Expose
    private Integer cortesVerticais;
    @SerializedName("cortesHorizontais")
    @Expose
    private Integer cortesHorizontais;
    /**
     * All four margins are Double and null when their key is absent. Each has its own key, so left
     * and right, or top and bottom, can differ.
     */
    @SerializedName("margemEsquerdaMm")
    @Expose
    private Double margemEsquerdaMm;
    @SerializedName("margemSuperiorMm")
    @Expose
    private Double margemSuperiorMm;
    @SerializedName("margemInferiorMm")
    @Expose
    private Double margemInferiorMm;
    @SerializedName("margemDireitaMm")
    @Expose
    private Double margemDireitaMm;

    public FormatoImpressao_ getFormatoImpressao() {
        return formatoImpressao;
    }

    public void setFormatoImpressao(FormatoImpressao_ formatoImpressao) {
        this.formatoImpressao = formatoImpressao;
    }

    public Integer getCortesVerticais() {
        return cortesVerticais;
    }

    public void setCortesVerticais(Integer cortesVerticais) {
        this.cortesVerticais = cortesVerticais;
    }

    public Integer getCortesHorizontais() {
        return cortesHorizontais;
    }

    public void setCortesHorizontais(Integer cortesHorizontais) {
        this.cortesHorizontais = cortesHorizontais;
    }

    public Double getMargemEsquerdaMm() {
        return margemEsquerdaMm;
    }

    public void setMargemEsquerdaMm(Double margemEsquerdaMm) {
        this.margemEsquerdaMm = margemEsquerdaMm;
    }

    public Double getMargemSuperiorMm() {
        return margemSuperiorMm;
    }

    public void setMargemSuperiorMm(Double margemSuperiorMm) {
        this.margemSuperiorMm = margemSuperiorMm;
    }

    public Double getMargemInferiorMm() {
        return margemInferiorMm;
    }

    public void setMargemInferiorMm(Double margemInferiorMm) {
        this.margemInferiorMm = margemInferiorMm;
    }

    public Double getMargemDireitaMm() {
        return margemDireitaMm;
    }

    public void setMargemDireitaMm(Double margemDireitaMm) {
        this.margemDireitaMm = margemDireitaMm;
    }

}
