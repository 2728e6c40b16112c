/*
 * String codes naming field types; some values differ from their constant names, such as TEXT_AREA
 * holding TEXTAREA.
 */
package br.com.gallaren.util;

public interface StringConstanteFieldsTypes {
	String TEXTO = "TEXTO";
	String TEXT_AREA = "TEXTAREA";
	String DATA = "DATA";
	String MONETARIO = "MONETARIO";
	String PERCENTUAL = "PERCENTUAL";
	String NUMERICO = "NUMERICO";
	String DECIMAL = "DECIMAL";
	String BUSCA_PRODUTO = "BUSCAPRODUTO";
}
