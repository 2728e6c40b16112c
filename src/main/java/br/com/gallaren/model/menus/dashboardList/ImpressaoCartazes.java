/*
 * Gson-mapped record for one element of the "loteCartazes" list in DashboardList, with one field
 * per JSON key and getters and setters that store and return values unchanged. No field is parsed,
 * validated or derived: dates, percentages and several counts stay as the text the JSON held, so
 * any arithmetic or date handling belongs to callers. Primitive fields fall back to 0 or false
 * when their key is missing, while String, Boolean and Object fields fall back to null, which
 * callers must tell apart from real values.
 */
package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImpressaoCartazes {

    /**
     * An int, so a missing key yields 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("descricao")
    @Expose
    private String descricao;
    /**
     * This and the next two dates are kept as raw strings in whatever format the JSON sends;
     * nothing here checks or converts them.
     */
    @SerializedName("dataCriacao")
    @Expose
    private String dataCriacao;
    @SerializedName("dataValidadeInicial")
    @Expose
    private String dataValidadeInicial;
    @SerializedName("dataValidadeFinal")
    @Expose
    private String dataValidadeFinal;
    /**
     * Unlike quantidadeProdutos and quantidadeLinhas, which are Strings, this count is an int; a
     * JSON number bound to a String field keeps its text, e.g. 12 becomes "12", and must be parsed
     * before arithmetic.
     */
    @SerializedName("quantidadeCartazes")
    @Expose
    private int quantidadeCartazes;
    @SerializedName("quantidadeProdutos")
    @Expose
    private String quantidadeProdutos;
    @SerializedName("quantidadeLinhas")
    @Expose
    private String quantidadeLinhas;
    /**
     * origemLote is an int while origem below is a primitive boolean; they come from separate keys
     * and neither is derived from the other.
     */
    @SerializedName("origemLote")
    @Expose
    private int origemLote;
    @SerializedName("arquivos")
    @Expose
    private String arquivos;
    @SerializedName("usuario")
    @Expose
    private String usuario;
    /**
     * Start and end of execution arrive as strings with no ordering check between them, and either
     * is null whenever the JSON omits it.
     */
    @SerializedName("inicioExecucao")
    @Expose
    private String inicioExecucao;
    @SerializedName("fimExecucao")
    @Expose
    private String fimExecucao;
    /**
     * A primitive boolean, so a missing or null key reads as false; its getter is isOrigem rather
     * than getOrigem.
     */
    @SerializedName("origem")
    @Expose
    private boolean origem;
    @SerializedName("cartazesGerados")
    @Expose
    private String cartazesGerados;
    @SerializedName("etiquetasGeradas")
    @Expose
    private String etiquetasGeradas;
    @SerializedName("cartazesTotais")
    @Expose
    private String cartazesTotais;
    /**
     * The only Object-typed field: Gson fills it with whatever JSON type arrives, a Double for any
     * number, a String, a Boolean, a map or list for nested values, or null, so readers must check
     * the type before casting.
     */
    @SerializedName("etiquetasTotais")
    @Expose
    private Object etiquetasTotais;
    /**
     * possuiCartazes is text while possuiEtiquetas is a boxed Boolean; compare the first as a
     * string and null-check the second before unboxing.
     */
    @SerializedName("possuiCartazes")
    @Expose
    private String possuiCartazes;
    @SerializedName("possuiEtiquetas")
    @Expose
    private Boolean possuiEtiquetas;
    /**
     * registrosExcluidos is an int while registrosImpressos below is a String, so combining them
     * needs the latter parsed first.
     */
    @SerializedName("registrosExcluidos")
    @Expose
    private int registrosExcluidos;
    @SerializedName("tipoLote")
    @Expose
    private String tipoLote;
    @SerializedName("registrosImpressos")
    @Expose
    private String registrosImpressos;
    @SerializedName("etiquetasImpressas")
    @Expose
    private int etiquetasImpressas;
    /**
     * All four percentage fields are strings, so no range such as 0 to 100 is enforced and any
     * formatting in the JSON passes through untouched.
     */
    @SerializedName("percentualImpresso")
    @Expose
    private String percentualImpresso;
    @SerializedName("percentualGerado")
    @Expose
    private String percentualGerado;
    @SerializedName("percentualEtiquetasImpressas")
    @Expose
    private String percentualEtiquetasImpressas;
    @SerializedName("percentualEtiquetasGeradas")
    @Expose
    private String percentualEtiquetasGeradas;
    /**
     * These three counts are ints that default to 0 when absent, so a 0 may mean either none or
     * not sent.
     */
    @SerializedName("quantidadeLojas")
    @Expose
    private int quantidadeLojas;
    @SerializedName("quantidadeRegistros")
    @Expose
    private int quantidadeRegistros;
    @SerializedName("quantidadeErros")
    @Expose
    private int quantidadeErros;
    /**
     * Two strings stored as received; nothing here computes them from the date fields above.
     */
    @SerializedName("processamentoString")
    @Expose
    private String processamentoString;
    @SerializedName("validadeString")
    @Expose
    private String validadeString;
    /**
     * status and erro are free text; no set of allowed values is checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("erro")
    @Expose
    private String erro;
    /**
     * The last three flags are boxed Boolean, so each can be true, false or null; unboxing a null
     * one, e.g. in if (getAvulso()), throws NullPointerException.
     */
    @SerializedName("ehImportacaoPlanilha")
    @Expose
    private Boolean ehImportacaoPlanilha;
    @SerializedName("loteDistribuido")
    @Expose
    private Boolean loteDistribuido;
    @SerializedName("avulso")
    @Expose
    private Boolean avulso;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDataCriacao() {
        return dataCriacao;
    }

    public void setDataCriacao(String dataCriacao) {
        this.dataCriacao = dataCriacao;
    }

    public String getDataValidadeInicial() {
        return dataValidadeInicial;
    }

    public void setDataValidadeInicial(String dataValidadeInicial) {
        this.dataValidadeInicial = dataValidadeInicial;
    }

    public String getDataValidadeFinal() {
        return dataValidadeFinal;
    }

    public void setDataValidadeFinal(String dataValidadeFinal) {
        this.dataValidadeFinal = dataValidadeFinal;
    }

    public int getQuantidadeCartazes() {
        return quantidadeCartazes;
    }

    public void setQuantidadeCartazes(int quantidadeCartazes) {
        this.quantidadeCartazes = quantidadeCartazes;
    }

    public String getQuantidadeProdutos() {
        return quantidadeProdutos;
    }

    public void setQuantidadeProdutos(String quantidadeProdutos) {
        this.quantidadeProdutos = quantidadeProdutos;
    }

    public String getQuantidadeLinhas() {
        return quantidadeLinhas;
    }

    public void setQuantidadeLinhas(String quantidadeLinhas) {
        this.quantidadeLinhas = quantidadeLinhas;
    }

    public int getOrigemLote() {
        return origemLote;
    }

    public void setOrigemLote(int origemLote) {
        this.origemLote = origemLote;
    }

    public String getArquivos() {
        return arquivos;
    }

    public void setArquivos(String arquivos) {
        this.arquivos = arquivos;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getInicioExecucao() {
        return inicioExecucao;
    }

    public void setInicioExecucao(String inicioExecucao) {
        this.inicioExecucao = inicioExecucao;
    }

    public String getFimExecucao() {
        return fimExecucao;
    }

    public void setFimExecucao(String fimExecucao) {
        this.fimExecucao = fimExecucao;
    }

    public boolean isOrigem() {
        return origem;
    }

    public void setOrigem(boolean origem) {
        this.origem = origem;
    }

    public String getCartazesGerados() {
        return cartazesGerados;
    }

    public void setCartazesGerados(String cartazesGerados) {
        this.cartazesGerados = cartazesGerados;
    }

    public String getEtiquetasGeradas() {
        return etiquetasGeradas;
    }

    public void setEtiquetasGeradas(String etiquetasGeradas) {
        this.etiquetasGeradas = etiquetasGeradas;
    }

    public String getCartazesTotais() {
        return cartazesTotais;
    }

    public void setCartazesTotais(String cartazesTotais) {
        this.cartazesTotais = cartazesTotais;
    }

    /**
     * Returns the stored reference itself; callers that cast it must handle Double, String, map,
     * list or null.
     */
    public Object getEtiquetasTotais() {
        return etiquetasTotais;
    }

    /**
     * Accepts any object; when written back through Gson, the value's runtime type decides the
     * JSON produced.
     */
    public void setEtiquetasTotais(Object etiquetasTotais) {
        this.etiquetasTotais = etiquetasTotais;
    }

    public String getPossuiCartazes() {
        return possuiCartazes;
    }

    public void setPossuiCartazes(String possuiCartazes) {
        this.possuiCartazes = possuiCartazes;
    }

    public Boolean getPossuiEtiquetas() {
        return possuiEtiquetas;
    }

    public void setPossuiEtiquetas(Boolean possuiEtiquetas) {
        this.possuiEtiquetas = possuiEtiquetas;
    }

    public int getRegistrosExcluidos() {
        return registrosExcluidos;
    }

    public void setRegistrosExcluidos(int registrosExcluidos) {
        this.registrosExcluidos = registrosExcluidos;
    }

    public String getTipoLote() {
        return tipoLote;
    }

    public void setTipoLote(String tipoLote) {
        this.tipoLote = tipoLote;
    }

    public String getRegistrosImpressos() {
        return registrosImpressos;
    }

    public void setRegistrosImpressos(String registrosImpressos) {
        this.registrosImpressos = registrosImpressos;
    }

    public int getEtiquetasImpressas() {
        return etiquetasImpressas;
    }

    public void setEtiquetasImpressas(int etiquetasImpressas) {
        this.etiquetasImpressas = etiquetasImpressas;
    }

    public String getPercentualImpresso() {
        return percentualImpresso;
    }

    public void setPercentualImpresso(String percentualImpresso) {
        this.percentualImpresso = percentualImpresso;
    }

    public String getPercentualGerado() {
        return percentualGerado;
    }

    public void setPercentualGerado(String percentualGerado) {
        this.percentualGerado = percentualGerado;
    }

    public String getPercentualEtiquetasImpressas() {
        return percentualEtiquetasImpressas;
    }

    public void setPercentualEtiquetasImpressas(String percentualEtiquetasImpressas) {
        this.percentualEtiquetasImpressas = percentualEtiquetasImpressas;
    }

    public String getPercentualEtiquetasGeradas() {
        return percentualEtiquetasGeradas;
    }

    public void setPercentualEtiquetasGeradas(String percentualEtiquetasGeradas) {
        this.percentualEtiquetasGeradas = percentualEtiquetasGeradas;
    }

    public int getQuantidadeLojas() {
        return quantidadeLojas;
    }

    public void setQuantidadeLojas(int quantidadeLojas) {
        this.quantidadeLojas = quantidadeLojas;
    }

    public int getQuantidadeRegistros() {
        return quantidadeRegistros;
    }

    public void setQuantidadeRegistros(int quantidadeRegistros) {
        this.quantidadeRegistros = quantidadeRegistros;
    }

    public String getProcessamentoString() {
        return processamentoString;
    }

    public void setProcessamentoString(String processamentoString) {
        this.processamentoString = processamentoString;
    }

    public String getValidadeString() {
        return validadeString;
    }

    public void setValidadeString(String validadeString) {
        this.validadeString = validadeString;
    }

    public int getQuantidadeErros() {
        return quantidadeErros;
    }

    public void setQuantidadeErros(int quantidadeErros) {
        this.quantidadeErros = quantidadeErros;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErro() {
        return erro;
    }

    public void setErro(String erro) {
        this.erro = erro;
    }

    public Boolean getEhImportacaoPlanilha() {
        return ehImportacaoPlanilha;
    }

    public void setEhImportacaoPlanilha(Boolean ehImportacaoPlanilha) {
        this.ehImportacaoPlanilha = ehImportacaoPlanilha;
    }

    public Boolean getLoteDistribuido() {
        return loteDistribuido;
    }

    public void setLoteDistribuido(Boolean loteDistribuido) {
        this.loteDistribuido = loteDistribuido;
    }

    public Boolean getAvulso() {
        return avulso;
    }

    /**
     * Storing null is allowed; Gson then omits the key by default or writes null when built with
     * serializeNulls.
     */
    public void setAvulso(Boolean avulso) {
        this.avulso = avulso;
    }

}
