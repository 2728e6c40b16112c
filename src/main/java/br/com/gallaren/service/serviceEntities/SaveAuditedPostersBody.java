/*
 * Holds a list of product code maps, set and read only through its accessors, for saving audited
 * posters.
 */
package br.com.gallaren.service.serviceEntities;

import java.util.List;
import java.util.Map;

public class SaveAuditedPostersBody {

    private List<Map<String,String>> prodCodeList;

    public List<Map<String, String>> getProdCodeList() {
        return prodCodeList;
    }

    public void setProdCodeList(List<Map<String, String>> prodCodeList) {
        this.prodCodeList = prodCodeList;
    }
}
