/*
 * Two-digit string constants, implicitly public static final as interface fields, compared as text
 * rather than as numbers.
 */
package br.com.gallaren.model.menus.priceAudit;

public interface QrCodeAuditDynamic {

    final String
            NAO_ENCONTRADO = "00",
            REGULAR = "01",
            DE_POR = "02",
            FIDELIDADE = "03",
            PARCELADO = "05";
}
