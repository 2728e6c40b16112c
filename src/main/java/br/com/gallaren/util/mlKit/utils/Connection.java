/*
 * Mutable holder pairing an int code with a reader, stop callback and scanned string.
 */
package br.com.gallaren.util.mlKit.utils;

import br.com.gallaren.util.mlKit.MLBarcodeReader;
import br.com.gallaren.util.mlKit.interfaces.ScannerCallback;

public  class Connection {
    public int code;
    public MLBarcodeReader reader;
    public ScannerCallback scannerCallback;
    public String ean;

    public Connection(int code){
        this.code = code;
    }
}
