package br.com.gallaren.model.menus.tags.getPremise;

/**
 * A product filter group of the premise. No caller reads its fields, so none are declared.
 */
public class GrupoFiltroProduto {
}
