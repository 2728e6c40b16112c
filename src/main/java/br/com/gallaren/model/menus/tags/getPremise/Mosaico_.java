/*
 * Gson and Serializable holder with the same five JSON keys as Mosaico, except that its
 * formatoImpressao field is a FormatoImpressao_, the page-format type Ladrilho_ also uses. Rows,
 * columns, and left and top margins have plain accessors.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Mosaico_ implements  Serializable {

    /**
     * Gson picks the nested class from the field type, so the same JSON object parsed here becomes
     * a FormatoImpressao_ instead of a FormatoImpressao.
     */
    @SerializedName("formatoImpressao")
    @Expose
    private FormatoImpressao_ formatoImpressao;
    /**
     * These are boxed values, so null replaces 0 when linhas, colunas or a margin key is missing.
     */
    @SerializedName("linhas")
    @Expose
    private Integer linhas;
    @SerializedName("colunas")
    @Expose
    private Integer colunas;
    @SerializedName("margemEsquerdaMm")
    @Expose
    private Double margemEsquerdaMm;
    @SerializedName("margemSuperiorMm")
    @Expose
    private Double margemSuperiorMm;

    public FormatoImpressao_ getFormatoImpressao() {
        return formatoImpressao;
    }

    public void setFormatoImpressao(FormatoImpressao_ formatoImpressao) {
        this.formatoImpressao = formatoImpressao;
    }

    public Integer getLinhas() {
        return linhas;
    }

    public void setLinhas(Integer linhas) {
        this.linhas = linhas;
    }

    public Integer getColunas() {
        return colunas;
    }

    public void setColunas(Integer colunas) {
        this.colunas = colunas;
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

}
