/*
 * Holds a set of configuration values that Gson fills from JSON: mostly nullable Boolean flags, a
 * page limit, a product filter group, and lists of label types and poster origins. Besides the
 * plain accessors, the only logic is the overloaded label-type getter. It narrows
 * tiposEtiquetasAvulsas to one model group and, through the private helper addTipoEtiquetaValida,
 * drops entries whose codigo repeats. The no-arg constructor lets Gson create the object before it
 * sets fields by their serialized names.
 */
package br.com.gallaren.model.menus.tags.getPremise;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ParametrosCliente {

    @SerializedName("imprimirTema")
    @Expose
    private Boolean imprimirTema;
    @SerializedName("imprimirA4")
    @Expose
    private Boolean imprimirA4;
    @SerializedName("quantidadeImpressao")
    @Expose
    private Boolean quantidadeImpressao;
    @SerializedName("utilizaProduto")
    @Expose
    private Boolean utilizaProduto;
    @SerializedName("podeVisualizarMiniaturasCartazes")
    @Expose
    private Boolean podeVisualizarMiniaturasCartazes;
    @SerializedName("podeVisualizarMiniaturasEtiquetas")
    @Expose
    private Boolean podeVisualizarMiniaturasEtiquetas;
    @SerializedName("possuiCartazes")
    @Expose
    private Boolean possuiCartazes;
    @SerializedName("cartazesFonteDados")
    @Expose
    private Boolean cartazesFonteDados;
    /**
     * Entries may carry a grupoModelo, which the filtering getter below compares against its
     * argument. The list stays null if the key is absent.
     */
    @SerializedName("tiposEtiquetasAvulsas")
    @Expose
    private List<TiposEtiquetasAvulsa> tiposEtiquetasAvulsas = null;
    /**
     * The element type is Object, so Gson fills the list with whatever it builds for untyped JSON,
     * such as maps, strings or doubles.
     */
    @SerializedName("origemCadastroCartaz")
    @Expose
    private List<Object> origemCadastroCartaz = null;
    @SerializedName("quantidadeMaximaPaginasImpressao")
    @Expose
    private Integer quantidadeMaximaPaginasImpressao;
    @SerializedName("grupoFiltroProduto")
    @Expose
    private String grupoFiltroProduto;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ParametrosCliente() {
    }

    public Boolean getImprimirTema() {
        return imprimirTema;
    }

    public void setImprimirTema(Boolean imprimirTema) {
        this.imprimirTema = imprimirTema;
    }

    public Boolean getImprimirA4() {
        return imprimirA4;
    }

    public void setImprimirA4(Boolean imprimirA4) {
        this.imprimirA4 = imprimirA4;
    }

    public Boolean getQuantidadeImpressao() {
        return quantidadeImpressao;
    }

    public void setQuantidadeImpressao(Boolean quantidadeImpressao) {
        this.quantidadeImpressao = quantidadeImpressao;
    }

    public Boolean getUtilizaProduto() {
        return utilizaProduto;
    }

    public void setUtilizaProduto(Boolean utilizaProduto) {
        this.utilizaProduto = utilizaProduto;
    }

    public Boolean getPodeVisualizarMiniaturasCartazes() {
        return podeVisualizarMiniaturasCartazes;
    }

    public void setPodeVisualizarMiniaturasCartazes(Boolean podeVisualizarMiniaturasCartazes) {
        this.podeVisualizarMiniaturasCartazes = podeVisualizarMiniaturasCartazes;
    }

    public Boolean getPodeVisualizarMiniaturasEtiquetas() {
        return podeVisualizarMiniaturasEtiquetas;
    }

    public void setPodeVisualizarMiniaturasEtiquetas(Boolean podeVisualizarMiniaturasEtiquetas) {
        this.podeVisualizarMiniaturasEtiquetas = podeVisualizarMiniaturasEtiquetas;
    }

    public Boolean getPossuiCartazes() {
        return possuiCartazes;
    }

    public void setPossuiCartazes(Boolean possuiCartazes) {
        this.possuiCartazes = possuiCartazes;
    }

    public Boolean getCartazesFonteDados() {
        return cartazesFonteDados;
    }

    public void setCartazesFonteDados(Boolean cartazesFonteDados) {
        this.cartazesFonteDados = cartazesFonteDados;
    }

    /**
     * Returns the stored list reference itself, neither filtered nor deduplicated.
     */
    public List<TiposEtiquetasAvulsa> getTiposEtiquetasAvulsas() {
        return tiposEtiquetasAvulsas;
    }

    /**
     * An empty or null pGroupModelo returns the stored list as is. Otherwise a new list keeps each
     * entry whose grupoModelo equals the argument ignoring case, plus each null entry and each
     * entry with no grupoModelo. A later entry is dropped when its codigo matches one already
     * kept, ignoring case. Example with filter "A": entries (x, a), (X, none), (y, B) yield only
     * (x, a), because "X" repeats "x" and "B" does not match.
     */
    public List<TiposEtiquetasAvulsa> getTiposEtiquetasAvulsas(String pGroupModelo) {
        if(TextUtils.isEmpty(pGroupModelo)){
            return tiposEtiquetasAvulsas;
        }else{

            // Building a fresh list leaves the stored list unchanged by filtering.
            List<TiposEtiquetasAvulsa> lResult = new ArrayList<>();
            for (TiposEtiquetasAvulsa lTipoEtiqueta : tiposEtiquetasAvulsas) {
                // Null entries, and entries whose grupoModelo is null or empty, skip the group
                // test and reach the else branch, so they are kept under any filter.
                if(lTipoEtiqueta != null && !TextUtils.isEmpty(lTipoEtiqueta.getGrupoModelo())){
                    if(pGroupModelo.equalsIgnoreCase(lTipoEtiqueta.getGrupoModelo())){
                        addTipoEtiquetaValida(lResult, lTipoEtiqueta);
                    }
                }else{
                    addTipoEtiquetaValida(lResult, lTipoEtiqueta);
                }
            }
            return lResult;
        }

    }

    /**
     * Appends pTipoGrupoEntrada unless pListResult already holds an entry with the same codigo
     * ignoring case, so the first occurrence wins. The scan is linear, which makes the whole
     * filter quadratic in list size. A null entry never matches the check and is therefore
     * appended every time.
     */
    private void addTipoEtiquetaValida(List<TiposEtiquetasAvulsa> pListResult, TiposEtiquetasAvulsa pTipoGrupoEntrada){
        boolean lIsAdd = true;
        for (TiposEtiquetasAvulsa lTipoEtiqueta : pListResult) {
            if(pTipoGrupoEntrada != null && lTipoEtiqueta != null && lTipoEtiqueta.getCodigo().equalsIgnoreCase(pTipoGrupoEntrada.getCodigo())){
                lIsAdd = false;
                break;
            }
        }
        if(lIsAdd){
            pListResult.add(pTipoGrupoEntrada);
        }
    }

    public void setTiposEtiquetasAvulsas(List<TiposEtiquetasAvulsa> tiposEtiquetasAvulsas) {
        this.tiposEtiquetasAvulsas = tiposEtiquetasAvulsas;
    }

    public List<Object> getOrigemCadastroCartaz() {
        return origemCadastroCartaz;
    }

    public void setOrigemCadastroCartaz(List<Object> origemCadastroCartaz) {
        this.origemCadastroCartaz = origemCadastroCartaz;
    }

    public Integer getQuantidadeMaximaPaginasImpressao() {
        return quantidadeMaximaPaginasImpressao;
    }

    public void setQuantidadeMaximaPaginasImpressao(Integer quantidadeMaximaPaginasImpressao) {
        this.quantidadeMaximaPaginasImpressao = quantidadeMaximaPaginasImpressao;
    }

    public String getGrupoFiltroProduto() {
        return grupoFiltroProduto;
    }

    public void setGrupoFiltroProduto(String grupoFiltroProduto) {
        this.grupoFiltroProduto = grupoFiltroProduto;
    }

}
