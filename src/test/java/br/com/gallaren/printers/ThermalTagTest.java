package br.com.gallaren.printers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;

import br.com.gallaren.R;
import br.com.gallaren.dao.MobilePrinterConnectRepository;
import br.com.gallaren.dao.model.MobilePrinterConnect;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.termicTags.ChoseTagTypeActivity;
import br.com.gallaren.view.menus.termicTags.TermicLooseTagActivity;

import com.zebra.sdk.comm.StandInPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A thermal loose tag, from the drawer to the label on the saved portable printer. */
@RunWith(AppRobot.Runner.class)
public class ThermalTagTest {

    private static final String PRINTER = "AC:3F:A4:00:00:01";

    /** Logs in with the saved printer in reach and opens the drawer's thermal tags on its scanner. */
    private static MLKitScannerActivity openScanner() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        BluetoothHost.switchOn();
        BluetoothHost.device(PRINTER, "Zebra ZQ220", true);
        new MobilePrinterConnectRepository().insert(new MobilePrinterConnect("Zebra ZQ220", PRINTER, 0, 1, 1, ""));

        AppRobot.openDrawer(dashboard, R.id.nav_termic_tags);
        // The store's only thermal tag type goes straight to the scanner.
        AppRobot.next(ChoseTagTypeActivity.class);
        MLKitScannerActivity scanner = AppRobot.next(MLKitScannerActivity.class);
        AppRobot.waitUntil(() -> ((TextView) scanner.findViewById(R.id.lblToolbarTitle)).getText().toString().equals("Impressora conectada"));
        // The beep the scanner plays on a read.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(scanner, Uri.parse("android.resource://br.com.gallaren/2131820548")), new ShadowMediaPlayer.MediaInfo());
        return scanner;
    }

    /** The camera reads the code as often as the scanner wants it in a row. */
    private static void read(MLKitScannerActivity scanner, String code) {
        for (int i = 0; i <= scanner.getWantedConsecutiveSuccess(); i++) {
            scanner.onReadSuccess(code);
        }
    }

    @Test
    public void scannedProductPrintsOnThePortablePrinter() {
        read(openScanner(), "7891000100103");
        TermicLooseTagActivity tag = AppRobot.next(TermicLooseTagActivity.class);
        assertTrue(AppRobot.texts(tag).toString(), AppRobot.texts(tag).contains("CAFE TORRADO MOIDO 500G"));

        tag.findViewById(R.id.btnOK).performClick();
        AppRobot.waitUntil(() -> "Etiqueta impressa com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        String sent = new String(StandInPrinter.find(PRINTER).getReceived()).replace("\0", "");
        assertTrue(sent, sent.startsWith("^XA^FO0,0^GFA,") && sent.endsWith("^FS^XZ"));
        assertEquals(1, sent.split("\\^XA").length - 1);
    }

    @Test
    public void unknownProductOfATagQrCodeIsNamedByItsCode() {
        MLKitScannerActivity scanner = openScanner();
        read(scanner, "https://etiqueta.exemplo/p?sku=00987");
        AppRobot.waitUntil(() -> AppRobot.texts(scanner).contains("Produto 987 não encontrado"));
    }
}
