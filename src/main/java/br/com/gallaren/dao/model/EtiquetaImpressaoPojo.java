/*
 * Holds one flat record that joins theme, format, dynamic and product values with print
 * bookkeeping, and every field has its own getter and setter. The grouped fill path is the
 * nine-argument constructor for theme and format, then setDynamic, then setProduct, which also
 * sets the quantity to 1 and stamps the creation time. The no-arg constructor instead leaves every
 * field at its default. The static colunas array lists 36 column names, one per instance field in
 * declaration order, and the whole class shares it. Fields that no grouped method sets, such as
 * bloqueado and the technical-info fields, change only through their setters.
 */
package br.com.gallaren.dao.model;

import br.com.gallaren.util.DateUtil;

import java.io.Serializable;

/**
 * Only instance fields travel with serialization, so the static colunas array is not part of a
 * serialized object.
 */
public class EtiquetaImpressaoPojo implements Serializable {

	/**
	 * Each name's index matches the position of the field it names, from etiquetaId at index 0 to
	 * dataCriacao at index 35.
	 */
	private static String[] colunas = { "ETIQUETA_ID", "TEMA_ID", "TEMA_CODIGO",
			"TEMA_ROTULO", "FORMATO_ID", "FORMATO_CODIGO", "FORMATO_ROTULO",
			"FORMATO_ALTURA", "FORMATO_LARGURA", "FORMATO_TIPO",
			"FORMATO_IMPRIMIR_A4", "FORMATO_PADRAO", "DINAMICA_COMERCIAL_ID",
			"DINAMICA_COMERCIAL_CODIGO", "DINAMICA_COMERCIAL_ROTULO","PRODUTO_ID", "PRODUTO_CODIGO",
			"PRODUTO_APRESENTACAO","PRODUTO_DESCRICAO_PRINCIPAL_CARTAZ", "PRODUTO_DESCRICAO_SECUNDARIA_CARTAZ",
			"PRODUTO_DESCRICAO_ETIQUETA", "PRODUTO_DESCRICAO_COMPLEMENTAR_ETIQUETA", "PRODUTO_DEPARTAMENTO_CODIGO",
			"PRODUTO_DEPARTAMENTO_NOME","PRODUTO_ATIVO","PRODUTO_EAN", "PRODUTO_DESCRICAO_COMPLETA",
			"PRODUTO_INFORMACOES_ADICIONAIS", "PRODUTO_FABRICANTE","PRODUTO_INFORMACOES_TECNICAS_1",
			"PRODUTO_INFORMACOES_TECNICAS_2", "PRODUTO_INFORMACOES_TECNICAS_3","PRODUTO_LOJA", "BLOQUEADO",
			"QUANTIDADE_IMPRESSAO", "DATA_CRIACAO"};

	/**
	 * The nine-argument constructor sets this to 0, and only setEtiquetaId changes it.
	 */
	private int etiquetaId;

	private int temaId;
	private String temaCodigo;
	private String temaRotulo;

	private int formatoId;
	private String formatoCodigo;
	private String formatoRotulo;
	/**
	 * Both sizes are doubles, so a value such as 2.5 keeps its fraction, and the constructor
	 * copies them as given with no range check.
	 */
	private double formatoAltura;
	private double formatoLargura;
	private int formatoTipo;
	private int formatoImprimirA4;
	private int formatoPadrao;

	private int dinamicaComercialId;
	private String dinamicaComercialCodigo;
	/**
	 * Capitalised unlike its neighbours, but its accessors still use the names
	 * getDinamicaComercialRotulo and setDinamicaComercialRotulo.
	 */
	private String DinamicaComercialRotulo;

	private int produtoId;
	private String produtoCodigo;
	private String produtoApresentacao;
	private String produtoDescricaoPrincipalCartaz;
	private String produtoDescricaoSecundariaCartaz;
	private String produtoDescricaoEtiqueta;
	private String produtoDescricaoComplementarEtiqueta;
	private String produtoDepartamentoCodigo;
	private String produtoDepartamentoNome;
	/**
	 * setProduct does not take this value, so it stays 0 unless setProdutoAtivo is called.
	 */
	private int produtoAtivo;
	private String produtoEan;
	private String produtoDescricaoCompleta;
	private String produtoInformacoesAdicionais;
	private String produtoFabricante;
	/**
	 * setProduct sets none of the three technical-info fields, so each stays null until its own
	 * setter runs.
	 */
	private String produtoInfTecnicas1;
	private String produtoInfTecnicas2;
	private String produtoInfTecnicas3;
	private String produtoLoja;

