/*
 * Data object filled by Gson from a JSON object whose keys match the field names one for one, as
 * each SerializedName shows; it does no checks of its own. Boolean and int fields left out of the
 * JSON stay false and 0. An absent flag therefore cannot be told apart from an explicit false.
 */
package br.com.gallaren.model.login;

import com.google.gson.annotations.SerializedName;

public class Assinatura {

    @SerializedName("chaveLicencaValida")
    private boolean chaveLicencaValida;
    @SerializedName("clienteTrial")
    private boolean clienteTrial;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a String, a Double for any number,
     * a Boolean, a list, a map, or null; the runtime type has to be checked before casting.
     */
    @SerializedName("dataExpiracao")
    private Object dataExpiracao;
    @SerializedName("dataExpiracaoLicencaValida")
    private boolean dataExpiracaoLicencaValida;
    /**
     * Same untyped handling as dataExpiracao, so a numeric count comes back as a Double; for
     * example, 5 in the JSON reads as 5.0.
     */
    @SerializedName("diasParaExpiracao")
    private Object diasParaExpiracao;
    @SerializedName("id")
    private int id;
    @SerializedName("mensagemExpiracaoTrial")
    private Object mensagemExpiracaoTrial;
    @SerializedName("quantidadeLojas")
    private int quantidadeLojas;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuantidadeLojas() {
        return quantidadeLojas;
    }

    public void setQuantidadeLojas(int quantidadeLojas) {
        this.quantidadeLojas = quantidadeLojas;
    }

    public Object getDiasParaExpiracao() {
        return diasParaExpiracao;
    }

    public void setDiasParaExpiracao(Object diasParaExpiracao) {
        this.diasParaExpiracao = diasParaExpiracao;
    }

    public Object getDataExpiracao() {
        return dataExpiracao;
    }

    public void setDataExpiracao(Object dataExpiracao) {
        this.dataExpiracao = dataExpiracao;
    }

    public boolean isDataExpiracaoLicencaValida() {
        return dataExpiracaoLicencaValida;
    }

    public void setDataExpiracaoLicencaValida(boolean dataExpiracaoLicencaValida) {
        this.dataExpiracaoLicencaValida = dataExpiracaoLicencaValida;
    }

    public boolean isChaveLicencaValida() {
        return chaveLicencaValida;
    }

    public void setChaveLicencaValida(boolean chaveLicencaValida) {
        this.chaveLicencaValida = chaveLicencaValida;
    }

    public boolean isClienteTrial() {
        return clienteTrial;
    }

    public void setClienteTrial(boolean clienteTrial) {
        this.clienteTrial = clienteTrial;
    }

    public Object getMensagemExpiracaoTrial() {
        return mensagemExpiracaoTrial;
    }

    public void setMensagemExpiracaoTrial(Object mensagemExpiracaoTrial) {
        this.mensagemExpiracaoTrial = mensagemExpiracaoTrial;
    }

}
