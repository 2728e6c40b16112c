/*
 * Callback offering a single stop action; implementers decide its effect.
 */
package br.com.gallaren.util.mlKit.interfaces;

public interface ScannerCallback {
    void stop();
}
