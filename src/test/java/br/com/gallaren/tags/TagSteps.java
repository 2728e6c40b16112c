package br.com.gallaren.tags;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.service.RetrofitConfig;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.tags.LooseTagActivity;
import br.com.gallaren.view.menus.tags.NewTagActivity;
import br.com.gallaren.view.menus.tags.SearchTagActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What a user does on the loose tag screens, for the job tests of this package. */
final class TagSteps {

    /** The request each screen opened for a result came from, to hand its result back. */
    private static final Map<Activity, Intent> requests = new HashMap<>();
    /** The new-tag screen that newTag went through. */
    static NewTagActivity newTagScreen;

    private TagSteps() {
    }

    /**
     * Logs in and picks the store on the dialog that follows the login. Storage is granted; the
     * camera is not, as Robolectric has none: the camera screen runs without its preview.
     */
    static DashboardActivity login(String user, String password, String store) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DashboardActivity dashboard = AppRobot.login(user, password);
        Dialog stores = shown(R.id.lstStores);
        if (stores != null) {
            ListView list = stores.findViewById(R.id.lstStores);
            for (int i = 0; i < list.getCount(); i++) {
                if (AppRobot.texts(list.getAdapter().getView(i, null, list)).contains(store)) {
                    shadowOf(list).performItemClick(i);
                }
            }
            AppRobot.idle();
        }
        return dashboard;
    }

    /** The showing dialog that holds the view, or null. */
    static Dialog shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The add button of the tag list, a tag type, and the search screen it opens. */
    static SearchTagActivity newTag(Fragment tagList, int type) {
        tagList.getView().findViewById(R.id.fbAdd).performClick();
        newTagScreen = AppRobot.next(NewTagActivity.class);
        shadowOf((ListView) newTagScreen.findViewById(R.id.new_tag_type_lst)).performItemClick(type);
        return openForResult(newTagScreen, SearchTagActivity.class);
    }

    /**
     * Taps a button that opens the camera screen and returns it. The beep the screen plays on a
     * read is given to Robolectric's media player, which stands in for the device's.
     */
    static MLKitScannerActivity scanner(Activity from, int button) {
        from.findViewById(button).performClick();
        MLKitScannerActivity scanner = AppRobot.next(MLKitScannerActivity.class);
        Uri beep = Uri.parse("android.resource://" + scanner.getPackageName() + "/2131820548");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(scanner, beep), new ShadowMediaPlayer.MediaInfo());
        return scanner;
    }

    /**
     * The camera reads a code as ML Kit reports it, frame after frame, until the screen takes it
     * (six equal reads); then waits for the search's answer.
     */
    static void read(MLKitScannerActivity scanner, String code) {
        AppRobot.waitUntil(scanner::isEnableScan);
        for (int i = 0; i < 6; i++) {
            scanner.onReadSuccess(code);
        }
        waitForAnswer();
    }

    /**
     * Waits until the app's calls to the server are answered and what their answers started on
     * the main looper has run.
     */
    static void waitForAnswer() {
        Dispatcher calls = ((OkHttpClient) RetrofitConfig.getRetrofitInstance(null).callFactory()).dispatcher();
        do {
            AppRobot.waitUntil(() -> calls.runningCallsCount() == 0);
            AppRobot.idle();
        } while (calls.runningCallsCount() > 0);
    }

    /**
     * Adds a tag as a user types its product: the add button, the tag type, the code, the
     * product found, and OK on the tag.
     */
    static void addTyped(Fragment tagList, int type, String code) {
        SearchTagActivity search = newTag(tagList, type);
        ((EditText) search.findViewById(R.id.search_tag_text)).setText(code);
        search.findViewById(R.id.search_tag_btn).performClick();
        waitForAnswer();
        shadowOf((ListView) search.findViewById(R.id.new_tag_lst)).performItemClick(0);
        AppRobot.next(LooseTagActivity.class).findViewById(R.id.btnOK).performClick();
    }

    /** Like AppRobot.waitUntil, but lets the main looper's clock run on, for delayed polls. */
    static void waitAdvancing(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static <T extends Activity> T openForResult(Activity caller, Class<T> type) {
        Intent request = shadowOf(caller).peekNextStartedActivityForResult().intent;
        T opened = AppRobot.next(type);
        requests.put(opened, request);
        return opened;
    }

    /** Hands the closed screen's result to the screen that opened it for a result. */
    static void returnResult(Activity caller, Activity closed) {
        shadowOf(caller).receiveResult(requests.remove(closed), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        AppRobot.idle();
    }

    /** The loose tags of the current store, as stored on the device. */
    static List<EtiquetaImpressaoPojo> tags() {
        return GenericDAO.getInstance(RuntimeEnvironment.getApplication()).getEtiquetas();
    }
}
