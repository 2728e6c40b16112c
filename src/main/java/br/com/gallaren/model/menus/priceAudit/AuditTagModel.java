/*
 * Gson-mapped set of three codes, codigoDinamica, codigoFormato and codigoTema, each bound to the
 * JSON key of the same name and held as a string.
 */
package br.com.gallaren.model.menus.priceAudit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuditTagModel {

    /**
     * Held as a string, so a JSON value such as "02" keeps its leading zero.
     */
    @SerializedName("codigoDinamica")
    @Expose
    private String codigoDinamica;
    @SerializedName("codigoFormato")
    @Expose
    private String codigoFormato;
    @SerializedName("codigoTema")
    @Expose
    private String codigoTema;

    public String getCodigoDinamica() {

        return codigoDinamica;
    }

    public void setCodigoDinamica(String codigoDinamica) {

        this.codigoDinamica = codigoDinamica;
    }

    public String getCodigoFormato() {

        return codigoFormato;
    }

    public void setCodigoFormato(String codigoFormato) {

        this.codigoFormato = codigoFormato;
    }

    public String getCodigoTema() {

        return codigoTema;
    }

    public void setCodigoTema(String codigoTema) {

        this.codigoTema = codigoTema;
    }
}
