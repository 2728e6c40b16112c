/*
 * Callback interface with one no-argument method, onSucess, that callers invoke to report success.
 */
package br.com.gallaren.util;

public interface downloadCallBack {
    void onSucess();
}
