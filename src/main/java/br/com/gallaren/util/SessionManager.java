/*
 * Keeps session state in a private SharedPreferences file opened by getInstance. Every instance
 * method uses the static sharedPreferences, so getInstance must have run first. verifySession
 * compares the stored login time with a four-hour limit, clears it when exceeded and may send the
 * user to LoginActivity. The logout methods clear cookies, the stored login time and in-memory
 * singletons before starting LoginActivity in a fresh task. The same file also holds the access
 * token, the language and a Gson-serialized price tag read configuration.
 */
package br.com.gallaren.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import br.com.gallaren.MyApplication;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.tags.getPremise.CustomPriceTagReadConfiguration;
import br.com.gallaren.view.login.LoginActivity;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Static session store over the GallarenPreferences file. The login time saved by setLogged drives
 * verifySession and isActive.
 */
public class SessionManager {

	private static SessionManager user;
	private static SharedPreferences sharedPreferences;
	/**
	 * Read from MyApplication during class initialization, so the application context must exist
	 * before SessionManager is first used.
	 */
	private static Context context = MyApplication.getContext();

	private static final int HOUR_LIMIT_SESSION = 4;
	private static final boolean ON_RESUME_LIFE_CYCLE_STATE = false;
	/**
	 * When true, verifySession clears an expired session without navigating. verifySession resets
	 * it to false on every call.
	 */
	private static Boolean onCreateLifeCycleState = false;

	public static final String GALLAREN_PREFERENCES = "GallarenPreferences";
	public static final String LOGGED_HOUR = "loggedHour";
	public static final String LANGUAGE_LOGGED = "logged_language";
	public static final String CUSTOM_PRICE_TAG_READ_CONFIGURATION = "Custom_Price_Tag_Read_Configuration";

	/**
	 * Not synchronized: the first call creates the instance and opens the preferences file, and
	 * later calls reuse both.
	 */
	public static SessionManager getInstance() {
		if (user == null)
		{
			user = new SessionManager();
			sharedPreferences = context.getSharedPreferences(GALLAREN_PREFERENCES, Context.MODE_PRIVATE);
		}
		return user;
	}

	public void onCreate(Boolean value)
	{
		onCreateLifeCycleState = value;
	}

	public Boolean onCreate()
	{
		return onCreateLifeCycleState;
	}

	public void setLogged()
	{
		SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putLong(LOGGED_HOUR, new Date().getTime());
		// commit writes synchronously, so a verifySession or isActive call made right after sees
		// the new time.
		editor.commit();
	}

	// Clears the session once more than HOUR_LIMIT_SESSION hours have passed since login
	public void verifySession()
	{
		boolean differenceBiggerThenSectionLimit = true;
		// A missing login time reads as 0 and becomes -1, then 1 after Math.abs. That is not above
		// 4, so a never-stored login is not treated as expired.
		long lastLogged = sharedPreferences.getLong(LOGGED_HOUR, 0);

        if (lastLogged == 0) {
            lastLogged = -1;
        } else {
            Date now = new Date();
            // TimeUnit truncates to whole hours. For example, 5h30 elapsed gives 5 > 4, so the
            // session expires; 4h59 gives 4 and it stays.
            lastLogged = TimeUnit.HOURS.convert(now.getTime() - lastLogged, TimeUnit.MILLISECONDS);
        }

        // abs also counts a login time in the future as elapsed hours.
        lastLogged = Math.abs(lastLogged);
        if(lastLogged > HOUR_LIMIT_SESSION){
            differenceBiggerThenSectionLimit = true;
        } else {
            differenceBiggerThenSectionLimit = false;
        }

		if (differenceBiggerThenSectionLimit)
		{
			clearSession();

			// Navigation is skipped when onCreate(true) was called before this check.
			if (!onCreateLifeCycleState)
			{
				goToLoginScreen();
			}
		}

		// The onCreate flag applies to a single verifySession call only.
		onCreateLifeCycleState = false;
	}

