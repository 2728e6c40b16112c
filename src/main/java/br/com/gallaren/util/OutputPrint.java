/*
 * The three output modes: download, print or save.
 */
package br.com.gallaren.util;

public enum OutputPrint {
 DOWNLOAD,
 PRINT,
 SAVE
}
