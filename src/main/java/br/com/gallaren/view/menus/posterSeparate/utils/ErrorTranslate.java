/*
 * Builds the multi-line Portuguese message shown for one poster save error: a product header, a
 * line derived from the error code, then either the raw description or one bullet per invalid
 * field parsed from the description.
 */
package br.com.gallaren.view.menus.posterSeparate.utils;

public class ErrorTranslate {
    public static String translate(Error error) {
        String result = "Produto (" + error.getProduct().trim() + ")";
        result += "\n";
        // The code is read as "number;kind": "12;DadosValidosCartaz" yields the invalid-fields
        // heading, "12;X" yields "Erro 12 - X", and "12" alone yields "Erro 12".
        String[] errorCodeAux = error.getErrorCode().split(";");

        if (errorCodeAux.length > 1) {
            if ("DadosValidosCartaz".equals(errorCodeAux[1].trim())) {
                result += "Cartaz com campos inválidos!";
                result += "\n";
                result += "Campos inválidos:";
            } else {
                result += "Erro ";
                result += errorCodeAux[0].trim();
                result += " - ";
                result += errorCodeAux[1].trim();
            }

        } else {
            result += "Erro ";
            result += errorCodeAux[0].trim();
        }

        result += "\n";

        // ";" separates fields and "|" separates a field name from its limits; e.g.
        // "preco|1|10;peso" gives "  -preco = fora dos limites 1 - 10" and "  -peso = inválido".
        if (error.getDescription().contains(";") || error.getDescription().contains("|")) {
            String[] descriptionErrorsAux = error.getDescription().split(";");
            int index = 0;

            for (String descriptionErrorAux : descriptionErrorsAux) {
                if (descriptionErrorAux.isEmpty()) {
                    continue;
                }

                String[] descriptionAux = descriptionErrorAux.split("\\|");

                // Splitting a lone "|" drops the trailing empty strings and yields an empty array,
                // so this guard keeps the [0] access in range.
                if (descriptionAux.length == 0) {
                    continue;
                }

                for (int i = 0; i < descriptionAux.length; i++) {
                    descriptionAux[i] = descriptionAux[i].trim();
                }

                if (descriptionAux[0].trim().isEmpty()) {
                    continue;
                }

                // index counts the entries already emitted, so a newline goes between bullets but
                // not before the first.
                if (index > 0) {
                    result += "\n";
                }

                if (descriptionAux.length == 3) {
                    result += "  -" + descriptionAux[0] + " = fora dos limites " + descriptionAux[1] + " - " + descriptionAux[2];
                } else if (descriptionAux.length == 2) {
                    result += "  -" + descriptionAux[0] + " = fora dos limites " + descriptionAux[1];
                } else if (descriptionAux.length == 1) {
                    result += "  -" + descriptionAux[0] + " = inválido";
                }

                index++;
            }
        } else {
            result += error.getDescription();
        }

        return result;
    }
}
