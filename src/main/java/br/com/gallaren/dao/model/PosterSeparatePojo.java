/*
 * Holds one standalone poster row. It exposes table and column-name constants for CARTAZ_AVULSO
 * and keeps the poster's fields. The constructor fills the store, quantity, creation time and
 * commercial dynamic, and setProduct, setThem and setFormat fill the related groups.
 * toPosterPreview rebuilds a PosterSeparate view model from those fields. It also asks
 * PosterSeparateRepositorio for the dynamic field rows stored under cartazId, so cartazId must be
 * set before it is called.
 */
package br.com.gallaren.dao.model;

import br.com.gallaren.dao.PosterSeparateRepositorio;
import br.com.gallaren.model.menus.posterSeparate.Format;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.printLot.Produto;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.model.menus.tags.searchTag.Tema;
import br.com.gallaren.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every instance field is an int or a String, so default Java serialization covers the whole
 * object without extra handling.
 */
public class PosterSeparatePojo  implements Serializable {

    /**
     * Table and column names are public and static so other code can refer to them by name; no
     * method in this class reads them.
     */
    public static String TABLE = "CARTAZ_AVULSO";
    public static String CARTAZ_ID = "CARTAZ_ID";
    public static String STORE_ID = "STORE_ID";
    public static String DYNAMIC_ID = "DINAMICA_ID";
    public static String DYNAMIC_CODE = "DYNAMIC_CODE";
    public static String DYNAMIC_LABEL = "DYNAMIC_LABEL";
    public static String THEM_ID = "TEMA_ID";
    public static String THEM_CODE = "TEMA_CODIGO";
    public static String THEM_ROTULO = "TEMA_ROTULO";
    public static String FORMT_ID = "FORMATO_ID";
    public static String PRODUCT_ID = "PRODUTO_ID";
    public static String PRODUCT_CODE = "PRODUTO_CODIGO";
    public static String PRODUCT_EAN = "EAN";
    public static String PRODUCT_DESC_PRINCIPAL = "PRODUTO_DESC_PRINCIPAL";
    public static String PRODUCT_DESC_SECUNDARY = "PRODUTO_DESC_SECUNDARIA";
    public static String PRODUCT_DESC_COMPLETE = "PRODUTO_DESC_COMPLETA";
    public static String PRODUCT_INFOS = "PRODUTO_INFORMAC_ADICIONAIS";
    public static String FORMAT_CODE = "FORMATO_CODIGO";
    public static String FORMAT_ROTULO = "FORMATO_ROTULO";
    public static String QUANTITY = "QUANTIDADE_IMPRESSAO";
    public static String DATE = "DATA_CRIACAO";

    /**
     * This is the key for the repository lookup in toPosterPreview; it stays 0 unless setCartazId
     * is called, because no constructor assigns it.
     */
    private int cartazId;
    private int dynamicID;
    private String dynamicCode;
    private String dynamicLabel;
    /**
     * This is a separate field from dynamicLabel: only its own getter and setter touch it, and
     * toPosterPreview builds the DinamicaComercial label from dynamicLabel instead.
     */
    private String dinamicaRotulo;
    private int themID;
    private String themCode;
    private String themRotulo;
    private int formatID;
    private int productID;
    private String productCode;
    private String productDescPrincipal;
    private String productDescSecundary;
    private String productDescComplete;
    private String productInformations;
    private String formatoRotulo;
    private String formatoCodigo;
    private int quantidadeImpressao;
    /**
     * This holds a timestamp as text; the five-argument constructor stamps it through DateUtil,
     * while the no-argument constructor leaves it null until setDataCriacao is called.
     */
    private String dataCriacao;
    private int storeID;
    private String productEan;

    public String getProductEan() {
        return productEan;
    }

    public void setProductEan(String productEan) {
        this.productEan = productEan;
    }

