/*
 * Holds the store code, MAC and a code for associating a plate. Its fields are private and have no
 * accessors.
 */
package br.com.gallaren.service.serviceEntities;

public class PlateAssociateBody {
    private String codigoLoja;
    private String mac;
    private String codigo;

    public PlateAssociateBody(String codigoLoja, String mac, String codigo) {
        this.codigoLoja = codigoLoja;
        this.mac = mac;
        this.codigo = codigo;
    }
}
