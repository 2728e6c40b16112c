package br.com.gallaren.model.menus.printLot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the poster filter: the total count and the posters found.
 */
public class FiltroCartazesContent {

    @SerializedName("totalRecords")
    @Expose
    private int totalRecords;

    @SerializedName("result")
    @Expose
    private List<FiltroCartazes> result;

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<FiltroCartazes> getResult() {
        return result;
    }
}
