/*
 * Describes one model entry by its formato, tema and dinamica strings and a numeric
 * tipoSinalizacao, each read from the JSON key named in @SerializedName.
 * ParamConfiguracaoDepartamento holds a list of these under modelos.
 */
package br.com.gallaren.model.params;

import com.google.gson.annotations.SerializedName;

public class ParamConfiguracaoModelo {

    @SerializedName("formato")
    private String formato;

    /**
     * A primitive int, so a missing key leaves 0 rather than null, and callers cannot tell an
     * absent value from an explicit 0.
     */
    @SerializedName("tipoSinalizacao")
    private int tipoSinalizacao;

    @SerializedName("tema")
    private String tema;

    @SerializedName("dinamica")
    private String dinamica;

    public String getDinamica() {
        return dinamica;
    }

    public void setDinamica(String dinamica) {
        this.dinamica = dinamica;
    }

    public String getFormato() {
        return formato;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }

    public String getTema() {
        return tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }

    public int getTipoSinalizacao() {
        return tipoSinalizacao;
    }

    public void setTipoSinalizacao(int tipoSinalizacao) {
        this.tipoSinalizacao = tipoSinalizacao;
    }
}
