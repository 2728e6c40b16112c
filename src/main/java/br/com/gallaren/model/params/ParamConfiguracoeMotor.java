/*
 * Wraps a list of ParamConfiguracaoMotor; the field has no @SerializedName, so a Gson mapping
 * would use the key configuracoes.
 */
package br.com.gallaren.model.params;

import java.util.List;

public class ParamConfiguracoeMotor {

    private List<ParamConfiguracaoMotor> configuracoes;

    public List<ParamConfiguracaoMotor> getConfiguracoes() {
        return configuracoes;
    }

    public void setConfiguracoes(List<ParamConfiguracaoMotor> configuracoes) {
        this.configuracoes = configuracoes;
    }
}
