/*
 * Gson-mapped record for one element of the "loteImpressao" list in DashboardList and of the
 * "result" list in LotesImpressaoContent, holding one lote's fields as received: identifiers, date
 * strings, status text, counts and flags. Its content field holds a list of LotesImpressaoContent,
 * which in turn holds LoteImpressao elements, so the two types nest each other as deep as the JSON
 * goes. Getters and setters only store and return values; nothing is parsed, derived or validated.
 */
package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoteImpressao {

    /**
     * id and guid come straight from JSON with no uniqueness check, and a missing id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("guid")
    @Expose
    private String guid;
    /**
     * This and dataTermino stay as strings in the JSON's own format, and each is null when its key
     * is absent.
     */
    @SerializedName("dataSolicitacao")
    @Expose
    private String dataSolicitacao;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("dataTermino")
    @Expose
    private String dataTermino;
    @SerializedName("mensagemErro")
    @Expose
    private String mensagemErro;
    @SerializedName("quantidadePaginas")
    @Expose
    private int quantidadePaginas;
    @SerializedName("quantidadeImpressoes")
    @Expose
    private int quantidadeImpressoes;
    @SerializedName("caminho")
    @Expose
    private String caminho;
    /**
     * Here origem is a String, while ImpressaoCartazes holds a boolean under the same key, so
     * values from the two records are not interchangeable.
     */
    @SerializedName("origem")
    @Expose
    private String origem;
    @SerializedName("lojaId")
    @Expose
    private int lojaId;
    @SerializedName("loteDescricao")
    @Expose
    private String loteDescricao;
    @SerializedName("codigoFormatoImpressao")
    @Expose
    private String codigoFormatoImpressao;
    @SerializedName("quantidadeProdutos")
    @Expose
    private int quantidadeProdutos;
    /**
     * A primitive boolean, so a missing or null key reads as false; the getter is isEmImpressao.
     */
    @SerializedName("emImpressao")
    @Expose
    private boolean emImpressao;
    @SerializedName("usuarioUltimaImpressao")
    @Expose
    private String usuarioUltimaImpressao;
    @SerializedName("tipoSinalizacao")
    private int tipoSinalizacao;

    /**
     * Carries no annotations, so a default Gson binds it to a "content" key by field name, an
     * expose-only Gson ignores it, and it stays null when absent.
     */
    private List<LotesImpressaoContent> content = null;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getDataSolicitacao() {
        return dataSolicitacao;
    }

    public void setDataSolicitacao(String dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataTermino() {
        return dataTermino;
    }

    public void setDataTermino(String dataTermino) {
        this.dataTermino = dataTermino;
    }

    public String getMensagemErro() {
        return mensagemErro;
    }

    public void setMensagemErro(String mensagemErro) {
        this.mensagemErro = mensagemErro;
    }

    public int getQuantidadePaginas() {
        return quantidadePaginas;
    }

    public void setQuantidadePaginas(int quantidadePaginas) {
        this.quantidadePaginas = quantidadePaginas;
    }

    public int getQuantidadeImpressoes() {
        return quantidadeImpressoes;
    }

    public void setQuantidadeImpressoes(int quantidadeImpressoes) {
        this.quantidadeImpressoes = quantidadeImpressoes;
    }

    public String getCaminho() {
        return caminho;
    }

    public void setCaminho(String caminho) {
        this.caminho = caminho;
    }

    public String getOrigem() {
        return origem;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public int getLojaId() {
        return lojaId;
    }

    public void setLojaId(int lojaId) {
        this.lojaId = lojaId;
    }

    public String getLoteDescricao() {
        return loteDescricao;
    }

    public void setLoteDescricao(String loteDescricao) {
        this.loteDescricao = loteDescricao;
    }

    public String getCodigoFormatoImpressao() {
        return codigoFormatoImpressao;
    }

    public void setCodigoFormatoImpressao(String codigoFormatoImpressao) {
        this.codigoFormatoImpressao = codigoFormatoImpressao;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<LotesImpressaoContent> getContent() {
        return content;
    }

    public void setContent(List<LotesImpressaoContent> content) {
        this.content = content;
    }

    public int getQuantidadeProdutos() {
        return quantidadeProdutos;
    }

    public void setQuantidadeProdutos(int quantidadeProdutos) {
        this.quantidadeProdutos = quantidadeProdutos;
    }

    public boolean isEmImpressao() {
        return emImpressao;
    }

    public void setEmImpressao(boolean emImpressao) {
        this.emImpressao = emImpressao;
    }

    public String getUsuarioUltimaImpressao() {
        return usuarioUltimaImpressao;
    }

    public void setUsuarioUltimaImpressao(String usuarioUltimaImpressao) {
        this.usuarioUltimaImpressao = usuarioUltimaImpressao;
    }

    /**
     * Returns 0 both for a real 0 and for a value the JSON never supplied or the Gson setup
     * skipped.
     */
    public int getTipoSinalizacao() {
        return tipoSinalizacao;
    }

    public void setTipoSinalizacao(int tipoSinalizacao) {
        this.tipoSinalizacao = tipoSinalizacao;
    }
}
