/*
 * Gson-mapped holder for three separate lists, read from the keys "positivacoes", "loteImpressao"
 * and "loteCartazes" into Positivacoes, LoteImpressao and ImpressaoCartazes elements; it only
 * stores them.
 */
package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardList{

    @SerializedName("positivacoes")
    @Expose
    private List<Positivacoes> positivacoes = null;
    @SerializedName("loteImpressao")
    @Expose
    private List<LoteImpressao> loteImpressao = null;
    /**
     * The key "loteCartazes" binds to ImpressaoCartazes elements, so the element type and the key
     * name differ.
     */
    @SerializedName("loteCartazes")
    @Expose
    private List<ImpressaoCartazes> loteCartazes = null;

    public List<Positivacoes> getPositivacoes() {
        return positivacoes;
    }

    public void setPositivacoes(List<Positivacoes> positivacoes) {
        this.positivacoes = positivacoes;
    }

    public List<LoteImpressao> getLoteImpressao() {
        return loteImpressao;
    }

    public void setLoteImpressao(List<LoteImpressao> loteImpressao) {
        this.loteImpressao = loteImpressao;
    }

    public List<ImpressaoCartazes> getLoteCartazes() {
        return loteCartazes;
    }

    public void setLoteCartazes(List<ImpressaoCartazes> loteCartazes) {
        this.loteCartazes = loteCartazes;
    }
}
