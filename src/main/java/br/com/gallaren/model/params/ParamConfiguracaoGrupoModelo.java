package br.com.gallaren.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A model group of a department configuration, holding its models.
 */
public class ParamConfiguracaoGrupoModelo {

    @SerializedName("modelos")
    private List<ParamConfiguracaoModelo> modelos;

    public List<ParamConfiguracaoModelo> getModelos() {
        return modelos;
    }
}
