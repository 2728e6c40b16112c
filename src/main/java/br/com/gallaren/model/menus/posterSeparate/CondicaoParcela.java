/*
 * Holds one installment condition as plain float and int fields with a no-argument constructor, so
 * Gson or another reflective mapper can fill it; the accessors copy values in and out without
 * validation or rounding.
 */
package br.com.gallaren.model.menus.posterSeparate;

public class CondicaoParcela {
    private int numeroParcela;
    /**
     * Primitive floats default to 0 when unset, so a missing value can't be told apart from a real
     * zero; float keeps only about seven significant digits.
     */
    private float fatorCoeficiente;
    private float jurosAM;
    private float iof;
    private float cetAA;
    private float valorParcelaFator;

    public CondicaoParcela(){}

    public int getNumeroParcela() {
        return numeroParcela;
    }
    public void setNumeroParcela(int numeroParcela) {
        this.numeroParcela = numeroParcela;
    }

    public float getFatorCoeficiente() {
        return fatorCoeficiente;
    }
    public void setFatorCoeficiente(float fatorCoeficiente) {
        this.fatorCoeficiente = fatorCoeficiente;
    }

    public float getJurosAM() {
        return jurosAM;
    }

    public void setJurosAM(float jurosAM) {
        this.jurosAM = jurosAM;
    }

    public float getIof() {
        return iof;
    }
    public void setIof(float iof) {
        this.iof = iof;
    }

    public float getCetAA() {
        return cetAA;
    }
    public void setCetAA(float cetAA) {
        this.cetAA = cetAA;
    }

    public float getValorParcelaFator() {
        return valorParcelaFator;
    }

    public void setValorParcelaFator(float valorParcelaFator) {
        this.valorParcelaFator = valorParcelaFator;
    }
}
