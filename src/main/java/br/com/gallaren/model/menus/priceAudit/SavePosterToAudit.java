package br.com.gallaren.model.menus.priceAudit;

/**
 * One entry of the reply to saving the posters to audit. No caller reads its fields, so none are
 * declared.
 */
public class SavePosterToAudit {
}
