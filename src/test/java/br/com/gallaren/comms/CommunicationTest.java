/*
 * Checks the store's communications list, the detail screen and the file download for a manager
 * login. The first test opens the first row, scrolls to the download button and clicks it. It then
 * finds the saved PDF in MediaStore Downloads under Download/Gallaren, reads its title with
 * PDFBox, and hands the detail's result back to the dashboard so the list reloads without the
 * downloaded item. The second test edits what StandInServer holds under "comunicados" and
 * "usuarios" to get the server's refusal messages as toasts. openList() and downloads() are shared
 * helpers.
 */
package br.com.gallaren.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.view.menus.communication.CommunicationDetailActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The store's communications, and one opened and its file downloaded. */
@RunWith(AppRobot.Runner.class)
public class CommunicationTest {

    /**
     * Downloads collection on the external volume; downloads() queries it for the files the app
     * saved.
     */
    private static final Uri DOWNLOADS = MediaStore.Downloads.getContentUri("external");

    @After
    public void dropWhatTheServerSaved() {
        // Both tests change what StandInServer holds, by downloading or by editing its arrays, so
        // it is stopped after each one.
        StandInServer.stop();
    }

    @Test
    public void listsTheStoresCommunicationsAndDownloadsOne() throws Exception {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        RecyclerView rows = openList(dashboard);
        // Store 1's communications in force and not yet printed, newest first: title and format.
        assertEquals(List.of("Uso obrigatório de EPI", "A3", "Horário de fim de ano", "A4"), AppRobot.texts(rows));

        rows.getChildAt(0).performClick();
        // The request is peeked, not removed, so its intent is kept for handing the detail's
        // result back to the dashboard at the end.
        Intent request = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        CommunicationDetailActivity detail = AppRobot.next(CommunicationDetailActivity.class);
        assertTrue(AppRobot.texts(detail).containsAll(List.of("A3", "Gerente Geral", "01/12/2025 ás 08:30", "Validade indeterminada")));
        // Once the thumbnail has loaded, the download button can still be scrolled to.
        AppRobot.waitUntil(() -> ((ImageView) detail.findViewById(R.id.imageView)).getDrawable() != null);
        View download = detail.findViewById(R.id.btnDownloadCommunicate);
        // Idling before the scroll lets the layout give the button its size, and idling after it
        // lets the scroll apply before visibility is checked.
        AppRobot.idle();
        download.requestRectangleOnScreen(new Rect(0, 0, download.getWidth(), download.getHeight()), true);
        AppRobot.idle();
        assertTrue(download.getHeight() > 0 && download.getGlobalVisibleRect(new Rect()));
        download.performClick();
        // The detail screen finishes once the download is done.
        AppRobot.waitUntil(detail::isFinishing);

        // The communication's file is in Downloads/Gallaren.
        List<Uri> files = downloads(detail.getContentResolver());
        // Exactly one file is expected in Download/Gallaren; a second would mean a duplicate save.
        assertEquals(1, files.size());
        try (InputStream in = detail.getContentResolver().openInputStream(files.get(0)); PDDocument file = PDDocument.load(in)) {
            assertEquals("Uso obrigatório de EPI", file.getDocumentInformation().getTitle());
        }
        // Back on the list: the download counts as a print, so the reloaded list leaves it out.
        shadowOf(dashboard).receiveResult(request, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The list goes from two items to one.
        AppRobot.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Download concluído.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheServersRefusalsAndDownloadsNothing() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        openList(dashboard).getChildAt(0).performClick();
        CommunicationDetailActivity detail = AppRobot.next(CommunicationDetailActivity.class);

        // Withdrawn at the office meanwhile: the download is refused.
        JsonArray items = JsonParser.parseString(StandInServer.held("comunicados")).getAsJsonArray();
        // The communication opened from the first row has id 2 in what the server holds, so
        // removing it makes the download fail.
        items.asList().removeIf(item -> item.getAsJsonObject().get("id").getAsInt() == 2);
        StandInServer.hold("comunicados", items.toString());
        detail.findViewById(R.id.btnDownloadCommunicate).performClick();
        AppRobot.waitUntil(() -> "Comunicado não encontrado.".equals(ShadowToast.getTextOfLatestToast()));
        // On a refusal the detail screen stays open and nothing is written to Downloads.
        assertFalse(detail.isFinishing());
        assertTrue(downloads(detail.getContentResolver()).isEmpty());

        // The user's access to the store withdrawn: the list is refused.
        JsonArray users = JsonParser.parseString(StandInServer.held("usuarios")).getAsJsonArray();
        // Only the first user held loses access to every store.
        users.get(0).getAsJsonObject().addProperty("possuiTodasAsLojas", false);
        StandInServer.hold("usuarios", users.toString());
        // The detail is closed before the list is opened again, so the refusal toast comes from
        // reloading the list.
        detail.finish();
        AppRobot.openDrawer(dashboard, R.id.nav_communication);
        AppRobot.waitUntil(() -> "Usuário sem acesso à loja 1.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView openList(DashboardActivity dashboard) {
        // Waits for at least one row, so callers can click getChildAt(0) straight away.
        RecyclerView rows = AppRobot.openDrawer(dashboard, R.id.nav_communication).requireView().findViewById(R.id.recycle_view_communications);
        AppRobot.waitUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    private static List<Uri> downloads(ContentResolver resolver) {
        // Collects a content URI for each row whose RELATIVE_PATH equals the given folder; the
        // list is empty when none matches.
        List<Uri> files = new ArrayList<>();
        try (Cursor cursor = resolver.query(DOWNLOADS, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.RELATIVE_PATH + " = ?", new String[]{"Download/Gallaren"}, null)) {
            while (cursor.moveToNext()) {
                files.add(ContentUris.withAppendedId(DOWNLOADS, cursor.getLong(0)));
            }
        }
        return files;
    }
}
