package br.com.gallaren.model.menus.priceAudit;

/**
 * One poster of a page of PostersToAudit. No caller reads its fields, so none are declared.
 */
public class Cartazes {
}
