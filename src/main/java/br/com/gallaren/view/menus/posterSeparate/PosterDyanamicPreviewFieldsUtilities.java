/*
 * Maps a dynamic field type name, in any letter case, to the field kind the poster preview uses.
 * Several input names share one kind, and any name not listed falls back to "text". A null type
 * throws a NullPointerException at the lowercase step.
 */
package br.com.gallaren.view.menus.posterSeparate;

public class PosterDyanamicPreviewFieldsUtilities {
    public static String getTypeFieldPreview(String type) {
        String typeField;
        // Matching is on the lowercased name, so "Monetario" and "MONETARIO" both give "money".
        switch (type.toLowerCase()) {
            case "lista":
            case "texto":
            case "textarea":
            case "buscaproduto":
                typeField = "text";
                break;
            case "numerico":
            case "decimal":
            case "percentual":
                typeField = "numeric";
                break;
            case "monetario":
                typeField = "money";
                break;
            case "parcela":
                typeField = "installment";
                break;
            case "json":
                typeField = "json";
                break;
            case "data":
                typeField = "date";
                break;
            case "qrcode":
                typeField = "qrcode";
                break;
            case "codigobarras":
                typeField = "barcode";
                break;
            // Unknown or empty type names are shown as plain text rather than rejected.
            default:
                typeField = "text";
                break;
        }
        return typeField;
    }
}
