/*
 * Data object for the client account that Gson builds from JSON, holding identifying text, feature
 * flags and a nested Assinatura parsed from the "assinatura" key. Each field is bound to a JSON
 * key through SerializedName, so it is the key, not the field name, that has to match the payload.
 * Missing booleans and ints default to false and 0, and missing strings and objects to null.
 */
package br.com.gallaren.model.login;

import com.google.gson.annotations.SerializedName;

public class Cliente {

    @SerializedName("id")
    private int id;
    @SerializedName("nome")
    private String nome;
    @SerializedName("logo")
    private String logo;
    /**
     * Untyped, so Gson may store a String, a Double, a map or null here depending on the payload;
     * an instanceof check is needed before any cast.
     */
    @SerializedName("cnpj")
    private Object cnpj;
    @SerializedName("razaoSocial")
    private String razaoSocial;
    @SerializedName("codigo")
    private String codigo;
    @SerializedName("utilizaGruposModelos")
    private boolean utilizaGruposModelos;
    /**
     * Parsed recursively with Assinatura's own key mapping; it is null, not an empty Assinatura,
     * when the key is absent or null, so getAssinatura results need a null check.
     */
    @SerializedName("assinatura")
    private Assinatura assinatura;
    @SerializedName("impressaoDireta")
    private boolean impressaoDireta;
    @SerializedName("visualizaComparativoLojas")
    private boolean visualizaComparativoLojas;
    /**
     * Untyped like cnpj, so a nested JSON object arrives as a map of keys to values rather than as
     * a typed class.
     */
    @SerializedName("franqueador")
    private Object franqueador;
    /**
     * Read separately from Assinatura's clienteTrial flag; the two booleans come from different
     * JSON keys, and nothing here keeps them in agreement.
     */
    @SerializedName("trial")
    private boolean trial;
    @SerializedName("plano")
    private String plano;
    /**
     * A missing key reads as 0, which is indistinguishable from a real 0.
     */
    @SerializedName("tratarIdClienteOuFranqueador")
    private int tratarIdClienteOuFranqueador;
    @SerializedName("tratarCodigoClienteOuFranqueador")
    private String tratarCodigoClienteOuFranqueador;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("dataCriacao")
    private String dataCriacao;
    @SerializedName("utilizaSingleSignOn")
    private boolean utilizaSingleSignOn;
    @SerializedName("apiKey")
    private String apiKey;
    /**
     * The one field whose JSON key differs from its name: it is read from "language", so renaming
     * the Java field leaves parsing intact, while changing the annotation breaks it.
     */
    @SerializedName("language")
    private String idioma;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Object getCnpj() {
        return cnpj;
    }

    public void setCnpj(Object cnpj) {
        this.cnpj = cnpj;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public boolean isUtilizaGruposModelos() {
        return utilizaGruposModelos;
    }

    public void setUtilizaGruposModelos(boolean utilizaGruposModelos) {
        this.utilizaGruposModelos = utilizaGruposModelos;
    }

    public Assinatura getAssinatura() {
        return assinatura;
    }

    public void setAssinatura(Assinatura assinatura) {
        this.assinatura = assinatura;
    }

    public boolean isImpressaoDireta() {
        return impressaoDireta;
    }

    public void setImpressaoDireta(boolean impressaoDireta) {
        this.impressaoDireta = impressaoDireta;
    }

    public boolean isVisualizaComparativoLojas() {
        return visualizaComparativoLojas;
    }

    public void setVisualizaComparativoLojas(boolean visualizaComparativoLojas) {
        this.visualizaComparativoLojas = visualizaComparativoLojas;
    }

    public Object getFranqueador() {
        return franqueador;
    }

    public void setFranqueador(Object franqueador) {
        this.franqueador = franqueador;
    }

    public boolean isTrial() {
        return trial;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    public String getPlano() {
        return plano;
    }

    public void setPlano(String plano) {
        this.plano = plano;
    }

    public int getTratarIdClienteOuFranqueador() {
        return tratarIdClienteOuFranqueador;
    }

    public void setTratarIdClienteOuFranqueador(int tratarIdClienteOuFranqueador) {
        this.tratarIdClienteOuFranqueador = tratarIdClienteOuFranqueador;
    }

    public String getTratarCodigoClienteOuFranqueador() {
        return tratarCodigoClienteOuFranqueador;
    }

    public void setTratarCodigoClienteOuFranqueador(String tratarCodigoClienteOuFranqueador) {
        this.tratarCodigoClienteOuFranqueador = tratarCodigoClienteOuFranqueador;
    }

    public String getDataCriacao() {
        return dataCriacao;
    }

    public void setDataCriacao(String dataCriacao) {
        this.dataCriacao = dataCriacao;
    }

    public boolean isUtilizaSingleSignOn() {
        return utilizaSingleSignOn;
    }

    public void setUtilizaSingleSignOn(boolean utilizaSingleSignOn) {
        this.utilizaSingleSignOn = utilizaSingleSignOn;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }
}
