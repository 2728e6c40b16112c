/*
 * Logs in through AppRobot and checks the dashboard's main paths. The expandable list shows lots
 * by group, and tapping a child starts a screen with the right extras. Each drawer entry and each
 * fragType deep link opens its fragment or activity. A user with fewer features sees fewer
 * entries, and a user without the app's own feature gets no session. The last test picks a store
 * in the store dialog, then checks that it is shown, passed to the tag type screen and restored on
 * the next login. Launched intents are read one per started() call, oldest first.
 */
package br.com.gallaren.view.menus.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.gallaren.R;
import br.com.gallaren.adapter.DashboardAdapter;
import br.com.gallaren.model.menus.dashboardList.ItemDashboard;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.login.LoginActivity;
import br.com.gallaren.view.menus.associateEletronicTags.AssociateElectronicTagsFragment;
import br.com.gallaren.view.menus.associatePlates.AssociatePlatesFragment;
import br.com.gallaren.view.menus.communication.CommunicationFragment;
import br.com.gallaren.view.menus.demote.RequestDemoteFragment;
import br.com.gallaren.view.menus.facing.FacingFragment;
import br.com.gallaren.view.menus.positivation.PositivationActivity;
import br.com.gallaren.view.menus.posterSeparate.PosterSeparateFragment;
import br.com.gallaren.view.menus.priceAudit.fragments.CommonPriceAuditFragment;
import br.com.gallaren.view.menus.priceAudit.fragments.TermicPriceAuditFragment;
import br.com.gallaren.view.menus.priceAudit.printerTermic.MobilePrintersConnectActivity;
import br.com.gallaren.view.menus.printHistoric.PrintHistoryMainFragment;
import br.com.gallaren.view.menus.printLot.ListPostersLotActivity;
import br.com.gallaren.view.menus.tags.LooseTagsListFragment;
import br.com.gallaren.view.menus.termicTags.ChoseTagTypeActivity;

import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard list, the drawer and its deep links, the choice of the store. */
@RunWith(AppRobot.Runner.class)
public class DashboardJobsTest {

