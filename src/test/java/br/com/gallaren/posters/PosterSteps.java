package br.com.gallaren.posters;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.service.RetrofitConfig;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.util.mlKit.generic.ProductSearchActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.posterSeparate.PosterMainActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What a user does on the poster screens, for the job tests of this package. */
final class PosterSteps {

    /** Arroz Branco (code 2001) of the stand-in's poster data: an offer and a normal price. */
    static final String RICE = "7897000020014";
    /** A scale label whose digits 2 to 6 hold the code of Banana Prata (12345). */
    static final String BANANA_LABEL = "2123450012340";

    private PosterSteps() {
    }

    static DashboardActivity login() {
        return AppRobot.login("gerente", "gerente123");
    }

    /** The local poster list of the drawer, once its premise and dynamics are in. */
    static Fragment posterList(DashboardActivity dashboard) {
        Fragment list = AppRobot.openDrawer(dashboard, R.id.nav_poster_separate);
        waitForAnswer();
        return list;
    }

    /**
     * Taps the list's add button and reads the code with the camera screen, as ML Kit reports it
     * frame after frame; returns the poster screen then opened, settled.
     */
    static PosterMainActivity scan(Fragment posterList, String code) {
        MLKitScannerActivity scanner = scanner(posterList);
        for (int i = 0; i < 6; i++) {
            scanner.onReadSuccess(code);
        }
        return poster();
    }

    /**
     * Taps the list's add button, then the scanner's search button, types the text and picks the
     * first product found; returns the poster screen then opened, settled.
     */
    static PosterMainActivity search(Fragment posterList, String text) {
        scanner(posterList).findViewById(R.id.searchButton).performClick();
        ProductSearchActivity search = AppRobot.next(ProductSearchActivity.class);
        ((EditText) search.findViewById(R.id.editText)).setText(text);
        // The search waits for a pause in the typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        waitForAnswer();
        RecyclerView products = search.findViewById(R.id.recycler);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);
        products.getChildAt(0).performClick();
        return poster();
    }

    private static MLKitScannerActivity scanner(Fragment posterList) {
        posterList.getView().findViewById(R.id.fbAdd).performClick();
        MLKitScannerActivity scanner = AppRobot.next(MLKitScannerActivity.class);
        // The beep of a read goes to Robolectric's media player, standing in for the device's.
        Uri beep = Uri.parse("android.resource://" + scanner.getPackageName() + "/2131820548");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(scanner, beep), new ShadowMediaPlayer.MediaInfo());
        AppRobot.waitUntil(scanner::isEnableScan);
        return scanner;
    }

    private static PosterMainActivity poster() {
        PosterMainActivity poster = AppRobot.next(PosterMainActivity.class);
        settle(poster);
        return poster;
    }

    /** Waits until the app's calls to the server are answered and what they started has run. */
    static void waitForAnswer() {
        Dispatcher calls = ((OkHttpClient) RetrofitConfig.getRetrofitInstance(null).callFactory()).dispatcher();
        do {
            AppRobot.waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
            AppRobot.idle();
        } while (calls.runningCallsCount() > 0);
    }

    /**
     * Lets the answers in and the screen draw, as the time a user takes between two touches: the
     * poster's field views wire up on their first draw and take typed text after a pause.
     */
    static void settle(Activity activity) {
        for (int i = 0; i < 2; i++) {
            waitForAnswer();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            View screen = activity.getWindow().getDecorView();
            screen.draw(new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888)));
        }
        waitForAnswer();
    }

    /** The poster field with that hint under root. */
    static TextInputLayout field(View root, String hint) {
        for (View view : views(root)) {
            if (view instanceof TextInputLayout && hint.equals(String.valueOf(((TextInputLayout) view).getHint()))) {
                return (TextInputLayout) view;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /** Types into a field and confirms with the keyboard's done key. */
    static void type(Activity activity, TextInputLayout layout, String text) {
        EditText field = layout.getEditText();
        field.requestFocus();
        field.setText(text);
        settle(activity);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(activity);
    }

    /** Opens a list field's menu and picks the entry with that title. */
    static void pick(Activity activity, TextInputLayout listField, String title) {
        listField.getEditText().performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (View view : views(menu.getContentView())) {
            if (view instanceof ListView) {
                ListView entries = (ListView) view;
                for (int i = 0; i < entries.getCount(); i++) {
                    if (title.equals(String.valueOf(entries.getItemAtPosition(i)))) {
                        entries.performItemClick(null, i, i);
                        settle(activity);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** Taps a button, which must be enabled, as a finger does. */
    static void tap(View button) {
        assertTrue("disabled: " + button, button.isEnabled());
        button.performClick();
        AppRobot.idle();
    }

    /** A horizontal swipe to the left across the row at that position, opening its menu. */
    static void swipeLeft(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x - 600, y, 0));
        AppRobot.idle();
    }

    /** The fragments of an activity's pager, in tab order. */
    static List<Fragment> tabs(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments();
    }

    /**
     * Holds the stand-in server's answers, as a network slower than a frame does, until the
     * returned release runs: the server takes requests one at a time, and this one waits for its
     * body.
     */
    static Runnable holdServer() throws IOException {
        Socket socket = new Socket("localhost", 80);
        OutputStream out = socket.getOutputStream();
        out.write("POST /espera HTTP/1.1\r\nHost: localhost\r\nContent-Length: 1\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return () -> {
            try {
                out.write('.');
                socket.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }
}
