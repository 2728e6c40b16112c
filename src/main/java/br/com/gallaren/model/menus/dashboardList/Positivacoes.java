/*
 * Gson-mapped record for one element of the "positivacoes" list read by DashboardContent and
 * DashboardList, storing the values of eight JSON keys unchanged through getters and setters.
 */
package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Positivacoes {
    /**
     * lojaId and loteId are ints, so a missing key reads as 0 rather than null.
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
     * Both validity dates are Object, not String: Gson stores a JSON string as String, a number as
     * Double, an object as a map, or null, so callers must check the type before use.
     */
    @SerializedName("dataValidadeInicial")
    @Expose
    private Object dataValidadeInicial;
    @SerializedName("dataValidadeFinal")
    @Expose
    private Object dataValidadeFinal;
    /**
     * origemLote is a String here but an int in ImpressaoCartazes, so values from the two records
     * cannot be compared without conversion.
     */
    @SerializedName("origemLote")
    @Expose
    private String origemLote;
    @SerializedName("dataExecucao")
    @Expose
    private String dataExecucao;
    /**
     * An int count that defaults to 0 when its key is missing.
     */
    @SerializedName("quantidadeCartazesPositivacao")
    @Expose
    private int quantidadeCartazesPositivacao;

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

    public Object getDataValidadeInicial() {
        return dataValidadeInicial;
    }

    public void setDataValidadeInicial(Object dataValidadeInicial) {
        this.dataValidadeInicial = dataValidadeInicial;
    }

    public Object getDataValidadeFinal() {
        return dataValidadeFinal;
    }

    public void setDataValidadeFinal(Object dataValidadeFinal) {
        this.dataValidadeFinal = dataValidadeFinal;
    }

    public String getOrigemLote() {
        return origemLote;
    }

    public void setOrigemLote(String origemLote) {
        this.origemLote = origemLote;
    }

    public String getDataExecucao() {
        return dataExecucao;
    }

    public void setDataExecucao(String dataExecucao) {
        this.dataExecucao = dataExecucao;
    }

    public int getQuantidadeCartazesPositivacao() {
        return quantidadeCartazesPositivacao;
    }

    public void setQuantidadeCartazesPositivacao(int quantidadeCartazesPositivacao) {
        this.quantidadeCartazesPositivacao = quantidadeCartazesPositivacao;
    }

}
