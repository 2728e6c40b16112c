/*
 * Carries a status report read by Gson: identifiers, a status and its detail, a processing mode, a
 * file reference and two page counters. Every value is kept exactly as received; nothing here
 * parses, compares or validates them, and each getter returns its field unchanged.
 */
package br.com.gallaren.model.menus.tags.printTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class StatusPdfContent {
    @SerializedName("origemLote")
    @Expose
    private String origemLote;
    @SerializedName("idLote")
    @Expose
    private String idLote;
    /**
     * Kept as the raw JSON String; nothing here parses it.
     */
    @SerializedName("statusQuando")
    @Expose
    private String statusQuando;
    /**
     * Primitive int, so a missing key leaves 0 and 0 cannot be told apart from an absent value. No
     * check ties this counter to totalPaginasGeradas, and either may exceed the other.
     */
    @SerializedName("totalPaginasLote")
    @Expose
    private int totalPaginasLote;
    @SerializedName("totalPaginasGeradas")
    @Expose
    private int totalPaginasGeradas;
    /**
     * Stored as received; nothing here checks its format.
     */
    @SerializedName("httpArquivo")
    @Expose
    private String httpArquivo;
    @SerializedName("modoProcessamento")
    @Expose
    private String modoProcessamento;
    /**
     * Free-form String; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusDetalhe")
    @Expose
    private String statusDetalhe;

    public String getOrigemLote() {
        return origemLote;
    }

    public void setOrigemLote(String origemLote) {
        this.origemLote = origemLote;
    }

    public String getIdLote() {
        return idLote;
    }

    public void setIdLote(String idLote) {
        this.idLote = idLote;
    }

    public String getStatusQuando() {
        return statusQuando;
    }

    public void setStatusQuando(String statusQuando) {
        this.statusQuando = statusQuando;
    }

    public int getTotalPaginasLote() {
        return totalPaginasLote;
    }

    public void setTotalPaginasLote(int totalPaginasLote) {
        this.totalPaginasLote = totalPaginasLote;
    }

    public int getTotalPaginasGeradas() {
        return totalPaginasGeradas;
    }

    public void setTotalPaginasGeradas(int totalPaginasGeradas) {
        this.totalPaginasGeradas = totalPaginasGeradas;
    }

    public String getHttpArquivo() {
        return httpArquivo;
    }

    public void setHttpArquivo(String httpArquivo) {
        this.httpArquivo = httpArquivo;
    }

    public String getModoProcessamento() {
        return modoProcessamento;
    }

    public void setModoProcessamento(String modoProcessamento) {
        this.modoProcessamento = modoProcessamento;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDetalhe() {
        return statusDetalhe;
    }

    public void setStatusDetalhe(String statusDetalhe) {
        this.statusDetalhe = statusDetalhe;
    }
}
