package br.com.gallaren.util.mlKit.core;

/**
 * Receives the raw value of each code the scanner reads.
 */
public interface BarcodeScannerListener {
    void onReadSuccess(String barcode);
}
