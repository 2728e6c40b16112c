/*
 * Robolectric tests of the dashboard's poster lots: opening a lot by name, selecting its cards,
 * printing by format, filtering by department, downloading as PDF when the store has no printer,
 * batch edits of format and theme, and reprinting from the print history. openLot holds the server
 * while the lot screen draws its first frame, then releases it, so the screen sees its data arrive
 * late, as it would on a phone's network. Robolectric does not return one activity's result to its
 * opener, so handBack delivers it, innermost screen first. Tests share the server's data, which is
 * why one test restarts from the data file.
 */
package br.com.gallaren.posters;

import static br.com.gallaren.posters.PosterSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.dashboardList.ItemDashboard;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.filter.FilterActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatActivity;
import br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundActivity;
import br.com.gallaren.view.menus.posterSeparate.editbatch.whatyouwant.EditPosterBatchChooseActivity;
import br.com.gallaren.view.menus.printLot.FormatPostersLotActivity;
import br.com.gallaren.view.menus.printLot.ListPostersLotActivity;
import br.com.gallaren.view.menus.printLot.PrintPostersLotActivity;
import br.com.gallaren.view.menus.printLot.PrintTagsLotActivity;
import br.com.gallaren.view.menus.printLot.PrintTagsLotConfirmationActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The poster lots of the dashboard, their batch edits, and the print history. */
@RunWith(AppRobot.Runner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PosterLotJobsTest {

    /**
     * Select all picks 3 of the 4 listed items, and the format screen groups them as one A5 and
     * three A4.
     */
    @Test
    public void aLotIsPrintedByFormat() {
        ListPostersLotActivity lot = openLot(PosterSteps.login(), "Cartazes de Natal");
        RecyclerView cards = lot.findViewById(R.id.poster_lot_recyclerview);
        assertEquals(4, cards.getAdapter().getItemCount());

        shadowOf(lot).clickMenuItem(R.id.menu_select_all);
        AppRobot.idle();
        assertEquals("3 cartazes selecionados", String.valueOf(lot.<androidx.appcompat.widget.Toolbar>findViewById(R.id.poster_lot_toolbar).getTitle()));
        shadowOf(lot).clickMenuItem(R.id.menu_print);
        FormatPostersLotActivity formats = AppRobot.next(FormatPostersLotActivity.class);
        RecyclerView groups = formats.findViewById(R.id.format_poster_lot_recyclerview);
        assertEquals(List.of("Cartaz A5", "14.8 X 21.0", "1 cartaz", "Cartaz A4", "29.7 X 21.0", "3 cartazes"), AppRobot.texts(groups));

        // Each group is one child of the list, so child 1 is the A4 group.
        tap(groups.getChildAt(1));
        PrintPostersLotActivity print = AppRobot.next(PrintPostersLotActivity.class);
        PosterSteps.waitForAnswer();
        // Three A4 posters print as 3 pages on the store's A4 printer.
        assertTrue(AppRobot.texts(print).containsAll(List.of("Cartazes de Natal", "Cartaz A4", "A4", "3 páginas", "IMP-001-A")));
        tap(print.findViewById(R.id.btnPrint));
        PosterSteps.waitForAnswer();
        assertTrue(print.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(print).getResultCode());
    }

    /**
     * The short screen leaves cards below the fold, so a print of only the laid-out cards would
     * lose some.
     */
    @Test
    @Config(qualifiers = "w400dp-h300dp")
    public void printAllTakesThePostersBelowTheScreenToo() {
        // The lot as the data file holds it, none of its posters printed by an earlier test.
        StandInServer.stop();
        ListPostersLotActivity lot = openLot(PosterSteps.login(), "Cartazes de Natal");
        shadowOf(lot).clickMenuItem(R.id.menu_print_all);
        // Advancing the main looper one second runs work the print-all action posts with a delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        FormatPostersLotActivity formats = AppRobot.next(FormatPostersLotActivity.class);
        RecyclerView groups = formats.findViewById(R.id.format_poster_lot_recyclerview);
        // The format list is measured and laid out at full size so all its rows exist before their
        // texts are read.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        assertEquals(List.of("Cartaz A5", "14.8 X 21.0", "1 cartaz", "Cartaz A4", "29.7 X 21.0", "3 cartazes"), AppRobot.texts(groups));
    }

    @Test
    public void theDepartmentFilterKeepsOnlyItsPostersAndOneFormatGoesStraightToPrint() {
        ListPostersLotActivity lot = openLot(PosterSteps.login(), "Cartazes de Natal");
        tap(lot.findViewById(R.id.btn_filters));
        FilterActivity filter = AppRobot.next(FilterActivity.class);
        RecyclerView departments = filter.findViewById(R.id.recycler_view);
        // Department rows are found by text, and each match is toggled by tapping its row layout.
        for (int i = 0; i < departments.getChildCount(); i++) {
            if (AppRobot.texts(departments.getChildAt(i)).contains("Hortifruti")) {
                tap(departments.getChildAt(i).findViewById(R.id.rootLayout));
            }
        }
        tap(filter.findViewById(R.id.btn_apply));
        AppRobot.idle();

        RecyclerView cards = lot.findViewById(R.id.poster_lot_recyclerview);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertTrue(AppRobot.texts(cards).contains("Banana Prata"));
        // With one format left, print-all opens the print screen directly, not the format chooser.
        shadowOf(lot).clickMenuItem(R.id.menu_print_all);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        PrintPostersLotActivity print = AppRobot.next(PrintPostersLotActivity.class);
        PosterSteps.waitForAnswer();
        assertTrue(AppRobot.texts(print).containsAll(List.of("Cartaz A5", "1 página")));
    }

    @Test
    public void aLotWithoutAPrinterForItsFormatDownloadsAsPdf() {
        DashboardActivity dashboard = PosterSteps.login();
        // The store dialog is shown after login; in this store the lot holds the grape juice
        // poster first.
        chooseStore("Loja Norte");
        ListPostersLotActivity lot = openLot(dashboard, "Cartazes de Natal");
        RecyclerView cards = lot.findViewById(R.id.poster_lot_recyclerview);
        assertEquals(List.of("Suco de Uva"), List.of(AppRobot.texts(cards).get(0)));
        tap(cards.getChildAt(0));
        shadowOf(lot).clickMenuItem(R.id.menu_print);

        PrintPostersLotActivity print = AppRobot.next(PrintPostersLotActivity.class);
        PosterSteps.waitForAnswer();
        // The store has no printer for the lot's format, so the download button is shown.
        assertEquals(View.VISIBLE, print.findViewById(R.id.btnDownload).getVisibility());
        tap(print.findViewById(R.id.btnDownload));
        AppRobot.waitUntil(print::isFinishing);
        // The finished flow is reported through the result intent's data string.
        assertEquals("FLUXO_FINALIZADO", shadowOf(print).getResultIntent().getDataString());
    }

    @Test
    public void aBatchOfPostersChangesFormatButNotToAThemeWithoutTemplate() {
        ListPostersLotActivity lot = openLot(PosterSteps.login(), "Cartazes de açougue");
        RecyclerView cards = lot.findViewById(R.id.poster_lot_recyclerview);
        // formats reads only laid-out cards, which the tall screen makes all of them.
        assertEquals(List.of("CARTAZ_A5", "CARTAZ_A4"), formats(cards));
        shadowOf(lot).clickMenuItem(R.id.menu_select_all);
        AppRobot.idle();

        EditPosterBatchChooseActivity choose = editBatch(lot);
        tap(choose.findViewById(R.id.choose_format_container));
        EditPosterBatchFormatActivity format = AppRobot.next(EditPosterBatchFormatActivity.class);
        PosterSteps.waitForAnswer();
        // Save stays disabled until a format is picked.
        assertFalse(format.findViewById(R.id.btn_save).isEnabled());
        RecyclerView options = format.findViewById(R.id.rv_edit_batch_format);
        assertEquals(List.of("Cartaz A4", "Cartaz A5"), AppRobot.texts(options));
        // Tapping the first view of option 1 picks "Cartaz A5".
        tap(((android.view.ViewGroup) options.getChildAt(1)).getChildAt(0));
        tap(format.findViewById(R.id.btn_save));
        PosterSteps.waitForAnswer();
        assertTrue(format.isFinishing());
        // Results go back innermost first: the format screen to the chooser, then the chooser to
        // the lot, which then reloads its cards.
        handBack(choose, format);
        assertTrue(choose.isFinishing());
        handBack(lot, choose);
        PosterSteps.waitForAnswer();
        assertEquals(List.of("CARTAZ_A5", "CARTAZ_A5"), formats(cards));

        // Christmas has a template in A4 only: the server refuses the whole batch.
        shadowOf(lot).clickMenuItem(R.id.menu_select_all);
        AppRobot.idle();
        choose = editBatch(lot);
        tap(choose.findViewById(R.id.choose_background_container));
        EditPosterBatchBackgroundActivity theme = AppRobot.next(EditPosterBatchBackgroundActivity.class);
        PosterSteps.waitForAnswer();
        RecyclerView themes = theme.findViewById(R.id.rv_edit_batch_background);
        tap(((android.view.ViewGroup) themes.getChildAt(1)).getChildAt(0));
        tap(theme.findViewById(R.id.btn_save));
        PosterSteps.waitForAnswer();
        // A refused batch keeps the theme screen open and shows a dialog offering "Verificar".
        assertFalse(theme.isFinishing());
        assertTrue(AppRobot.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Verificar"));
    }

    @Test
    public void aLooseLotOfTheHistoryIsPrintedAgain() {
        Fragment history = AppRobot.openDrawer(PosterSteps.login(), R.id.nav_print_historic);
        PosterSteps.waitForAnswer();
        RecyclerView lots = history.getView().findViewById(R.id.recyle_print_history_avulsos);
        // The newest first: yesterday's lot of the stand-in's data follows any printed today.
        View yesterday = lots.getChildAt(lots.getChildCount() - 1);
        // The row shows its poster count, format and pages, and when it was printed.
        assertEquals(List.of("1 cartaz", "A4 | 2 Páginas", "  ontem"), AppRobot.texts(yesterday));

        tap(yesterday);
        PrintTagsLotActivity lot = AppRobot.next(PrintTagsLotActivity.class);
        PosterSteps.waitForAnswer();
        assertTrue(AppRobot.texts(lot).containsAll(List.of("Cartazes avulsos", "A4", "IMP-001-A")));
        tap(lot.findViewById(R.id.btnPrint));
        PosterSteps.waitForAnswer();

        PrintTagsLotConfirmationActivity done = AppRobot.next(PrintTagsLotConfirmationActivity.class);
        assertTrue(AppRobot.texts(done).contains("1 etiqueta enviada para impressão"));
        tap(done.findViewById(R.id.btnNewCode));
        assertTrue(done.isFinishing());
        // The confirmation's button finishes it with a flag telling its opener that the lot was
        // printed.
        assertTrue(shadowOf(done).getResultIntent().getBooleanExtra("IMPRIMIU_LOTE", false));
    }

    /**
     * Taps the lot on the dashboard's list and returns its screen with its posters. The server
     * answers after the screen's first frame, as over a phone's network.
     */
    static ListPostersLotActivity openLot(DashboardActivity dashboard, String name) {
        // The dashboard's lot list lives in the content frame; its data arrives from the server
        // first.
        Fragment list = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        PosterSteps.waitForAnswer();
        ExpandableListView groups = list.getView().findViewById(R.id.expLstDash);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        // Searches every child of every group and opens the first lot whose name matches.
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                if (name.equals(((ItemDashboard) adapter.getChild(group, child)).getNomeLote())) {
                    Runnable release;
                    try {
                        // Holding the server must happen before the tap, so the lot screen's
                        // requests wait.
                        release = PosterSteps.holdServer();
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                    // The click takes a flat list position, computed from the packed group and
                    // child position.
                    groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
                    ListPostersLotActivity lot = AppRobot.next(ListPostersLotActivity.class);
                    // Idling draws the first frame while the server is still held.
                    AppRobot.idle();
                    release.run();
                    PosterSteps.waitForAnswer();
                    return lot;
                }
            }
        }
        // No lot by that name in any group.
        throw new AssertionError("no lot " + name);
    }

    /** Picks a store on the dialog that the store footer opens. */
    static void chooseStore(String store) {
        // Keeps the last showing dialog that has a store list; one must be showing, or the lookup
        // below fails.
        Dialog stores = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.lstStores) != null) {
                stores = dialog;
            }
        }
        ListView list = stores.findViewById(R.id.lstStores);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built from the adapter rather than read from children, so rows off the
            // screen are searched too; every row with the name is clicked.
            if (AppRobot.texts(list.getAdapter().getView(i, null, list)).contains(store)) {
                shadowOf(list).performItemClick(i);
            }
        }
        PosterSteps.waitForAnswer();
    }

    static EditPosterBatchChooseActivity editBatch(ListPostersLotActivity lot) {
        shadowOf(lot).clickMenuItem(R.id.menu_edit_batch);
        return AppRobot.next(EditPosterBatchChooseActivity.class);
    }

    /** Hands a finished screen's result back to the screen that opened it. */
    static void handBack(Activity opener, Activity opened) {
        // Consumes the opener's recorded start and answers it with the opened screen's result code
        // and intent, so the opened screen must have set its result first.
        Intent request = shadowOf(opener).getNextStartedActivityForResult().intent;
        shadowOf(opener).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // Idling runs what the opener does with the result, such as reloading its list.
        AppRobot.idle();
    }

    static List<String> formats(RecyclerView cards) {
        List<String> formats = new java.util.ArrayList<>();
        // Only the cards laid out as children are read, in screen order.
        for (int i = 0; i < cards.getChildCount(); i++) {
            formats.add(String.valueOf(cards.getChildAt(i).<android.widget.TextView>findViewById(R.id.text_format).getText()));
        }
        return formats;
    }
}