	/**
	 * Neither constructor nor setProduct sets this flag, so it is 0 unless setBloqueado is called.
	 */
	private int bloqueado;
	/**
	 * setProduct sets this to 1, while the no-arg constructor leaves it at 0.
	 */
	private int quantidadeImpressao;
	private String dataCriacao;

	/**
	 * Leaves every field at its Java default: ints 0, doubles 0.0 and strings null, so
	 * quantidadeImpressao is 0 and dataCriacao is null until something sets them.
	 */
	public EtiquetaImpressaoPojo() {
	}

	/**
	 * Fills only theme and format, so dynamic, product and bookkeeping fields keep their defaults
	 * until setDynamic and setProduct run. etiquetaId, formatoImprimirA4 and formatoPadrao are
	 * written as 0, the same value an int field starts with.
	 */
	public EtiquetaImpressaoPojo(int temaId, String temaCodigo, String temaRotulo, int formatoId, String formatoCodigo, String formatoRotulo, double formatoAltura, double formatoLargura, int formatoTipo) {

		this.etiquetaId = 0;

		this.temaId = temaId;
		this.temaCodigo = temaCodigo;
		this.temaRotulo = temaRotulo;

		this.formatoId = formatoId;
		this.formatoCodigo = formatoCodigo;
		this.formatoRotulo = formatoRotulo;
		this.formatoAltura = formatoAltura;
		this.formatoLargura = formatoLargura;
		this.formatoTipo = formatoTipo;
		this.formatoImprimirA4 = 0;
		this.formatoPadrao = 0;
	}

	/**
	 * Overwrites all three dynamic fields at once, so passing null for one clears it, and nothing
	 * is validated.
	 */
	public void setDynamic(int dinamicaComercialId, String dinamicaComercialCodigo, String dinamicaComercialRotulo) {
		this.dinamicaComercialId = dinamicaComercialId;
		this.dinamicaComercialCodigo = dinamicaComercialCodigo;
		this.DinamicaComercialRotulo = dinamicaComercialRotulo;
	}

	/**
	 * Takes fourteen positional values, thirteen of them strings, so swapping two string arguments
	 * still compiles and puts the values in the wrong fields. produtoAtivo and the three
	 * technical-info fields are not among the parameters.
	 */
	public void setProduct(int produtoId, String produtoCodigo, String produtoApresentacao, String produtoDescricaoPrincipalCartaz, String produtoDescricaoSecundariaCartaz,
			String produtoDescricaoEtiqueta, String produtoDescricaoComplementarEtiqueta, String produtoDepartamentoCodigo, String produtoDepartamentoNome, String produtoEan,
			String produtoDescricaoCompleta, String produtoInformacoesAdicionais, String produtoFabricante, String produtoLoja) {
		this.produtoId = produtoId;
		this.produtoCodigo = produtoCodigo;
		this.produtoApresentacao = produtoApresentacao;
		this.produtoDescricaoPrincipalCartaz = produtoDescricaoPrincipalCartaz;
		this.produtoDescricaoSecundariaCartaz = produtoDescricaoSecundariaCartaz;
		this.produtoDescricaoEtiqueta = produtoDescricaoEtiqueta;
		this.produtoDescricaoComplementarEtiqueta = produtoDescricaoComplementarEtiqueta;
		this.produtoDepartamentoCodigo = produtoDepartamentoCodigo;
		this.produtoDepartamentoNome = produtoDepartamentoNome;
		this.produtoEan = produtoEan;
		this.produtoDescricaoCompleta = produtoDescricaoCompleta;
		this.produtoInformacoesAdicionais = produtoInformacoesAdicionais;
		this.produtoFabricante = produtoFabricante;
		this.produtoLoja = produtoLoja;

		// Each call resets the quantity to 1 and undoes any earlier setQuantidadeImpressao, so a
		// larger quantity must be set after this call, not before.
		this.quantidadeImpressao = 1;
		// Taken at call time as whatever string DateUtil builds, so a second setProduct call
		// restamps the record.
		this.dataCriacao = DateUtil.getCurrentTimestampString();

	}

