package br.com.gallaren.model.menus.tags.getPremise;

import java.io.Serializable;

/**
 * The print format of a Mosaico. No caller reads its fields, so none are declared; Serializable
 * because Formato, which holds it through Mosaico, is.
 */
public class FormatoImpressao implements Serializable {
}
