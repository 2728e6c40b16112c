/*
 * Describes one print format as a Gson-mapped bean: identity fields, dimensions held as Double
 * altura and largura, an orientation string, a numeric tipo, two flags, and lists of Mosaico_ and
 * Ladrilho_ elements. It implements Serializable, so an instance can be written with Java object
 * serialization. Every field is a boxed type or a list and stays null when its JSON key is absent.
 * The class has no logic beyond accessors.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TodosFormato implements Serializable{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("rotulo")
    @Expose
    private String rotulo;
    /**
     * Dimensions are kept exactly as received; no unit conversion or range check is applied here.
     */
    @SerializedName("altura")
    @Expose
    private Double altura;
    @SerializedName("largura")
    @Expose
    private Double largura;
    @SerializedName("orientacao")
    @Expose
    private String orientacao;
    /**
     * Because tipo is a boxed Integer, comparing two values with == only works reliably inside the
     * small cached range, so equals is the general choice.
     */
    @SerializedName("tipo")
    @Expose
    private Integer tipo;
    @SerializedName("podeImprimirA4")
    @Expose
    private Boolean podeImprimirA4;
    /**
     * A missing key leaves padrao null rather than false.
     */
    @SerializedName("padrao")
    @Expose
    private Boolean padrao;
    /**
     * Serializing this object with Java serialization also writes this list and each of its
     * elements. It throws NotSerializableException if the list or any element is not serializable,
     * and the same applies to ladrilhos.
     */
    @SerializedName("mosaicos")
    @Expose
    private List<Mosaico_> mosaicos = null;

    @SerializedName("ladrilhos")
    @Expose
    private List<Ladrilho_> ladrilhos = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public TodosFormato() {
    }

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

    public List<Mosaico_> getMosaicos() {
        return mosaicos;
    }

    public void setMosaicos(List<Mosaico_> mosaicos) {
        this.mosaicos = mosaicos;
    }

    public Boolean getPadrao() {
        return padrao;
    }

    public void setPadrao(Boolean padrao) {
        this.padrao = padrao;
    }

    public List<Ladrilho_> getLadrilhos() {
        return ladrilhos;
    }

    public void setLadrilhos(List<Ladrilho_> ladrilhos) {
        this.ladrilhos = ladrilhos;
    }
}
