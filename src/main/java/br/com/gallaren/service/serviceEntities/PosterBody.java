/*
 * Holds one poster id and how many copies of it to use. Only the quantity can be changed after
 * construction.
 */
package br.com.gallaren.service.serviceEntities;

public class PosterBody {
    int idCartaz;

    public PosterBody(int idCartaz, int quantidade) {
        this.idCartaz = idCartaz;
        this.quantidade = quantidade;
    }

    int quantidade;

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * Despite its spelling, this is the only reader of quantidade, and idCartaz has no getter.
     */
    public int getQuantitade() {
        return this.quantidade;
    }
}
