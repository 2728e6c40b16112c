package br.com.gallaren.model.login;

import com.google.gson.annotations.SerializedName;

public class Feature {

    /**
     * The feature code that FeaturePermissionsSingleton turns into a permission flag.
     */
    @SerializedName("codigo")
    private String codigo;

    public String getCodigo() {
        return codigo;
    }
}
