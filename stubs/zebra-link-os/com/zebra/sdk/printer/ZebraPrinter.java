// Stand-in for the Zebra Link-OS SDK (not served by any registry), written from the app's calls:
// a printer reached through an open link.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.BluetoothConnection;

public class ZebraPrinter {
    private final BluetoothConnection connection;

    ZebraPrinter(BluetoothConnection connection) {
        this.connection = connection;
    }

    public BluetoothConnection getConnection() {
        return connection;
    }
}
