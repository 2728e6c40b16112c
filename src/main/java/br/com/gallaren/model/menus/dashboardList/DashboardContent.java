/*
 * Gson-mapped holder for one list, read from the "positivacoes" JSON key.
 */
package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardContent {

    /**
     * Stays null when that key is missing or null in the JSON, so check before iterating.
     */
    @SerializedName("positivacoes")
    @Expose
    private List<Positivacoes> positivacoes = null;

    public List<Positivacoes> getPositivacoes() {
        return positivacoes;
    }

    public void setPositivacoes(List<Positivacoes> positivacoes) {
        this.positivacoes = positivacoes;
    }

}
