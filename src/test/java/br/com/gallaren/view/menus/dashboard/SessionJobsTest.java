/*
 * Checks the ways a session ends: by the drawer's logout, by its age at start or when
 * verifySession runs, and through the network error screen when the start-up load fails. Session
 * age is faked by loggedHoursAgo, which writes the login time into shared preferences under the
 * file and key names that SessionManager exposes.
 */
package br.com.gallaren.view.menus.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import br.com.gallaren.R;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.login.LoginActivity;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.networkError.NetworkErrorScreen;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Logging out and the session's age; a network failure. */
@RunWith(AppRobot.Runner.class)
public class SessionJobsTest {

    @Test
    public void logoutFromTheDrawerEndsTheSession() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");

        dashboard.findViewById(R.id.nav_logout).performClick();

        // Logout must return to the login screen with the session inactive.
        LoginActivity login = AppRobot.next(LoginActivity.class);
        assertFalse(SessionManager.getInstance().isActive());
        // The user and the store leave with the session, and the next user logs in afresh.
        assertNull(UserSingleton.getInstance().getContent());
        assertNull(ObserverStore.getInstance().getCurrentStore());
        // A new login as "operador" follows; the current store is set after the dashboard opens,
        // hence the wait, and it must be store 2.
        AppRobot.typeLogin(login, "operador", "operador123");
        AppRobot.next(DashboardActivity.class);
        AppRobot.waitUntil(() -> ObserverStore.getInstance().getCurrentStore() != null);
        assertEquals(2, ObserverStore.getInstance().getCurrentStore().getId());
    }

    @Test
    public void aSessionOlderThanFourHoursSendsTheUserToLogin() {
        AppRobot.storeSession("gerente", "gerente123");
        // Five hours back is past the four-hour limit, so the start must end on login with the
        // session inactive.
        loggedHoursAgo(5);

        assertTrue(AppRobot.start() instanceof LoginActivity);
        assertFalse(SessionManager.getInstance().isActive());
    }

    /** verifySession runs each time the app returns to the foreground. */
    @Test
    public void theSessionAgeCountsWholeHoursEitherWay() {
        AppRobot.login("gerente", "gerente123");

        // Three hours is within the limit: the session stays active and no screen is started.
        loggedHoursAgo(3);
        SessionManager.getInstance().verifySession();
        assertTrue(SessionManager.getInstance().isActive());
        assertNull(started());

        // A login time ahead of the clock, after a clock change, counts by its distance.
        loggedHoursAgo(-6);
        SessionManager.getInstance().verifySession();
        assertFalse(SessionManager.getInstance().isActive());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aNetworkFailureShowsTheNetworkErrorScreen() {
        AppRobot.storeSession("gerente", "gerente123");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection; the old network info is kept to
        // restore it later.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        NetworkErrorScreen error = (NetworkErrorScreen) AppRobot.start();
        // The error screen must show the exception's class name among its texts.
        assertTrue(AppRobot.texts(error).contains("NoConnectivityException"));

        // Back online, trying again leads to the login: the user's data never arrived.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The retry runs the start-up again with the network back.
        error.findViewById(R.id.try_connection_again).performClick();
        AppRobot.next(LoginActivity.class);
    }

    private static void loggedHoursAgo(int hours) {
        // For hours = 5 the stored time is now minus 18,000,000 ms; for -6 it is now plus
        // 21,600,000 ms. commit() writes synchronously, so the value is in place before the next
        // check.
        RuntimeEnvironment.getApplication().getSharedPreferences(SessionManager.GALLAREN_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putLong(SessionManager.LOGGED_HOUR, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)).commit();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