	public void setCurrentCartaz()
	{
	}


	/**
	 * Returns the shared array itself, so writing into it changes the names every caller sees.
	 */
	public static String[] getColunas() {
		return colunas;
	}

	/**
	 * Replaces the list for the whole class, so a shorter or reordered array no longer lines up
	 * with the fields.
	 */
	public static void setColunas(String[] colunas) {
		EtiquetaImpressaoPojo.colunas = colunas;
	}

	public int getEtiquetaId() {
		return etiquetaId;
	}

	public void setEtiquetaId(int etiquetaId) {
		this.etiquetaId = etiquetaId;
	}

	public int getTemaId() {
		return temaId;
	}

	public void setTemaId(int temaId) {
		this.temaId = temaId;
	}

	public String getTemaCodigo() {
		return temaCodigo;
	}

	public void setTemaCodigo(String temaCodigo) {
		this.temaCodigo = temaCodigo;
	}

	public String getTemaRotulo() {
		return temaRotulo;
	}

	public void setTemaRotulo(String temaRotulo) {
		this.temaRotulo = temaRotulo;
	}

	public int getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(int formatoId) {
		this.formatoId = formatoId;
	}

	public String getFormatoCodigo() {
		return formatoCodigo;
	}

	public void setFormatoCodigo(String formatoCodigo) {
		this.formatoCodigo = formatoCodigo;
	}

	public String getFormatoRotulo() {
		return formatoRotulo;
	}

	public void setFormatoRotulo(String formatoRotulo) {
		this.formatoRotulo = formatoRotulo;
	}

	public double getFormatoAltura() {
		return formatoAltura;
	}

	public void setFormatoAltura(double formatoAltura) {
		this.formatoAltura = formatoAltura;
	}

	public double getFormatoLargura() {
		return formatoLargura;
	}

	public void setFormatoLargura(double formatoLargura) {
		this.formatoLargura = formatoLargura;
	}

	public int getFormatoTipo() {
		return formatoTipo;
	}

	public void setFormatoTipo(int formatoTipo) {
		this.formatoTipo = formatoTipo;
	}

	public int getFormatoImprimirA4() {
		return formatoImprimirA4;
	}

	public void setFormatoImprimirA4(int formatoImprimirA4) {
		this.formatoImprimirA4 = formatoImprimirA4;
	}

	public int getFormatoPadrao() {
		return formatoPadrao;
	}

	public void setFormatoPadrao(int formatoPadrao) {
		this.formatoPadrao = formatoPadrao;
	}

	public int getDinamicaComercialId() {
		return dinamicaComercialId;
	}

	public void setDinamicaComercialId(int dinamicaComercialId) {
		this.dinamicaComercialId = dinamicaComercialId;
	}

	public String getDinamicaComercialCodigo() {
		return dinamicaComercialCodigo;
	}

	public void setDinamicaComercialCodigo(String dinamicaComercialCodigo) {
		this.dinamicaComercialCodigo = dinamicaComercialCodigo;
	}

	public String getDinamicaComercialRotulo() {
		return DinamicaComercialRotulo;
	}

	/**
	 * No this prefix is needed because the parameter differs in case from the field, and Java
	 * names are case-sensitive.
	 */
	public void setDinamicaComercialRotulo(String dinamicaComercialRotulo) {
		DinamicaComercialRotulo = dinamicaComercialRotulo;
	}

	public int getProdutoId() {
		return produtoId;
	}

	public void setProdutoId(int produtoId) {
		this.produtoId = produtoId;
	}

	public String getProdutoCodigo() {
		return produtoCodigo;
	}

	/**
	 * setProduct also writes this field, so calling setProduct afterwards overwrites a value set
	 * here.
	 */
	public void setProdutoCodigo(String produtoCodigo) {
		this.produtoCodigo = produtoCodigo;
	}

	public String getProdutoApresentacao() {
		return produtoApresentacao;
	}

	public void setProdutoApresentacao(String produtoApresentacao) {
		this.produtoApresentacao = produtoApresentacao;
	}

	public String getProdutoDescricaoPrincipalCartaz() {
		return produtoDescricaoPrincipalCartaz;
	}

	public void setProdutoDescricaoPrincipalCartaz(String produtoDescricaoPrincipalCartaz) {
		this.produtoDescricaoPrincipalCartaz = produtoDescricaoPrincipalCartaz;
	}

