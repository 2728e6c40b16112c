/*
 * Pairs a tipoConfiguracao string with the list of ParamConfiguracao entries bound from the
 * configuracao key. That list is null when the key is missing, and ParamConfiguracoeMotor collects
 * several of these objects.
 */
package br.com.gallaren.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParamConfiguracaoMotor {

    @SerializedName("tipoConfiguracao")
    private String tipoConfiguracao;

    @SerializedName("configuracao")
    private List<ParamConfiguracao> configuracao;

    public String getTipoConfiguracao() {
        return tipoConfiguracao;
    }

    public void setTipoConfiguracao(String tipoConfiguracao) {
        this.tipoConfiguracao = tipoConfiguracao;
    }

    public List<ParamConfiguracao> getConfiguracao() {
        return configuracao;
    }

    public void setConfiguracao(List<ParamConfiguracao> configuracao) {
        this.configuracao = configuracao;
    }
}
