/*
 * Runs the price audit against StandInServer's prices and offers: download from the drawer, choose
 * the common printer and the gondola tag, read the five SHELF codes with the ML Kit scanner, then
 * report and print. download, start and scanShelf each build on the step before, so each test
 * enters at the step it needs. Results are read from ProductAuditSingleton's lists, the sounds
 * from AuditRobot.played, and what was sent from StandInServer's held data. One test reads with
 * the Vision reader instead, then ages the stored audit in the database to see it downloaded
 * again.
 */
package br.com.gallaren.audit;

import static br.com.gallaren.audit.AuditRobot.qr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.drarivo.view.menus.priceAudit.OptionsPrinterBottomSheet;
import br.com.gallaren.R;
import br.com.gallaren.dao.SQLiteHelper;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.priceAudit.PriceAuditFormatTagsGroupActivity;
import br.com.gallaren.view.menus.priceAudit.PriceAuditPrintListActivity;
import br.com.gallaren.view.menus.priceAudit.PriceAuditReportActivity;
import br.com.gallaren.view.menus.priceAudit.PrintAuditActivity;
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;
import br.com.gallaren.view.menus.priceAudit.tagReader.CameraAuditActivity;
import br.com.gallaren.view.menus.priceAudit.tagReader.SelectTagTypeActivity;
import br.com.gallaren.viewmodel.PriceAuditViewModel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The price audit with the common readers, from the drawer to the print. */
@RunWith(AppRobot.Runner.class)
public class PriceAuditJobsTest {

    /** Sugar at 4.59 on the shelf (4.99 now), coffee's offer and the soda right, an unknown tag, a torn one. */
    private static final String[] SHELF = {
            qr("7891910000197", "01", 4.59), qr("7891000100103", "02", 18.90, 15.90), qr("7894900011517", "01", 3.99),
            qr("1234567890123", "01", 1.00), "rasgado"};

    /** Downloads the store's prices and offers from the drawer and waits until the audit can start. */
    static DashboardActivity download() {
        DashboardActivity dashboard = AuditRobot.login();
        AppRobot.openDrawer(dashboard, R.id.price_audit);
        // The start button is enabled once the download has ended, so waiting on it waits for the
        // whole download.
        AppRobot.waitUntil(() -> dashboard.findViewById(R.id.read_ean_big_btn).isEnabled());
        return dashboard;
    }