	public String getProdutoDescricaoSecundariaCartaz() {
		return produtoDescricaoSecundariaCartaz;
	}

	public void setProdutoDescricaoSecundariaCartaz(String produtoDescricaoSecundariaCartaz) {
		this.produtoDescricaoSecundariaCartaz = produtoDescricaoSecundariaCartaz;
	}

	public String getProdutoDescricaoEtiqueta() {
		return produtoDescricaoEtiqueta;
	}

	public void setProdutoDescricaoEtiqueta(String produtoDescricaoEtiqueta) {
		this.produtoDescricaoEtiqueta = produtoDescricaoEtiqueta;
	}

	public String getProdutoDescricaoComplementarEtiqueta() {
		return produtoDescricaoComplementarEtiqueta;
	}

	public void setProdutoDescricaoComplementarEtiqueta(String produtoDescricaoComplementarEtiqueta) {
		this.produtoDescricaoComplementarEtiqueta = produtoDescricaoComplementarEtiqueta;
	}

	public String getProdutoDepartamentoCodigo() {
		return produtoDepartamentoCodigo;
	}

	public void setProdutoDepartamentoCodigo(String produtoDepartamentoCodigo) {
		this.produtoDepartamentoCodigo = produtoDepartamentoCodigo;
	}

	public String getProdutoDepartamentoNome() {
		return produtoDepartamentoNome;
	}

	public void setProdutoDepartamentoNome(String produtoDepartamentoNome) {
		this.produtoDepartamentoNome = produtoDepartamentoNome;
	}

	public int getProdutoAtivo() {
		return produtoAtivo;
	}

	public void setProdutoAtivo(int produtoAtivo) {
		this.produtoAtivo = produtoAtivo;
	}

	public String getProdutoEan() {
		return produtoEan;
	}

	public void setProdutoEan(String produtoEan) {
		this.produtoEan = produtoEan;
	}

	public String getProdutoDescricaoCompleta() {
		return produtoDescricaoCompleta;
	}

	public void setProdutoDescricaoCompleta(String produtoDescricaoCompleta) {
		this.produtoDescricaoCompleta = produtoDescricaoCompleta;
	}

	public String getProdutoInformacoesAdicionais() {
		return produtoInformacoesAdicionais;
	}

	public void setProdutoInformacoesAdicionais(String produtoInformacoesAdicionais) {
		this.produtoInformacoesAdicionais = produtoInformacoesAdicionais;
	}

	public String getProdutoFabricante() {
		return produtoFabricante;
	}

	public void setProdutoFabricante(String produtoFabricante) {
		this.produtoFabricante = produtoFabricante;
	}

	public String getProdutoInfTecnicas1() {
		return produtoInfTecnicas1;
	}

	public void setProdutoInfTecnicas1(String produtoInfTecnicas1) {
		this.produtoInfTecnicas1 = produtoInfTecnicas1;
	}

	public String getProdutoInfTecnicas2() {
		return produtoInfTecnicas2;
	}

	public void setProdutoInfTecnicas2(String produtoInfTecnicas2) {
		this.produtoInfTecnicas2 = produtoInfTecnicas2;
	}

	public String getProdutoInfTecnicas3() {
		return produtoInfTecnicas3;
	}

	public void setProdutoInfTecnicas3(String produtoInfTecnicas3) {
		this.produtoInfTecnicas3 = produtoInfTecnicas3;
	}

	public String getProdutoLoja() {
		return produtoLoja;
	}

	public void setProdutoLoja(String produtoLoja) {
		this.produtoLoja = produtoLoja;
	}

	public int getBloqueado() {
		return bloqueado;
	}

	public void setBloqueado(int bloqueado) {
		this.bloqueado = bloqueado;
	}

	public int getQuantidadeImpressao() {
		return quantidadeImpressao;
	}

	/**
	 * There is no range check, so 0 or negative values are stored as given.
	 */
	public void setQuantidadeImpressao(int quantidadeImpressao) {
		this.quantidadeImpressao = quantidadeImpressao;
	}

	/**
	 * Returns null on the no-arg path until setProduct or setDataCriacao runs.
	 */
	public String getDataCriacao() {
		return dataCriacao;
	}

	public void setDataCriacao(String dataCriacao) {
		this.dataCriacao = dataCriacao;
	}
}
