// Stand-in for the Zebra Link-OS SDK (not served by any registry), written from the app's calls:
// thrown when a printer link can't be opened, written to or closed.
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
