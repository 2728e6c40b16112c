/*
 * Holds one product record as Gson reads it from or writes it to JSON, with each field bound to
 * the key named in its @SerializedName. @Expose marks every field for inclusion when the Gson
 * instance is built to skip unannotated fields. The class has no logic: SearchTagContent carries
 * one instance under the key produto, and the getters and setters only read and replace fields.
 * Boxed Boolean and Integer fields stay null when their key is absent, so callers must check
 * before unboxing.
 */
package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Produto {

    @SerializedName("apresentacao")
    @Expose
    private String apresentacao;
    /**
     * Three states, not two: a missing ativo key leaves null, and getAtivo returns that null
     * unchanged, so a test like if (getAtivo()) throws NullPointerException.
     */
    @SerializedName("ativo")
    @Expose
    private Boolean ativo;
    /**
     * The same null-or-true-or-false rule as ativo applies to bloqueado.
     */
    @SerializedName("bloqueado")
    @Expose
    private Boolean bloqueado;
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("departamentoCodigo")
    @Expose
    private String departamentoCodigo;
    @SerializedName("departamentoNome")
    @Expose
    private String departamentoNome;
    @SerializedName("descricaoComplementarEtiqueta")
    @Expose
    private String descricaoComplementarEtiqueta;
    @SerializedName("descricaoCompleta")
    @Expose
    private String descricaoCompleta;
    @SerializedName("descricaoEtiqueta")
    @Expose
    private String descricaoEtiqueta;
    @SerializedName("descricaoPrincipalCartaz")
    @Expose
    private String descricaoPrincipalCartaz;
    @SerializedName("descricaoSecundariaCartaz")
    @Expose
    private String descricaoSecundariaCartaz;
    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON holds: a map for an object, a
     * list for an array, a Double for any number, or a String or Boolean. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("disponibilidadeEstoque")
    @Expose
    private Object disponibilidadeEstoque;
    @SerializedName("ean")
    @Expose
    private String ean;
    /**
     * Also untyped, so the same runtime-type check applies to fabricante.
     */
    @SerializedName("fabricante")
    @Expose
    private Object fabricante;
    /**
     * Each element becomes a Gtin. The list is null, not empty, when the key is missing. The
     * setter stores the caller's own list, so later changes to that list show through getGtins.
     */
    @SerializedName("gtins")
    @Expose
    private List<Gtin> gtins;

    /**
     * These accessors sit above the id field they use; Java resolves fields anywhere in the class
     * body, so the order has no effect.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * A boxed Integer, so an absent or JSON-null id stays null, and unboxing it to int throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Untyped like disponibilidadeEstoque, with the same casting rule for its runtime shape.
     */
    @SerializedName("informacoesAdicionais")
    @Expose
    private Object informacoesAdicionais;
    /**
     * Also untyped: a JSON string arrives here as a String, while a nested object arrives as a
     * map.
     */
    @SerializedName("informacoesAdicionaisJson")
    @Expose
    private Object informacoesAdicionaisJson;
    @SerializedName("produtoLoja")
    @Expose
    private String produtoLoja;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getApresentacao() {
        return apresentacao;
    }

    public void setApresentacao(String apresentacao) {
        this.apresentacao = apresentacao;
    }

    public String getDescricaoPrincipalCartaz() {
        return descricaoPrincipalCartaz;
    }

    public void setDescricaoPrincipalCartaz(String descricaoPrincipalCartaz) {
        this.descricaoPrincipalCartaz = descricaoPrincipalCartaz;
    }

    public String getDescricaoSecundariaCartaz() {
        return descricaoSecundariaCartaz;
    }

    public void setDescricaoSecundariaCartaz(String descricaoSecundariaCartaz) {
        this.descricaoSecundariaCartaz = descricaoSecundariaCartaz;
    }

    public String getDescricaoEtiqueta() {
        return descricaoEtiqueta;
    }

    public void setDescricaoEtiqueta(String descricaoEtiqueta) {
        this.descricaoEtiqueta = descricaoEtiqueta;
    }

    public String getDescricaoComplementarEtiqueta() {
        return descricaoComplementarEtiqueta;
    }

    public void setDescricaoComplementarEtiqueta(String descricaoComplementarEtiqueta) {
        this.descricaoComplementarEtiqueta = descricaoComplementarEtiqueta;
    }

    public String getDepartamentoCodigo() {
        return departamentoCodigo;
    }

    public void setDepartamentoCodigo(String departamentoCodigo) {
        this.departamentoCodigo = departamentoCodigo;
    }

    public String getDepartamentoNome() {
        return departamentoNome;
    }

    public void setDepartamentoNome(String departamentoNome) {
        this.departamentoNome = departamentoNome;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public Object getDisponibilidadeEstoque() {
        return disponibilidadeEstoque;
    }

    public void setDisponibilidadeEstoque(Object disponibilidadeEstoque) {
        this.disponibilidadeEstoque = disponibilidadeEstoque;
    }

    public String getDescricaoCompleta() {
        return descricaoCompleta;
    }

    public void setDescricaoCompleta(String descricaoCompleta) {
        this.descricaoCompleta = descricaoCompleta;
    }

    public Object getInformacoesAdicionais() {
        return informacoesAdicionais;
    }

    public void setInformacoesAdicionais(Object informacoesAdicionais) {
        this.informacoesAdicionais = informacoesAdicionais;
    }

    public Object getFabricante() {
        return fabricante;
    }

    public void setFabricante(Object fabricante) {
        this.fabricante = fabricante;
    }

    public Object getInformacoesAdicionaisJson() {
        return informacoesAdicionaisJson;
    }

    public void setInformacoesAdicionaisJson(Object informacoesAdicionaisJson) {
        this.informacoesAdicionaisJson = informacoesAdicionaisJson;
    }

    public String getProdutoLoja() {
        return produtoLoja;
    }

    public void setProdutoLoja(String produtoLoja) {
        this.produtoLoja = produtoLoja;
    }

    public Boolean getBloqueado() {
        return bloqueado;
    }

    public void setBloqueado(Boolean bloqueado) {
        this.bloqueado = bloqueado;
    }

    public List<Gtin> getGtins() {
        return gtins;
    }

    public void setGtins(List<Gtin> gtins) {
        this.gtins = gtins;
    }
}
