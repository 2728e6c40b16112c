/*
 * Collects posters, a printer map, theme and A4 flags, sort field and direction, and print format
 * code for a print request. toString gives a readable dump for logging.
 */
package br.com.gallaren.service.serviceEntities;

import android.os.Build;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PrintTagBody {
    List<PosterBody> cartazes;
    /**
     * The map is kept as passed in and is not copied, so later changes by the caller show up here.
     */
    Map<String, Integer> impressora;
    Boolean imprimirTema;
    Boolean imprimirEmA4;
    String ordenadoPor;
    Boolean ordemCrescente;
    String codigoFormatoImpressao;

    public PrintTagBody(List<PosterBody> cartazes, Map<String, Integer> impressora, Boolean imprimirTema, Boolean imprimirEmA4, String ordenadoPor, Boolean ordemCrescente, String codigoFormatoImpressao) {
        this.cartazes = cartazes;
        this.impressora = impressora;
        this.imprimirTema = imprimirTema;
        this.imprimirEmA4 = imprimirEmA4;
        this.ordenadoPor = ordenadoPor;
        this.ordemCrescente = ordemCrescente;
        this.codigoFormatoImpressao = codigoFormatoImpressao;
    }



    /**
     * PosterBody does not override toString, so each poster prints as its class name and hash.
     */
    @Override
    public String toString() {
        // Streams need API 24 (N), so older devices use the fallback branch. With two posters,
        // this branch prints "a, b" and the fallback prints "[a, b]".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return "PrintTagBody{" +
                    "cartazes=" + (cartazes != null ? cartazes.stream()
                    .map(Object::toString)
                    .collect(Collectors.joining(", ")) : "null") +
                    ", impressora=" + impressora +
                    ", imprimirTema=" + imprimirTema +
                    ", imprimirEmA4=" + imprimirEmA4 +
                    ", ordenadoPor='" + ordenadoPor + '\'' +
                    ", ordemCrescente=" + ordemCrescente +
                    ", codigoFormatoImpressao='" + codigoFormatoImpressao + '\'' +
                    '}';
        } else {
            // List.toString adds square brackets and also prints "null" when the list is null.
            return "PrintTagBody{" +
                    "cartazes=" + cartazes +
                    ", impressora=" + impressora +
                    ", imprimirTema=" + imprimirTema +
                    ", imprimirEmA4=" + imprimirEmA4 +
                    ", ordenadoPor='" + ordenadoPor + '\'' +
                    ", ordemCrescente=" + ordemCrescente +
                    ", codigoFormatoImpressao='" + codigoFormatoImpressao + '\'' +
                    '}';
        }
    }
}
