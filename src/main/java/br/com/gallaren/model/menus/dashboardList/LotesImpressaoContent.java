/*
 * Gson-mapped page of LoteImpressao records: totalRecords and page describe the page, result holds
 * its elements, and content allows a further nested list of this same type.
 */
package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotesImpressaoContent {

    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;
    @SerializedName("page")
    @Expose
    private int page;
    /**
     * Has no setter, so only Gson or reflection fills it; it defaults to false.
     */
    @SerializedName("lotesAvulsos")
    @Expose
    private boolean lotesAvulsos;
    @SerializedName("result")
    @Expose
    private List<LoteImpressao> result;

    private List<LotesImpressaoContent> content = null;


    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<LoteImpressao> getResult() {
        return result;
    }

    public List<LotesImpressaoContent> getContent() {
        return content;
    }


    /**
     * Autoboxes the primitive field, so this never returns null despite its Boolean type.
     */
    public Boolean getLotesAvulsos() {
        return lotesAvulsos;
    }


    public void setResult(List<LoteImpressao> result) {
        this.result = result;
    }
}
