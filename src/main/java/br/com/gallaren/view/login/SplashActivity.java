/*
 * Shows the splash layout, applies the saved language and deletes old PDFs, then routes the user
 * after a two-second delay. With an active session it fetches user content and system params and
 * opens the dashboard. On fetch failure, or without an active session, it opens LoginActivity.
 * Every route finishes this activity, so it leaves the back stack.
 */
package br.com.gallaren.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import br.com.gallaren.R;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.params.ParamsSingleton;
import br.com.gallaren.usecases.GetUserDataCallback;
import br.com.gallaren.usecases.GetUserDataUseCases;
import br.com.gallaren.util.ApplicationUtil;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Activity with logo and fixed time of 2 seconds. Responsible for checking
 * whether the user has active token; If it has, calls the user content recovery
 * API.
 *
 */
public class SplashActivity extends AppCompatActivity {
	// region CONSTANTS
	private static final int SPLASH_DELAY = 2000;

	// endregion

	// region PUBLIC METHODS

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An empty saved language skips the call and keeps the current locale.
		if (!SessionManager.getInstance().getLanguage().isEmpty()) {
			ApplicationUtil.setupLanguage(this, SessionManager.getInstance().getLanguage());
		}

		setContentView(R.layout.activity_splash);
		removeLast24PdFs();

		// Handler() with no Looper binds to the current thread's looper, the main one here, so the
		// routing runs on the UI thread 2000 ms later.
		new Handler().postDelayed(() -> {
			if (SessionManager.getInstance().isActive()) {
				GetUserDataUseCases.getUserContent(new GetUserDataCallback() {
					@Override
					public void onSucess(UserSingleton userSingleton, SystemParam systemParam) {
						Intent intent = new Intent(SplashActivity.this, DashboardActivity.class);

						// The params are stored before the dashboard starts.
						ParamsSingleton.setParams(systemParam);

						startActivity(intent);
						finish();
					}

					@Override
					public void onFailure(String errorMessage) {
						Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
						startActivity(intent);
						finish();
					}
				});

			} else {
				Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		}, SPLASH_DELAY);

	}

	// endregion

	// region PRIVATE METHODS

	private void removeLast24PdFs() {
		// removes PDFs older than one day

		File pdfFolder = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getString(R.string.app_name));

		if (pdfFolder.isDirectory() && (pdfFolder.listFiles() != null)) {

			for (File file : pdfFolder.listFiles()) {
				// The day count truncates: a file modified 30 hours ago gives 1 and is deleted,
				// while one modified 23 hours ago gives 0 and is kept; only paths ending in .pdf
				// are touched.
				long diff = new Date().getTime() - file.lastModified();
				long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

				if (file.getPath().endsWith(".pdf") && (diffDays > 0)) {
					file.delete();
				}
			}
		}
	}

	// endregion
}
