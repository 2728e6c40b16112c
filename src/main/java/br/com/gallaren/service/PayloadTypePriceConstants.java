/*
 * Integer payload type codes for price data, kept distinct from the promo codes.
 */
package br.com.gallaren.service;

public interface PayloadTypePriceConstants {

    int PRECO = 2001;
    int OFERTAS = 2002;
}
