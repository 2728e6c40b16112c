/*
 * Checks linking a plate or a product to an electronic label, by typing or scanning the label's
 * code. pick() opens the search screen, types a query, waits for the typing pause, picks the first
 * result and hands the search's result back to the dashboard. link() types a label code and
 * presses connect. warning() waits for the refusal dialog and returns its texts. links() and
 * held() read what StandInServer holds as JSON arrays. Tests check the saved link's mac,
 * codigoLoja, tipo and codigo. They also edit the held "pratos" or "produtos" to get refusals.
 */
package br.com.gallaren.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.util.mlKit.generic.ProductSearchActivity;
import br.com.gallaren.view.menus.associatePlates.PlateSearchActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A plate or a product linked to an electronic label of the store. */
@RunWith(AppRobot.Runner.class)
public class LabelLinkTest {

    @After
    public void dropWhatTheServerSaved() {
        // Tests save links and edit the held plates and products, so the server is stopped after
        // each one.
        StandInServer.stop();
    }

    @Test
    public void linksAPlateToALabel() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        View screen = AppRobot.openDrawer(dashboard, R.id.nav_associate_plates).requireView();
        List<String> found = pick(dashboard, screen, PlateSearchActivity.class, "frango");
        // The search shows the query, a result count, then each result's name and "code | number"
        // line; only the first six texts are compared.
        assertEquals(List.of("frango", "2 resultados para frango", "Frango grelhado com legumes", "PR-002 | 2", "Salada de frango", "PR-004 | 4"),
                found.subList(0, 6));
        // The first result, the one picked, now shows on the link screen.
        assertTrue(AppRobot.texts(screen).containsAll(List.of("Frango grelhado com legumes", "PR-002 | 2")));

        // The label's code read by the camera links at once.
        screen.findViewById(R.id.scan_tag).performClick();
        MLKitScannerActivity scanner = AppRobot.next(MLKitScannerActivity.class);
        // The same read is fed again until the scanner finishes, so the test does not count on a
        // single call closing it.
        while (!scanner.isFinishing()) {
            scanner.onReadSuccess("a0b1c2d3e4f5");
        }
        AppRobot.waitUntil(() -> "Prato associado à etiqueta eletrônica.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject link = links().get(0).getAsJsonObject();
        // The code read in lower case is saved in upper case, with store code "001", kind "prato"
        // and the picked plate's code PR-002.
        assertEquals(List.of("A0B1C2D3E4F5", "001", "prato", "PR-002"),
                List.of(link.get("mac").getAsString(), link.get("codigoLoja").getAsString(), link.get("tipo").getAsString(), link.get("codigo").getAsString()));
        // Ready for the next plate.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.selectProductLayout).getVisibility());
    }

    @Test
    public void plateLinkWaitsForBothFieldsAndShowsTheServersRefusals() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        View screen = AppRobot.openDrawer(dashboard, R.id.nav_associate_plates).requireView();
        // The label field stays disabled until a plate is picked, and the connect button stays
        // disabled while the label field is empty.
        assertFalse(screen.findViewById(R.id.input_eletronic_tag).isEnabled());
        pick(dashboard, screen, PlateSearchActivity.class, "pudim");
        assertTrue(screen.findViewById(R.id.input_eletronic_tag).isEnabled());
        assertFalse(screen.findViewById(R.id.btn_connect).isEnabled());

