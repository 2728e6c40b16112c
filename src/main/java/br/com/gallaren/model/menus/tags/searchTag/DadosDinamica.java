/*
 * Holds one named value with its label, tipo and two optional Boolean flags, mapped to JSON by
 * Gson, and duplicate returns a field-by-field copy. Because every field is a String or a Boolean,
 * and both types are immutable, that copy shares no mutable state with the original.
 */
package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class DadosDinamica implements Serializable {

    @SerializedName("nomeCampo")
    @Expose
    private String nomeCampo;
    @SerializedName("rotuloCampo")
    @Expose
    private String rotuloCampo;
    @SerializedName("valor")
    @Expose
    private String valor;

    /**
     * Boolean, not boolean, so an absent key leaves null, which differs from false; unboxing that
     * null into a boolean throws NullPointerException.
     */
    @SerializedName("ehCampoProduto")
    @Expose
    private Boolean ehCampoProduto;

    @SerializedName("tipo")
    @Expose
    private String tipo;

    /**
     * Nullable like ehCampoProduto, whereas Campo's own exibirRelatorio is a primitive that
     * defaults to false.
     */
    @SerializedName("exibirRelatorio")
    @Expose
    private Boolean exibirRelatorio;

    public String getNomeCampo() {
        return nomeCampo;
    }

    public void setNomeCampo(String nomeCampo) {
        this.nomeCampo = nomeCampo;
    }

    public String getRotuloCampo() {
        return rotuloCampo;
    }

    public void setRotuloCampo(String rotuloCampo) {
        this.rotuloCampo = rotuloCampo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Boolean getEhCampoProduto() {
        return ehCampoProduto;
    }

    public void setEhCampoProduto(Boolean ehCampoProduto) {
        this.ehCampoProduto = ehCampoProduto;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Boolean getExibirRelatorio() {
        return exibirRelatorio;
    }

    public void setExibirRelatorio(Boolean exibirRelatorio) {
        this.exibirRelatorio = exibirRelatorio;
    }

    /**
     * Copies all six fields. None of them is mutable, so changing the copy through its setters
     * never affects the original.
     */
    public DadosDinamica duplicate() {

        DadosDinamica resultDado = new DadosDinamica();

        resultDado.nomeCampo = this.nomeCampo;
        resultDado.rotuloCampo = this.rotuloCampo;
        resultDado.valor = this.valor;

        resultDado.ehCampoProduto = this.ehCampoProduto;
        resultDado.tipo = this.tipo;
        resultDado.exibirRelatorio = this.exibirRelatorio;

        return resultDado;

    }

    /**
     * Prints all six fields, and null values appear as the text null.
     */
    @Override
    public String toString() {
        return "DadosDinamica{" +
                "nomeCampo='" + nomeCampo + '\'' +
                ", rotuloCampo='" + rotuloCampo + '\'' +
                ", valor='" + valor + '\'' +
                ", ehCampoProduto=" + ehCampoProduto +
                ", tipo='" + tipo + '\'' +
                ", exibirRelatorio=" + exibirRelatorio +
                '}';
    }
}
