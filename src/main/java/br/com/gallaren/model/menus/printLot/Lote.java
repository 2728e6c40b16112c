/*
 * Holds one print batch record bound by Gson. Each field carries an @SerializedName key, so Gson
 * reads and writes the JSON property with that key rather than the Java field name. @Expose keeps
 * the field when Gson is built to skip fields without it. No logic lives here: every getter
 * returns its field unchanged and every setter overwrites it. Counts, percentages, dates and flags
 * therefore stay exactly as received or as last set, and nothing checks that they agree with one
 * another.
 */
package br.com.gallaren.model.menus.printLot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates this type through its implicit no-argument constructor. A JSON key with no matching
 * field is ignored, and a field whose key is absent keeps its Java default, so {"id":5} yields id
 * 5, cartazesGerados 0 and avulso null.
 */
public class Lote {

    /**
     * Kept as one String rather than a list, so any structure inside it is left for callers to
     * parse.
     */
    @SerializedName("arquivos")
    @Expose
    private String arquivos;
    /**
     * Flags use the Boolean wrapper, so a missing or JSON-null key leaves them null rather than
     * false; unboxing one in a condition then throws NullPointerException.
     */
    @SerializedName("avulso")
    @Expose
    private Boolean avulso;
    /**
     * Counters are primitive int, so an absent key reads back as 0 and cannot be told apart from a
     * real 0; a JSON number too large for int makes Gson fail binding instead of truncating.
     */
    @SerializedName("cartazesGerados")
    @Expose
    private int cartazesGerados;
    /**
     * Totals are stored independently of the generated and printed counts; the class enforces no
     * relation such as cartazesGerados being at most cartazesTotais.
     */
    @SerializedName("cartazesTotais")
    @Expose
    private int cartazesTotais;
    /**
     * The JSON key is "dataCricao", not the field name, so incoming data must use exactly that key
     * to fill dataCriacao, and serialization writes it back under the same key.
     */
    @SerializedName("dataCricao")
    @Expose
    private String dataCriacao;
    /**
     * Dates and times are plain Strings with no parsing, so their format is whatever the JSON
     * carries, and comparing them as text orders them correctly only if that format does.
     */
    @SerializedName("dataValidadeFinal")
    @Expose
    private String dataValidadeFinal;
    @SerializedName("dataValidadeInicial")
    @Expose
    private String dataValidadeInicial;
    @SerializedName("descricao")
    @Expose
    private String descricao;
    @SerializedName("ehImportacaoPlanilha")
    @Expose
    private Boolean ehImportacaoPlanilha;
    @SerializedName("erro")
    @Expose
    private String erro;
    @SerializedName("etiquetasGeradas")
    @Expose
    private int etiquetasGeradas;
    @SerializedName("etiquetasImpressas")
    @Expose
    private int etiquetasImpressas;
    @SerializedName("etiquetasTotais")
    @Expose
    private int etiquetasTotais;
    @SerializedName("fimExecucao")
    @Expose
    private String fimExecucao;
    /**
     * A batch whose JSON has no id ends up with id 0, since the field is a primitive int.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("inicioExecucao")
    @Expose
    private String inicioExecucao;
    @SerializedName("loteDistribuido")
    @Expose
    private Boolean loteDistribuido;
    @SerializedName("origem")
    @Expose
    private String origem;
    @SerializedName("origemLote")
    @Expose
    private String origemLote;
    /**
     * Percentages come straight from the JSON and are never computed from the counts, so calling
     * setEtiquetasGeradas leaves percentualEtiquetasGeradas unchanged; each may be null when
     * absent.
     */
    @SerializedName("percentualEtiquetasGeradas")
    @Expose
    private Double percentualEtiquetasGeradas;
    @SerializedName("percentualEtiquetasImpressas")
    @Expose
    private Double percentualEtiquetasImpressas;
    @SerializedName("percentualGerado")
    @Expose
    private Double percentualGerado;
    @SerializedName("percentualImpresso")
    @Expose
    private Double percentualImpresso;
    /**
     * The field and its accessors are spelled pocessamento while the JSON key is
     * "processamentoString"; binding follows the key, so renaming the field alone is harmless but
     * changing the key breaks the mapping.
     */
    @SerializedName("processamentoString")
    @Expose
    private String pocessamentoString;
    @SerializedName("possuiCartazes")
    @Expose
    private Boolean possuiCartazes;
    @SerializedName("possuiEtiquetas")
    @Expose
    private Boolean possuiEtiquetas;
    @SerializedName("quantidadeCartazes")
    @Expose
    private int quantidadeCartazes;
    @SerializedName("quantidadeErros")
    @Expose
    private int quantidadeErros;
    @SerializedName("quantidadeLinhas")
    @Expose
    private  int quantidadeLinhas;
    @SerializedName("quantidadeLojas")
    @Expose
    private int quantidadeLojas;
    @SerializedName("quantidadeProdutos")
    @Expose
    private int quantidadeProdutos;
    @SerializedName("quantidadeRegistros")
    @Expose
    private int quantidadeRegistros;
    @SerializedName("registrosExcluidos")
    @Expose
    private int registrosExcluidos;
    @SerializedName("registrosImpressos")
    @Expose
    private int registrosImpressos;
    /**
     * status, tipoLote and erro are free text; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tipoLote")
    @Expose
    private String tipoLote;
    @SerializedName("usuario")
    @Expose
    private String usuario;
    @SerializedName("validadeString")
    @Expose
    private String validadeString;

    /**
     * Accessors from here on only read or assign their field; setters accept any value, including
     * negative counts and null for wrapper types.
     */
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

