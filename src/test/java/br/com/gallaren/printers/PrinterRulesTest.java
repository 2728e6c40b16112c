/*
 * Checks two printer rules without any screen: the MAC test in ZebraPrinterService.Factory, and
 * how MobilePrinterConnectRepository.insertPrintConnected keeps the saved list. Inserting a
 * printer as connected clears the flag of the others, and a second insert under an existing name
 * updates that row instead of adding one.
 */
package br.com.gallaren.printers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.gallaren.dao.MobilePrinterConnectRepository;
import br.com.gallaren.dao.model.MobilePrinterConnect;
import br.com.gallaren.service.ZebraPrinterService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the portable printers: a well-formed MAC, and the saved printers with one connected at a time. */
@RunWith(RobolectricTestRunner.class)
public class PrinterRulesTest {

    @Test
    public void macMustBeSixColonSeparatedHexPairs() {
        // Hex case is free; rejected are five pairs, dashes for colons, a non-hex G and a leading
        // space.
        assertTrue(ZebraPrinterService.Factory.isMac("00:1a:2B:3c:4D:5e"));
        assertFalse(ZebraPrinterService.Factory.isMac("00:1A:2B:3C:4D"));
        assertFalse(ZebraPrinterService.Factory.isMac("00-1A-2B-3C-4D-5E"));
        assertFalse(ZebraPrinterService.Factory.isMac("00:1A:2B:3C:4D:5G"));
        assertFalse(ZebraPrinterService.Factory.isMac(" 00:1A:2B:3C:4D:5E"));
    }

    @Test
    public void oneSavedPrinterIsConnectedAtATimeAndANameIsSavedOnce() {
        MobilePrinterConnectRepository repository = new MobilePrinterConnectRepository();
        // Trace: balcão connected, then depósito connected clears balcão, then balcão again sets
        // row 1 connected and clears depósito; ids stay 1 and 2, and row 1 ends with the
        // upper-case address.
        repository.insertPrintConnected(new MobilePrinterConnect("Zebra balcão", "ac:3f:a4:00:00:01", 0, 1, 3, ""));
        repository.insertPrintConnected(new MobilePrinterConnect("Zebra depósito", "AC:3F:A4:00:00:02", 0, 1, 3, ""));
        repository.insertPrintConnected(new MobilePrinterConnect("Zebra balcão", "AC:3F:A4:00:00:01", 0, 1, 3, ""));

        assertEquals(List.of(new MobilePrinterConnect(1, "Zebra balcão", "AC:3F:A4:00:00:01", 0, 1, 3, ""),
                new MobilePrinterConnect(2, "Zebra depósito", "AC:3F:A4:00:00:02", 0, 0, 3, "")), repository.getAllPrinters(null));
        // true gives only the connected rows, false the others, and null all of them.
        assertEquals("Zebra balcão", repository.getAllPrinters(true).get(0).getName());
        assertEquals(List.of("Zebra depósito"), repository.getAllPrinters(false).stream().map(MobilePrinterConnect::getName).toList());
    }
}
