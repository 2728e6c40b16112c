package br.com.gallaren.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import br.com.gallaren.R;
import br.com.gallaren.SelectServerActivity;
import br.com.gallaren.service.SelectServerProvider;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.login.LoginActivity;
import br.com.gallaren.view.login.SplashActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonParser;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.karumi.dexter.DexterActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Runs the app as a user does, for the job tests: from its launcher under Robolectric, against the
 * stand-in server (stubs/server), through the screens the app wires. Tests run with
 * {@code @RunWith(AppRobot.Runner.class)}.
 */
public final class AppRobot {

    /** The server code a user types on the server screen for the stand-in server. */
    public static final String SERVER = "LOCAL";
    private static final long TIMEOUT_MS = 20000;

    private AppRobot() {
    }

    /**
     * Gives each test a sandbox of its own, as Android gives each start of the app a new process:
     * the app's and its libraries' static state (session, singletons, Firebase, ML Kit) begins
     * empty. The pom runs each test class in a JVM of its own, which drops the sandboxes after it.
     */
    public static class Runner extends RobolectricTestRunner {

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                    // the stand-in server is outside the app: one for the whole JVM
                    .doNotAcquirePackage("standin")
                    .build();
        }
    }

    /**
     * Starts the app as Android would: the stand-in server (once per JVM), the host's part that
     * Robolectric skips, then the launcher SplashActivity. Lets the splash run and returns the
     * activity it opened (LoginActivity, or DashboardActivity with a stored session).
     */
    public static Activity start() {
        try {
            StandInServer.start();
            // On Android the VM is Dalvik: Retrofit then hands its answers to the main thread.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, AppRobot.class.getClassLoader());
            System.setProperty("java.vm.name", vm);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The content providers that Android creates before the app's activities.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(MlKitInitProvider.class);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(Activity.class);
    }

    /**
     * Leaves a session as an earlier run of the app does after a login: the LOCAL server chosen, a
     * token of the stand-in server for the user and the login time, stored through the app's own
     * classes. Call before start().
     */
    public static void storeSession(String user, String password) {
        String answer = post("http://localhost/GallarenSecurity/api/security/token", "grant_type=password&username=" + user + "&password=" + password);
        SessionManager.getInstance().setAccessToken(JsonParser.parseString(answer).getAsJsonObject().get("access_token").getAsString());
        SelectServerProvider.isValidServer(SERVER);
        SessionManager.getInstance().setLogged();
    }

    /** Posts a form to the stand-in server, as a browser would, and returns the answer's body. */
    public static String post(String url, String form) {
        try {
            StandInServer.start();
            HttpURLConnection request = (HttpURLConnection) new URL(url).openConnection();
            request.setDoOutput(true);
            request.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream answer = request.getInputStream()) {
                return new String(answer.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the launcher to the dashboard: start, the LOCAL server, and a login. */
    public static DashboardActivity login(String user, String password) {
        LoginActivity login = (LoginActivity) start();
        chooseServer(login, SERVER);
        typeLogin(login, user, password);
        return next(DashboardActivity.class);
    }

    /**
     * Taps the login screen's server link, types the code and confirms; when the screen closes, its
     * result goes back to the login screen. Returns the server screen.
     */
    public static SelectServerActivity chooseServer(LoginActivity login, String code) {
        login.findViewById(R.id.btnServer).performClick();
        Intent intent = shadowOf(login).peekNextStartedActivityForResult().intent;
        SelectServerActivity server = next(SelectServerActivity.class);
        ((EditText) server.findViewById(R.id.edt_server_name)).setText(code);
        server.findViewById(R.id.login_button_loginscreen).performClick();
        if (server.isFinishing()) {
            shadowOf(login).receiveResult(intent, shadowOf(server).getResultCode(), shadowOf(server).getResultIntent());
        }
        return server;
    }

    /** Types user and password on the login screen, taps the button and lets the answers arrive. */
    public static void typeLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.email_cod_text_loginscreen)).setText(user);
        ((EditText) login.findViewById(R.id.password_text_loginscreen)).setText(password);
        login.findViewById(R.id.login_button_loginscreen).performClick();
        // The login's progress dialog closes when the answer (a refusal or the user's data) is in.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps a drawer entry, which must be visible, and returns the fragment then shown. */
    public static Fragment openDrawer(FragmentActivity activity, int menuId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(menuId);
        assertTrue("drawer entry hidden: " + item.getTitle(), item.isVisible());
        nav.getMenu().performIdentifierAction(menuId, 0);
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds: the server's answers arrive on OkHttp's
     * threads and are handed to the main looper. Fails after a timeout.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
    }

    /**
     * Waits for the next activity the app starts, builds it with its intent through its whole
     * start (create, start, resume) and returns it; it must be of the given type. The camera
     * permission request on the way to a camera screen goes by unanswered: Robolectric has no
     * camera, and the camera screen runs without preview.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !DexterActivity.class.getName().equals(started[0].getComponent().getClassName()));
        try {
            Class<? extends Activity> activity = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            assertTrue("started " + activity.getName(), type.isAssignableFrom(activity));
            return type.cast(Robolectric.buildActivity(activity, started[0]).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a user sees on an activity's screen, in order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts (or, on empty fields, the hints) of the shown views under root, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            CharSequence text = view.getText().length() > 0 ? view.getText() : view.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
