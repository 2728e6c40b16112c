/*
 * Holds an integer rebaixaId and a photo URL string, each with a plain getter and setter and no
 * checks on the values.
 */
package br.com.gallaren.model.menus.demoteList;

public class ContentResponse {

    private int rebaixaId;
    private String urlFotoProduto;

    public int getRebaixaId() {
        return rebaixaId;
    }

    public void setRebaixaId(int rebaixaId) {
        this.rebaixaId = rebaixaId;
    }

    public String getUrlFotoProduto() {
        return urlFotoProduto;
    }

    public void setUrlFotoProduto(String urlFotoProduto) {
        this.urlFotoProduto = urlFotoProduto;
    }
}
