/*
 * Lazily builds one shared DashboardStores on the first getInstance call, then returns that same
 * object afterwards.
 */
package br.com.gallaren.model.menus.dashboardStores;

public class DashboardStoresSingleton {

    private static DashboardStores instance;

    private DashboardStoresSingleton() {
    }

    public static DashboardStores getInstance() {
        if (instance == null) {
            instance = new DashboardStores();
        }
        return instance;
    }

}