    public String getDynamicCode() {
        return dynamicCode;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    public String getDynamicLabel() {
        return dynamicLabel;
    }

    public void setDynamicLabel(String dynamicLabel) {
        this.dynamicLabel = dynamicLabel;
    }

    /**
     * Leaves every field at its Java default: ints 0, Strings null, including dataCriacao.
     */
    public PosterSeparatePojo() {
    }

    /**
     * Fills only the store, quantity, creation time and dynamic triple; product, theme and format
     * come later through the grouped setters, and cartazId through its own setter.
     */
    public PosterSeparatePojo(int storeID, int quantidadeImpressao, int dynamicID, String dynamicCode, String dynamicLabel) {
        this.storeID = storeID;
        this.quantidadeImpressao = quantidadeImpressao;
        this.dataCriacao = DateUtil.getCurrentTimestampString();
        this.dynamicID = dynamicID;
        this.dynamicCode = dynamicCode;
        this.dynamicLabel = dynamicLabel;
    }

    /**
     * Assigns all seven product fields in one call. The secondary and complete descriptions are
     * stored here, but toPosterPreview does not copy them into the Produto it builds.
     */
    public void setProduct(int productID, String productCode, String productDescPrincipal, String productDescSecundary, String productDescComplete, String productInformations, String productEan){
        this.productID = productID;
        this.productCode = productCode;
        this.productDescPrincipal = productDescPrincipal;
        this.productDescSecundary = productDescSecundary;
        this.productDescComplete = productDescComplete;
        this.productInformations = productInformations;
        this.productEan = productEan;
    }

    /**
     * Sets id, code and label together so the Tema built in toPosterPreview gets a consistent
     * theme.
     */
    public void setThem(int themID, String themCode, String themRotulo){
        this.themID = themID;
        this.themCode = themCode;
        this.themRotulo = themRotulo;
    }

    /**
     * Sets id, code and label together, which toPosterPreview copies one for one into Format.
     */
    public void setFormat(int formatID, String formatoCodigo, String formatoRotulo){
        this.formatID = formatID;
        this.formatoCodigo = formatoCodigo;
        this.formatoRotulo = formatoRotulo;
    }

    /**
     * Builds one PosterSeparate from the stored fields. It attaches a DinamicaComercial, a Format,
     * a Tema and a Produto, then appends one DadosDinamica per repository row. Each call creates
     * fresh model objects and runs a new repository query, so results are not cached between
     * calls.
     */
    public ArrayList<PosterSeparate> toPosterPreview(){
        PosterSeparate model = new PosterSeparate();
        model.setQuantidadeImpressao(quantidadeImpressao);

        DinamicaComercial dc = new DinamicaComercial();
        dc.setId(dynamicID);
        dc.setCodigo(dynamicCode);
        dc.setRotulo(dynamicLabel);
        Format format = new Format();
        Tema tema = new Tema();
        format.setCodigo(formatoCodigo);
        format.setId(formatID);
        format.setRotulo(formatoRotulo);

        tema.setId(themID);
        tema.setCodigo(themCode);
        tema.setRotulo(themRotulo);
        model.setTema(tema);
        model.setFormato(format);
        
        model.setDinamicaComercial(dc);

        // cartazId is passed as text, so cartazId 42 queries "42"; if it was never set, the lookup
        // runs with "0".
        List<DynamicPoster> listDynamic = new PosterSeparateRepositorio().getDynamic(String.valueOf(cartazId));

        // Only code, id, EAN, main description and additional information reach the Produto.
        Produto produto = new Produto();
        produto.setCodigo(productCode);
        produto.setId(productID);
        produto.setEan(productEan);
        produto.setDescricaoPrincipalCartaz(productDescPrincipal);
        produto.setInformacoesAdicionais(productInformations);

        model.setProduto(produto);

        // Each DynamicPoster is copied field by field into a new DadosDinamica and added to the
        // model's own list. Repository order is kept, so two rows give two entries in the same
        // order.
        for (DynamicPoster item : listDynamic){
            DadosDinamica dd = new DadosDinamica();
            dd.setTipo(item.getType());
            dd.setEhCampoProduto(item.getIsProductField());
            dd.setExibirRelatorio(item.getShowReport());
            dd.setValor(item.getFieldValue());
            dd.setNomeCampo(item.getFieldName());
            dd.setRotuloCampo(item.getLabelName());
            model.getDadosDinamica().add(dd);
        }
        // singletonList is immutable, so it is copied into an ArrayList; the caller receives a
        // modifiable list that holds exactly this one model.
        return new ArrayList<PosterSeparate>(Collections.singletonList(model));
    }

    public int getDynamicID() {
        return dynamicID;
    }

    public void setDynamicID(int dynamicID) {
        this.dynamicID = dynamicID;
    }

    public int getThemID() {
        return themID;
    }

    public void setThemID(int themID) {
        this.themID = themID;
    }

    public String getThemCode() {
        return themCode;
    }

    public void setThemCode(String themCode) {
        this.themCode = themCode;
    }

    public String getThemRotulo() {
        return themRotulo;
    }

    public void setThemRotulo(String themRotulo) {
        this.themRotulo = themRotulo;
    }

    public int getFormatID() {
        return formatID;
    }

    public void setFormatID(int formatID) {
        this.formatID = formatID;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDescPrincipal() {
        return productDescPrincipal;
    }

    public void setProductDescPrincipal(String productDescPrincipal) {
        this.productDescPrincipal = productDescPrincipal;
    }

    public String getProductDescSecundary() {
        return productDescSecundary;
    }

    public void setProductDescSecundary(String productDescSecundary) {
        this.productDescSecundary = productDescSecundary;
    }

    public String getProductDescComplete() {
        return productDescComplete;
    }

    public void setProductDescComplete(String productDescComplete) {
        this.productDescComplete = productDescComplete;
    }

    public String getProductInformations() {
        return productInformations;
    }

    public void setProductInformations(String productInformations) {
        this.productInformations = productInformations;
    }

    public int getCartazId() {
        return cartazId;
    }

    public void setCartazId(int cartazId) {
        this.cartazId = cartazId;
    }

    public String getDinamicaRotulo() {
        return dinamicaRotulo;
    }

    public void setDinamicaRotulo(String dinamicaRotulo) {
        this.dinamicaRotulo = dinamicaRotulo;
    }

    public String getFormatoRotulo() {
        return formatoRotulo;
    }

    public void setFormatoRotulo(String formatoRotulo) {
        this.formatoRotulo = formatoRotulo;
    }

    public String getFormatoCodigo() {
        return formatoCodigo;
    }

    public void setFormatoCodigo(String formatoCodigo) {
        this.formatoCodigo = formatoCodigo;
    }

    public int getQuantidadeImpressao() {
        return quantidadeImpressao;
    }

    public void setQuantidadeImpressao(int quantidadeImpressao) {
        this.quantidadeImpressao = quantidadeImpressao;
    }

    public int getStoreID() {
        return storeID;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public String getDataCriacao() {
        return dataCriacao;
    }

    public void setDataCriacao(String dataCriacao) {
        this.dataCriacao = dataCriacao;
    }

    
}
