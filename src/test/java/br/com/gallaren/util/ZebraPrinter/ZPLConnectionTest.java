package br.com.gallaren.util.ZebraPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.StandInPrinter;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 16: a PDF goes to the connected Zebra printer as one ZPL label per page; with the printer
 * gone the caller hears that no printer was found.
 */
@RunWith(RobolectricTestRunner.class)
public class ZPLConnectionTest {

    private static final String MAC = "AC:3F:A4:00:00:02";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();

    @After
    public void switchPrintersOff() {
        StandInPrinter.clear();
    }

    private ZPLConnection connect(Activity activity) throws Exception {
        BluetoothConnection link = new BluetoothConnection(MAC);
        link.open();
        ZebraPrinter printer = ZebraPrinterFactory.getInstance(link);
        return new ZPLConnection(link, printer, MAC, activity, new ConnectionListener() {
            @Override
            public BluetoothConnection openConnection() {
                return null;
            }

            @Override
            public ZebraPrinter getPrinter(String address, BluetoothConnection printerConnection) {
                return null;
            }

            @Override
            public void onDisconnected() {
            }
        });
    }

    private final ZPLConnection.PrintListener listener = new ZPLConnection.PrintListener() {
        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onError(Throwable throwable) {
            events.add("error");
        }

        @Override
        public void noPrinterFound() {
            events.add("no printer");
        }
    };

    private Uri twoPagePdf() throws Exception {
        File file = tmp.newFile("labels.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(72, 36)));
            document.addPage(new PDPage(new PDRectangle(72, 36)));
            document.save(file);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void printsEveryPageAsALabel() throws Exception {
        StandInPrinter printer = StandInPrinter.add(MAC);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        connect(activity).print(twoPagePdf(), activity, listener);
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("success"), events);
        // The link's alive check sends single zero bytes between labels.
        String sent = new String(printer.getReceived()).replace("\0", "");
        // A 1 x 0.5 inch page at 203 dpi is 203 x 101 pixels: 26 bytes a row.
        String label = "^XA^FO0,0^GFA,2626,2626,26,";
        assertTrue(sent, sent.startsWith(label) && sent.endsWith("^FS^XZ"));
        assertEquals(2, sent.split("\\^XA").length - 1);
    }

    @Test
    public void reportsNoPrinterWhenThePrinterIsGone() throws Exception {
        StandInPrinter.add(MAC);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZPLConnection connection = connect(activity);

        StandInPrinter.remove(MAC);
        connection.print(twoPagePdf(), activity, listener);

        assertEquals(List.of("no printer"), events);
    }
}
