/*
 * Each test logs in, adds loose tags with TagSteps.addTyped, presses the dashboard's print button
 * and then checks the outcome that the store's setup allows. In these tests Loja Centro has a
 * printer, Loja Sul only downloads a PDF, and Loja Norte only saves. Tags that were printed,
 * downloaded or saved leave the local list, while tags the server refuses stay in it.
 */
package br.com.gallaren.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.posterSeparate.utils.ShowPosterErrors;
import br.com.gallaren.view.menus.tags.FormatTagsGroupActivity;
import br.com.gallaren.view.menus.tags.PrintTagsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The loose tags printed from the dashboard's print button, by format: saved on the
 * server, then sent to the store's cloud printer, downloaded as a PDF, or only saved.
 */
@RunWith(AppRobot.Runner.class)
public class PrintTagJobsTest {

    /** The dashboard's print button, once the tag list shows it, and the screen it opens. */
    private static Activity printButton(DashboardActivity dashboard, int tagsEntry) {
        // The print button is checked only after the tag list entry is opened. The screen it opens
        // depends on the tags: with two formats it is the format grid, and with one format it is
        // the print screen.
        AppRobot.openDrawer(dashboard, tagsEntry);
        View print = dashboard.findViewById(R.id.ibtnToolbarPrint);
        assertEquals(View.VISIBLE, print.getVisibility());
        print.performClick();
        return AppRobot.next(Activity.class);
    }

    /** Waits for the saved tags' page count: the save, the count and the store's printers have answered. */
    private static void waitForPages(PrintTagsActivity print, String pages) {
        TagSteps.waitForAnswer();
        // The page count is compared as the text that the screen shows.
        assertEquals(pages, ((TextView) print.findViewById(R.id.txtQtyPages)).getText().toString());
    }

    @Test
    public void tagsOfTwoFormatsPrintFormatByFormatOnTheStorePrinter() {
        DashboardActivity dashboard = TagSteps.login("gerente", "gerente123", "Loja Centro");
        Fragment tagList = AppRobot.openDrawer(dashboard, R.id.nav_tags_conference);
        // Products 1002 and 1001 carry different formats, gondola and offer, so the print button
        // opens the format grid.
        TagSteps.addTyped(tagList, 0, "1002");
        TagSteps.addTyped(tagList, 1, "1001");

        FormatTagsGroupActivity formats = (FormatTagsGroupActivity) printButton(dashboard, R.id.nav_tags_conference);
        RecyclerView grid = formats.findViewById(R.id.format_tags_group_recyclerview);
        // Laying out the RecyclerView is what creates its child views, so the texts and the clicks
        // below can reach them.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertTrue(AppRobot.texts(grid).containsAll(List.of("Etiqueta de gôndola", "1 etiqueta", "Etiqueta de oferta")));
        // The first cell is the gondola group that holds 1 tag.
        grid.getChildAt(0).performClick();
        PrintTagsActivity print = TagSteps.openForResult(formats, PrintTagsActivity.class);
        waitForPages(print, "1");
        assertTrue(AppRobot.texts(print).containsAll(List.of("A4", "IMP-001-A", "Imprimir")));

        print.findViewById(R.id.btnPrint).performClick();
        // The print request is answered asynchronously, so the test waits for the screen to close.
        AppRobot.waitUntil(print::isFinishing);
        assertEquals("Etiquetas enviadas para impressão.", ShadowToast.getTextOfLatestToast());
        // Once the print screen's result is back, only the offer group is left in the grid, and
        // only product 1001 is still stored.
        TagSteps.returnResult(formats, print);
        assertTrue(AppRobot.texts(grid).contains("Etiqueta de oferta"));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("1001", TagSteps.tags().get(0).getProdutoCodigo());
    }

    @Test
    public void withoutAPrinterTheTagsDownloadAsAPdf() {
        DashboardActivity dashboard = TagSteps.login("gerente", "gerente123", "Loja Sul");
        TagSteps.addTyped(AppRobot.openDrawer(dashboard, R.id.nav_tags_conference), 0, "1002");

        PrintTagsActivity print = (PrintTagsActivity) printButton(dashboard, R.id.nav_tags_conference);
        waitForPages(print, "1");
        // This store has no printer, so no print button is shown.
        assertEquals(View.GONE, print.findViewById(R.id.btnPrint).getVisibility());
        print.findViewById(R.id.btnDownloadTag).performClick();
        TagSteps.waitAdvancing(print::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(print).getResultCode());
        // The PDF is inserted through MediaStore under Download/Gallaren with a name ending in
        // .pdf, and afterwards no tags remain stored.
        ContentValues file = shadowOf(print.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(file.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".pdf"));
        assertEquals("Download/Gallaren", file.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(TagSteps.tags().isEmpty());
    }

    @Test
    public void withNeitherPrinterNorDownloadTheTagsAreOnlySaved() {
        DashboardActivity dashboard = TagSteps.login("operador", "operador123", "Loja Norte");
        TagSteps.addTyped(AppRobot.openDrawer(dashboard, R.id.nav_tags), 0, "3001");

        PrintTagsActivity print = (PrintTagsActivity) printButton(dashboard, R.id.nav_tags);
        waitForPages(print, "1");
        print.findViewById(R.id.btnSaveTag).performClick();

        // Saving closes the screen at once, so no wait is needed.
        assertTrue(print.isFinishing());
        assertEquals("Etiquetas geradas com sucesso.", ShadowToast.getTextOfLatestToast());
        assertTrue(TagSteps.tags().isEmpty());
    }

    @Test
    public void tagsTheServerRefusesAreShownAndTheRestIsSavedOnRetry() {
        DashboardActivity dashboard = TagSteps.login("gerente", "gerente123", "Loja Centro");
        Fragment tagList = AppRobot.openDrawer(dashboard, R.id.nav_tags_conference);
        // The store has no price for product 1004: its tag goes without one.
        TagSteps.addTyped(tagList, 0, "1004");
        TagSteps.addTyped(tagList, 0, "1002");

        PrintTagsActivity print = (PrintTagsActivity) printButton(dashboard, R.id.nav_tags_conference);
        TagSteps.waitForAnswer();
        // Before the page count, the server's refusals appear in a dialog that gives their count.
        Dialog refused = TagSteps.shown(R.id.txtSizeTagsFail);
        assertTrue(AppRobot.texts(refused.getWindow().getDecorView()).contains("Encontramos 1 etiqueta com inconsistência."));
        refused.findViewById(R.id.showDetails).performClick();
        ShowPosterErrors errors = AppRobot.next(ShowPosterErrors.class);
        RecyclerView list = errors.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The error entry names the product, the invalid field and the bounds the price is
        // outside.
        assertTrue(AppRobot.texts(list).get(0).contains("Produto (1004)\nCartaz com campos inválidos!\nCampos inválidos:\n  -preco = fora dos limites 0.01 - 99999"));

        // Confirming goes on with only the accepted tag, so the page count is 1.
        refused.findViewById(R.id.btnConfirmPrint).performClick();
        waitForPages(print, "1");
        print.findViewById(R.id.btnPrint).performClick();
        AppRobot.waitUntil(print::isFinishing);
        // The refused tag for 1004 stays stored, and the printed tag for 1002 is gone.
        assertEquals("1004", TagSteps.tags().get(0).getProdutoCodigo());
        assertEquals(1, TagSteps.tags().size());
    }
}
