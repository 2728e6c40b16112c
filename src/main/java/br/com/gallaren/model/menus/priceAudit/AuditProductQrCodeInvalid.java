/*
 * Plain record of an int id, a code string and a store code, with a class-wide array of three
 * column names listed in the same order as those fields.
 */
package br.com.gallaren.model.menus.priceAudit;

public class AuditProductQrCodeInvalid {

    /**
     * getColunas returns this array itself, so writing into it changes the names for every user of
     * the class.
     */
    private static String[] colunas = {"ID", "QRCODE_NAO_ENCONTRADO", "CODIGO_LOJA"};

    public static String[] getColunas() {

        return colunas;
    }

    private int id;
    private String qrCodeInvalid;
    private String codeStore;

    public int getId() {

        return id;
    }

    public void setId(int id) {

        this.id = id;
    }

    public String getQrCodeInvalid() {

        return qrCodeInvalid;
    }

    public void setQrCodeInvalid(String qrCodeInvalid) {

        this.qrCodeInvalid = qrCodeInvalid;
    }

    public String getCodeStore() {

        return codeStore;
    }

    public void setCodeStore(String codeStore) {

        this.codeStore = codeStore;
    }
}
