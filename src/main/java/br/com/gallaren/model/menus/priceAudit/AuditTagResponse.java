package br.com.gallaren.model.menus.priceAudit;

/**
 * Reply of the store tags request (TagService.getTagsStore). No caller reads its fields, so none
 * are declared.
 */
public class AuditTagResponse {
}
