/*
 * Holds one field of a dinamica preview as a serializable value: its name, label, current value,
 * default value, product flag, type, report flag and edit flag. The three from() factories build
 * it from a DadosDinamica, a Campo or a BaseFieldElement, and each sets valorPadrao to an empty
 * string. duplicate() makes a field-by-field copy for independent editing.
 */
package br.com.gallaren.view.menus.posterSeparate;

import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;
import br.com.gallaren.model.menus.tags.searchTag.Campo;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;

import java.io.Serializable;

public class PreviewDadosDinamica implements Serializable {
    private String nomeCampo;
    private String rotuloCampo;
    private String valor;
    private String valorPadrao;
    private Boolean ehCampoProduto;
    private String tipo;
    private Boolean exibirRelatorio;
    /**
     * A primitive that defaults to false. None of the factories set it, and duplicate does not
     * copy it, so copies start with editing off.
     */
    private boolean habilitarEdicao;

    public String getNomeCampo() {
        return nomeCampo;
    }

    public void setNomeCampo(String nomeCampo) {
        this.nomeCampo = nomeCampo;
    }

    public String getRotuloCampo() {
        return rotuloCampo;
    }

    public void setRotuloCampo(String rotuloCampo) {
        this.rotuloCampo = rotuloCampo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getValorPadrao() {
        return valorPadrao;
    }

    public void setValorPadrao(String valorPadrao) {
        this.valorPadrao = valorPadrao;
    }

    public Boolean getEhCampoProduto() {
        return ehCampoProduto;
    }

    public void setEhCampoProduto(Boolean ehCampoProduto) {
        this.ehCampoProduto = ehCampoProduto;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Boolean getExibirRelatorio() {
        return exibirRelatorio;
    }

    public void setExibirRelatorio(Boolean exibirRelatorio) {
        this.exibirRelatorio = exibirRelatorio;
    }

    public boolean isHabilitarEdicao() {
        return habilitarEdicao;
    }

    public void setHabilitarEdicao(boolean habilitarEdicao) {
        this.habilitarEdicao = habilitarEdicao;
    }

    /**
     * The copy shares String and Boolean references, which are immutable. Changing a field on the
     * copy therefore leaves the original untouched.
     */
    public PreviewDadosDinamica duplicate() {
        PreviewDadosDinamica duplicate = new PreviewDadosDinamica();
        duplicate.nomeCampo = nomeCampo;
        duplicate.rotuloCampo = rotuloCampo;
        duplicate.valor = valor;
        duplicate.valorPadrao = valorPadrao;
        duplicate.ehCampoProduto = ehCampoProduto;
        duplicate.tipo = tipo;
        duplicate.exibirRelatorio = exibirRelatorio;
        return duplicate;
    }

    /**
     * The only factory that keeps an incoming value and takes ehCampoProduto from the source.
     */
    public static PreviewDadosDinamica from(DadosDinamica campo) {
        PreviewDadosDinamica preview = new PreviewDadosDinamica();
        preview.nomeCampo = campo.getNomeCampo();
        preview.rotuloCampo = campo.getRotuloCampo();
        preview.valor = campo.getValor();
        preview.valorPadrao = "";
        preview.ehCampoProduto = campo.getEhCampoProduto();
        preview.tipo = campo.getTipo();
        preview.exibirRelatorio = campo.getExibirRelatorio();
        return preview;
    }

    /**
     * Built from a field definition, so the value starts empty and the field is always flagged as
     * a product field.
     */
    public static PreviewDadosDinamica from(Campo campo) {
        PreviewDadosDinamica preview = new PreviewDadosDinamica();
        preview.nomeCampo = campo.getNome();
        preview.rotuloCampo = campo.getRotulo();
        preview.valor = "";
        preview.valorPadrao = "";
        preview.ehCampoProduto = true;
        preview.tipo = campo.getTipo();
        preview.exibirRelatorio = campo.getExibirRelatorio();
        return preview;
    }

    /**
     * The element's hint becomes the label shown for the field. The value starts empty and the
     * field is flagged as a product field.
     */
    public static PreviewDadosDinamica from(BaseFieldElement campo) {
        PreviewDadosDinamica preview = new PreviewDadosDinamica();
        preview.nomeCampo = campo.getName();
        preview.rotuloCampo = campo.getHint();
        preview.valor = "";
        preview.valorPadrao = "";
        preview.ehCampoProduto = true;
        preview.tipo = campo.getFieldType();
        preview.exibirRelatorio = campo.isDisplayReport();
        return preview;
    }

    @Override
    public String toString() {
        return "PreviewDadosDinamica{" +
                "nomeCampo='" + nomeCampo + '\'' +
                ", rotuloCampo='" + rotuloCampo + '\'' +
                ", valor='" + valor + '\'' +
                ", ehCampoProduto=" + ehCampoProduto +
                ", tipo='" + tipo + '\'' +
                ", exibirRelatorio=" + exibirRelatorio +
                '}';
    }
}
