/*
 * Outer wrapper of the dashboard reply, holding the store's dashboard data under content.
 */
package br.com.gallaren.model.menus.dashboardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GallarenApi/api/app/dashboard/loja/{store}.
 */
public class Dashboard {

    /**
     * Stays null if the reply lacks content.
     */
    @SerializedName("content")
    @Expose
    private DashboardContent content;

    public DashboardContent getContent() {
        return content;
    }
}
