/*
 * Runs the login screen against the test server through AppRobot. The checks cover which server
 * SelectServerProvider points at before and after a login, and the error marks each refused login
 * leaves on the user and password fields. They also cover the ADFS flow, where the token comes
 * from a request the page's script would make, and an update check that finds no store and lets
 * the app go on. In most tests chooseServer picks the server by name before typeLogin sends the
 * credentials, so the server chosen decides how the same credentials are treated.
 */
package br.com.gallaren.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import br.com.gallaren.R;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.service.SelectServerProvider;
import br.com.gallaren.service.ServerName;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The login with user and password, through ADFS, and the update check. */
@RunWith(AppRobot.Runner.class)
public class LoginJobsTest {

    @Test
    public void theWhitelistMovesASaasLoginToItsServer() {
        LoginActivity login = (LoginActivity) AppRobot.start();
        // Before any login the app points at the SaaS server.
        assertEquals(ServerName.SaaS, SelectServerProvider.getServer());

        AppRobot.typeLogin(login, "usuario.local", "local123");

        // A whitelisted user is moved to the LOCAL server by the login itself, without
        // chooseServer.
        assertEquals(ServerName.LOCAL, SelectServerProvider.getServer());
        AppRobot.next(DashboardActivity.class);
        // The name shown comes from the local server's answer, which shows that the login went
        // there.
        assertEquals("Usuário da Lista Branca", UserSingleton.getInstance().getContent().getNome());
        assertTrue(SessionManager.getInstance().isActive());
    }

    @Test
    public void anAdServerSendsItsAuthenticationType() {
        LoginActivity login = (LoginActivity) AppRobot.start();
        AppRobot.chooseServer(login, "LOCAL");
        AppRobot.typeLogin(login, "ad.usuario", "ad123");
        // On the plain LOCAL server the AD user is refused and the login screen stays open.
        assertFalse(login.isFinishing());

        // The same credentials get in once the server chosen is the AD one.
        AppRobot.chooseServer(login, "LOCAL_AD");
        AppRobot.typeLogin(login, "ad.usuario", "ad123");
        AppRobot.next(DashboardActivity.class);
    }

    @Test
    public void eachRefusalMarksItsFields() {
        LoginActivity login = (LoginActivity) AppRobot.start();
        AppRobot.chooseServer(login, "LOCAL");

        // An empty password and a wrong one give the same mark on the password field.
        AppRobot.typeLogin(login, "gerente", "");
        assertMarks(login, null, "Senha inválida");
        AppRobot.typeLogin(login, "gerente", "errada");
        assertMarks(login, null, "Senha inválida");
        AppRobot.typeLogin(login, "", "gerente123");
        // assertMarks checks both fields each time, so the password mark left by the last try must
        // be gone once the password is given.
        assertMarks(login, "Usuário incorreto", null);
        AppRobot.typeLogin(login, "", "");
        assertMarks(login, "Usuário incorreto", "Senha inválida");
        assertFalse(login.isFinishing());
    }

    @Test
    public void adfsLoginTakesTheTokenFromTheWebViewsRequest() {
        LoginActivity login = (LoginActivity) AppRobot.start();
        AppRobot.chooseServer(login, "LOCAL_ADFS");
        WebView web = login.findViewById(R.id.webviewLogin);
        // ADFS swaps the user and password fields for the web view.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.inputUser).getVisibility());

        // The web view can't load pages here: the test does its part, signs in on the page it was
        // given and sends the request that the answer's script makes.
        String answer = AppRobot.post(shadowOf(web).getLastLoadedUrl(), "username=gerente&password=gerente123");
        // Pulls out the path the answer's script fetches and the Authorization value it sends.
        Matcher script = Pattern.compile("fetch\\('(.*?)', \\{headers: \\{'Authorization': '(.*?)'").matcher(answer);
        assertTrue(answer, script.find());
        // The path is relative, so the host is put in front; calling the client's
        // shouldInterceptRequest directly is how the token reaches the app.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request("http://localhost" + script.group(1), script.group(2)));

        AppRobot.next(DashboardActivity.class);
        assertEquals("Gerente Geral", UserSingleton.getInstance().getContent().getNome());
        assertTrue(SessionManager.getInstance().isActive());
    }

    @Test
    public void theUpdateCheckFindsNoStoreAndTheAppGoesOn() {
        LoginActivity login = (LoginActivity) AppRobot.start();
        AppRobot.chooseServer(login, AppRobot.SERVER);
        AppRobot.typeLogin(login, "gerente", "gerente123");
        DashboardActivity dashboard = AppRobot.next(DashboardActivity.class);

        // The same request as checkVersion's: with no Play Store here it fails, so no update is offered.
        Task<AppUpdateInfo> check = AppUpdateManagerFactory.create(dashboard).getAppUpdateInfo();
        AppRobot.waitUntil(check::isComplete);
        // The check fails because no Play Store can be found, which is the failure the app must
        // get past.
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, ((InstallException) check.getException()).getErrorCode());
        // Neither screen started an update flow through an intent sender.
        assertNull(shadowOf(login).getLastIntentSenderRequest());
        assertNull(shadowOf(dashboard).getLastIntentSenderRequest());
        assertFalse(dashboard.isFinishing());
    }

    private static void assertMarks(LoginActivity login, String user, String password) {
        // A null expected value means that field must show no error.
        assertEquals(user, text(((TextInputLayout) login.findViewById(R.id.inputUser)).getError()));
        assertEquals(password, text(((TextInputLayout) login.findViewById(R.id.inputPassword)).getError()));
    }

    private static String text(CharSequence text) {
        // getError gives null when a field has no error, which is kept as null rather than turned
        // into text.
        return text == null ? null : text.toString();
    }

    private static WebResourceRequest request(String url, String authorization) {
        // A bare request; only its URL and its Authorization header carry data for the
        // interceptor.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of("Authorization", authorization); }
        };
    }
}
