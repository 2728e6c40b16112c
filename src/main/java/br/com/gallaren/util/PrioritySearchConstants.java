/*
 * Integer codes selecting a search priority: default, product code or EAN.
 */
package br.com.gallaren.util;

public interface PrioritySearchConstants {

	int DEFAULT = 0;
	int PRODUCT_CODE = 1;
	int PRODUCT_EAN = 2;
}
