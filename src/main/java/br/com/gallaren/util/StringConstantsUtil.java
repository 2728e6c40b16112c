/*
 * String keys and a status value shared as interface constants; the value, not the constant name,
 * is what gets stored or matched.
 */
package br.com.gallaren.util;

public interface StringConstantsUtil {
	String CAMINHO_LOTE_DOWNLOAD = "caminhoLoteDownload";
	String NOME_ARQUIVO_LOTE = "nomeArquivo";
	String REQUEST_CODE = "requestCode";
	String IMPRIMIU_LOTE = "IMPRIMIU_LOTE";
	String DOWNLOAD_LOTE = "DOWNLOAD_LOTE";
	String STATUS_PDF_FINISH = "finalizado";
}
