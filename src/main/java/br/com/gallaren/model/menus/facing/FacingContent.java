/*
 * Gson-mapped description of one product as the facing service returns it: identifiers, text for
 * posters and labels, flags, loosely typed extras, and a list of FacingProdutoLoja rows that give
 * per-store quantities and formats. Callers read the product fields directly and walk
 * getFacingProdutoLoja for the store-level rows, and nothing here derives or checks values. Only
 * id is a primitive, so every other field is null when its key is missing.
 */
package br.com.gallaren.model.menus.facing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacingContent {

    /**
     * Null, not an empty list, when the JSON has no "facingProdutoLoja" key or sends it as null,
     * so check for null before iterating.
     */
    @SerializedName("facingProdutoLoja")
    @Expose
    private List<FacingProdutoLoja> facingProdutoLoja = null;

    /**
     * Primitive int, so a missing or null "id" leaves it at 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Held as a String here, although ProductDescriptionList maps its own "codigo" to Integer;
     * Gson also accepts a JSON number into this String field.
     */
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("apresentacao")
    @Expose
    private String apresentacao;
    @SerializedName("descricaoPrincipalCartaz")
    @Expose
    private String descricaoPrincipalCartaz;
    @SerializedName("descricaoSecundariaCartaz")
    @Expose
    private String descricaoSecundariaCartaz;
    @SerializedName("descricaoEtiqueta")
    @Expose
    private String descricaoEtiqueta;
    @SerializedName("descricaoComplementarEtiqueta")
    @Expose
    private String descricaoComplementarEtiqueta;
    @SerializedName("departamentoCodigo")
    @Expose
    private String departamentoCodigo;
    /**
     * Boxed Boolean keeps three states: true, false, and null when the key is absent.
     */
    @SerializedName("ativo")
    @Expose
    private Boolean ativo;
    /**
     * A String, so leading zeros in a quoted EAN are kept; ProductDescriptionList instead reads
     * its "ean" as Integer.
     */
    @SerializedName("ean")
    @Expose
    private String ean;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a map for an object,
     * a list for an array, a Double for a number, a String or a Boolean. Callers must check the
     * runtime type before casting, and the same holds for fabricante and
     * informacoesAdicionaisJson.
     */
    @SerializedName("disponibilidadeEstoque")
    @Expose
    private Object disponibilidadeEstoque;
    @SerializedName("descricaoCompleta")
    @Expose
    private String descricaoCompleta;
    @SerializedName("informacoesAdicionais")
    @Expose
    private String informacoesAdicionais;
    @SerializedName("fabricante")
    @Expose
    private Object fabricante;
    @SerializedName("informacoesAdicionaisJson")
    @Expose
    private Object informacoesAdicionaisJson;
    /**
     * Unlike facingProdutoLoja, this "produtoLoja" key is read as a single String, not as
     * structured rows.
     */
    @SerializedName("produtoLoja")
    @Expose
    private String produtoLoja;
    @SerializedName("bloqueado")
    @Expose
    private Boolean bloqueado;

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

    public String getInformacoesAdicionais() {
        return informacoesAdicionais;
    }

    public void setInformacoesAdicionais(String informacoesAdicionais) {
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

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this
     * object.
     */
    public List<FacingProdutoLoja> getFacingProdutoLoja() {
        return facingProdutoLoja;
    }

    public void setFacingProdutoLoja(List<FacingProdutoLoja> facingProdutoLoja) {
        this.facingProdutoLoja = facingProdutoLoja;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
