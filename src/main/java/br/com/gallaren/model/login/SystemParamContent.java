package br.com.gallaren.model.login;

import com.google.gson.annotations.SerializedName;

public class SystemParamContent {

    @SerializedName("chave")
    private String chave;
    /**
     * Kept as text; some parameters hold JSON that their readers parse.
     */
    @SerializedName("valor")
    private String valor;

    public String getChave() {
        return chave;
    }

    public String getValor() {
        return valor;
    }
}
