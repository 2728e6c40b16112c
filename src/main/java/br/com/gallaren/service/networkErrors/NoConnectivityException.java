/*
 * IOException whose getMessage always returns a fixed Portuguese no-connection text.
 */
package br.com.gallaren.service.networkErrors;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override public String getMessage() {
        return "Sem conexão com a internet";
    }

}
