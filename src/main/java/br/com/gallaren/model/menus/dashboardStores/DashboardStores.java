/*
 * Gson model of the store list reply.
 */
package br.com.gallaren.model.menus.dashboardStores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GallarenApi/api/app/lojas: the stores the user may work in.
 */
public class DashboardStores {

    /**
     * Starts as null and remains null if the reply has no content key; an empty JSON array gives
     * an empty list.
     */
    @SerializedName("content")
    @Expose
    private List<DashboardStoresContent> content = null;

    public List<DashboardStoresContent> getContent() {
        return content;
    }

    public void setContent(List<DashboardStoresContent> content) {
        this.content = content;
    }
}
