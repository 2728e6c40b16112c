// Stand-in for the Zebra Link-OS SDK (not served by any registry), written from the app's calls:
// a link to the printer at a MAC address. open() succeeds only for a printer that StandInPrinter
// knows; writes reach that printer while it stays in reach.
package com.zebra.sdk.comm;

public class BluetoothConnection {
    private final String macAddress;
    private StandInPrinter printer;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    public void open() throws ConnectionException {
        StandInPrinter found = StandInPrinter.find(macAddress);
        if (found == null) {
            throw new ConnectionException("Could not connect to device: " + macAddress);
        }
        printer = found;
    }

    /** True while opened and the printer is still in reach. */
    public boolean isConnected() {
        return printer != null && printer == StandInPrinter.find(macAddress);
    }

    public void write(byte[] data) throws ConnectionException {
        if (!isConnected()) {
            throw new ConnectionException("Connection is not open: " + macAddress);
        }
        printer.receive(data);
    }

    public void close() throws ConnectionException {
        printer = null;
    }
}
