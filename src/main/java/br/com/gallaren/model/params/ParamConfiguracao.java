package br.com.gallaren.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a configuration type: the departments it configures.
 */
public class ParamConfiguracao {

    @SerializedName("departamentos")
    private List<ParamConfiguracaoDepartamento> departamentos;

    public List<ParamConfiguracaoDepartamento> getDepartamentos() {
        return departamentos;
    }
}
