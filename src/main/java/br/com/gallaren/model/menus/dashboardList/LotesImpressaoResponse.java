package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the print lot lists (obterLotesResumidos, obterLotesHistorico): one page in content.
 */
public class LotesImpressaoResponse {

    @SerializedName("content")
    @Expose
    private LotesImpressaoContent content;

    public LotesImpressaoContent getContent() {
        return content;
    }
}
