/*
 * Drives the portable printers screens under Robolectric: each test logs in, switches Bluetooth on
 * through BluetoothHost, opens the drawer entry, taps list rows and then compares what the
 * repository holds. saved() flattens every stored printer into one string, so a single
 * assertEquals checks names, addresses, the connected flag and the store together. row() lays a
 * RecyclerView out before searching it by printer name, because rows only exist after layout. The
 * tests wait after each connect, which finishes later, and idle before the next tap so both lists
 * are rebuilt from the repository.
 */
package br.com.gallaren.printers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import br.com.gallaren.R;
import br.com.gallaren.dao.MobilePrinterConnectRepository;
import br.com.gallaren.dao.model.MobilePrinterConnect;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.priceAudit.printerTermic.ManualPrinterConnectActivity;
import br.com.gallaren.view.menus.priceAudit.printerTermic.MobilePrintersConnectActivity;
import br.com.gallaren.view.menus.priceAudit.printerTermic.SearchPrintersActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The portable printers screen of the drawer, its search and its manual add. */
@RunWith(AppRobot.Runner.class)
public class PortablePrintersTest {

    /**
     * The addresses of the two saved printers; saved() rows are told apart by these strings.
     */
    private static final String COUNTER = "AC:3F:A4:00:00:01";
    private static final String STOCK = "AC:3F:A4:00:00:02";

    /** Logs in with Bluetooth on and opens the drawer's portable printers entry. */
    private static MobilePrintersConnectActivity openPrinters() {
        // Bluetooth is switched on after login but before the drawer opens, so the screen starts
        // with permissions granted and the service bindable.
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        BluetoothHost.switchOn();
        AppRobot.openDrawer(dashboard, R.id.bluetooth_portable);
        return AppRobot.next(MobilePrintersConnectActivity.class);
    }

    /**
     * getAllPrinters(null) returns connected and unconnected rows alike; a row with isConnect 1,
     * name "Zebra depósito", address STOCK and store 1 becomes "Zebra depósito AC:3F:A4:00:00:02
     * connected store 1".
     */
    private static List<String> saved() {
        List<String> rows = new ArrayList<>();
        for (MobilePrinterConnect printer : new MobilePrinterConnectRepository().getAllPrinters(null)) {
            rows.add(printer.getName() + " " + printer.getAddress() + (printer.isConnect() == 1 ? " connected" : "") + " store " + printer.getStoreId());
        }
        return rows;
    }

