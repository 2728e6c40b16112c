/*
 * Holds one poster entry of a positivation listing as Gson reads it from JSON: each annotated
 * field binds to the JSON key of the same name, and the getters and setters read or replace that
 * field with no checks or conversion. Boxed Integer and Boolean fields stay null when a key is
 * absent, so callers must check for null before unboxing. dataPositivacao is typed Object, so its
 * runtime type follows whatever JSON value arrives rather than a fixed date type.
 */
package br.com.gallaren.model.menus.positivation;

import br.com.gallaren.model.menus.dashboardList.LotesImpressaoContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PositivationContent {
    @SerializedName("idCartaz")
    @Expose
    private Integer idCartaz;

    @SerializedName("produtoCodigo")
    @Expose
    private String produtoCodigo;
    @SerializedName("descricaoPrincipal")
    @Expose
    private String descricaoPrincipal;
    @SerializedName("descricaoSecundaria")
    @Expose
    private String descricaoSecundaria;
    @SerializedName("nomeDinamica")
    @Expose
    private String nomeDinamica;
    @SerializedName("nomeDepartamento")
    @Expose
    private String nomeDepartamento;
    @SerializedName("nomeFormato")
    @Expose
    private String nomeFormato;
    @SerializedName("orientacaoFormato")
    @Expose
    private String orientacaoFormato;
    /**
     * Boxed Boolean: a missing or null positivado key leaves it null, and a plain if
     * (getPositivado()) then throws NullPointerException, while Boolean.TRUE.equals(...) treats
     * null as false.
     */
    @SerializedName("positivado")
    @Expose
    private Boolean positivado;
    /**
     * With Gson's default handling of Object, a JSON string arrives as String, a number as Double
     * (so 5 becomes 5.0) and a JSON object as a map, so callers must check the type before
     * casting.
     */
    @SerializedName("dataPositivacao")
    @Expose
    private Object dataPositivacao;
    @SerializedName("thumbnailGerado")
    @Expose
    private Boolean thumbnailGerado;
    @SerializedName("urlThumbnail")
    @Expose
    private String urlThumbnail;
    @SerializedName("urlFotoPositivacao")
    @Expose
    private String urlFotoPositivacao;
    /**
     * Not annotated, so an expose-only Gson skips it, while a default Gson reads and writes it
     * under the key content; its elements are LotesImpressaoContent objects.
     */
    private List<LotesImpressaoContent> content = null;

    public Integer getIdCartaz() {
        return idCartaz;
    }

    public void setIdCartaz(Integer idCartaz) {
        this.idCartaz = idCartaz;
    }

    public String getProdutoCodigo() {
        return produtoCodigo;
    }

    public void setProdutoCodigo(String produtoCodigo) {
        this.produtoCodigo = produtoCodigo;
    }

    public String getDescricaoPrincipal() {
        return descricaoPrincipal;
    }

    public void setDescricaoPrincipal(String descricaoPrincipal) {
        this.descricaoPrincipal = descricaoPrincipal;
    }

    public String getDescricaoSecundaria() {
        return descricaoSecundaria;
    }

    public void setDescricaoSecundaria(String descricaoSecundaria) {
        this.descricaoSecundaria = descricaoSecundaria;
    }

    public String getNomeDinamica() {
        return nomeDinamica;
    }

    public void setNomeDinamica(String nomeDinamica) {
        this.nomeDinamica = nomeDinamica;
    }

    public String getNomeDepartamento() {
        return nomeDepartamento;
    }

    public void setNomeDepartamento(String nomeDepartamento) {
        this.nomeDepartamento = nomeDepartamento;
    }

    public String getNomeFormato() {
        return nomeFormato;
    }

    public void setNomeFormato(String nomeFormato) {
        this.nomeFormato = nomeFormato;
    }

    public String getOrientacaoFormato() {
        return orientacaoFormato;
    }

    public void setOrientacaoFormato(String orientacaoFormato) {
        this.orientacaoFormato = orientacaoFormato;
    }

    public Boolean getPositivado() {
        return positivado;
    }

    public void setPositivado(Boolean positivado) {
        this.positivado = positivado;
    }

    public Object getDataPositivacao() {
        return dataPositivacao;
    }

    public void setDataPositivacao(Object dataPositivacao) {
        this.dataPositivacao = dataPositivacao;
    }

    public Boolean getThumbnailGerado() {
        return thumbnailGerado;
    }

    public void setThumbnailGerado(Boolean thumbnailGerado) {
        this.thumbnailGerado = thumbnailGerado;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public void setUrlThumbnail(String urlThumbnail) {
        this.urlThumbnail = urlThumbnail;
    }

    public String getUrlFotoPositivacao() {
        return urlFotoPositivacao;
    }

    public void setUrlFotoPositivacao(String urlFotoPositivacao) {
        this.urlFotoPositivacao = urlFotoPositivacao;
    }

}
