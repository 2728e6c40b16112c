/*
 * Declares two request codes, two intent extra keys and -1 as the marker for an invalid list
 * position.
 */
package br.com.gallaren.view.menus.posterSeparate;

/**
 * Classe responsável pelas constantes do fragmento
 */
public interface PosterSeparateFragmentConstantes {

    int CODIGO_REQUISICAO = 1;
    int CODIGO_REQUISICAO_ALTERA = 2;
    String CHAVE_ETIQUETA_POJO = "etiqueta";
    String CHAVE_POSICAO = "posicao";
    int POSICAO_INVALIDA = -1;
}
