/*
 * Gson data holder for one background entry: seven JSON keys map one-to-one onto private fields
 * through @SerializedName, with plain getters and setters. The boxed Boolean and Integer fields
 * stay null when their key is absent, rather than false or 0. The class is Serializable, and its
 * formato field refers to Formato, which is Serializable too.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Background implements Serializable {

    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a map for an
     * object, a list for an array or a Double for a number. Callers must cast it.
     */
    @SerializedName("conteudo")
    @Expose
    private Object conteudo;
    @SerializedName("ativo")
    @Expose
    private Boolean ativo;
    @SerializedName("preview")
    @Expose
    private Boolean preview;
    @SerializedName("formato")
    @Expose
    private Formato formato;
    @SerializedName("ordem")
    @Expose
    private Integer ordem;
    @SerializedName("caminho")
    @Expose
    private String caminho;
    @SerializedName("caminhoPreview")
    @Expose
    private String caminhoPreview;

    public Object getConteudo() {
        return conteudo;
    }

    public void setConteudo(Object conteudo) {
        this.conteudo = conteudo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Boolean getPreview() {
        return preview;
    }

    public void setPreview(Boolean preview) {
        this.preview = preview;
    }

    public Formato getFormato() {
        return formato;
    }

    public void setFormato(Formato formato) {
        this.formato = formato;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public String getCaminho() {
        return caminho;
    }

    public void setCaminho(String caminho) {
        this.caminho = caminho;
    }

    public String getCaminhoPreview() {
        return caminhoPreview;
    }

    public void setCaminhoPreview(String caminhoPreview) {
        this.caminhoPreview = caminhoPreview;
    }

}
