/*
 * Carries the same poster fields as the positivation listing entry, bound by Gson to identical key
 * names, but with dataPositivacao typed String so the date travels as text rather than as an
 * untyped value. The accessors store and return values unchanged and nothing is required: any
 * field left unset stays null, and by default Gson then leaves that key out of the JSON it writes.
 */
package br.com.gallaren.model.menus.positivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPositivationContent {
    /**
     * Boxed Integer, so an unset id stays null rather than 0, and under Gson's default it is then
     * omitted from output instead of being written as 0.
     */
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
     * Boxed Boolean with three states: true, false, or null when never set or missing from the
     * JSON; unboxing null throws NullPointerException.
     */
    @SerializedName("positivado")
    @Expose
    private Boolean positivado;
    /**
     * A JSON string maps straight in; a JSON number is also accepted by Gson's String adapter and
     * stored as its text, while a JSON object here makes deserialization fail.
     */
    @SerializedName("dataPositivacao")
    @Expose
    private String dataPositivacao;
    @SerializedName("thumbnailGerado")
    @Expose
    private Boolean thumbnailGerado;
    @SerializedName("urlThumbnail")
    @Expose
    private String urlThumbnail;
    @SerializedName("urlFotoPositivacao")
    @Expose
    private String urlFotoPositivacao;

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

    public String getDataPositivacao() {
        return dataPositivacao;
    }

    /**
     * Stores the text as given; no date format is parsed or checked, so whatever string is set is
     * what Gson writes.
     */
    public void setDataPositivacao(String dataPositivacao) {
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
