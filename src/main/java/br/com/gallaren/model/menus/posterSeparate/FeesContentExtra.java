/*
 * Holds the additional service and montagem charges attached to a fee quote: amounts as primitive
 * floats, the service period and descriptions as strings. It only stores values; the public
 * no-argument constructor leaves every float at 0 and every string at null until a setter or a
 * reflective mapper such as Gson fills them.
 */
package br.com.gallaren.model.menus.posterSeparate;

public class FeesContentExtra {
	private float valorServico;
	private float valorParceladoServico;
	/**
	 * Free text with no fixed set of values in this class; nothing here parses or checks its
	 * format.
	 */
	private String periodoServico;
	private String descricaoServicoCodigo;
	private String descricaoServico;
	private float valorServicoAVista;
	/**
	 * The three montagem amounts are independent fields; nothing here derives valorMontagemTotal
	 * from the others, so a caller setting one must keep the rest consistent itself.
	 */
	private float valorMontagem;
	private float valorMontagemParcela;
	private float valorMontagemTotal;

    public FeesContentExtra(){}

	public float getValorServico() {
		return valorServico;
	}

	public void setValorServico(float valorServico) {
		this.valorServico = valorServico;
	}

	public float getValorParceladoServico() {
		return valorParceladoServico;
	}

	public void setValorParceladoServico(float valorParceladoServico) {
		this.valorParceladoServico = valorParceladoServico;
	}

	public String getPeriodoServico() {
		return periodoServico;
	}

	public void setPeriodoServico(String periodoServico) {
		this.periodoServico = periodoServico;
	}

	public String getDescricaoServicoCodigo() {
		return descricaoServicoCodigo;
	}

	public void setDescricaoServicoCodigo(String descricaoServicoCodigo) {
		this.descricaoServicoCodigo = descricaoServicoCodigo;
	}

	public String getDescricaoServico() {
		return descricaoServico;
	}

	public void setDescricaoServico(String descricaoServico) {
		this.descricaoServico = descricaoServico;
	}

	public float getValorServicoAVista() {
		return valorServicoAVista;
	}

	public void setValorServicoAVista(float valorServicoAVista) {
		this.valorServicoAVista = valorServicoAVista;
	}

	public float getValorMontagem() {
		return valorMontagem;
	}

	public void setValorMontagem(float valorMontagem) {
		this.valorMontagem = valorMontagem;
	}

	public float getValorMontagemParcela() {
		return valorMontagemParcela;
	}

	public void setValorMontagemParcela(float valorMontagemParcela) {
		this.valorMontagemParcela = valorMontagemParcela;
	}

	public float getValorMontagemTotal() {
		return valorMontagemTotal;
	}

	public void setValorMontagemTotal(float valorMontagemTotal) {
		this.valorMontagemTotal = valorMontagemTotal;
	}
}
