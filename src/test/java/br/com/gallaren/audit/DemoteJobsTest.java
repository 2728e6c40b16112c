/*
 * Drives the demote-request screens against StandInServer: the drawer's expandable list with three
 * status groups, a request's detail, and a new request found by product code, photographed, filled
 * in and sent. Each test logs in through AuditRobot, opens the list through requests, and reads it
 * through rows, which expands the groups and lays them out so their child views exist. Tests that
 * change what StandInServer holds put the old value back, because the held data carries over from
 * test to test. Name order runs the test that adds a request after the tests that check the list
 * as held.
 */
package br.com.gallaren.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.demote.DemoteActivity;
import br.com.gallaren.view.menus.demote.DetailDemoteActivity;
import br.com.gallaren.view.menus.demote.PreviewImageActivity;
import br.com.gallaren.view.menus.demote.SearchProductDemoteActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The store's demote requests by status, one's detail, and a new request with a
 * photo (after the list's tests, by name: the stand-in keeps it).
 */
@RunWith(AppRobot.Runner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DemoteJobsTest {

    /** Opens the drawer's demote requests and waits until the three lists have come. */
    private static ExpandableListView requests(DashboardActivity dashboard) {
        AppRobot.openDrawer(dashboard, R.id.nav_request_demote);
        ExpandableListView list = dashboard.findViewById(R.id.expLstDashDemote);
        // The lists load asynchronously, so the wait lasts until the adapter exists and holds all
        // three groups; the null check keeps the condition from failing before the adapter is set.
        AppRobot.waitUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
        return list;
    }

    /** The user opens the three groups: their titles and the texts of their requests, as laid out. */
    private static List<String> rows(ExpandableListView list) {
        // Expands from the last group to the first so that each expansion leaves the earlier
        // headers where they are. Clicking flat positions 2, 1 and 0 therefore always hits a group
        // header, which would not be true in ascending order.
        for (int group = 2; group >= 0; group--) {
            list.performItemClick(null, group, 0);
        }
        // The rows exist as child views only after measure and layout; the 3000-pixel height
        // leaves room for all three headers and their requests, so getChildAt and texts see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return AppRobot.texts(list);
    }

    @Test
    public void anEmptyListShowsTheRequestsOnItsReload() {
        DashboardActivity dashboard = AuditRobot.login();
        // Keeps the held requests so they can be served again after the empty answer.
        String held = StandInServer.held("rebaixas");
        // An empty array makes the fragment show its empty layout instead of the list.
        StandInServer.hold("rebaixas", "[]");
        AppRobot.openDrawer(dashboard, R.id.nav_request_demote);
        View empty = dashboard.findViewById(R.id.layoutEmptyListDemote);
        AppRobot.waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        // Back from the add screen, with the store's requests made meanwhile.
        StandInServer.hold("rebaixas", held);
        // Calls the fragment's result handler directly, as the return from the add screen would,
        // with request code 100. The fragment reloads even on RESULT_CANCELED, which is what
        // brings the held requests back.
        dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame).onActivityResult(100, Activity.RESULT_CANCELED, null);
        ExpandableListView list = dashboard.findViewById(R.id.expLstDashDemote);
        AppRobot.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void refusedListsStillEndTheLoading() {
        DashboardActivity dashboard = AuditRobot.login();
        // The user loses access to the store elsewhere, so each list is refused.
        String held = StandInServer.held("usuarios");
        // The held user JSON is edited as plain text, so the match must be exact, with no spaces
        // around the colon.
        StandInServer.hold("usuarios", held.replaceFirst("\"possuiTodasAsLojas\":true", "\"possuiTodasAsLojas\":false"));
        try {
            AppRobot.openDrawer(dashboard, R.id.nav_request_demote);
            // Passes only once the loading dialog has been dismissed, even though every list was
            // refused.
            AppRobot.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally so that a failed wait does not leave later tests with a user who
            // has lost access to the store.
            StandInServer.hold("usuarios", held);
        }
    }

    @Test
    public void requestsAreListedByStatusAndOpenWithTheirDetail() {
        ExpandableListView list = requests(AuditRobot.login());
        // Each group's request: product, bar code and (not checked here) how long ago.
        List<String> rows = rows(list);
        // Each group gives four texts: the title, product, bar code and elapsed time. The sublists
        // 0-3, 4-7 and 8-11 therefore skip the time at indexes 3, 7 and 11.
        assertEquals(Arrays.asList("Pendentes de Aprovação", "Açúcar refinado, pacote de 1kg", "7891910000197"), rows.subList(0, 3));
        assertEquals(Arrays.asList("Aprovadas", "Café torrado e moído tradicional, pacote de 500g", "7891000100103"), rows.subList(4, 7));
        assertEquals(Arrays.asList("Reprovadas", "Banana prata, vendida por quilo", "78912345"), rows.subList(8, 11));

        // Child views alternate between a header and its one request, so child 3 is the request in
        // the Aprovadas group, the coffee.
        list.getChildAt(3).performClick();
        DetailDemoteActivity detail = AppRobot.next(DetailDemoteActivity.class);
        // The detail fills in asynchronously; the test waits for the status word before checking
        // the other fields.
        AppRobot.waitUntil(() -> AppRobot.texts(detail).contains("Aprovada"));
        // The failure message is the whole text list, so a mismatch shows everything on screen.
        assertTrue(AppRobot.texts(detail).toString(), AppRobot.texts(detail).containsAll(Arrays.asList(
                "1001", "Café torrado e moído tradicional, pacote de 500g", "12", "10/01/2027", "Embalagem amassada", "R$ 15,90", "11/12/2026 - 20/12/2026")));
    }

    @Test
    public void requestWithdrawnMeanwhileOpensWithAnErrorInsteadOfLoadingForever() {
        ExpandableListView list = requests(AuditRobot.login());
        // Called only to expand and lay out the groups, so that child 3 exists to click.
        rows(list);
        // The store's requests are withdrawn elsewhere while the list is shown.
        String held = StandInServer.held("rebaixas");
        // The list on screen still shows the old requests, but the detail's fetch now finds none.
        StandInServer.hold("rebaixas", "[]");
        try {
            list.getChildAt(3).performClick();
            DetailDemoteActivity detail = AppRobot.next(DetailDemoteActivity.class);
            // The detail has to end with the unexpected-error toast, and the next line checks that
            // its loading dialog is not left open.
            AppRobot.waitUntil(() -> detail.getString(R.string.unespected_Error).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restores the requests even if the wait or the assertion fails.
            StandInServer.hold("rebaixas", held);
        }
    }

    @Test
    public void theDemoteOfASearchedProductIsRequestedWithAPhoto() throws IOException {
        DashboardActivity dashboard = AuditRobot.login();
        // The phone's camera app answers a request for a picture.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        // A resolver for ACTION_IMAGE_CAPTURE, together with the CAMERA grant below, gives the
        // app's picture request an activity to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Opening the list first puts the list fragment in the content frame; that fragment owns
        // the fbAdd button.
        requests(dashboard);

        dashboard.findViewById(R.id.fbAdd).performClick();
        SearchProductDemoteActivity search = AppRobot.next(SearchProductDemoteActivity.class);
        ((EditText) search.findViewById(R.id.search_product_code)).setText("1002");
        search.findViewById(R.id.search_tag_btn).performClick();
        DemoteActivity demote = AppRobot.next(DemoteActivity.class);
        assertTrue(AppRobot.texts(demote).containsAll(Arrays.asList("1002", "7891910000197", "Açúcar refinado, pacote de 1kg")));

        demote.findViewById(R.id.btnOK).performClick();
        demote.findViewById(R.id.ibtnLoadImage).performClick();
        // The camera app writes the picture where the app asked, and answers.
        ShadowActivity.IntentForResult picture = shadowOf(demote).getNextStartedActivityForResult();
        // The started intent carries the capture intent in EXTRA_INTENT. That intent's
        // EXTRA_OUTPUT uri names the file, and only its last path segment is used to build the
        // path in the external cache.
        Uri output = ((Intent) picture.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A real PNG is written so that the app finds a decodable picture at that path.
        try (OutputStream out = new FileOutputStream(new File(demote.getExternalCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Takes the picture request off the application's queue of started activities before the
        // answer is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Answers the same intent with RESULT_OK, as the camera app would; the file has to exist
        // by this point.
        shadowOf(demote).receiveResult(picture.intent, Activity.RESULT_OK, null);
        demote.findViewById(R.id.ibtnNext).performClick();

        // The form shows the store's current price; quantity and validity are required.
        AppRobot.waitUntil(() -> AppRobot.texts(demote).contains("Preço atual: R$ 4,99"));
        demote.findViewById(R.id.ibtnNext).performClick();
        // Quantity is validated before date, so with both fields empty only quantity shows the
        // error.
        assertEquals(demote.getString(R.string.Required_field), ((EditText) demote.findViewById(R.id.quantityInput)).getError().toString());
        ((EditText) demote.findViewById(R.id.quantityInput)).setText("30");
        demote.findViewById(R.id.ibtnNext).performClick();
        // With quantity filled, the next press stops at the empty date.
        assertEquals(demote.getString(R.string.Required_field), ((EditText) demote.findViewById(R.id.dateInput)).getError().toString());
        ((EditText) demote.findViewById(R.id.dateInput)).setText("31/12/2026");
        ((EditText) demote.findViewById(R.id.txtInputObs)).setText("Vence no fim do mês");
        demote.findViewById(R.id.ibtnNext).performClick();
        // With every field valid, the request is sent and the screen finishes, which the success
        // toast then confirms.
        AppRobot.waitUntil(demote::isFinishing);
        assertEquals(demote.getString(R.string.demote_success), ShadowToast.getTextOfLatestToast());
        // Sent with the store's price and the validity as the server reads dates.
        JsonObject sent = JsonParser.parseString(StandInServer.held("rebaixas")).getAsJsonArray().get(4).getAsJsonObject();
        // The typed day-month-year text goes out as year-month-day with a midnight time.
        assertEquals("2026-12-31T00:00:00", sent.get("dataValidadeProduto").getAsString());
        // The price sent is the store's current price from the form, not one typed by the user.
        assertEquals(4.99, sent.get("precoAtualProduto").getAsDouble(), 0);

        // Back on the list (the search screen closed), the new request is pending, with its photo.
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        fragment.onActivityResult(100, Activity.RESULT_CANCELED, null);
        ExpandableListView list = dashboard.findViewById(R.id.expLstDashDemote);
        // Waits until group 0 holds two requests, the one already pending plus the new one.
        AppRobot.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 3 && list.getExpandableListAdapter().getChildrenCount(0) == 2);
        assertEquals("Açúcar refinado, pacote de 1kg", rows(list).get(1));
        // Child 1 is the first request row of the pending group.
        list.getChildAt(1).performClick();
        DetailDemoteActivity detail = AppRobot.next(DetailDemoteActivity.class);
        AppRobot.waitUntil(() -> AppRobot.texts(detail).contains("Pendente"));
        assertTrue(AppRobot.texts(detail).containsAll(Arrays.asList("30", "31/12/2026", "Vence no fim do mês")));
        RecyclerView photos = detail.findViewById(R.id.recycler);
        // Plain ints used as measure specs have mode UNSPECIFIED with sizes 1080 and 400; the
        // layout then creates the photo rows.
        photos.measure(1080, 400);
        photos.layout(0, 0, 1080, 400);
        photos.getChildAt(0).findViewById(R.id.image).performClick();
        PreviewImageActivity preview = AppRobot.next(PreviewImageActivity.class);
        // The URL points at photo 1 of request 5, the id the new request was stored under.
        assertTrue(preview.getIntent().getStringExtra("urlImage").endsWith("/api/v1/rebaixas/5/fotos-produto/1"));
    }
}
