/*
 * Gson and Serializable holder for a print format: code, label, size, orientation, type, default
 * and A4 flags, and a list of Mosaico layouts. Content's getPrintersByStoreByFormat reads
 * getCodigo from each printer's formats and matches it against a requested code, ignoring case.
 * Being Serializable lets a Formato travel inside a Background under Java serialization, and its
 * mosaicos list holds Mosaico, which is Serializable too.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Formato implements Serializable {

    /**
     * Starts null and stays null when mosaicos is missing from the JSON.
     */
    @SerializedName("mosaicos")
    @Expose
    private List<Mosaico> mosaicos = null;
    @SerializedName("tipo")
    @Expose
    private Integer tipo;
    @SerializedName("padrao")
    @Expose
    private Boolean padrao;
    /**
     * Width and height arrive as Double, so fractional sizes are kept; both are null when absent.
     */
    @SerializedName("largura")
    @Expose
    private Double largura;
    @SerializedName("altura")
    @Expose
    private Double altura;
    @SerializedName("rotulo")
    @Expose
    private String rotulo;
    /**
     * Content matches this value case-insensitively when filtering printers. A null codigo would
     * throw there, because equalsIgnoreCase is called on it.
     */
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("orientacao")
    @Expose
    private String orientacao;
    @SerializedName("podeImprimirA4")
    @Expose
    private Boolean podeImprimirA4;
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getRotulo() {
        return rotulo;
    }

    public void setRotulo(String rotulo) {
        this.rotulo = rotulo;
    }

    public Double getAltura() {
        return altura;
    }

    public void setAltura(Double altura) {
        this.altura = altura;
    }

    public Double getLargura() {
        return largura;
    }

    public void setLargura(Double largura) {
        this.largura = largura;
    }

    public String getOrientacao() {
        return orientacao;
    }

    public void setOrientacao(String orientacao) {
        this.orientacao = orientacao;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public Boolean getPodeImprimirA4() {
        return podeImprimirA4;
    }

    public void setPodeImprimirA4(Boolean podeImprimirA4) {
        this.podeImprimirA4 = podeImprimirA4;
    }

    public List<Mosaico> getMosaicos() {
        return mosaicos;
    }

    public void setMosaicos(List<Mosaico> mosaicos) {
        this.mosaicos = mosaicos;
    }

    public Boolean getPadrao() {
        return padrao;
    }

    public void setPadrao(Boolean padrao) {
        this.padrao = padrao;
    }

}