        // A label that is not the store's.
        link(screen, "B0B1C2D3E4F5");
        // The warning's texts are its title, message and button.
        assertEquals(List.of("Verifique a etiqueta eletrônica", "Etiqueta eletrônica não encontrada.", "Verificar"), warning());
        // The plate withdrawn meanwhile; the chosen plate stays on the screen for another try.
        JsonArray plates = held("pratos");
        // PR-005 is the plate picked by the "pudim" search, so removing it makes the next link
        // fail on the plate.
        plates.asList().removeIf(plate -> plate.getAsJsonObject().get("codigo").getAsString().equals("PR-005"));
        StandInServer.hold("pratos", plates.toString());
        // This label code is accepted when linked in linksAPlateToALabel, so this refusal comes
        // from the plate alone.
        link(screen, "A0B1C2D3E4F5");
        assertEquals(List.of("Verifique o código do prato", "Prato não encontrado.", "Verificar"), warning());
        // Neither refused attempt saved a link.
        assertTrue(links().isEmpty());
    }

    @Test
    public void enterPicksTheOnlyPlateFound() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        View screen = AppRobot.openDrawer(dashboard, R.id.nav_associate_plates).requireView();
        screen.findViewById(R.id.openProductButton).performClick();
        Intent request = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        PlateSearchActivity search = AppRobot.next(PlateSearchActivity.class);
        EditText text = search.findViewById(R.id.editText);
        text.setText("pudim");
        // Moving the main looper on by 750 ms lets the search's typing pause pass, so the query
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        RecyclerView results = search.findViewById(R.id.recycler);
        // Exactly one plate matches "pudim", the case in which Enter picks it.
        AppRobot.waitUntil(() -> results.getChildCount() == 1);
        // Enter, as a keyboard or a bar code reader sends it, picks the only plate found.
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppRobot.waitUntil(search::isFinishing);
        // The search's result is handed to the dashboard by hand, as in pick().
        shadowOf(dashboard).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppRobot.idle();
        assertTrue(AppRobot.texts(screen).contains("PR-005 | 5"));
    }

    @Test
    public void linksAProductToALabel() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        View screen = AppRobot.openDrawer(dashboard, R.id.nav_associate_electronic_tag).requireView();
        // "cafe" finds product 1001, bar code 7891000100103, and pick() takes it.
        pick(dashboard, screen, ProductSearchActivity.class, "cafe");
        assertTrue(AppRobot.texts(screen).containsAll(List.of("Café Torrado e Moído", "1001 | 7891000100103")));

        link(screen, "A0B1C2D3E4F6");
        AppRobot.waitUntil(() -> "Produto associado à etiqueta eletrônica.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject link = links().get(0).getAsJsonObject();
        // The link saves the product's code 1001, not its bar code, with kind "produto".
        assertEquals(List.of("A0B1C2D3E4F6", "001", "produto", "1001"),
                List.of(link.get("mac").getAsString(), link.get("codigoLoja").getAsString(), link.get("tipo").getAsString(), link.get("codigo").getAsString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.selectProductLayout).getVisibility());
    }

    @Test
    public void aProductPickedAfterALeftScanKeepsItsOwnBarCode() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        View screen = AppRobot.openDrawer(dashboard, R.id.nav_associate_electronic_tag).requireView();
        // Scanning a bar code opens a product search of its own.
        screen.findViewById(R.id.scan_product).performClick();
        MLKitScannerActivity scanner = AppRobot.next(MLKitScannerActivity.class);
        while (!scanner.isFinishing()) {
            scanner.onReadSuccess("7891910000197");
        }
        // The user leaves the search that the read opened, then searches for another product.
        shadowOf(dashboard).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        pick(dashboard, screen, ProductSearchActivity.class, "cafe");
        // The picked product shows its own bar code, not the one read earlier.
        assertTrue(AppRobot.texts(screen).contains("1001 | 7891000100103"));
    }

    @Test
    public void productLinkShowsTheServersRefusals() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        View screen = AppRobot.openDrawer(dashboard, R.id.nav_associate_electronic_tag).requireView();
        // "banana" picks the product whose code, 12345, is removed further down.
        pick(dashboard, screen, ProductSearchActivity.class, "banana");

        // A label code that is not the store's.
        link(screen, "A0B1C2D3E4F0");
        assertEquals(List.of("Verifique a etiqueta eletrônica", "Etiqueta eletrônica não encontrada.", "Verificar"), warning());
        // Taken out of the catalogue meanwhile.
        JsonArray products = held("produtos");
        products.asList().removeIf(product -> product.getAsJsonObject().get("codigo").getAsString().equals("12345"));
        StandInServer.hold("produtos", products.toString());
        // This label is accepted when linked in linksAProductToALabel, so the refusal comes from
        // the product alone.
        link(screen, "A0B1C2D3E4F6");
        assertEquals(List.of("Verifique o código do produto", "Produto não encontrado.", "Verificar"), warning());
        assertTrue(links().isEmpty());
    }

    /** Opens the search screen of the link screen, types the text and picks the first result; returns what the search showed. */
    private static List<String> pick(DashboardActivity dashboard, View screen, Class<? extends Activity> searchScreen, String text) {
        screen.findViewById(R.id.openProductButton).performClick();
        // Peeked so the request's intent stays available for delivering the result back.
        Intent request = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        Activity search = AppRobot.next(searchScreen);
        ((EditText) search.findViewById(R.id.editText)).setText(text);
        // The search waits for a pause in the typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        RecyclerView results = search.findViewById(R.id.recycler);
        // Results appear only after the query has run.
        AppRobot.waitUntil(() -> results.getChildCount() > 0);
        // The texts are read before the click, while the search still shows them.
        List<String> found = AppRobot.texts(search);
        results.getChildAt(0).performClick();
        // The search's result code and intent are delivered to the dashboard, then the looper is
        // idled so the link screen shows the pick.
        shadowOf(dashboard).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppRobot.idle();
        return found;
    }

    private static void link(View screen, String mac) {
        ((EditText) screen.findViewById(R.id.input_eletronic_tag_text)).setText(mac);
        // Callers wait for the toast or warning() themselves.
        screen.findViewById(R.id.btn_connect).performClick();
    }

    /** Waits for the warning that the link screen shows, and closes it; returns its texts. */
    private static List<String> warning() {
        // One-element array so the waiting lambda can keep the dialog it found.
        Dialog[] dialog = new Dialog[1];
        // A dialog that is showing but has only one text is not taken yet, so the texts returned
        // are complete.
        AppRobot.waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && AppRobot.texts(dialog[0].getWindow().getDecorView()).size() > 1);
        List<String> texts = AppRobot.texts(dialog[0].getWindow().getDecorView());
        dialog[0].dismiss();
        return texts;
    }

    private static JsonArray links() {
        return held("vinculosEtiquetas");
    }

    private static JsonArray held(String key) {
        // Throws if what is held under the key is not a JSON array.
        return JsonParser.parseString(StandInServer.held(key)).getAsJsonArray();
    }
}
