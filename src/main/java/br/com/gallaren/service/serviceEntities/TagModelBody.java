/*
 * Groups the dynamic, theme and format codes that identify a tag model. They are set once and have
 * no accessors.
 */
package br.com.gallaren.service.serviceEntities;

public class TagModelBody {
    String codigoDinamica;
    String codigoTema;
    String codigoFormato;

    public TagModelBody(String codigoDinamica, String codigoTema, String codigoFormato) {
        this.codigoDinamica = codigoDinamica;
        this.codigoTema = codigoTema;
        this.codigoFormato = codigoFormato;
    }
}
