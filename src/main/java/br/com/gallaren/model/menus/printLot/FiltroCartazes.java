/*
 * Gson-bound record of one poster: identity and origin, the dynamic, format and theme objects,
 * product and lot, label data, store, template and thumbnail details, validity and audit dates,
 * and print state. Every key is mapped explicitly with SerializedName and Expose, so a Gson
 * instance that requires Expose still reads and writes all of them. The class holds no logic, its
 * accessors pass values straight through, and nothing checks that related fields agree with each
 * other.
 */
package br.com.gallaren.model.menus.printLot;

import br.com.gallaren.model.menus.tags.getPremise.Formato;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.model.menus.tags.searchTag.Tema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FiltroCartazes {

    /**
     * A primitive int, so an absent "id" key reads as 0 rather than null, and a missing id looks
     * the same as id 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Nested label payload that is null when the JSON omits it, so reaching the label slots needs
     * a null check here and on getLabelData.
     */
    @SerializedName("dadosCartaz")
    @Expose
    private DadosCartaz dadosCartaz;

    /**
     * Numeric code taken as is; no range or set of valid values is enforced here.
     */
    @SerializedName("origem")
    @Expose
    private int origem;

    /**
     * Dynamic, format and theme are whole nested objects rather than bare codes, and each stays
     * null when its key is missing.
     */
    @SerializedName("dinamicaComercial")
    @Expose
    private DinamicaComercial dinamicaComercial;

    @SerializedName("formato")
    @Expose
    private Formato formato;

    @SerializedName("tema")
    @Expose
    private Tema tema;

    /**
     * Produto and Lote resolve to classes in this printLot package, not to the tag packages used
     * for the three fields above.
     */
    @SerializedName("produto")
    @Expose
    private Produto produto;

    @SerializedName("lote")
    @Expose
    private Lote lote;

    @SerializedName("descricaoInformativo")
    @Expose
    private String descricaoInformativo;

    /**
     * Dates are kept as the raw strings sent; there is no parsing or format check, so comparisons
     * must parse them first.
     */
    @SerializedName("dataCriacao")
    @Expose
    private String dataCriacao;

    @SerializedName("dataAlteracao")
    @Expose
    private String dataAlteracao;

    @SerializedName("dataImpressao")
    @Expose
    private String dataImpressao;

    /**
     * Stored as plain text; the class does not tie these to any user object.
     */
    @SerializedName("usuarioAlteracao")
    @Expose
    private String usuarioAlteracao;

    @SerializedName("usuarioCriacao")
    @Expose
    private String usuarioCriacao;

    @SerializedName("processoOrigem")
    @Expose
    private String processoOrigem;

    /**
     * The store appears twice, as the string codigoLoja and the int lojaId, and nothing keeps the
     * two in step, so both must be set when the store changes.
     */
    @SerializedName("codigoLoja")
    @Expose
    private String codigoLoja;

    @SerializedName("lojaId")
    @Expose
    private int lojaId;

    /**
     * Primitive int count that defaults to 0 when the key is absent.
     */
    @SerializedName("quantidadeImpressao")
    @Expose
    private int quantidadeImpressao;

    /**
     * Raw text, independent of the int statusThumbnail field further down.
     */
    @SerializedName("urlThumbnail")
    @Expose
    private String urlThumbnail;

    /**
     * templateNome and templateId are separate fields; the name is never looked up from the id.
     */
    @SerializedName("templateNome")
    @Expose
    private String templateNome;

    @SerializedName("templateId")
    @Expose
    private int templateId;

    /**
     * A boxed Boolean allows three states: true, false, or null when the key is absent. Unboxing a
     * null into boolean throws NullPointerException.
     */
    @SerializedName("imprimirTema")
    @Expose
    private Boolean imprimirTema;

    /**
     * Kept as a string code; SearchTagAuditModel writes "1" into the same-named field of
     * AuditTagContent, not into this class.
     */
    @SerializedName("tipoSinalizacao")
    @Expose
    private String tipoSinalizacao;

    /**
     * Both bounds are raw strings, and nothing checks that the start comes before the end.
     */
    @SerializedName("validadeInicial")
    @Expose
    private String validadeInicial;

    @SerializedName("validadeFinal")
    @Expose
    private String validadeFinal;

    /**
     * The date and the image path below are plain strings, and no link between them is enforced.
     */
    @SerializedName("dataPositivacao")
    @Expose
    private String dataPositivacao;

    /**
     * Primitive int that reads as 0 when the key is absent.
     */
    @SerializedName("statusThumbnail")
    @Expose
    private int statusThumbnail;

    @SerializedName("caminhoCompletoArquivoImagemPositivacao")
    @Expose
    private String caminhoCompletoArquivoImagemPositivacao;

    /**
     * These accessors sit above their field; Gson maps the field through its annotation whatever
     * the declaration order.
     */
    public Boolean getEmImpressao() {
        return emImpressao;
    }

    public void setEmImpressao(Boolean emImpressao) {
        this.emImpressao = emImpressao;
    }

    /**
     * Boxed Boolean like imprimirTema, so a null (absent key) must be handled before unboxing.
     */
    @SerializedName("emImpressao")
    @Expose
    private Boolean emImpressao;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getImprimirTema() {
        return imprimirTema;
    }

    public void setImprimirTema(Boolean imprimirTema) {
        this.imprimirTema = imprimirTema;
    }

    public DadosCartaz getDadosCartaz() {
        return dadosCartaz;
    }

    public void setDadosCartaz(DadosCartaz dadosCartaz) {
        this.dadosCartaz = dadosCartaz;
    }

    public int getOrigem() {
        return origem;
    }

    public void setOrigem(int origem) {
        this.origem = origem;
    }

    public String getDataImpressao() {
        return dataImpressao;
    }

    public void setDataImpressao(String dataImpressao) {
        this.dataImpressao = dataImpressao;
    }

    public DinamicaComercial getDinamicaComercial() {
        return dinamicaComercial;
    }

    public void setDinamicaComercial(DinamicaComercial dinamicaComercial) {
        this.dinamicaComercial = dinamicaComercial;
    }

    public Formato getFormato() {
        return formato;
    }

    public void setFormato(Formato formato) {
        this.formato = formato;
    }

    public Tema getTema() {
        return tema;
    }

    public void setTema(Tema tema) {
        this.tema = tema;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public Lote getLote() {
        return lote;
    }

    public void setLote(Lote lote) {
        this.lote = lote;
    }

    public String getDataCriacao() {
        return dataCriacao;
    }

    public void setDataCriacao(String dataCriacao) {
        this.dataCriacao = dataCriacao;
    }

    public String getDataAlteracao() {
        return dataAlteracao;
    }

    public void setDataAlteracao(String dataAlteracao) {
        this.dataAlteracao = dataAlteracao;
    }

    public String getUsuarioAlteracao() {
        return usuarioAlteracao;
    }

    public void setUsuarioAlteracao(String usuarioAlteracao) {
        this.usuarioAlteracao = usuarioAlteracao;
    }

    public String getUsuarioCriacao() {
        return usuarioCriacao;
    }

    public void setUsuarioCriacao(String usuarioCriacao) {
        this.usuarioCriacao = usuarioCriacao;
    }

    public String getProcessoOrigem() {
        return processoOrigem;
    }

    public void setProcessoOrigem(String processoOrigem) {
        this.processoOrigem = processoOrigem;
    }

    public String getCodigoLoja() {
        return codigoLoja;
    }

    public void setCodigoLoja(String codigoLoja) {
        this.codigoLoja = codigoLoja;
    }

    public int getLojaId() {
        return lojaId;
    }

    public void setLojaId(int lojaId) {
        this.lojaId = lojaId;
    }

    public int getQuantidadeImpressao() {
        return quantidadeImpressao;
    }

    public void setQuantidadeImpressao(int quantidadeImpressao) {
        this.quantidadeImpressao = quantidadeImpressao;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public void setUrlThumbnail(String urlThumbnail) {
        this.urlThumbnail = urlThumbnail;
    }

    public String getTemplateNome() {
        return templateNome;
    }

    public void setTemplateNome(String templateNome) {
        this.templateNome = templateNome;
    }

    public String getDescricaoInformativo() {
        return descricaoInformativo;
    }

    public void setDescricaoInformativo(String descricaoInformativo) {
        this.descricaoInformativo = descricaoInformativo;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTipoSinalizacao() {
        return tipoSinalizacao;
    }

    public void setTipoSinalizacao(String tipoSinalizacao) {
        this.tipoSinalizacao = tipoSinalizacao;
    }

    public String getValidadeInicial() {
        return validadeInicial;
    }

    public void setValidadeInicial(String validadeInicial) {
        this.validadeInicial = validadeInicial;
    }

    public String getValidadeFinal() {
        return validadeFinal;
    }

    public void setValidadeFinal(String validadeFinal) {
        this.validadeFinal = validadeFinal;
    }

    public String getDataPositivacao() {
        return dataPositivacao;
    }

    public void setDataPositivacao(String dataPositivacao) {
        this.dataPositivacao = dataPositivacao;
    }

    public int getStatusThumbnail() {
        return statusThumbnail;
    }

    public void setStatusThumbnail(int statusThumbnail) {
        this.statusThumbnail = statusThumbnail;
    }

    public String getCaminhoCompletoArquivoImagemPositivacao() {
        return caminhoCompletoArquivoImagemPositivacao;
    }

    public void setCaminhoCompletoArquivoImagemPositivacao(String caminhoCompletoArquivoImagemPositivacao) {
        this.caminhoCompletoArquivoImagemPositivacao = caminhoCompletoArquivoImagemPositivacao;
    }
}