	public void setupLanguage(String language){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(LANGUAGE_LOGGED, language);
		editor.commit();
	}

	public void setupCustomPriceTagReadConfiguration(CustomPriceTagReadConfiguration customPriceTagReadConfiguration){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Stored as a JSON string under CUSTOM_PRICE_TAG_READ_CONFIGURATION and read back by
		// getCustomPriceTagReadConfiguration.
		editor.putString(CUSTOM_PRICE_TAG_READ_CONFIGURATION, new Gson().toJson(customPriceTagReadConfiguration));
		editor.commit();
	}

	public CustomPriceTagReadConfiguration getCustomPriceTagReadConfiguration() {
		CustomPriceTagReadConfiguration customPriceTagReadConfiguration = null;
		Gson gson = new Gson();
		// A missing or empty entry yields null. Malformed JSON is printed and also yields null.
		String json = sharedPreferences.getString(CUSTOM_PRICE_TAG_READ_CONFIGURATION, "");
		if(!TextUtils.isEmpty(json)) {
			try {
				customPriceTagReadConfiguration = gson.fromJson(json, CustomPriceTagReadConfiguration.class);
			} catch(JsonParseException e) {
				e.printStackTrace();
			}
		}
		return customPriceTagReadConfiguration;
	}

	public String getLanguage(){
		// Returns an empty string when no language was saved.
		return sharedPreferences.getString(LANGUAGE_LOGGED, "");
	}

	public void clearSession()
	{
		// Removes only the login time; the access token, language and configuration stay stored.
		sharedPreferences.edit().remove(LOGGED_HOUR).commit();
	}

	private void goToLoginScreen()
	{

		clearSingletons();

		Intent intent = new Intent(context, LoginActivity.class);

		// NEW_TASK allows starting from the application context, and CLEAR_TASK drops the existing
		// back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		context.startActivity(intent);

	}

	private void goToLoginScreenTokenExpired()
	{
		clearSingletons();

		Intent intent = new Intent(context, LoginActivity.class);
		// Same navigation as goToLoginScreen, plus a boolean extra tokenExpired set to true.
		intent.putExtra("tokenExpired", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		context.startActivity(intent);
	}

	public void logoutApp()
	{
		// Cookies and the login time are cleared before LoginActivity starts.
		clearCacheWebView();
		clearSession();
		goToLoginScreen();
	}

	private void clearCacheWebView() {

		// API 22 and later use removeAllCookies and flush; older versions go through
		// CookieSyncManager and removeAllCookie.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			CookieManager.getInstance().removeAllCookies(null);
			CookieManager.getInstance().flush();

		} else {
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
		}
	}

	/**
	 * Unlike logoutApp, this leaves WebView cookies in place.
	 */
	public void logoutAppTokenExpired()
	{
		clearSession();
		goToLoginScreenTokenExpired();
	}

	public Boolean isActive()
	{
		// Called for its side effect: it loads the saved token into AuthenticationSingleton before
		// the login time is checked.
		getAccessToken();
		long loggedHour = sharedPreferences.getLong(LOGGED_HOUR, 0);

		if (loggedHour != 0L)
		{
			return true;
		}

		return false;
	}

	private void clearSingletons()
	{
		AuthenticationSingleton.clearInstance();
		UserSingleton.clearInstance();
		ObserverStore.clearInstance();
		PremiseSingleton.clearPremise();
		PremiseSingleton.clearPremisePoster();
	}

	private final static String USER_ACCESS_TOKEN = "user_access_token";

	public void setAccessToken( String token ){
		sharedPreferences.edit().putString( USER_ACCESS_TOKEN, token ).commit();
	}

	/**
	 * Returns null when no token is stored, and passes that value, null included, to
	 * AuthenticationSingleton.
	 */
	public String getAccessToken(  ){
		String accessToken = sharedPreferences.getString( USER_ACCESS_TOKEN, null );
		AuthenticationSingleton.getInstance().setAccessToken( accessToken );
		return accessToken;
	}
}
