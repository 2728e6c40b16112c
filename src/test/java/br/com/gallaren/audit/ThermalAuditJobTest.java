/*
 * Drives the thermal price audit end to end against a Bluetooth printer set up in the test.
 * download() logs in, grants the Bluetooth permissions, enables the adapter, binds the app's
 * BluetoothService and bonds one device at PRINTER. It also registers that address with
 * StandInPrinter and saves it as the portable printer, then opens the thermal audit and waits for
 * the download. Each test reads a shelf QR, confirms the print dialog, waits for the success toast
 * and checks the price in the tag StandInServer holds under "etiquetasSalvas". The first test also
 * checks the bytes the printer received.
 */
package br.com.gallaren.audit;

import static br.com.gallaren.audit.AuditRobot.qr;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import br.com.gallaren.R;
import br.com.gallaren.dao.MobilePrinterConnectRepository;
import br.com.gallaren.dao.model.MobilePrinterConnect;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.BluetoothService;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.priceAudit.printerTermic.CameraAuditPortableActivity;
import br.com.gallaren.view.menus.priceAudit.printerTermic.SelectTagTypeActivity;

import com.zebra.sdk.comm.StandInPrinter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The thermal audit prints the corrected tag at once on the saved portable printer, with either reader. */
@RunWith(AppRobot.Runner.class)
public class ThermalAuditJobTest {

    /**
     * Bluetooth address used for the bonded device, the StandInPrinter entry and the saved printer
     * record; all three must match for the print to reach the printer read back in the first test.
     */
    private static final String PRINTER = "AC:3F:A4:00:00:02";

    /** Logs in with Bluetooth on and the saved Zebra printer in reach, and downloads the thermal audit. */
    private static DashboardActivity download() {
        DashboardActivity dashboard = AuditRobot.login();
        // The older BLUETOOTH permission and the newer SCAN and CONNECT ones are all granted, so
        // every Bluetooth permission check in the app passes whichever set it asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) dashboard.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // The service is created here and its binder registered on the application shadow, so a
        // bindService call naming BluetoothService receives this instance's binder.
        BluetoothService service = Robolectric.buildService(BluetoothService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(dashboard, BluetoothService.class), service.onBind(new Intent()));
        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER);
        shadowOf(printer).setName("Zebra ZQ220");
        // The bonded list holds only this printer.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Registering the address lets the test read back everything written to it through
        // find(PRINTER).getReceived().
        StandInPrinter.add(PRINTER);
        new MobilePrinterConnectRepository().insert(new MobilePrinterConnect("Zebra ZQ220", PRINTER, 0, 1, 1, ""));

        AppRobot.openDrawer(dashboard, R.id.price_audit_termic);
        // Returns only once the read button is enabled, so callers can click it at once.
        AppRobot.waitUntil(() -> dashboard.findViewById(R.id.read_ean_big_btn).isEnabled());
        return dashboard;
    }

    @Test
    public void wrongPriceOnTheShelfPrintsTheCorrectedTag() {
        download().findViewById(R.id.read_ean_big_btn).performClick();
        // Only the thermal tag type prints on a portable printer: straight to the reader.
        AppRobot.next(SelectTagTypeActivity.class);
        MLKitScannerActivity scanner = AppRobot.next(MLKitScannerActivity.class);
        // The read happens only after the toolbar reports the printer connected, so the print has
        // a connection to use.
        AppRobot.waitUntil(() -> ((TextView) scanner.findViewById(R.id.lblToolbarTitle)).getText().toString().equals("Impressora conectada"));

        // The QR shows 4.59, while the saved tag checked below must hold 4.99.
        AuditRobot.see(scanner, qr("7891910000197", "01", 4.59));
        // The product's name comes from the catalogue, then the user confirms the print.
        AppRobot.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AuditRobot.waitUntil(() -> "Etiqueta impressa com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        // The tag saved for the print carries the store's price, and its PDF reached the printer as ZPL.
        assertTrue(StandInServer.held("etiquetasSalvas").contains("\"preco\":\"4.99\""));
        // NUL characters are removed from the received bytes before the text is checked.
        String sent = new String(StandInPrinter.find(PRINTER).getReceived()).replace("\0", "");
        // In ZPL, ^XA opens a label, ^GFA starts a graphic field in ASCII and ^FS ^XZ close the
        // field and the label; passing sent as the message shows the bytes if the check fails.
        assertTrue(sent, sent.startsWith("^XA^FO0,0^GFA,") && sent.endsWith("^FS^XZ"));
    }

    @Test
    public void storedThermalAuditContinuesInItsVisionReaderAndPrints() {
        DashboardActivity dashboard = download();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the audit already downloaded and CAMERA granted, opening the thermal audit again
        // leads to CameraAuditPortableActivity rather than the read button.
        AppRobot.openDrawer(dashboard, R.id.price_audit_termic);
        CameraAuditPortableActivity reader = AppRobot.next(CameraAuditPortableActivity.class);
        // The QR shows 5.99, while the saved tag must hold 6.99.
        AuditRobot.seeVision(reader, qr("78912345", "01", 5.99));
        AppRobot.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AuditRobot.waitUntil(() -> "Etiqueta impressa com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.held("etiquetasSalvas").contains("\"preco\":\"6.99\""));
    }
}
