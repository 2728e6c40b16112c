/*
 * Binds one department's settings from JSON: a codigo plus two lists, modelos of
 * ParamConfiguracaoModelo and grupoModelos of ParamConfiguracaoGrupoModelo. Either list is null
 * when its key is absent, and each setter keeps the passed list by reference rather than copying
 * it.
 */
package br.com.gallaren.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParamConfiguracaoDepartamento {

    @SerializedName("codigo")
    private String codigo;

    @SerializedName("modelos")
    private List<ParamConfiguracaoModelo> modelos;

    @SerializedName("grupoModelos")
    private List<ParamConfiguracaoGrupoModelo> grupoModelos;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public List<ParamConfiguracaoModelo> getModelos() {
        return modelos;
    }

    public void setModelos(List<ParamConfiguracaoModelo> modelos) {
        this.modelos = modelos;
    }

    public List<ParamConfiguracaoGrupoModelo> getGrupoModelos() {
        return grupoModelos;
    }

    public void setGrupoModelos(List<ParamConfiguracaoGrupoModelo> grupoModelos) {
        this.grupoModelos = grupoModelos;
    }
}
