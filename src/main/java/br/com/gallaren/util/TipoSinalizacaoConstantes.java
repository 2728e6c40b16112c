/*
 * Integer codes that TipoSinalizacaoUtil switches on; code 2 has no constant.
 */
package br.com.gallaren.util;

public interface TipoSinalizacaoConstantes {
    int POSTER                  = 0;
    int TAG                     = 1;
    int COMMUNICATE             = 3;

}
