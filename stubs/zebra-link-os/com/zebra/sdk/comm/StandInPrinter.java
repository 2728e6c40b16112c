// Stand-in for the Zebra Link-OS SDK (not served by any registry), written from the app's calls.
// The device side: the Bluetooth Zebra printers in reach, keyed by MAC address. A test or the
// start makes a printer known with add(mac) (the same address it shows through Robolectric's
// Bluetooth shadows, so discovery and connection agree); any other address is refused, as a
// device that is not a Zebra printer is. Each printer keeps the bytes it was sent.
package com.zebra.sdk.comm;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInPrinter {
    private static final Map<String, StandInPrinter> PRINTERS = new ConcurrentHashMap<>();

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private StandInPrinter() {
    }

    /** Switches on a printer at this address (again the same printer if it is already known). */
    public static StandInPrinter add(String macAddress) {
        return PRINTERS.computeIfAbsent(key(macAddress), k -> new StandInPrinter());
    }

    /** Switches the printer off: open links drop and new ones are refused. */
    public static void remove(String macAddress) {
        PRINTERS.remove(key(macAddress));
    }

    public static void clear() {
        PRINTERS.clear();
    }

    /** The printer at this address, or null when none is in reach. */
    public static StandInPrinter find(String macAddress) {
        return macAddress == null ? null : PRINTERS.get(key(macAddress));
    }

    private static String key(String macAddress) {
        return macAddress.toUpperCase(Locale.ROOT);
    }

    synchronized void receive(byte[] data) {
        received.write(data, 0, data.length);
    }

    /** Everything this printer was sent, in order. */
    public synchronized byte[] getReceived() {
        return received.toByteArray();
    }
}
