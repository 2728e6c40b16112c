/*
 * Exercises ZebraPrinter.INSTANCE, the shared link to the saved connected printer, against
 * StandInPrinter instances found by MAC. start() saves a connected printer, starts the service
 * with a listener that records "connected" or "disconnected", and returns the active
 * ZPLConnection; print() sends a PDF through it and records the outcome. Both listeners write to
 * the same events list, so its order is the whole sequence a test checks, next to the bytes the
 * printer received.
 */
package br.com.gallaren.printers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import br.com.gallaren.dao.MobilePrinterConnectRepository;
import br.com.gallaren.dao.model.MobilePrinterConnect;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.ZebraPrinter.ZPLConnection;
import br.com.gallaren.util.ZebraPrinter.ZebraPrinter;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.zebra.sdk.comm.StandInPrinter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Printing a PDF and the link it rests on: the saved printer's link (ZebraPrinter) takes a PDF as one ZPL
 * label per page, reopens when the printer comes back and reports when it is gone.
 */
@RunWith(AppRobot.Runner.class)
public class ZebraLinkTest {

    private static final String MAC = "AC:3F:A4:00:00:02";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    /**
     * A bare activity is the context for starting the service and for printing.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Starts the link to the saved printer as a printing screen does. */
    private ZPLConnection start() {
        new MobilePrinterConnectRepository().insert(new MobilePrinterConnect("Zebra ZQ220", MAC, 0, 1, 1, ""));
        ZebraPrinter.INSTANCE.startService(activity, new ZebraPrinter.StartListener() {
            @Override
            public void onPrinterConnected(ZPLConnection conn) {
                events.add("connected");
            }

            @Override
            public void onPrinterDisconnected() {
                events.add("disconnected");
            }
        });
        // Either listener call ends the wait; after "disconnected" the active service is null, as
        // the last test shows.
        AppRobot.waitUntil(() -> !events.isEmpty());
        return ZebraPrinter.INSTANCE.getActiveService();
    }

    private void print(ZPLConnection connection) throws Exception {
        File file = tmp.newFile();
        try (PDDocument document = new PDDocument()) {
            // Two 72 by 36 point pages, 1 by 0.5 inch each, so two labels are expected.
            document.addPage(new PDPage(new PDRectangle(72, 36)));
            document.addPage(new PDPage(new PDRectangle(72, 36)));
            document.save(file);
        }
        print(connection, file);
    }

    private void print(ZPLConnection connection, File file) {
        connection.print(Uri.fromFile(file), activity, new ZPLConnection.PrintListener() {
            @Override
            public void onSuccess() {
                events.add("printed");
            }

            @Override
            public void onError(Throwable throwable) {
                events.add("error");
            }

            @Override
            public void noPrinterFound() {
                events.add("no printer");
            }
        });
        // events already holds the start event, so a second entry means the print has answered.
        AppRobot.waitUntil(() -> events.size() > 1);
    }

    /** What the printer got, less the zero bytes of the link's alive check. */
    private static String labels(StandInPrinter printer) {
        return new String(printer.getReceived()).replace("\0", "");
    }

    @Test
    public void pdfPrintsAsOneZplLabelPerPage() throws Exception {
        StandInPrinter printer = StandInPrinter.add(MAC);
        print(start());

        assertEquals(List.of("connected", "printed"), events);
        // A 1 x 0.5 inch page at 203 dpi is 203 x 101 pixels: 26 bytes a row.
        String label = "^XA^FO0,0^GFA,2626,2626,26,";
        String sent = labels(printer);
        assertTrue(sent, sent.startsWith(label) && sent.endsWith("^FS^XZ"));
        // Splitting on ^XA yields the text before the first label plus one piece per label, hence
        // the minus one.
        assertEquals(2, sent.split("\\^XA").length - 1);
    }

    @Test
    public void aPdfThatCannotBeReadIsAnErrorAndPrintsNothing() throws Exception {
        StandInPrinter printer = StandInPrinter.add(MAC);
        File file = tmp.newFile();
        // A PDF header with no body cannot be loaded: onError is reported and no label reaches the
        // printer.
        Files.write(file.toPath(), "%PDF-1.4 cut short".getBytes(StandardCharsets.US_ASCII));
        print(start(), file);

        assertEquals(List.of("connected", "error"), events);
        assertEquals("", labels(printer));
    }

    @Test
    public void linkReopensWhenThePrinterComesBackAndReportsItsLoss() throws Exception {
        StandInPrinter.add(MAC);
        ZPLConnection connection = start();
        StandInPrinter.remove(MAC);
        // Re-adding the address gives a new StandInPrinter; the wait ends once it has received
        // bytes that are all zeros, meaning the link's alive check has reopened on it.
        StandInPrinter again = StandInPrinter.add(MAC);
        AppRobot.waitUntil(() -> labels(again).isEmpty() && again.getReceived().length > 0);
        print(connection);
        assertEquals(List.of("connected", "printed"), events);
        assertEquals(2, labels(again).split("\\^XA").length - 1);

        // With the printer gone again, the next alive check fails and the listener reports
        // "disconnected".
        StandInPrinter.remove(MAC);
        AppRobot.waitUntil(() -> events.size() > 2);
        assertEquals(List.of("connected", "printed", "disconnected"), events);
    }

    @Test
    public void savedPrinterOutOfReachIsNoLongerConnected() {
        // No printer is added for MAC, so the saved one is out of reach: the listener hears
        // "disconnected", no service stays active and the repository clears its connected flag.
        start();

        assertEquals(List.of("disconnected"), events);
        assertNull(ZebraPrinter.INSTANCE.getActiveService());
        assertTrue(new MobilePrinterConnectRepository().getAllPrinters(true).isEmpty());
    }
}
