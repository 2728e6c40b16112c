/*
 * Describes one template record read by Gson: its own id, the integer references dinamicaId and
 * formatoId, an ativo flag, an A4 flag, and lists of print format strings, theme ids and model
 * groups. It implements Serializable and holds no logic beyond accessors, so every value arrives
 * exactly as the JSON gives it, with null for absent keys.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TodosTemplate implements Serializable{

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * dinamicaId and formatoId are plain integers, and nothing in this class looks up the records
     * they point to.
     */
    @SerializedName("dinamicaId")
    @Expose
    private Integer dinamicaId;
    @SerializedName("formatoId")
    @Expose
    private Integer formatoId;
    @SerializedName("ativo")
    @Expose
    private Boolean ativo;
    @SerializedName("podeImprimirA4")
    @Expose
    private Boolean podeImprimirA4;
    @SerializedName("formatoImpressao")
    @Expose
    private List<String> formatoImpressao = null;
    /**
     * Gson reads the generic type from the field declaration, so JSON numbers in this list become
     * Integer objects.
     */
    @SerializedName("temas")
    @Expose
    private List<Integer> temas = null;
    /**
     * The element type is Object, so Gson fills it with maps, strings, doubles or lists depending
     * on the JSON. Java serialization of the template then requires those elements to be
     * serializable.
     */
    @SerializedName("gruposModelos")
    @Expose
    private List<Object> gruposModelos = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public TodosTemplate() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDinamicaId() {
        return dinamicaId;
    }

    public void setDinamicaId(Integer dinamicaId) {
        this.dinamicaId = dinamicaId;
    }

    public Integer getFormatoId() {
        return formatoId;
    }

    public void setFormatoId(Integer formatoId) {
        this.formatoId = formatoId;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Boolean getPodeImprimirA4() {
        return podeImprimirA4;
    }

    public void setPodeImprimirA4(Boolean podeImprimirA4) {
        this.podeImprimirA4 = podeImprimirA4;
    }

    public List<String> getFormatoImpressao() {
        return formatoImpressao;
    }

    public void setFormatoImpressao(List<String> formatoImpressao) {
        this.formatoImpressao = formatoImpressao;
    }

    public List<Integer> getTemas() {
        return temas;
    }

    public void setTemas(List<Integer> temas) {
        this.temas = temas;
    }

    public List<Object> getGruposModelos() {
        return gruposModelos;
    }

    public void setGruposModelos(List<Object> gruposModelos) {
        this.gruposModelos = gruposModelos;
    }
}
