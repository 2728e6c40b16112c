/*
 * Gson-mapped record of six fields, each read from the JSON key of the same name and returned
 * unchanged by its getter.
 */
package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemDashboard {

    /**
     * The four ints default to 0 when their key is missing, so a 0 lojaId or loteId cannot be told
     * from an absent one.
     */
    @SerializedName("lojaId")
    @Expose
    private int lojaId;
    @SerializedName("loteId")
    @Expose
    private int loteId;
    @SerializedName("nomeLote")
    @Expose
    private String nomeLote;
    /**
     * Kept as the raw JSON string; no date parsing or format check happens here.
     */
    @SerializedName("dataExecucao")
    @Expose
    private String dataExecucao;
    @SerializedName("quantidade")
    @Expose
    private int quantidade;
    /**
     * tipo is an int with no range check, so any integer the JSON sends is accepted.
     */
    @SerializedName("tipo")
    @Expose
    private int tipo;

    public int getLojaId() {
        return lojaId;
    }

    public void setLojaId(int lojaId) {
        this.lojaId = lojaId;
    }

    public int getLoteId() {
        return loteId;
    }

    public void setLoteId(int loteId) {
        this.loteId = loteId;
    }

    public String getNomeLote() {
        return nomeLote;
    }

    public void setNomeLote(String nomeLote) {
        this.nomeLote = nomeLote;
    }

    public String getDataExecucao() {
        return dataExecucao;
    }

    public void setDataExecucao(String dataExecucao) {
        this.dataExecucao = dataExecucao;
    }

    public int getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

}
