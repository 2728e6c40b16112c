/*
 * Drives the loose-tag screens end to end under AppRobot's runner: each test logs in with a user
 * and store, walks the screens by clicks, typed text and scanner reads, and then checks both what
 * the screens show and the tags the app stored locally. Stored tags are read back through
 * TagSteps.tags(), and a tag's field values through the GenericDAO's dynamic data for that tag's
 * id. The private helpers supply the gestures the screens need: a left swipe on a list row,
 * stepping through the fields wizard, and picking a radio by its label.
 */
package br.com.gallaren.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.DadosDinamicaPojo;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.tags.LooseTagActivity;
import br.com.gallaren.view.menus.tags.SearchTagActivity;
import br.com.gallaren.view.menus.tags.UpdateTagFieldsActivity;
import br.com.gallaren.view.menus.tags.UpdateTagSelectDynamicActivity;
import br.com.gallaren.view.menus.tags.UpdateTagSelectFormatActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Loose tags added by scanning or by a typed code, listed, opened, deleted and edited. */
@RunWith(AppRobot.Runner.class)
public class LooseTagJobsTest {

    @Test
    public void scannedTagsAreGroupedListedOpenedAndDeletedBySwipe() {
        DashboardActivity dashboard = TagSteps.login("operador", "operador123", "Loja Norte");
        Fragment tagList = AppRobot.openDrawer(dashboard, R.id.nav_tags);
        SearchTagActivity search = TagSteps.newTag(tagList, 0);
        MLKitScannerActivity scanner = TagSteps.scanner(search, R.id.read_ean_big_btn);

        // Three good reads of two EANs and one unknown code: the first EAN is read twice and
        // should end as one tag with quantity 2, and the code 999 adds nothing.
        TagSteps.read(scanner, "7891910000197");
        assertTrue(AppRobot.texts(scanner).contains("Produto adicionado com sucesso"));
        TagSteps.read(scanner, "7891910000197");
        TagSteps.read(scanner, "7894900011517");
        TagSteps.read(scanner, "999");
        assertTrue(AppRobot.texts(scanner).contains("Produto 999 não encontrado"));
        // Finishing the scanner also closes the search screen; the new-tag screen closes only
        // after it is handed the search screen's result.
        scanner.findViewById(R.id.finishButton).performClick();
        assertTrue(scanner.isFinishing() && search.isFinishing());
        TagSteps.returnResult(TagSteps.newTagScreen, search);
        assertTrue(TagSteps.newTagScreen.isFinishing());

        // Store 2 has both products on offer: the offer dynamic of its model group, grouped by EAN.
        List<EtiquetaImpressaoPojo> tags = TagSteps.tags();
        // Worked through: 7891910000197 read twice and 7894900011517 once give 2 tags, the first
        // for product 1002 with a print quantity of 2.
        assertEquals(2, tags.size());
        assertEquals("1002", tags.get(0).getProdutoCodigo());
        assertEquals("OFERTA", tags.get(0).getDinamicaComercialCodigo());
        assertEquals(2, tags.get(0).getQuantidadeImpressao());

        // The drawer entry is opened again and the fragment in the content frame is taken afresh,
        // so the list it shows reflects the tags just saved.
        tagList = AppRobot.openDrawer(dashboard, R.id.nav_tags);
        ListView list = tagList.getView().findViewById(R.id.lstLooseTags);
        assertTrue(AppRobot.texts(list).containsAll(List.of("ACUCAR REFINADO 1KG", "qtd.  2", "REFRIGERANTE COLA LATA 350ML")));
        // Row 1 is the second product, the cola can with code 3001.
        shadowOf(list).performItemClick(1);
        LooseTagActivity tag = AppRobot.next(LooseTagActivity.class);
        assertTrue(AppRobot.texts(tag).containsAll(List.of("3001", "REFRIGERANTE COLA LATA 350ML", "Oferta", "Etiqueta de gôndola")));

        // The list is measured and laid out at a 1080 by 1920 size so that its rows get real
        // positions and the swipe's coordinates land on row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        swipeLeft(list, list.getChildAt(0));
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        // The tap on the first child of the row's second child removed the sugar tag, so only the
        // tag for 3001 is left.
        assertEquals(1, TagSteps.tags().size());
        assertEquals("3001", TagSteps.tags().get(0).getProdutoCodigo());
    }

    /** A finger dragging the row to the left, past its menu's width. */
    private static void swipeLeft(ListView list, View row) {
        // The row's vertical centre keeps every event of the gesture on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The finger moves from x 900 to x 300, 600 pixels to the left, with events 20 ms apart.
        float[] xs = {900, 850, 600, 300};
        for (int i = 0; i < xs.length; i++) {
            // Only the first event presses down; the others move the finger.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, action, xs[i], y, 0));
        }
        // The finger lifts at the last position, 100 ms after it went down, which completes the
        // gesture for the list.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 300, y, 0));
    }

