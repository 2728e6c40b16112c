/*
 * Holds the store code, GTIN, MAC and product code that link a product to a device. All are
 * private, set once and have no accessors.
 */
package br.com.gallaren.service.serviceEntities;

public class AssociateBody {

    private String codigoLoja;

    public AssociateBody(String codigoLoja, String gtin, String mac, String codigoProduto) {
        this.codigoLoja = codigoLoja;
        this.gtin = gtin;
        this.mac = mac;
        this.codigoProduto = codigoProduto;
    }

    private String gtin;
    private String mac;
    private String codigoProduto;




}
