/*
 * An access group as Gson reads it: a numeric id and the features it grants.
 */
package br.com.gallaren.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GruposAcesso {

    @SerializedName("id")
    private int id;
    /**
     * Stays null when the JSON has no features key, and getFeatures then returns null.
     */
    @SerializedName("features")
    private List<Feature> features = null;

    public int getId() {
        return id;
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