    @Test
    public void aTypedProductCodeBecomesATagWithItsQuantity() {
        // This user works in a different store and reaches the tag screens through the conference
        // list entry.
        DashboardActivity dashboard = TagSteps.login("gerente", "gerente123", "Loja Centro");
        Fragment tagList = AppRobot.openDrawer(dashboard, R.id.nav_tags_conference);
        SearchTagActivity search = TagSteps.newTag(tagList, 1);
        EditText code = search.findViewById(R.id.search_tag_text);

        // An unknown code is answered with a toast and no result rows.
        code.setText("999");
        search.findViewById(R.id.search_tag_btn).performClick();
        TagSteps.waitForAnswer();
        assertEquals("Produto 999 não encontrado", ShadowToast.getTextOfLatestToast());

        code.setText("1001");
        search.findViewById(R.id.search_tag_btn).performClick();
        TagSteps.waitForAnswer();
        ListView results = search.findViewById(R.id.new_tag_lst);
        assertTrue(AppRobot.texts(results).contains("CAFE TORRADO MOIDO 500G"));
        shadowOf(results).performItemClick(0);
        LooseTagActivity tag = AppRobot.next(LooseTagActivity.class);
        assertTrue(AppRobot.texts(tag).containsAll(List.of("1001", "Oferta", "Etiqueta de oferta")));
        // A single tap on plus takes the saved print quantity to 2.
        tag.findViewById(R.id.ibtnPlus).performClick();
        tag.findViewById(R.id.btnOK).performClick();

        EtiquetaImpressaoPojo saved = TagSteps.tags().get(0);
        assertEquals("ETQ_OFERTA", saved.getFormatoCodigo());
        assertEquals(2, saved.getQuantidadeImpressao());
        // The price is kept as dynamic data with a dot as the decimal separator.
        assertEquals("15.9", value(saved, "precoPor"));
    }

    @Test
    public void aTagsPriceDynamicAndFormatChange() {
        LooseTagActivity tag = newTagOfProduct1002();

        shadowOf(tag).clickMenuItem(R.id.alterar_preco);
        UpdateTagFieldsActivity fields = TagSteps.openForResult(tag, UpdateTagFieldsActivity.class);
        // The price is typed with a comma and then saved with a dot, as "5.49".
        answerFields(fields, "Preço", "5,49");
        TagSteps.returnResult(tag, fields);
        assertEquals("5.49", value(TagSteps.tags().get(0), "preco"));

        shadowOf(tag).clickMenuItem(R.id.alterar_dinamica);
        UpdateTagSelectDynamicActivity dynamic = TagSteps.openForResult(tag, UpdateTagSelectDynamicActivity.class);
        choose(dynamic, "Leve X Pague Y");
        // Next raises a dialog, and its right button has to be pressed before the format screen
        // opens.
        dynamic.findViewById(R.id.ibtnNext).performClick();
        TagSteps.shown(R.id.btn_right).findViewById(R.id.btn_right).performClick();
        UpdateTagSelectFormatActivity format = TagSteps.openForResult(dynamic, UpdateTagSelectFormatActivity.class);
        // Next stays disabled until a format is chosen.
        assertFalse(format.findViewById(R.id.ibtnNext).isEnabled());
        choose(format, "Etiqueta de oferta");
        format.findViewById(R.id.ibtnNext).performClick();
        fields = TagSteps.openForResult(format, UpdateTagFieldsActivity.class);
        answerFields(fields, "Leve", "3", "Pague", "2");
        // The results go back from the innermost screen outward: fields to format, format to
        // dynamic, dynamic to the tag, in the reverse of the order the screens were opened.
        TagSteps.returnResult(format, fields);
        TagSteps.returnResult(dynamic, format);
        TagSteps.returnResult(tag, dynamic);
        assertTrue(dynamic.isFinishing());
        EtiquetaImpressaoPojo changed = TagSteps.tags().get(0);
        assertEquals("LEVE_PAGUE", changed.getDinamicaComercialCodigo());
        assertEquals("ETQ_OFERTA", changed.getFormatoCodigo());
        assertEquals("OFERTA_AMARELO", changed.getTemaCodigo());
        // The price set before the dynamic changed survives the change.
        assertEquals("5.49", value(changed, "preco"));
        assertEquals("3", value(changed, "leve"));

        tag.findViewById(R.id.updateFormatButton).performClick();
        format = TagSteps.openForResult(tag, UpdateTagSelectFormatActivity.class);
        // With the new dynamic only one format is offered, and Next is pressed without choosing
        // one, so that format is already selected.
        assertEquals(List.of("Etiqueta de oferta"), radios(format));
        format.findViewById(R.id.ibtnNext).performClick();
        TagSteps.returnResult(tag, format);
        assertTrue(AppRobot.texts(tag).containsAll(List.of("Leve X Pague Y", "Etiqueta de oferta")));
    }

