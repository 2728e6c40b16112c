/*
 * Describes one input field read from JSON by Gson: its tipo, size and value limits, choice list,
 * validation entries, visibility and read-only flags, plus seven String fields named campo*.
 * getObrigatorio and getVisible work out their answers instead of returning the stored values.
 * duplicate gives the copy its own lista and validacao lists, so entries can be added to or
 * removed from the copy's lists without touching the original. Most other methods are plain
 * accessors.
 */
package br.com.gallaren.model.menus.tags.searchTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Campo implements Serializable {
    @SuppressWarnings("unused")
    @SerializedName("tipo")
    @Expose
    private String tipo;
    @SerializedName("precisao")
    @Expose
    private int precisao;
    @SerializedName("lista")
    @Expose
    private List<Lista> lista;
    @SerializedName("tamanhoMaximo")
    @Expose
    private int tamanhoMaximo;
    /**
     * Stays 0 when absent from the JSON. For a non-numeric tipo, getObrigatorio treats 0 as not
     * required, while a value of 1 or more makes the field required.
     */
    @SerializedName("tamanhoMinimo")
    @Expose
    private int tamanhoMinimo;
    @SerializedName("valorMaximo")
    @Expose
    private double valorMaximo;
    /**
     * Checked instead of tamanhoMinimo when tipo is one of the four numeric types. Any value above
     * 0, such as 0.01, makes the field required; 0 or a negative minimum does not.
     */
    @SerializedName("valorMinimo")
    @Expose
    private double valorMinimo;
    @SerializedName("exemplo")
    @Expose
    private String exemplo;
    @SerializedName("conteudo")
    @Expose
    private String conteudo;
    @SerializedName("nome")
    @Expose
    private String nome;
    @SerializedName("rotulo")
    @Expose
    private String rotulo;
    @SerializedName("ordem")
    @Expose
    private String ordem;
    @SerializedName("subTipo")
    @Expose
    private String subTipo;
    @SerializedName("validacao")
    @Expose
    private List<String> validacao;
    @SerializedName("exibirRelatorio")
    @Expose
    private boolean exibirRelatorio;
    @SerializedName("readOnly")
    @Expose
    private boolean readOnly;
    /**
     * Kept as a Boolean so the JSON can omit it; getVisible reads null as visible.
     */
    @SerializedName("visible")
    @Expose
    private Boolean visible;
    /**
     * Neither copied by duplicate nor printed by toString, so a copy has null here.
     */
    @SerializedName("desbloqueioPorGrupoAcesso")
    @Expose
    private List<ExclusaoPorGrupo> desbloqueioPorGrupoAcesso;
    /**
     * getObrigatorio does not read this field; the stored value only passes through JSON,
     * duplicate and toString.
     */
    @SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
    @SerializedName("obrigatorio")
    @Expose
    private boolean obrigatorio;

    /**
     * This field and the six campo* fields after it are not copied by duplicate or printed by
     * toString, so a copy has null in all seven.
     */
    @SerializedName("campoValorAVista")
    @Expose
    private String campoValorAVista;

    @SerializedName("campoParcelas")
    @Expose
    private String campoParcelas;

    @SerializedName("campoTaxaAM")
    @Expose
    private String campoTaxaAM;

    @SerializedName("campoCET")
    @Expose
    private String campoCET;

    @SerializedName("campoValorTotal")
    @Expose
    private String campoValorTotal;

    @SerializedName("campoValorParcela")
    @Expose
    private String campoValorParcela;

    @SerializedName("campoCetAA")
    @Expose
    private String campoCetAA;

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getTamanhoMaximo() {
        return tamanhoMaximo;
    }

    public void setTamanhoMaximo(int tamanhoMaximo) {
        this.tamanhoMaximo = tamanhoMaximo;
    }

    public int getTamanhoMinimo() {
        return tamanhoMinimo;
    }

    public void setTamanhoMinimo(int tamanhoMinimo) {
        this.tamanhoMinimo = tamanhoMinimo;
    }

    public String getExemplo() {
        return exemplo;
    }

    public void setExemplo(String exemplo) {
        this.exemplo = exemplo;
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    public String getRotulo() {
        return rotulo;
    }

    public void setRotulo(String rotulo) {
        this.rotulo = rotulo;
    }

    public String getOrdem() {
        return ordem;
    }

    public void setOrdem(String ordem) {
        this.ordem = ordem;
    }

    public String getSubTipo() {
        return subTipo;
    }

    public void setSubTipo(String subTipo) {
        this.subTipo = subTipo;
    }

    public List<String> getValidacao() {
        return validacao;
    }

    public void setValidacao(List<String> validacao) {
        this.validacao = validacao;
    }

    public boolean getExibirRelatorio() {
        return this.exibirRelatorio;
    }

    public void setExibirRelatorio(boolean exibirRelatorio) {
        this.exibirRelatorio = exibirRelatorio;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Returns false only when visible holds Boolean.FALSE. Both null and true give true, so the
     * result is never null.
     */
    public Boolean getVisible() {
        if (visible != null) {
            if (!visible) {
                return false;
            }
        }
        return true;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public List<Lista> getLista() {
        return lista;
    }

    public void setLista(List<Lista> lista) {
        this.lista = lista;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public double getValorMaximo() {
        return valorMaximo;
    }

    public void setValorMaximo(double valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    public double getValorMinimo() {
        return valorMinimo;
    }

    public void setValorMinimo(double valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    public int getPrecisao() {
        return precisao;
    }

    public void setPrecisao(int precisao) {
        this.precisao = precisao;
    }

    public String getCampoValorAVista() {
        return campoValorAVista;
    }

    public void setCampoValorAVista(String campoValorAVista) {
        this.campoValorAVista = campoValorAVista;
    }

    public String getCampoParcelas() {
        return campoParcelas;
    }

    public void setCampoParcelas(String campoParcelas) {
        this.campoParcelas = campoParcelas;
    }

    public String getCampoTaxaAM() {
        return campoTaxaAM;
    }

    public void setCampoTaxaAM(String campoTaxaAM) {
        this.campoTaxaAM = campoTaxaAM;
    }

    public String getCampoCET() {
        return campoCET;
    }

    public void setCampoCET(String campoCET) {
        this.campoCET = campoCET;
    }

    public String getCampoValorTotal() {
        return campoValorTotal;
    }

    public void setCampoValorTotal(String campoValorTotal) {
        this.campoValorTotal = campoValorTotal;
    }

    public String getCampoValorParcela() {
        return campoValorParcela;
    }

    public void setCampoValorParcela(String campoValorParcela) {
        this.campoValorParcela = campoValorParcela;
    }

    public String getCampoCetAA() {
        return campoCetAA;
    }

    public void setCampoCetAA(String campoCetAA) {
        this.campoCetAA = campoCetAA;
    }

    /**
     * Computed on each call from tipo and the minimums, never from the stored obrigatorio field: a
     * numeric tipo needs valorMinimo > 0, and any other tipo needs tamanhoMinimo > 0. Example:
     * tipo "Monetario" with valorMinimo 0 and tamanhoMinimo 3 gives false, because the size
     * minimum is ignored for numeric types. tipo must be non-null, since isFieldNumber
     * dereferences it.
     */
    public boolean getObrigatorio() {

        boolean obrigatorio;

        if ((!isFieldNumber() && tamanhoMinimo > 0) ||
                (isFieldNumber() && valorMinimo > 0)) {
            obrigatorio = true;
        } else {
            obrigatorio = false;
        }

        return obrigatorio;

    }

    /**
     * Uppercases tipo before comparing, so "decimal" and "Decimal" both match, and a null tipo
     * throws NullPointerException here. Returns true for exactly four names.
     */
    private boolean isFieldNumber() {

        String tipoUpper = tipo.toUpperCase();

        return tipoUpper.equals("MONETARIO") ||
                tipoUpper.equals("DECIMAL") ||
                tipoUpper.equals("PERCENTUAL") ||
                tipoUpper.equals("NUMERICO");

    }

    public void setObrigatorio(boolean obrigatorio) {
        this.obrigatorio = obrigatorio;
    }

    /**
     * Builds a new Campo field by field. lista gets a new list of duplicated Lista items, and
     * validacao gets a new list holding the same String references. Strings and the visible
     * Boolean are shared, which causes no coupling because both types are immutable.
     */
    public Campo duplicate() {

        Campo resultCampo = new Campo();

        resultCampo.tipo = this.tipo;
        resultCampo.precisao = this.precisao;
        resultCampo.lista = this.duplicateLista(this.lista);
        resultCampo.tamanhoMaximo = this.tamanhoMaximo;
        resultCampo.tamanhoMinimo = this.tamanhoMinimo;
        resultCampo.valorMaximo = this.valorMaximo;
        resultCampo.valorMinimo = this.valorMinimo;
        resultCampo.exemplo = this.exemplo;
        resultCampo.conteudo = this.conteudo;
        resultCampo.nome = this.nome;
        resultCampo.rotulo = this.rotulo;
        resultCampo.ordem = this.ordem;
        resultCampo.subTipo = this.subTipo;
        resultCampo.validacao = this.duplicateStringList(this.validacao);
        resultCampo.exibirRelatorio = this.exibirRelatorio;
        resultCampo.readOnly = this.readOnly;
        // Copies the raw Boolean, keeping null, rather than the true that getVisible would derive
        // from it.
        resultCampo.visible = this.visible;
        // Copies the stored flag, not the value getObrigatorio would compute.
        resultCampo.obrigatorio = this.obrigatorio;

        return resultCampo;

    }

    /**
     * Returns null for null input, so a missing validacao stays missing instead of becoming empty.
     * Otherwise it returns an ArrayList with the same elements in the same order, nulls included.
     */
    private List<String> duplicateStringList(List<String> copyList) {

        if (copyList == null) {
            return null;
        }

        List<String> resultCopy = new ArrayList<>();

        for (String copy : copyList) {
            resultCopy.add(copy);
        }

        return resultCopy;
    }

    /**
     * Works like duplicateStringList but calls duplicate on every element, so each copied Lista is
     * a new object; a null element throws NullPointerException.
     */
    private List<Lista> duplicateLista(List<Lista> copyList) {

        if (copyList == null) {
            return null;
        }

        List<Lista> resultCopy = new ArrayList<>();

        for (Lista copy : copyList) {
            resultCopy.add(copy.duplicate());
        }

        return resultCopy;
    }

    public List<ExclusaoPorGrupo> getDesbloqueioPorGrupoAcesso() {
        return desbloqueioPorGrupoAcesso;
    }

    public void setDesbloqueioPorGrupoAcesso(List<ExclusaoPorGrupo> desbloqueioPorGrupoAcesso) {
        this.desbloqueioPorGrupoAcesso = desbloqueioPorGrupoAcesso;
    }

    /**
     * Prints the same eighteen fields that duplicate copies, using the stored obrigatorio and the
     * raw visible rather than the getters' derived values. Lista entries print with the toString
     * inherited from Object.
     */
    @Override
    public String toString() {
        return "Campo{" +
                "tipo='" + tipo + '\'' +
                ", precisao=" + precisao +
                ", lista=" + lista +
                ", tamanhoMaximo=" + tamanhoMaximo +
                ", tamanhoMinimo=" + tamanhoMinimo +
                ", valorMaximo=" + valorMaximo +
                ", valorMinimo=" + valorMinimo +
                ", exemplo='" + exemplo + '\'' +
                ", conteudo='" + conteudo + '\'' +
                ", nome='" + nome + '\'' +
                ", rotulo='" + rotulo + '\'' +
                ", ordem='" + ordem + '\'' +
                ", subTipo='" + subTipo + '\'' +
                ", validacao=" + validacao +
                ", exibirRelatorio=" + exibirRelatorio +
                ", readOnly=" + readOnly +
                ", visible=" + visible +
                ", obrigatorio=" + obrigatorio +
                '}';
    }
}
