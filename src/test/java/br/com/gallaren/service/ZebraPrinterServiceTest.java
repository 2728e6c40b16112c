package br.com.gallaren.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zebra.sdk.comm.StandInPrinter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 13-15 accept a printer by its MAC only when it is well formed and a Zebra printer answers
 * there.
 */
@RunWith(RobolectricTestRunner.class)
public class ZebraPrinterServiceTest {

    @After
    public void switchPrintersOff() {
        StandInPrinter.clear();
    }

    @Test
    public void macMustBeSixColonSeparatedHexPairs() {
        assertTrue(ZebraPrinterService.Factory.isMac("00:1a:2B:3c:4D:5e"));
        assertFalse(ZebraPrinterService.Factory.isMac("00:1A:2B:3C:4D"));
        assertFalse(ZebraPrinterService.Factory.isMac("00-1A-2B-3C-4D-5E"));
        assertFalse(ZebraPrinterService.Factory.isMac("00:1A:2B:3C:4D:5G"));
        assertFalse(ZebraPrinterService.Factory.isMac(" 00:1A:2B:3C:4D:5E"));
    }

    @Test
    public void connectsOnlyWhereAPrinterAnswers() throws Exception {
        StandInPrinter printer = StandInPrinter.add("AC:3F:A4:00:00:01");

        assertTrue(ZebraPrinterService.Factory.connectPrint("AC:3F:A4:00:00:01"));
        // The link stays open for printing.
        ZebraPrinterService.Factory.getPrinterConnection().write("^XA^XZ".getBytes());
        assertEquals("^XA^XZ", new String(printer.getReceived()));

        // A device that is not a Zebra printer (or is off) is refused.
        assertFalse(ZebraPrinterService.Factory.connectPrint("00:11:22:33:44:55"));
        assertFalse(ZebraPrinterService.Factory.getPrinterConnection().isConnected());
    }
}
