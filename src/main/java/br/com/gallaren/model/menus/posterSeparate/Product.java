/*
 * Holds one product record as Gson maps it to and from JSON. Each field is bound by
 * @SerializedName to a key of the same spelling. Each is also marked @Expose, so it is kept even
 * when Gson is built to skip unexposed fields. Nested data arrives as a list of ProdutoImagem
 * entries and an untyped informacoesAdicionaisJson value. The class is a plain bean: getters and
 * setters only read or replace fields, with no validation, defaults or copying. It is Serializable
 * so whole instances can go through Java serialization.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance only succeeds when the runtime list held in imagens and the
 * object in informacoesAdicionaisJson are serializable too. ProdutoImagem is, but the untyped
 * field can hold any object.
 */
public class Product implements Serializable {

    /**
     * Boxed Integer, so a key missing from the JSON leaves it null rather than 0, and unboxing it
     * into an int then throws NullPointerException.
     */
    @SerializedName("id") @Expose private Integer id;
    @SerializedName("codigo") @Expose private String codigo;
    @SerializedName("apresentacao") @Expose private String apresentacao;
    @SerializedName("descricaoPrincipalCartaz") @Expose private String descricaoPrincipalCartaz;
    @SerializedName("descricaoSecundariaCartaz") @Expose private String descricaoSecundariaCartaz;
    @SerializedName("descricaoEtiqueta") @Expose private String descricaoEtiqueta;
    @SerializedName("descricaoComplementarEtiqueta") @Expose private String descricaoComplementarEtiqueta;
    @SerializedName("departamentoCodigo") @Expose private String departamentoCodigo;
    @SerializedName("departamentoNome") @Expose private String departamentoNome;
    /**
     * Boxed Boolean with three states: true, false, or null when the JSON omits it, so a test such
     * as if (getAtivo()) throws on null.
     */
    @SerializedName("ativo") @Expose private Boolean ativo;
    /**
     * Kept as a String, so any leading zeros in a quoted code survive and no numeric range
     * applies.
     */
    @SerializedName("ean") @Expose private String ean;
    @SerializedName("descricaoCompleta") @Expose private String descricaoCompleta;
    @SerializedName("informacoesAdicionais") @Expose private String informacoesAdicionais;
    @SerializedName("fabricante") @Expose private String fabricante;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON itself: objects become maps,
     * arrays become lists, numbers become Double, and strings and booleans stay as they are.
     * Callers must check the runtime type before casting.
     */
    @SerializedName("informacoesAdicionaisJson") @Expose private Object informacoesAdicionaisJson;
    /**
     * Null when the key is absent and empty when the JSON holds [], so callers need both checks
     * before iterating. The setter stores the given list reference, so later changes to that list
     * show through getImagens.
     */
    @SerializedName("imagens") @Expose private List<ProdutoImagem> imagens;
    @SerializedName("familiaCodigo") @Expose private String familiaCodigo;
    @SerializedName("familiaDescricaoPrincipal") @Expose private String familiaDescricaoPrincipal;
    @SerializedName("familiaDescricaoSecundaria") @Expose private String familiaDescricaoSecundaria;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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

    public Object getInformacoesAdicionaisJson() {
        return informacoesAdicionaisJson;
    }

    public void setInformacoesAdicionaisJson(Object informacoesAdicionaisJson) {
        this.informacoesAdicionaisJson = informacoesAdicionaisJson;
    }

    public List<ProdutoImagem> getImagens() {
        return imagens;
    }

    public void setImagens(List<ProdutoImagem> imagens) {
        this.imagens = imagens;
    }

    public String getFamiliaCodigo() {
        return familiaCodigo;
    }

    public void setFamiliaCodigo(String familiaCodigo) {
        this.familiaCodigo = familiaCodigo;
    }

    public String getFamiliaDescricaoPrincipal() {
        return familiaDescricaoPrincipal;
    }

    public void setFamiliaDescricaoPrincipal(String familiaDescricaoPrincipal) {
        this.familiaDescricaoPrincipal = familiaDescricaoPrincipal;
    }

    public String getFamiliaDescricaoSecundaria() {
        return familiaDescricaoSecundaria;
    }

    public void setFamiliaDescricaoSecundaria(String familiaDescricaoSecundaria) {
        this.familiaDescricaoSecundaria = familiaDescricaoSecundaria;
    }

}
