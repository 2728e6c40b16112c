/*
 * Integer payload type codes for demote queries; the values are not in declaration order.
 */
package br.com.gallaren.service;

public interface PayloadTypePromoConstants {
    int GET_REBAIXA = 3001;
    int GET_REBAIXAS_REPROVADAS = 3004;
    int GET_REBAIXAS_PENDENTES = 3002;
    int GET_REBAIXAS_APROVADAS = 3003;
}
