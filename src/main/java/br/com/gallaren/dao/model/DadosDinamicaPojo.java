/*
 * Holds one record of a named field with its caption, value, type, store and two int flags, plus
 * three product values, all through plain getters and setters with no checks. The static colunas
 * array names eight columns that match etiquetaId through exibirRelatorio in declaration order,
 * and every instance shares it.
 */
package br.com.gallaren.dao.model;

public class DadosDinamicaPojo {

	/**
	 * Index order follows the first eight instance fields, so changing one list without the other
	 * breaks that match.
	 */
	private static String[] colunas = {"ETIQUETA_ID","NOME_CAMPO","ROTULO_CAMPO","VALOR","EH_CAMPO_PRODUTO","TIPO","PRODUTO_LOJA","EXIBIR_RELATORIO"};

	private int etiquetaId;
	private String nomeCampo;
	private String rotuloCampo;
	private String valor;
	private int ehCampoProduto;
	private String tipo;
	private String produtoLoja;
	private int exibirRelatorio;
	/**
	 * These three have no entry in colunas, so anything that walks that array skips them.
	 */
	private String produtoCodigo;
	private String produtoOrdem;
	private String produtoDescricaoEtiqueta;

	public String getProdutoDescricaoEtiqueta() {
		return produtoDescricaoEtiqueta;
	}

	public void setProdutoDescricaoEtiqueta(String produtoDescricaoEtiqueta) {
		this.produtoDescricaoEtiqueta = produtoDescricaoEtiqueta;
	}

	public String getProdutoCodigo() {
		return this.produtoCodigo;
	}

	public void setProdutoCodigo(String produtoCodigo){
		this.produtoCodigo = produtoCodigo;
	}

	public String getProdutoOrdem() {
		return this.produtoOrdem;
	}
	public void setProdutoOrdem(String produtoOrdem){
		this.produtoOrdem = produtoOrdem;
	}

	/**
	 * Returns the shared array itself, so a caller that writes into it changes the names every
	 * other caller sees.
	 */
	public static String[] getColunas() {
		return colunas;
	}

	/**
	 * Replaces the names for the whole class at once, not per instance.
	 */
	public static void setColunas(String[] colunas) {
		DadosDinamicaPojo.colunas = colunas;
	}

	public int getExibirRelatorio() {
		return exibirRelatorio;
	}

	public void setExibirRelatorio(int exibirRelatorio) {
		this.exibirRelatorio = exibirRelatorio;
	}

	public int getEtiquetaId() {
		return etiquetaId;
	}
	public void setEtiquetaId(int etiquetaId) {
		this.etiquetaId = etiquetaId;
	}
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
	public int getEhCampoProduto() {
		return ehCampoProduto;
	}
	public void setEhCampoProduto(int ehCampoProduto) {
		this.ehCampoProduto = ehCampoProduto;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getProdutoLoja() {
		return produtoLoja;
	}
	public void setProdutoLoja(String produtoLoja) {
		this.produtoLoja = produtoLoja;
	}
}
