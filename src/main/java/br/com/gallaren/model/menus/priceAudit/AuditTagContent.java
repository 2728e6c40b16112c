/*
 * Gson-mapped bundle of a Produto, an AuditTagModel, a string-to-string map, a store code, the
 * avulso flag, tipoSinalizacao and a print quantity. @SerializedName binds each field to its JSON
 * key. @Expose only has an effect when the Gson instance excludes fields that lack it.
 */
package br.com.gallaren.model.menus.priceAudit;

import br.com.gallaren.model.menus.tags.searchTag.Produto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AuditTagContent {

    @SerializedName("produto")
    @Expose
    private Produto produto;

    @SerializedName("modelo")
    @Expose
    private AuditTagModel modelo;

    /**
     * Only the annotation ties this field to the dadosCartaz key; the field and its accessors use
     * the dadosDinamica name instead.
     */
    @SerializedName("dadosCartaz")
    @Expose
    private Map<String, String> dadosDinamica;

    @SerializedName("codigoLoja")
    @Expose
    private String codigoLoja;

    /**
     * The boxed Boolean and Integer fields stay null when their keys are absent, so unboxing them
     * without a check throws NullPointerException.
     */
    @SerializedName("avulso")
    @Expose
    private Boolean avulso;

    @SerializedName("tipoSinalizacao")
    @Expose
    private String tipoSinalizacao;

    @SerializedName("quantidadeImpressao")
    @Expose
    private Integer quantidadeImpressao;

    public Integer getQuantidadeImpressao() {

        return quantidadeImpressao;
    }

    public void setQuantidadeImpressao(Integer quantidadeImpressao) {

        this.quantidadeImpressao = quantidadeImpressao;
    }

    public AuditTagModel getModelo() {

        return modelo;
    }

    public void setModelo(AuditTagModel modelo) {

        this.modelo = modelo;
    }

    public Map<String, String> getDadosDinamica() {

        return dadosDinamica;
    }

    public void setDadosDinamica(Map<String, String> dadosDinamica) {

        this.dadosDinamica = dadosDinamica;
    }

    public String getCodigoLoja() {

        return codigoLoja;
    }

    public void setCodigoLoja(String codigoLoja) {

        this.codigoLoja = codigoLoja;
    }

    public String getTipoSinalizacao() {

        return tipoSinalizacao;
    }

    public void setTipoSinalizacao(String tipoSinalizacao) {

        this.tipoSinalizacao = tipoSinalizacao;
    }

    public Boolean getAvulso() {

        return avulso;
    }

    public void setAvulso(Boolean avulso) {

        this.avulso = avulso;
    }

    public Produto getProduto() {

        return produto;
    }

    public void setProduto(Produto produto) {

        this.produto = produto;
    }
}
