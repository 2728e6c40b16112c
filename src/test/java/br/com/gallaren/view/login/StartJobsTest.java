/*
 * Drives the app from launch and checks where the launch lands. With no session it lands on the
 * login screen. With a stored session it lands on the dashboard, after the user and the store list
 * have been reloaded. The last test goes from the login's server button to the server screen and
 * checks how that screen validates the code typed in.
 */
package br.com.gallaren.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import br.com.gallaren.R;
import br.com.gallaren.SelectServerActivity;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresSingleton;
import br.com.gallaren.service.SelectServerProvider;
import br.com.gallaren.service.ServerName;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The app's start, and the choice of the server by its code. */
@RunWith(AppRobot.Runner.class)
public class StartJobsTest {

    @Test
    public void withoutSessionTheSplashLeadsToLogin() {
        Activity screen = AppRobot.start();

        assertTrue(screen instanceof LoginActivity);
        // containsAll checks only that the four labels are present, in any order, among the texts
        // the screen shows.
        assertTrue(AppRobot.texts(screen).containsAll(List.of("Usuário", "Senha", "Entrar", "Servidor")));
    }

    @Test
    public void withAStoredSessionTheSplashReloadsTheUserAndOpensTheDashboard() {
        AppRobot.storeSession("gerente", "gerente123");
        // The user singleton must still be empty here, so the name checked below can only come
        // from the reload done during start, not from storeSession itself.
        assertNull(UserSingleton.getInstance().getContent());

        Activity screen = AppRobot.start();

        assertTrue(screen instanceof DashboardActivity);
        assertEquals("Gerente Geral", UserSingleton.getInstance().getContent().getNome());
        // Both singletons are read as soon as start returns, so the reload must have finished
        // before start hands back the dashboard.
        assertEquals(3, DashboardStoresSingleton.getInstance().getContent().size());
        // Header view 0 is the drawer header; the reloaded user's name must be among its texts.
        assertTrue(AppRobot.texts(((NavigationView) screen.findViewById(R.id.nav_view)).getHeaderView(0)).contains("Gerente Geral"));
    }

    @Test
    public void theServerScreenTakesOnlyAKnownCode() {
        LoginActivity login = (LoginActivity) AppRobot.start();
        login.findViewById(R.id.btnServer).performClick();
        SelectServerActivity server = AppRobot.next(SelectServerActivity.class);
        EditText code = server.findViewById(R.id.edt_server_name);
        TextInputLayout codeInput = server.findViewById(R.id.textInputEdtServer);

        // An empty code keeps the confirm button disabled, so no click is tried.
        code.setText("");
        assertFalse(server.findViewById(R.id.login_button_loginscreen).isEnabled());

        // An unknown code leaves the screen open and marks the field with the error text in the
        // backgroundRed colour.
        code.setText("nenhum");
        server.findViewById(R.id.login_button_loginscreen).performClick();
        assertEquals("Código inválido", codeInput.getError().toString());
        assertEquals(ContextCompat.getColor(server, R.color.backgroundRed), codeInput.getErrorCurrentTextColors());
        assertFalse(server.isFinishing());

        // A known code closes the screen with RESULT_OK, and the provider then reports LOCAL, so
        // the choice outlives the screen.
        code.setText("local");
        server.findViewById(R.id.login_button_loginscreen).performClick();
        assertTrue(server.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(server).getResultCode());
        assertEquals(ServerName.LOCAL, SelectServerProvider.getServer());
    }
}
