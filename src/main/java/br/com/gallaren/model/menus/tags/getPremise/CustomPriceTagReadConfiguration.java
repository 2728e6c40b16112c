/*
 * Gson holder for four price-tag read settings: a read-type string and three ints for a prefix, a
 * start position and a barcode digit count, all with plain accessors.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomPriceTagReadConfiguration {


    @SerializedName("tipoLeitura")
    @Expose
    private String TipoLeitura;
    /**
     * The int fields fall back to 0 when their key is missing.
     */
    @SerializedName("prefixoTratamentoLeitura")
    @Expose
    private int PrefixoTratamentoLeitura;
    @SerializedName("posicaoInicioLeituraCodigoBarras")
    @Expose
    private int PosicaoInicioLeituraCodigoBarras;
    @SerializedName("quantidadeDigitosCodigoBarras")
    @Expose
    private int QuantidadeDigitosCodigoBarras;

    public String getTipoLeitura() {
        return TipoLeitura;
    }

    public void setTipoLeitura(String tipoLeitura) {
        TipoLeitura = tipoLeitura;
    }

    public int getPrefixoTratamentoLeitura() {
        return PrefixoTratamentoLeitura;
    }

    public void setPrefixoTratamentoLeitura(int prefixoTratamentoLeitura) {
        PrefixoTratamentoLeitura = prefixoTratamentoLeitura;
    }

    public int getPosicaoInicioLeituraCodigoBarras() {
        return PosicaoInicioLeituraCodigoBarras;
    }

    public void setPosicaoInicioLeituraCodigoBarras(int posicaoInicioLeituraCodigoBarras) {
        PosicaoInicioLeituraCodigoBarras = posicaoInicioLeituraCodigoBarras;
    }

    public int getQuantidadeDigitosCodigoBarras() {
        return QuantidadeDigitosCodigoBarras;
    }

    public void setQuantidadeDigitosCodigoBarras(int quantidadeDigitosCodigoBarras) {
        QuantidadeDigitosCodigoBarras = quantidadeDigitosCodigoBarras;
    }
}