    /** The row of a printer list with this name. */
    private static View row(Activity activity, int listId, String name) {
        RecyclerView list = activity.findViewById(listId);
        // Width is fixed at 1080 and height capped at 1920, then the list is laid out at its
        // measured height; only rows that fit are created, so a printer below the first screenful
        // is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.printerName)).getText().toString())) {
                return row;
            }
        }
        // A missing name fails the test, and the message carries the list's texts so the failure
        // shows what was listed.
        throw new AssertionError(name + " not listed in " + AppRobot.texts(list));
    }

    private static String popupMessage() {
        // The wait needs a dialog that is showing, not only created, before its message view is
        // read.
        AppRobot.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void savedPrintersReconnectAndDisconnect() {
        // Both saved printers are put in reach as pairable devices before the screen opens. The
        // fourth constructor argument is the connected flag and the fifth the store, as saved()
        // reads them back: balcão starts connected, depósito does not.
        BluetoothHost.device(COUNTER, "Zebra balcão", true);
        BluetoothHost.device(STOCK, "Zebra depósito", true);
        MobilePrinterConnectRepository repository = new MobilePrinterConnectRepository();
        repository.insert(new MobilePrinterConnect("Zebra balcão", COUNTER, 0, 1, 1, ""));
        repository.insert(new MobilePrinterConnect("Zebra depósito", STOCK, 0, 0, 1, ""));
        MobilePrintersConnectActivity printers = openPrinters();

        // The connected printer is linked again and listed apart, with its disconnect button.
        AppRobot.waitUntil(() -> printers.findViewById(R.id.recycle_mobilePrintersConnect).getVisibility() == View.VISIBLE);
        View counter = row(printers, R.id.recycle_mobilePrintersConnect, "Zebra balcão");
        assertEquals("Desconectar", ((TextView) counter.findViewById(R.id.connect)).getText().toString());
        // Tapping connect on the row in the unconnected list starts linking depósito; the wait
        // below covers the time that takes.
        row(printers, R.id.recycle_mobilePrinters, "Zebra depósito").findViewById(R.id.connect).performClick();

        AppRobot.waitUntil(() -> saved().contains("Zebra depósito " + STOCK + " connected store 1"));
        // Connecting depósito cleared balcão's flag: only one saved printer is connected at a
        // time.
        assertEquals(List.of("Zebra balcão " + COUNTER + " store 1", "Zebra depósito " + STOCK + " connected store 1"), saved());
        // Idling lets the lists rebuild, so depósito's row is in the connected list before its
        // disconnect button is tapped.
        AppRobot.idle();
        row(printers, R.id.recycle_mobilePrintersConnect, "Zebra depósito").findViewById(R.id.connect).performClick();

        // Disconnecting is written at once, so no wait is needed; with nothing connected, the
        // connected list is hidden.
        assertEquals(List.of("Zebra balcão " + COUNTER + " store 1", "Zebra depósito " + STOCK + " store 1"), saved());
        assertEquals(View.GONE, printers.findViewById(R.id.recycle_mobilePrintersConnect).getVisibility());
    }

    @Test
    public void searchPairsAZebraPrinterAndRefusesOtherDevices() {
        MobilePrintersConnectActivity printers = openPrinters();
        // With no saved printer the search opens by itself, and the printers screen pauses behind it.
        AppRobot.waitUntil(() -> shadowOf(printers).peekNextStartedActivityForResult() != null);
        // Pausing by hand stands for what the system does when the search covers the screen, since
        // here the started activity is only recorded.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(printers);
        SearchPrintersActivity search = AppRobot.next(SearchPrintersActivity.class);
        // The devices appear after the search is up; only the two printers are pairable, the third
        // is a plain device.
        BluetoothDevice stock = BluetoothHost.device("00:07:4D:14:B0:01", "ZQ520 Estoque", true);
        BluetoothDevice receiving = BluetoothHost.device("00:07:4D:14:B0:02", "ZD421 Recebimento", true);
        BluetoothDevice watch = BluetoothHost.device("00:11:22:33:44:55", "Relógio", false);
        // discover sends a second broadcast per device after discovery ends, so the count of three
        // below shows those later broadcasts add no rows.
        BluetoothHost.discover(stock, receiving, watch);
        AppRobot.idle();

        // Each device is listed once.
        row(search, R.id.recycle_printers, "ZQ520 Estoque");
        row(search, R.id.recycle_printers, "ZD421 Recebimento");
        // Tapping the non-printer brings up the refusal dialog and saves nothing.
        row(search, R.id.recycle_printers, "Relógio").findViewById(R.id.connect).performClick();
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.recycle_printers)).getAdapter().getItemCount());
        assertEquals("O dispositivo que você tentou se conectar não é uma impressora portátil.", popupMessage());
        assertTrue(saved().isEmpty());

        // Picking a printer saves it as connected for store 1 and closes the search.
        row(search, R.id.recycle_printers, "ZD421 Recebimento").findViewById(R.id.connect).performClick();
        AppRobot.waitUntil(search::isFinishing);
        assertEquals(List.of("ZD421 Recebimento 00:07:4D:14:B0:02 connected store 1"), saved());

        // Back on the printers screen, the paired printer is disconnected and connected again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(printers);
        // Resuming first lets the screen handle the search's RESULT_OK as a live activity would.
        shadowOf(printers).receiveResult(new Intent(printers, SearchPrintersActivity.class), Activity.RESULT_OK, new Intent());
        AppRobot.waitUntil(() -> printers.findViewById(R.id.recycle_mobilePrintersConnect).getVisibility() == View.VISIBLE);
        row(printers, R.id.recycle_mobilePrintersConnect, "ZD421 Recebimento").findViewById(R.id.connect).performClick();
        // Disconnect is checked at once, while the reconnect below is waited for because it
        // finishes later.
        assertEquals(List.of("ZD421 Recebimento 00:07:4D:14:B0:02 store 1"), saved());
        AppRobot.idle();
        row(printers, R.id.recycle_mobilePrinters, "ZD421 Recebimento").findViewById(R.id.connect).performClick();
        AppRobot.waitUntil(() -> saved().equals(List.of("ZD421 Recebimento 00:07:4D:14:B0:02 connected store 1")));
    }

    @Test
    public void addAPrinterByNameAndMac() {
        MobilePrintersConnectActivity printers = openPrinters();
        // The add-printer menu item; nextManual skips the search screen that opened by itself, as
        // nothing is saved yet.
        shadowOf(printers).clickMenuItem(R.id.item_add_printer);
        ManualPrinterConnectActivity manual = nextManual();
        TextInputLayout mac = manual.findViewById(R.id.input_mac);

        ((TextView) manual.findViewById(R.id.edt_surname)).setText("Zebra balcão");
        ((TextView) manual.findViewById(R.id.edt_mac)).setText("AC:3F:A4:00:00");
        // "AC:3F:A4:00:00" has five pairs, so it fails the MAC check and the screen stays open
        // with the error on the MAC field.
        manual.findViewById(R.id.btn_add_printer).performClick();
        assertEquals("Insira um mac address válido", mac.getError().toString());
        assertFalse(manual.isFinishing());

        // The device is put in reach only now, before the valid address; the saved name is the
        // typed "Zebra balcão", not the device's "Zebra ZQ220".
        BluetoothHost.device(COUNTER, "Zebra ZQ220", true);
        ((TextView) manual.findViewById(R.id.edt_mac)).setText(COUNTER);
        manual.findViewById(R.id.btn_add_printer).performClick();
        AppRobot.waitUntil(manual::isFinishing);
        assertEquals(List.of("Zebra balcão " + COUNTER + " connected store 1"), saved());
    }

    /** The manual add screen, past the search that opens by itself when nothing is saved. */
    private static ManualPrinterConnectActivity nextManual() {
        // Each pass takes the next started activity; the search opened on entry comes before the
        // manual screen and is dropped.
        while (true) {
            Activity next = AppRobot.next(Activity.class);
            if (next instanceof ManualPrinterConnectActivity) {
                return (ManualPrinterConnectActivity) next;
            }
        }
    }
}