    @Test
    public void theListShowsTheStoresLotsAndItsItemsOpenThem() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        ExpandableListView list = dashboard.findViewById(R.id.expLstDash);
        // Lots load after the dashboard appears, so the test waits until the adapter exists and
        // has three groups before reading it.
        AppRobot.waitUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);

        // lots() flattens the list into each group's title followed by its children's lot names.
        // Here each of the three groups has two lots, for example "Positivações" with "Ofertas da
        // semana" and "Hortifruti de quarta".
        assertEquals(List.of("Positivações", "Ofertas da semana", "Hortifruti de quarta", "Lotes de impressão", "Ofertas de fim de semana",
                "Etiquetas corredor 3", "Lotes de cartazes", "Cartazes de açougue", "Cartazes de Natal"), lots(list));

        // Child 0 of group 0 is "Ofertas da semana"; tapping it must start the positivation screen
        // with that name and lot id 101 as string extras.
        tap(list, 0, 0);
        Intent positivation = started();
        assertEquals(PositivationActivity.class.getName(), positivation.getComponent().getClassName());
        assertEquals("Ofertas da semana", positivation.getStringExtra("positivationName"));
        assertEquals("101", positivation.getStringExtra("lotsId"));

        // Child 0 of group 2 is "Cartazes de açougue", which must open the poster lot list with
        // store 1, lot 302 and the lot's name.
        tap(list, 2, 0);
        Intent posters = started();
        assertEquals(ListPostersLotActivity.class.getName(), posters.getComponent().getClassName());
        assertEquals("1", posters.getStringExtra("storeId"));
        assertEquals("302", posters.getStringExtra("lotId"));
        assertEquals("Cartazes de açougue", posters.getStringExtra("lotName"));

        // A lot run a year and a day ago shows its date, not yesterday or hours.
        Calendar yearAgo = Calendar.getInstance();
        // The expected text is built with the day and short month pattern in the default locale;
        // trim() drops any padding around the adapter's result.
        yearAgo.add(Calendar.YEAR, -1);
        yearAgo.add(Calendar.DAY_OF_MONTH, -1);
        ItemDashboard old = new ItemDashboard();
        // The execution date is written as a local timestamp with no time zone, in the
        // yyyy-MM-dd'T'HH:mm:ss form.
        old.setDataExecucao(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(yearAgo.getTime()));
        assertEquals(new SimpleDateFormat("dd 'de' MMM").format(yearAgo.getTime()),
                ((DashboardAdapter) list.getExpandableListAdapter()).calculateTime(old).trim());
    }

    @Test
    public void eachDrawerEntryAndDeepLinkOpensItsScreen() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        // LinkedHashMap keeps insertion order, so entries open in the listed order and
        // nav_activities, opened last, brings back the list.
        Map<Integer, Class<?>> fragments = new LinkedHashMap<>();
        fragments.put(R.id.nav_tags_conference, LooseTagsListFragment.class);
        fragments.put(R.id.price_audit, CommonPriceAuditFragment.class);
        fragments.put(R.id.price_audit_termic, TermicPriceAuditFragment.class);
        fragments.put(R.id.nav_facing, FacingFragment.class);
        fragments.put(R.id.nav_communication, CommunicationFragment.class);
        fragments.put(R.id.nav_poster_separate, PosterSeparateFragment.class);
        fragments.put(R.id.nav_request_demote, RequestDemoteFragment.class);
        fragments.put(R.id.nav_print_historic, PrintHistoryMainFragment.class);
        fragments.put(R.id.nav_associate_plates, AssociatePlatesFragment.class);
        fragments.put(R.id.nav_associate_electronic_tag, AssociateElectronicTagsFragment.class);
        fragments.put(R.id.nav_activities, DashboardListFragment.class);
        // Each entry must show exactly the mapped class, since getClass() is compared, not a
        // subclass check.
        fragments.forEach((id, fragment) -> assertEquals(fragment, AppRobot.openDrawer(dashboard, id).getClass()));

        // Facing is shown first, so that the return from the printers screen has a different
        // fragment to replace.
        AppRobot.openDrawer(dashboard, R.id.nav_facing);
        // This entry starts an activity instead of swapping the fragment.
        AppRobot.openDrawer(dashboard, R.id.bluetooth_portable);
        Intent printers = started();
        assertEquals(MobilePrintersConnectActivity.class.getName(), printers.getComponent().getClassName());
        // Back from the printers, the dashboard shows its list again, and the drawer marks it.
        shadowOf(dashboard).receiveResult(printers, Activity.RESULT_CANCELED, null);
        // idle() lets the pending fragment transaction run before the content frame is read.
        AppRobot.idle();
        assertEquals(DashboardListFragment.class, dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
        assertEquals(R.id.nav_activities, ((NavigationView) dashboard.findViewById(R.id.nav_view)).getCheckedItem().getItemId());
        AppRobot.openDrawer(dashboard, R.id.nav_termic_tags);
        assertEquals(ChoseTagTypeActivity.class.getName(), started().getComponent().getClassName());

        // Index type - 1 holds the fragment expected for fragType = type, so 1 means the list and
        // 10 the plate association.
        Class<?>[] deepLinks = {DashboardListFragment.class, LooseTagsListFragment.class, CommonPriceAuditFragment.class,
                FacingFragment.class, PosterSeparateFragment.class, PrintHistoryMainFragment.class, RequestDemoteFragment.class,
                AssociateElectronicTagsFragment.class, CommunicationFragment.class, AssociatePlatesFragment.class};
        for (int type = 1; type <= 10; type++) {
            Intent link = new Intent(dashboard, DashboardActivity.class).putExtra("fragType", type);
            // A fresh dashboard is built and set up for each type, so each link is read by a new
            // activity.
            DashboardActivity opened = Robolectric.buildActivity(DashboardActivity.class, link).setup().get();
            AppRobot.idle();
            assertEquals(deepLinks[type - 1], opened.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
        }
    }

    @Test
    public void entriesHideWithoutTheirFeatureAndTheAppNeedsItsOwn() {
        // A server is chosen first; with it, "visitante" is refused: the login stays open and no
        // session starts.
        LoginActivity login = (LoginActivity) AppRobot.start();
        AppRobot.chooseServer(login, AppRobot.SERVER);
        AppRobot.typeLogin(login, "visitante", "visitante123");
        assertFalse(login.isFinishing());
        assertFalse(SessionManager.getInstance().isActive());

        // "operador" is then accepted on the same login screen, which opens the dashboard.
        AppRobot.typeLogin(login, "operador", "operador123");
        DashboardActivity dashboard = AppRobot.next(DashboardActivity.class);
        List<Integer> shown = new ArrayList<>();
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // Only the top-level menu items are walked; items inside a submenu are not counted.
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if (item.isVisible()) {
                shown.add(item.getItemId());
            }
        }
        // Exactly these four must stay visible, in menu order; every other top-level entry is
        // hidden for this user.
        assertEquals(List.of(R.id.nav_activities, R.id.nav_tags, R.id.nav_poster_separate, R.id.nav_print_historic), shown);
    }

    @Test
    public void theChosenStoreShowsAndIsKeptForTheUser() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        // With several stores, the store dialog opens after the login.
        Dialog stores = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.findViewById(R.id.lstStores) != null).findFirst().get();
        ((EditText) stores.findViewById(R.id.edtFilter)).setText("NOR");
        ListView lstStores = stores.findViewById(R.id.lstStores);
        assertEquals(1, lstStores.getAdapter().getCount());
        shadowOf(lstStores).performItemClick(0);

        // Tapping the store closes the dialog and puts its name in the drawer header.
        assertFalse(stores.isShowing());
        assertEquals("Loja Norte", storeLabel(dashboard));
        ExpandableListView list = dashboard.findViewById(R.id.expLstDash);
        // The lot list reloads for the new store, so the test waits for a lot of that store to
        // appear.
        AppRobot.waitUntil(() -> lots(list).contains("Bebidas geladas"));
        AppRobot.openDrawer(dashboard, R.id.nav_termic_tags);
        // The tag type screen opened from the drawer must name the chosen store.
        assertTrue(AppRobot.texts(AppRobot.next(ChoseTagTypeActivity.class)).contains("Loja: Loja Norte"));

        // Logging out and back in as the same user must bring back the same store without using
        // the dialog.
        dashboard.findViewById(R.id.nav_logout).performClick();
        LoginActivity login = AppRobot.next(LoginActivity.class);
        AppRobot.typeLogin(login, "gerente", "gerente123");
        assertEquals("Loja Norte", storeLabel(AppRobot.next(DashboardActivity.class)));
    }

    /**
     * Reads the store name from the header view 0 of the drawer.
     */
    private static String storeLabel(DashboardActivity dashboard) {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        return ((TextView) nav.getHeaderView(0).findViewById(R.id.store_name)).getText().toString();
    }

    /** The lots' names by group, as the list shows them. */
    private static List<String> lots(ExpandableListView list) {
        List<String> names = new ArrayList<>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // A list with no adapter yet gives an empty result, so waitUntil can poll lots() while
        // loading is still under way.
        for (int group = 0; adapter != null && group < adapter.getGroupCount(); group++) {
            names.add(adapter.getGroup(group).toString());
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                names.add(((ItemDashboard) adapter.getChild(group, child)).getNomeLote());
            }
        }
        return names;
    }

    private static void tap(ExpandableListView list, int group, int child) {
        // The packed group and child position is turned into the flat position that
        // performItemClick takes; the view is null and the id 0.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    private static Intent started() {
        // Returns the oldest launched intent not yet read, or null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