    /**
     * Returns the value bound from the "dataCricao" key.
     */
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

    public int getQuantidadeProdutos() {
        return quantidadeProdutos;
    }

    public void setQuantidadeProdutos(int quantidadeProdutos) {
        this.quantidadeProdutos = quantidadeProdutos;
    }

    public int getQuantidadeLinhas() {
        return quantidadeLinhas;
    }

    public void setQuantidadeLinhas(int quantidadeLinhas) {
        this.quantidadeLinhas = quantidadeLinhas;
    }

    public String getOrigemLote() {
        return origemLote;
    }

    public void setOrigemLote(String origemLote) {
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

    public String getOrigem() {
        return origem;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public int getCartazesGerados() {
        return cartazesGerados;
    }

    public void setCartazesGerados(int cartazesGerados) {
        this.cartazesGerados = cartazesGerados;
    }

    public int getEtiquetasGeradas() {
        return etiquetasGeradas;
    }

    public void setEtiquetasGeradas(int etiquetasGeradas) {
        this.etiquetasGeradas = etiquetasGeradas;
    }

    public int getCartazesTotais() {
        return cartazesTotais;
    }

    public void setCartazesTotais(int cartazesTotais) {
        this.cartazesTotais = cartazesTotais;
    }

    public int getEtiquetasTotais() {
        return etiquetasTotais;
    }

    public void setEtiquetasTotais(int etiquetasTotais) {
        this.etiquetasTotais = etiquetasTotais;
    }

    /**
     * Returns the stored wrapper, possibly null; Boolean.TRUE.equals(getPossuiCartazes()) tests it
     * without risking an unboxing exception.
     */
    public Boolean getPossuiCartazes() {
        return possuiCartazes;
    }

    public void setPossuiCartazes(Boolean possuiCartazes) {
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

    public int getRegistrosImpressos() {
        return registrosImpressos;
    }

    public void setRegistrosImpressos(int registrosImpressos) {
        this.registrosImpressos = registrosImpressos;
    }

    public int getEtiquetasImpressas() {
        return etiquetasImpressas;
    }

    public void setEtiquetasImpressas(int etiquetasImpressas) {
        this.etiquetasImpressas = etiquetasImpressas;
    }

    /**
     * May return null when the percentage was absent, so arithmetic on the result needs a null
     * check before unboxing.
     */
    public Double getPercentualImpresso() {
        return percentualImpresso;
    }

    public void setPercentualImpresso(Double percentualImpresso) {
        this.percentualImpresso = percentualImpresso;
    }

    public Double getPercentualGerado() {
        return percentualGerado;
    }

    public void setPercentualGerado(Double percentualGerado) {
        this.percentualGerado = percentualGerado;
    }

    public Double getPercentualEtiquetasImpressas() {
        return percentualEtiquetasImpressas;
    }

    public void setPercentualEtiquetasImpressas(Double percentualEtiquetasImpressas) {
        this.percentualEtiquetasImpressas = percentualEtiquetasImpressas;
    }

    public Double getPercentualEtiquetasGeradas() {
        return percentualEtiquetasGeradas;
    }

    public void setPercentualEtiquetasGeradas(Double percentualEtiquetasGeradas) {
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

    /**
     * Reads the value bound from the "processamentoString" key.
     */
    public String getPocessamentoString() {
        return pocessamentoString;
    }

    public void setPocessamentoString(String pocessamentoString) {
        this.pocessamentoString = pocessamentoString;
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

    /**
     * Like every Boolean getter in this class, returns null rather than false when the key was
     * missing.
     */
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

    /**
     * Same null rule as the other flags: a batch whose JSON omits "avulso" reports null here.
     */
    public Boolean getAvulso() {
        return avulso;
    }

    public void setAvulso(Boolean avulso) {
        this.avulso = avulso;
    }
}
