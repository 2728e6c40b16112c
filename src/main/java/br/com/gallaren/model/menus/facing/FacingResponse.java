/*
 * Gson-mapped reply from the facing service holding an execution number, content, a response code
 * and a message, all as Strings; only numeroExecucao has accessors, while Gson still fills the
 * other fields reflectively.
 */
package br.com.gallaren.model.menus.facing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacingResponse {

    @SerializedName("numeroExecucao")
    @Expose
    private String numeroExecucao;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    public String getNumeroExecucao() {
        return numeroExecucao;
    }

    public void setNumeroExecucao(String numeroExecucao) {
        this.numeroExecucao = numeroExecucao;
    }
}