    /** Taps the start button; the manager, who may also audit with the portable printer, picks the common one. */
    static SelectTagTypeActivity start(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.read_ean_big_btn).performClick();
        // Lets the click add the printer bottom sheet before it is looked up by tag in the audit
        // fragment's child manager.
        AppRobot.idle();
        Fragment audit = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ((OptionsPrinterBottomSheet) audit.getChildFragmentManager().findFragmentByTag(OptionsPrinterBottomSheet.TAG))
                .requireView().findViewById(R.id.commomPrinter).performClick();
        return AppRobot.next(SelectTagTypeActivity.class);
    }

    /** Starts the audit with the gondola tag and reads the shelf with the camera. */
    static MLKitScannerActivity scanShelf(DashboardActivity dashboard) {
        SelectTagTypeActivity types = start(dashboard);
        ((ListView) types.findViewById(R.id.new_tag_type_lst)).performItemClick(null, 0, 0);
        MLKitScannerActivity scanner = AppRobot.next(MLKitScannerActivity.class);
        // Codes are read in SHELF order, so the result lists and sounds follow it. qr pads each
        // GTIN to 20 digits and writes each price as 7 digits of cents, so 4.59 becomes 0000459.
        for (String code : SHELF) {
            AuditRobot.see(scanner, code);
        }
        return scanner;
    }

    @Test
    public void downloadsEveryPageOfPricesAndOffersThenStarts() {
        DashboardActivity dashboard = download();
        // 100% shows only after the last page has come in.
        assertEquals("100%", ((TextView) dashboard.findViewById(R.id.price_audit_percentage)).getText().toString());
        // Four prices in pages of three, and the coffee's offer.
        assertEquals(4, ProductAuditSingleton.getProductsAuditPrice().size());
        assertEquals(1, ProductAuditSingleton.getProductsAuditOffer().size());

        SelectTagTypeActivity types = start(dashboard);
        // The tag-type list offers three types to choose from.
        assertEquals(3, ((ListView) types.findViewById(R.id.new_tag_type_lst)).getAdapter().getCount());
    }

    @Test
    public void readTagsAreSortedAndSounded() {
        scanShelf(download());
        // Coffee's offer and the soda match, sugar's old price sends its tag to print, and the
        // unknown GTIN and the torn text are both counted as invalid codes.
        assertEquals(2, ProductAuditSingleton.getProductsAuditOk().size());
        assertEquals("7891910000197", ProductAuditSingleton.getProductsAuditPrepareForPrint().get(0).getGtin());
        assertEquals(2, ProductAuditSingleton.getProductsAuditQrCodeInvalid().size());
        // Print, ok, ok, error; the torn tag's error comes within five seconds, so it stays silent.
        assertEquals(Arrays.asList(AuditRobot.PRINT, AuditRobot.OK, AuditRobot.OK, AuditRobot.ERROR), AuditRobot.played());
    }

    @Test
    public void storedAuditContinuesForSixHoursInTheVisionReader() {
        DashboardActivity dashboard = download();
        // The CAMERA grant lets the Vision reader open its camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With an audit stored, the drawer item opens CameraAuditActivity, the Vision reader,
        // instead of showing the download.
        AppRobot.openDrawer(dashboard, R.id.price_audit);
        CameraAuditActivity reader = AppRobot.next(CameraAuditActivity.class);
        // SHELF[0] is sugar's tag with the old price, so it goes to print and only the print sound
        // plays.
        AuditRobot.seeVision(reader, SHELF[0]);
        assertEquals("7891910000197", ProductAuditSingleton.getProductsAuditPrepareForPrint().get(0).getGtin());
        assertEquals(Collections.singletonList(AuditRobot.PRINT), AuditRobot.played());

        // Seven hours later the stored audit has expired: the prices are downloaded again.
        String sevenHoursAgo = new SimpleDateFormat(PriceAuditViewModel.dateFormat).format(new Date(System.currentTimeMillis() - 7 * 3600_000L));
        // try-with-resources closes the database once both load dates are rewritten.
        try (SQLiteDatabase db = new SQLiteHelper(dashboard).getWritableDatabase()) {
            // Both tables are rewritten, since either load date could keep the stored audit alive.
            db.execSQL("UPDATE AUDITORIA_PRODUTOS_PRECOS SET DATA_CARGA = ?", new Object[]{sevenHoursAgo});
            db.execSQL("UPDATE AUDITORIA_PRODUTOS_OFERTAS SET DATA_CARGA = ?", new Object[]{sevenHoursAgo});
        }
        AppRobot.openDrawer(dashboard, R.id.price_audit);
        AppRobot.waitUntil(() -> dashboard.findViewById(R.id.read_ean_big_btn).isEnabled());
        // No reader was started this time: the drawer showed the download again and waited for it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void reportListsAndPrintsTheWrongTagsByFormat() {
        MLKitScannerActivity scanner = scanShelf(download());
        scanner.findViewById(R.id.finishButton).performClick();
        PriceAuditReportActivity report = AppRobot.next(PriceAuditReportActivity.class);
        // Five read: two right, one tag generated for print, and two codes not found.
        assertTrue(AppRobot.texts(report).containsAll(Arrays.asList("Etiquetas auditadas: 5", "Preços corretos: 2",
                "Etiquetas geradas: 1", "Produtos não encontrados: 2")));

        report.findViewById(R.id.finish_audit_btn).performClick();
        // Confirms the finish dialog with its right button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        PriceAuditPrintListActivity list = AppRobot.next(PriceAuditPrintListActivity.class);
        assertTrue(AppRobot.texts(list).containsAll(Arrays.asList("1 etiquetas para imprimir", "ACUCAR REFINADO 1KG", "7891910000197")));

        list.findViewById(R.id.audit_list_print).performClick();
        PriceAuditFormatTagsGroupActivity groups = AppRobot.next(PriceAuditFormatTagsGroupActivity.class);
        RecyclerView formats = groups.findViewById(R.id.recycle_view_audit);
        // Plain ints act as UNSPECIFIED measure specs; layout creates the format rows so the first
        // can be clicked.
        formats.measure(1080, 1920);
        formats.layout(0, 0, 1080, 1920);
        formats.getChildAt(0).performClick();
        PrintAuditActivity print = AppRobot.next(PrintAuditActivity.class);
        // The print button shows only when the screen is ready, so the test waits before clicking
        // it.
        AppRobot.waitUntil(() -> print.findViewById(R.id.btnPrint).isShown());
        print.findViewById(R.id.btnPrint).performClick();
        AppRobot.waitUntil(print::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(print).getResultCode());

        // The corrected tag went to the store's printer, and the audit's summary to the server.
        assertTrue(StandInServer.held("etiquetasSalvas"), StandInServer.held("etiquetasSalvas").contains("\"preco\":\"4.99\""));
        // Cloud printing and the audit summary are sent asynchronously, so each held array is
        // polled until it has one entry.
        AppRobot.waitUntil(() -> JsonParser.parseString(StandInServer.held("impressoesNuvem")).getAsJsonArray().size() == 1);
        AppRobot.waitUntil(() -> JsonParser.parseString(StandInServer.held("auditoriasFinalizadas")).getAsJsonArray().size() == 1);
        JsonObject summary = JsonParser.parseString(StandInServer.held("auditoriasFinalizadas")).getAsJsonArray().get(0).getAsJsonObject();
        // All five read codes count as audited, the torn one included.
        assertEquals(5, summary.get("totalEtiquetasAuditadas").getAsInt());
        // Only the first ten characters, the year-month-day part of criadoEm, are compared with
        // today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), summary.get("criadoEm").getAsString().substring(0, 10));
    }
}
