/*
 * Holds one product record bound by Gson, with each field read from and written to the JSON key
 * named in its @SerializedName. Getters and setters only read and assign; no field is derived from
 * another. Extra product information arrives in two independent forms: a raw String and a parsed
 * InformacoesAdicionaisJson object, each bound from its own key. The class also implements
 * Serializable, so instances can go through Java object serialization.
 */
package br.com.gallaren.model.menus.printLot;

import br.com.gallaren.model.menus.posterSeparate.ProdutoImagem;
import br.com.gallaren.model.menus.tags.printTag.InformacoesAdicionaisJson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the imagens list and the informacoesAdicionaisJson object, so
 * those runtime types must themselves be serializable or writeObject throws
 * NotSerializableException.
 */
public class Produto implements Serializable {

    /**
     * String fields keep the JSON text as is, and a missing key leaves them null, so code that
     * prints these descriptions should expect null.
     */
    @SerializedName("apresentacao")
    @Expose
    private String apresentacao;
    /**
     * ativo and bloqueado are Boolean wrappers that come back null when absent; unboxing them
     * without a check throws NullPointerException.
     */
    @SerializedName("ativo")
    @Expose
    private Boolean ativo;
    @SerializedName("bloqueado")
    @Expose
    private Boolean bloqueado;
    /**
     * codigo and ean are held as text rather than numbers, so Gson applies no numeric conversion
     * to them.
     */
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
    @SerializedName("disponibilidadeEstoque")
    @Expose
    private String disponibilidadeEstoque;
    @SerializedName("ean")
    @Expose
    private String ean;
    @SerializedName("fabricante")
    @Expose
    private String fabricante;
    @SerializedName("facingProdutoLoja")
    @Expose
    private String facingProdutoLoja;
    @SerializedName("familiaCodigo")
    @Expose
    private String familiaCodigo;
    @SerializedName("familiaDescricaoPrincipal")
    @Expose
    private String familiaDescricaoPrincipal;
    @SerializedName("familiaDescricaoSecundaria")
    @Expose
    private String familiaDescricaoSecundaria;
    /**
     * A primitive int, so a product whose JSON lacks "id" ends up with 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Null, not an empty list, when the key is missing.
     */
    @SerializedName("imagens")
    @Expose
    private List<ProdutoImagem> imagens;
    /**
     * Filled only from the "informacoesAdicionais" key; setting it leaves
     * informacoesAdicionaisJson untouched, and the reverse holds as well.
     */
    @SerializedName("informacoesAdicionais")
    @Expose
    private String informacoesAdicionais;
    /**
     * Gson builds this nested object from the JSON object under its key, and leaves the field null
     * when the key is absent.
     */
    @SerializedName("informacoesAdicionaisJson")
    @Expose
    private InformacoesAdicionaisJson informacoesAdicionaisJson;
    /**
     * Kept as an unparsed String, whatever the JSON carries under "produtoLoja".
     */
    @SerializedName("produtoLoja")
    @Expose
    private String produtoLoja;

    /**
     * Returns the stored list itself, so a caller that modifies it changes this product's images.
     */
    public List<ProdutoImagem> getImagens() {
        return imagens;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show through getImagens.
     */
    public void setImagens(List<ProdutoImagem> imagens) {
        this.imagens = imagens;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getDisponibilidadeEstoque() {
        return disponibilidadeEstoque;
    }

    public void setDisponibilidadeEstoque(String disponibilidadeEstoque) {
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

    public String getFabricante() {
        return fabricante;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    /**
     * Returns the parsed object, or null when its key was absent; it is never rebuilt from
     * getInformacoesAdicionais.
     */
    public InformacoesAdicionaisJson getInformacoesAdicionaisJson() {
        return informacoesAdicionaisJson;
    }

    public void setInformacoesAdicionaisJson(InformacoesAdicionaisJson informacoesAdicionaisJson) {
        this.informacoesAdicionaisJson = informacoesAdicionaisJson;
    }

    public String getProdutoLoja() {
        return produtoLoja;
    }

    public void setProdutoLoja(String produtoLoja) {
        this.produtoLoja = produtoLoja;
    }

    /**
     * May return null when "bloqueado" was missing, so test it with Boolean.TRUE.equals before
     * branching.
     */
    public Boolean getBloqueado() {
        return bloqueado;
    }

    public void setBloqueado(Boolean bloqueado) {
        this.bloqueado = bloqueado;
    }

    public String getFacingProdutoLoja() {
        return facingProdutoLoja;
    }

    public void setFacingProdutoLoja(String facingProdutoLoja) {
        this.facingProdutoLoja = facingProdutoLoja;
    }

    public String getFamiliaDescricaoSecundaria() {
        return familiaDescricaoSecundaria;
    }

    public void setFamiliaDescricaoSecundaria(String familiaDescricaoSecundaria) {
        this.familiaDescricaoSecundaria = familiaDescricaoSecundaria;
    }

    public String getFamiliaDescricaoPrincipal() {
        return familiaDescricaoPrincipal;
    }

    public void setFamiliaDescricaoPrincipal(String familiaDescricaoPrincipal) {
        this.familiaDescricaoPrincipal = familiaDescricaoPrincipal;
    }

    /**
     * Returns the family code as text, null when the JSON omitted it.
     */
    public String getFamiliaCodigo() {
        return familiaCodigo;
    }

    public void setFamiliaCodigo(String familiaCodigo) {
        this.familiaCodigo = familiaCodigo;
    }
}
