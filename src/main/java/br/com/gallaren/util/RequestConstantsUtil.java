/*
 * Compile-time boolean flags and request code 19, shared as interface constants.
 */
package br.com.gallaren.util;

public interface RequestConstantsUtil {
	boolean PRINT_LOT = true;
	boolean DOWNLOAD_LOT = true;
	int REQUEST_CODE_HISTORY = 19;
}
