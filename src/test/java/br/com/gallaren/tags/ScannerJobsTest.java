/*
 * Drives the camera screen under Robolectric, where there is no camera, so ML Kit results are fed
 * straight into onReadSuccess. The first test checks that the screen takes a code only after six
 * equal reads in a row, stores the product as a tag, and releases its MLController connection when
 * it closes. The second opens the product search from the scanner and picks a result. In the
 * conference menu the pick becomes a tag once confirmed; for a plain GenericMLBarcodeReader it
 * goes back to the reader. TagSteps remembers each screen opened for a result, so that result can
 * be handed back by hand.
 */
package br.com.gallaren.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.mlKit.MLController;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.util.mlKit.generic.GenericMLBarcodeReader;
import br.com.gallaren.util.mlKit.generic.ProductSearchActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The camera screen, and the product search inside it. */
@RunWith(AppRobot.Runner.class)
public class ScannerJobsTest {

    @Test
    public void theScannerTakesACodeAfterSixEqualReadsAndCloses() {
        DashboardActivity dashboard = TagSteps.login("operador", "operador123", "Loja Norte");
        MLKitScannerActivity scanner = TagSteps.scanner(TagSteps.newTag(AppRobot.openDrawer(dashboard, R.id.nav_tags), 0), R.id.read_ean_big_btn);
        // The scanner's intent carries its MLController connection id as "resultCode"; it is kept
        // so the test can check that the id is gone after the screen finishes.
        int connection = scanner.getIntent().getIntExtra("resultCode", 0);
        assertTrue(AppRobot.texts(scanner).containsAll(List.of("Aponte a câmera para o código de barras", "FINALIZAR")));

        // Five equal reads, then a different code that breaks the run, then five more: eleven
        // reads whose longest run is five.
        for (int i = 0; i < 5; i++) {
            scanner.onReadSuccess("7891910000197");
        }
        scanner.onReadSuccess("7894900011517");
        for (int i = 0; i < 5; i++) {
            scanner.onReadSuccess("7891910000197");
        }
        // Five in a row is one short of six, so scanning stays enabled.
        assertTrue("eleven reads without six equal ones in a row take no code", scanner.isEnableScan());
        // The sixth equal read in a row takes the code and turns scanning off while the product is
        // looked up.
        scanner.onReadSuccess("7891910000197");
        assertFalse(scanner.isEnableScan());
        // Waits for the server lookup and for the main-looper work its answer starts, before the
        // message and the stored tag are checked.
        TagSteps.waitForAnswer();
        assertTrue(AppRobot.texts(scanner).contains("Produto adicionado com sucesso"));
        assertEquals("1002", TagSteps.tags().get(0).getProdutoCodigo());

        // Back finishes the screen, and its connection can no longer be found by the id read
        // above.
        scanner.findViewById(R.id.backButton).performClick();
        assertTrue(scanner.isFinishing());
        assertNull(MLController.findConnection(connection));
    }

    @Test
    public void aProductSearchedInTheScannerBecomesATagOrReturnsToItsReader() {
        DashboardActivity dashboard = TagSteps.login("gerente", "gerente123", "Loja Centro");
        MLKitScannerActivity scanner = TagSteps.scanner(TagSteps.newTag(AppRobot.openDrawer(dashboard, R.id.nav_tags_conference), 0), R.id.read_ean_big_btn);
        // searchFor types the text and lets the typing pause run out, so the list holds the
        // server's results.
        ProductSearchActivity search = searchFor(scanner, "cafe");
        RecyclerView products = search.findViewById(R.id.recycler);
        // The screen's texts are the failure message, so a failed check shows what the list
        // actually held.
        assertTrue(AppRobot.texts(search).toString(), AppRobot.texts(search).containsAll(List.of("1 resultados para cafe", "CAFE TORRADO MOIDO 500G", "1001 | 7891000100103")));
        products.getChildAt(0).performClick();
        TagSteps.waitForAnswer();
        // Conference: the tag is made once the user confirms it, and the search stays open.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm click posted before the screen's state is checked.
        AppRobot.idle();
        assertFalse(search.isFinishing());
        assertTrue(AppRobot.texts(search).toString(), AppRobot.texts(search).contains("Produto adicionado com sucesso"));
        assertEquals("1001", TagSteps.tags().get(0).getProdutoCodigo());

        // A reader that keeps the default gets the chosen product back as the product extra.
        String[] read = new String[1];
        // Building the reader on the dashboard starts a fresh scanner; only onUpdate is
        // overridden, so the reader's own result handling stays as it is.
        new GenericMLBarcodeReader(dashboard) {
            @Override
            public void onUpdate(String code) {
                read[0] = code;
            }
        };
        MLKitScannerActivity plain = AppRobot.next(MLKitScannerActivity.class);
        search = searchFor(plain, "banana");
        search.<RecyclerView>findViewById(R.id.recycler).getChildAt(0).performClick();
        // With a plain reader, the search closes right after the pick instead of making a tag.
        assertTrue(search.isFinishing());
        // Robolectric does not deliver activity results by itself, so the search's result is
        // handed to the scanner, which passes it on to the reader.
        TagSteps.returnResult(plain, search);
        assertEquals("78912345", read[0]);
    }

    /** The scanner's search button, a text typed, and the list once the typing pauses. */
    private static ProductSearchActivity searchFor(MLKitScannerActivity scanner, String text) {
        scanner.findViewById(R.id.searchButton).performClick();
        ProductSearchActivity search = TagSteps.openForResult(scanner, ProductSearchActivity.class);
        ((EditText) search.findViewById(R.id.editText)).setText(text);
        // Moves the main looper's clock 750 ms on, so the search that waits for a pause in typing
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        TagSteps.waitForAnswer();
        RecyclerView products = search.findViewById(R.id.recycler);
        // Without a measure and layout the RecyclerView makes no child views, and getChildAt(0)
        // would be null.
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);
        return search;
    }
}
