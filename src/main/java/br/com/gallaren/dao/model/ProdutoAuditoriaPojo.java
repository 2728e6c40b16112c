package br.com.gallaren.dao.model;

/**
 * A product of a price audit, identified by its code, as sent when counting print pages.
 */
public class ProdutoAuditoriaPojo {

    private String prodCode;

    public String getProdCode() {
        return prodCode;
    }
}
