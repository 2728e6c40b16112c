// Stand-in for the Zebra Link-OS SDK (not served by any registry), written from the app's calls:
// thrown when the device on a link does not answer as a printer.
package com.zebra.sdk.printer;

public class ZebraPrinterLanguageUnknownException extends Exception {
    public ZebraPrinterLanguageUnknownException(String message) {
        super(message);
    }
}
