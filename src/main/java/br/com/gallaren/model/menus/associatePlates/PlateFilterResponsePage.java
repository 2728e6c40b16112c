package br.com.gallaren.model.menus.associatePlates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of plates found by the search text.
 */
public class PlateFilterResponsePage {

    @SerializedName("result")
    @Expose
    private List<Plate> result;

    public List<Plate> getResult() {
        return result;
    }
}
