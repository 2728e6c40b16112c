/*
 * Data object for a signed-in user as parsed by Gson from JSON, holding identity text, status
 * flags, the owning Cliente, and lists of access groups, departments and store ids. It only stores
 * values; nothing here checks that the lists agree with the all-stores or all-departments flags.
 * Getters return the stored lists and nested objects themselves, so changes made through them
 * alter this instance.
 */
package br.com.gallaren.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserContent {

    @SerializedName("id")
    private int id;
    @SerializedName("login")
    private String login;
    @SerializedName("nome")
    private String nome;
    @SerializedName("email")
    private String email;
    /**
     * Defaults to false when the key is absent, so a payload without it reads as an inactive user.
     */
    @SerializedName("ativo")
    private boolean ativo;
    /**
     * The explicit null matches the default; Gson replaces it only when the key is present. A
     * missing key therefore leaves null rather than an empty list, and the list needs a check
     * before iterating.
     */
    @SerializedName("gruposAcesso")
    private List<GruposAcesso> gruposAcesso = null;
    @SerializedName("dataUltimoAcesso")
    private String dataUltimoAcesso;
    @SerializedName("senhaProvisoria")
    private boolean senhaProvisoria;
    /**
     * Nested client parsed with Cliente's key mapping; it is null if the key is absent.
     */
    @SerializedName("cliente")
    private Cliente cliente;
    /**
     * Elements are untyped, so each department arrives as a map, String, Double or null depending
     * on the JSON, not as a model class.
     */
    @SerializedName("departamentos")
    private List<Object> departamentos = null;
    /**
     * Gson converts each JSON number to an Integer; a null element in the array stays a null
     * entry, and unboxing it to int would throw.
     */
    @SerializedName("lojasIds")
    private List<Integer> lojasIds = null;
    @SerializedName("podeAcessarTodosClientes")
    private boolean podeAcessarTodosClientes;
    /**
     * Stored independently of lojasIds; a true here does not fill the list, and an empty or null
     * lojasIds may sit beside it.
     */
    @SerializedName("possuiTodasAsLojas")
    private boolean possuiTodasAsLojas;
    @SerializedName("possuiTodosOsDepartamentos")
    private boolean possuiTodosOsDepartamentos;
    /**
     * An int code taken as is from the JSON; absence reads as 0.
     */
    @SerializedName("tipoAutenticacao")
    private int tipoAutenticacao;
    @SerializedName("emailSupportSAML")
    private String emailSupportSAML;
    @SerializedName("templater")
    private boolean templater;
    @SerializedName("origin")
    private String origin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataUltimoAcesso() {
        return dataUltimoAcesso;
    }

    public void setDataUltimoAcesso(String dataUltimoAcesso) {
        this.dataUltimoAcesso = dataUltimoAcesso;
    }

    public boolean isSenhaProvisoria() {
        return senhaProvisoria;
    }

    public void setSenhaProvisoria(boolean senhaProvisoria) {
        this.senhaProvisoria = senhaProvisoria;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public List<GruposAcesso> getGruposAcesso() {
        return gruposAcesso;
    }

    public void setGruposAcesso(List<GruposAcesso> gruposAcesso) {
        this.gruposAcesso = gruposAcesso;
    }

    public List<Object> getDepartamentos() {
        return departamentos;
    }

    public void setDepartamentos(List<Object> departamentos) {
        this.departamentos = departamentos;
    }

    public List<Integer> getLojasIds() {
        return lojasIds;
    }

    public void setLojasIds(List<Integer> lojasIds) {
        this.lojasIds = lojasIds;
    }

    public boolean isPodeAcessarTodosClientes() {
        return podeAcessarTodosClientes;
    }

    public void setPodeAcessarTodosClientes(boolean podeAcessarTodosClientes) {
        this.podeAcessarTodosClientes = podeAcessarTodosClientes;
    }

    public boolean isPossuiTodasAsLojas() {
        return possuiTodasAsLojas;
    }

    public void setPossuiTodasAsLojas(boolean possuiTodasAsLojas) {
        this.possuiTodasAsLojas = possuiTodasAsLojas;
    }

    public boolean isPossuiTodosOsDepartamentos() {
        return possuiTodosOsDepartamentos;
    }

    public void setPossuiTodosOsDepartamentos(boolean possuiTodosOsDepartamentos) {
        this.possuiTodosOsDepartamentos = possuiTodosOsDepartamentos;
    }

    public int getTipoAutenticacao() {
        return tipoAutenticacao;
    }

    public void setTipoAutenticacao(int tipoAutenticacao) {
        this.tipoAutenticacao = tipoAutenticacao;
    }

    public String getEmailSupportSAML() {
        return emailSupportSAML;
    }

    public void setEmailSupportSAML(String emailSupportSAML) {
        this.emailSupportSAML = emailSupportSAML;
    }

    public boolean isTemplater() {
        return templater;
    }

    public void setTemplater(boolean templater) {
        this.templater = templater;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

}
