/*
 * Gson holder for a flag and an int read from the keys Habilitado and TamanhoMaximo, whose capital
 * first letters must match the JSON exactly.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompletaPesquisaGTINComZeroEsquerda {

    /**
     * These are primitive fields, so a missing key leaves false and 0 instead of null.
     */
    @SerializedName("Habilitado")
    @Expose
    private boolean Habilitado;
    @SerializedName("TamanhoMaximo")
    @Expose
    private int TamanhoMaximo;

    public boolean isHabilitado() {
        return Habilitado;
    }

    public void setHabilitado(boolean habilitado) {
        Habilitado = habilitado;
    }

    public int getTamanhoMaximo() {
        return TamanhoMaximo;
    }

    public void setTamanhoMaximo(int tamanhoMaximo) {
        TamanhoMaximo = tamanhoMaximo;
    }

}
