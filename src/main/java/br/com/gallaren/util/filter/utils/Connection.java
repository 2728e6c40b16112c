/*
 * Holder linking a request code with a callback and a filter; only the code is set at
 * construction.
 */
package br.com.gallaren.util.filter.utils;

import br.com.gallaren.util.filter.ElementFilter;

public class Connection {
    public FilterCallback scannerCallback;
    public int code;
    public ElementFilter elementFilter;

    public Connection(int code) {
        this.code = code;
    }
}
