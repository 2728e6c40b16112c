/*
 * Groups the fee figures for one payment option as primitive floats, plus an optional
 * FeesContentExtra for extra charges; each value is stored independently through plain accessors
 * and none is derived from another here.
 */
package br.com.gallaren.model.menus.posterSeparate;

public class FeesContent {
	private float jurosAM;
	private float cetAM;
	private float cetAA;
	private float valorParcela;
	/**
	 * Float has a 24-bit mantissa, so large amounts lose cents: 1234567.89 is stored as
	 * 1234567.875.
	 */
	private float valorTotal;
	private float fatorCoeficiente;
	private float valorParcelaFator;
	/**
	 * Null until setExtra is called or the JSON carries an extra object; check before
	 * dereferencing.
	 */
	private FeesContentExtra extra;

	public FeesContent(){}

	public float getJurosAM() { return jurosAM; }

	public void setJurosAM(float jurosAM) { this.jurosAM = jurosAM; }

	public float getCetAM() {
		return cetAM;
	}

	public void setCetAM(float cetAM) {
		this.cetAM = cetAM;
	}

	public float getCetAA() {
		return cetAA;
	}

	public void setCetAA(float cetAA) {
		this.cetAA = cetAA;
	}

	public float getValorParcela() {
		return valorParcela;
	}

	public void setValorParcela(float valorParcela) {
		this.valorParcela = valorParcela;
	}

	public float getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(float valorTotal) {
		this.valorTotal = valorTotal;
	}

	public float getFatorCoeficiente() {
		return fatorCoeficiente;
	}

	public void setFatorCoeficiente(float fatorCoeficiente) {
		this.fatorCoeficiente = fatorCoeficiente;
	}

	public float getValorParcelaFator() {
		return valorParcelaFator;
	}

	public void setValorParcelaFator(float valorParcelaFator) {
		this.valorParcelaFator = valorParcelaFator;
	}

	public FeesContentExtra getExtra() {
		return extra;
	}

	public void setExtra(FeesContentExtra extra) {
		this.extra = extra;
	}

}
