/*
 * Holds the settings for printing a set of posters. It is filled only through its constructor and
 * has no getters or setters, so Gson reads the fields directly and writes them under their
 * @SerializedName keys.
 */
package br.com.gallaren.model.menus.printLot;

import br.com.gallaren.model.menus.tags.getPremise.Impressora;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrintPosterLotBody {
    @SerializedName("cartazes")
    @Expose
    private List<CartazesQuantidade> cartazes;

    @SerializedName("impressora")
    @Expose
    private Impressora impressora;

    @SerializedName("imprimirTema")
    @Expose
    private Boolean imprimirTema;

    @SerializedName("imprimirEmA4")
    @Expose
    private Boolean imprimirEmA4;

    @SerializedName("ordenadoPor")
    @Expose
    private String ordenadoPor;

    @SerializedName("ordemCrescente")
    @Expose
    private Boolean ordemCrescente;

    @SerializedName("codigoFormatoImpressao")
    @Expose
    private String codigoFormatoImpressao;

    /**
     * Stores the list reference without copying, so later changes to that list appear when the
     * object is serialized. Null arguments stay null, and Gson drops them from the output unless
     * serializeNulls is enabled.
     */
    public PrintPosterLotBody(List<CartazesQuantidade> cartazes, Impressora impressora, Boolean imprimirTema, Boolean imprimirEmA4, String ordenadoPor, Boolean ordemCrescente, String codigoFormatoImpressao) {
        this.cartazes = cartazes;
        this.impressora = impressora;
        this.imprimirTema = imprimirTema;
        this.imprimirEmA4 = imprimirEmA4;
        this.ordenadoPor = ordenadoPor;
        this.ordemCrescente = ordemCrescente;
        this.codigoFormatoImpressao = codigoFormatoImpressao;
    }
}