    @Test
    public void aPriceTypedBeforeGoingBackAStepIsKept() {
        LooseTagActivity tag = newTagOfProduct1002();

        shadowOf(tag).clickMenuItem(R.id.alterar_preco);
        UpdateTagFieldsActivity fields = TagSteps.openForResult(tag, UpdateTagFieldsActivity.class);
        TextView title = fields.findViewById(R.id.fieldTitle);
        // The fields screen fills its title only after it loads, so the test waits for a non-empty
        // title before clicking.
        AppRobot.waitUntil(() -> title.getText().length() > 0);
        // The first step is not the price: one Next reaches it.
        fields.findViewById(R.id.ibtnNext).performClick();
        assertEquals("Preço", title.getText().toString());
        ((EditText) fields.findViewById(R.id.fieldValue)).setText("5,49");
        // Back to the description and forward again, then save.
        fields.findViewById(R.id.ibtnBack).performClick();
        // The second Next after going back returns to the price step, which still holds 5,49, and
        // the third Next saves and closes the screen.
        fields.findViewById(R.id.ibtnNext).performClick();
        fields.findViewById(R.id.ibtnNext).performClick();
        TagSteps.returnResult(tag, fields);
        assertEquals("5.49", value(TagSteps.tags().get(0), "preco"));
    }

    /** Logs in, adds a tag from the conference list by searching the product 1002, and opens it. */
    private static LooseTagActivity newTagOfProduct1002() {
        DashboardActivity dashboard = TagSteps.login("gerente", "gerente123", "Loja Centro");
        SearchTagActivity search = TagSteps.newTag(AppRobot.openDrawer(dashboard, R.id.nav_tags_conference), 0);
        ((EditText) search.findViewById(R.id.search_tag_text)).setText("1002");
        search.findViewById(R.id.search_tag_btn).performClick();
        TagSteps.waitForAnswer();
        shadowOf((ListView) search.findViewById(R.id.new_tag_lst)).performItemClick(0);
        return AppRobot.next(LooseTagActivity.class);
    }

    /** Steps through the fields screen, typing the given values into the fields so labelled, and saves. */
    private static void answerFields(UpdateTagFieldsActivity fields, String... labelsAndValues) {
        // The loop runs until the screen finishes; on each step it types the value whose label
        // matches the current title, then requires Next to be enabled before pressing it. Labels
        // and values alternate, labels at even indexes, for example ("Leve", "3", "Pague", "2").
        TextView title = fields.findViewById(R.id.fieldTitle);
        AppRobot.waitUntil(() -> title.getText().length() > 0);
        while (!fields.isFinishing()) {
            for (int i = 0; i < labelsAndValues.length; i += 2) {
                if (title.getText().toString().equals(labelsAndValues[i])) {
                    ((EditText) fields.findViewById(R.id.fieldValue)).setText(labelsAndValues[i + 1]);
                }
            }
            assertTrue(fields.findViewById(R.id.ibtnNext).isEnabled());
            fields.findViewById(R.id.ibtnNext).performClick();
        }
    }

    /**
     * Only radios that are visible and carry a text are listed.
     */
    private static List<String> radios(Activity screen) {
        return AppRobot.texts(screen.findViewById(R.id.listRadios));
    }

    /**
     * Every radio with the label is clicked; if none matches, nothing happens and no error is
     * raised.
     */
    private static void choose(Activity screen, String label) {
        RadioGroup group = screen.findViewById(R.id.listRadios);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton radio = (RadioButton) group.getChildAt(i);
            if (radio.getText().toString().equals(label)) {
                radio.performClick();
            }
        }
    }

    private static String value(EtiquetaImpressaoPojo tag, String field) {
        // The dynamic data is looked up by the tag's id turned into a string.
        for (DadosDinamicaPojo data : GenericDAO.getInstance(RuntimeEnvironment.getApplication()).getDadosDinamica(String.valueOf(tag.getEtiquetaId()))) {
            if (data.getNomeCampo().equals(field)) {
                return data.getValor();
            }
        }
        // A field the tag lacks yields null, so an equality check against it fails.
        return null;
    }
}
