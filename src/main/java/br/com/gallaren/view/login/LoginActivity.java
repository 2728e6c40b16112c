/*
 * Drives sign-in on one screen, in one of two modes chosen from the selected server's settings.
 * The first is a username/password form whose credentials go to LoginViewModel. The second is an
 * embedded WebView that loads the server's SAML login page and captures the bearer token from the
 * WebView's own outgoing requests. Both paths store session state and system parameters, apply
 * language and price-tag reading settings, then start DashboardActivity and finish this activity.
 * The view model reports back through LiveData observers registered in onCreate. A flexible in-app
 * update is requested at startup, and onResume offers a restart once it has downloaded.
 */
package br.com.gallaren.view.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.SelectServerActivity;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.login.UserLogin;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.tags.getPremise.CustomPriceTagReadConfiguration;
import br.com.gallaren.params.ParamsSingleton;
import br.com.gallaren.service.SelectServerProvider;
import br.com.gallaren.service.ServerName;
import br.com.gallaren.usecases.GetUserDataCallback;
import br.com.gallaren.usecases.GetUserDataUseCases;
import br.com.gallaren.usecases.LoginWhitelistUserUseCase;
import br.com.gallaren.util.ApplicationUtil;
import br.com.gallaren.util.ExposedDialog;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.SharedPreferencesUtil;
import br.com.gallaren.view.abstracts.PermissionHandlerActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.viewmodel.LoginViewModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import gallaren.com.components.dialogs.PopupDialog;

/**
 * Activity responsible for logging on. First screen of the application when
 * there are no credentials stored.
 *
 */
public class LoginActivity extends PermissionHandlerActivity {
	/**
	 * Shared-preferences key under which login() saves the typed username and
	 * rememberUserPreferences() reads it back.
	 */
	public static final String USER_LOGIN = "userLogin";

	private EditText loginEdt;
	private EditText passwordEdt;
	private TextInputLayout passwordInput;
	private TextInputLayout userInput;
	private Button loginBtn;
	private Button btnServer;
	private TextView version;
	private LoginViewModel loginVM;
	private Activity activity;
	private FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Shown while a form login runs; it is dismissed by both LiveData observers and again in
	 * onResume if still showing.
	 */
	@ExposedDialog
	private CustomProgressDialog progressDialog;
	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Becomes true the first time the WebView reports full progress.
	 */
	boolean isPageLoaded = false;

	private AppUpdateManager appUpdateManager;
	private ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;

	/**
	 * Notified on every full page load, when not null.
	 */
	private OnPageLoadedCallbackLoginAdfs onPageLoadedCallback;


	/**
	 * Registered as a field initializer, so it exists before the activity starts, as the Activity
	 * Result API requires. When the server picker returns RESULT_OK, the login mode is chosen
	 * again for the newly selected server.
	 */
	ActivityResultLauncher<Intent> serverOriginActivityResultLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new ActivityResultCallback<ActivityResult>() {
				@Override
				public void onActivityResult(ActivityResult result) {
					if (result.getResultCode() == RESULT_OK) {
						verifyAuthenticationAdfs();
					}
				}
			});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// Kept for the PopupDialog built inside the anonymous callbacks.
		activity = this;
		progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);

		// The view model gets the context before any observer or login call; liveDataObservers and
		// onResume set it again.
		loginVM = new ViewModelProvider(this).get(LoginViewModel.class);
		loginVM.setContext(this);

		liveDataObservers();

		// Every view field stays null until here, so this must run before rememberUserPreferences,
		// verifyAuthenticationAdfs and addListeners.
		findViewsByIds();

		rememberUserPreferences();

		verifyAuthenticationAdfs();

		version.setText(getString(R.string.version) + "2.4.4");

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		addListeners();

		// The extra defaults to false, so a normal launch shows no toast.
		verifyLoginExpired();

		checkVersion();
	}

    /**
     * Asks Play for update info and, when an update is available and the flexible type is allowed,
     * starts the flexible flow through activityResultLauncher. The download then continues in the
     * background, and onResume checks for its DOWNLOADED state. The launcher is registered here
     * while still inside onCreate; appUpdateManager is also set here, which is what onResume's
     * null check depends on.
     */
    private void checkVersion() {
		appUpdateManager = AppUpdateManagerFactory.create(this);
		Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

		activityResultLauncher = registerForActivityResult(
				new ActivityResultContracts.StartIntentSenderForResult(),
				new ActivityResultCallback<ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {
						// Only a non-OK result is logged; a declined or failed flow is not retried
						// here.
						if (result.getResultCode() != RESULT_OK) {
							System.out.println("Update flow failed! Result code: " + result.getResultCode());
						}
					}
				});


		appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
			// Only FLEXIBLE is ever requested; if the update allows only IMMEDIATE, nothing
			// happens.
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
				if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
					appUpdateManager.startUpdateFlowForResult(
							appUpdateInfo,
							activityResultLauncher,
							AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
				}
			}
		});
	}

	private void popupSnackbarForCompleteUpdate() {
		Snackbar snackbar =
				Snackbar.make(
						findViewById(R.id.positionSnackBar),
						"Uma atualização acabou de ser baixada.",
						Snackbar.LENGTH_INDEFINITE);
		// completeUpdate installs the downloaded flexible update and restarts the app.
		snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
		snackbar.show();
	}


	public void verifyLoginExpired() {
		Intent it = getIntent();
		boolean tokenExpired = it.getBooleanExtra("tokenExpired", false);

		if (tokenExpired) {
			Toast.makeText(this, R.string.token_de_autentica_o_expirada, Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Called at startup, after the server picker returns OK, from login() when the SaaS whitelist
	 * lookup leads to an Adfs server, and from the OK button after a failed token login. In
	 * WebView mode it hides the form and button and reloads the login page. In form mode it also
	 * hides the progress bar, because only the WebView's progress drives that bar.
	 */
	public void verifyAuthenticationAdfs () {

		if (SelectServerProvider.getLoginIsAdfs()) {
			userInput.setVisibility(View.GONE);
			passwordInput.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			loginBtn.setVisibility(View.GONE);

			loginAdfs();
		} else {
			userInput.setVisibility(View.VISIBLE);
			passwordInput.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			loginBtn.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}

	private String getUrlLoginAdfs () {
		String stringFormat = "%s://%s%s";
		String stringUrl = String.format(stringFormat , SelectServerProvider.getStringScheme(), SelectServerProvider.getStringHost(), "/Login/SamlLogin");

		return stringUrl;
	}

	/**
	 * Stops the token from being handled twice, since shouldInterceptRequest runs for every
	 * request and more than one may carry the header; each loginAdfs() call resets it to false.
	 */
	private boolean loginAdfsSuccess;
	private void loginAdfs() {
		loginAdfsSuccess = false;
		webView.loadUrl(getUrlLoginAdfs());

		WebSettings settings = webView.getSettings();
		webView.setBackgroundColor(Color.parseColor("#E5E5E5"));

		if (settings != null) {
			settings.setJavaScriptEnabled(true);
			settings.setAllowContentAccess(true);
			// File access is off while content access stays on.
			settings.setAllowFileAccess(false);
			settings.setAllowUniversalAccessFromFileURLs(false);
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setSupportZoom(true);
			settings.setLoadsImagesAutomatically(true);
			settings.setLoadWithOverviewMode(true);
			settings.setDomStorageEnabled(true);
			settings.setDatabaseEnabled(true);
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.212 Safari/537.36");
		}

		// The WebChromeClient set here drives the progress bar and sends page console messages to
		// logcat.
		configureProgress();

		webView.setWebViewClient(new WebViewClient() {
			// Runs on a WebView background thread for each resource request. It only inspects
			// requests and always returns null, so the WebView loads every request itself. For a
			// qualifying request, the token is the header with "Bearer " removed; for example,
			// "Bearer abc123" becomes "abc123".
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

				if (loginAdfsSuccess) {
					return null;
				}

				// The bearer token issued after the SAML login is taken from the request headers
				if (containValidToken(request)) {
					loginAdfsSuccess = true;
					String token = request.getRequestHeaders().get("Authorization").replace("Bearer ", "");

					// View and activity calls must happen on the UI thread, hence the hop off the
					// WebView's worker thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							doLoginShelfWithToken(token);
						}
					});
				}

				return null;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
	}

	/**
	 * The token is stored in SessionManager before the user-data request starts. On success the
	 * session is marked logged, params, language and price-tag settings are applied, and the
	 * dashboard replaces this screen. On failure an error popup appears, and its OK button re-runs
	 * mode selection, which reloads the login page.
	 */
	private void doLoginShelfWithToken(String token) {
		Log.i("LOGIN_ADFS", "TOKEN tentando autenticar com o token recebido");
		SessionManager.getInstance().setAccessToken(token);
		SessionManager.getInstance().getAccessToken();

		GetUserDataUseCases.getUserContent(new GetUserDataCallback() {
			@Override
			public void onSucess(UserSingleton userSingleton, SystemParam systemParam) {
				Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
				SessionManager.getInstance().setLogged();

				// Params are stored first because both setup calls read them back from
				// ParamsSingleton.
				ParamsSingleton.setParams(systemParam);
				setupLanguageSystemParam();
				setupPriceTagConfiguration();

				startActivity(intent);
				finish();
			}

			@Override
			public void onFailure(String errorMessage) {
				webView.setVisibility(View.GONE);
				System.out.println("Erro ao obter dados do token: " + errorMessage);

				new PopupDialog.Builder()
						.with(activity)
						.setTitle("Oops!")
						.setMessage("Token de autenticação inválido, tente novamente por favor.")
						.setTheme(new PopupDialog.ErrorTheme())
						.setConfirmButton("OK", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								verifyAuthenticationAdfs();
							}
						})
						.show();
			}
		});

		// The WebView is hidden right after the request is issued; the failure path hides it
		// again.
		webView.setVisibility(View.GONE);
	}

	private static boolean containValidToken(WebResourceRequest request) {
		Log.i("LOGIN_ADFS", "HEADERS::" + request.getRequestHeaders().keySet().toString());
		Log.i("LOGIN_ADFS", "url::" + request.getUrl().toString());

		return !StringUtils.isEmpty(request.getRequestHeaders().get("Authorization")) &&
				request.getUrl().toString().contains("usuariologado") &&
				request.getUrl().getHost().contains(SelectServerProvider.getStringHost());
	}

	private void configureProgress () {
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {

				// Any value below 100 shows the bar again, so each new page load redisplays it.
				if (progress == 100) {
					progressBar.setVisibility(View.GONE);

					isPageLoaded = true;

					if (onPageLoadedCallback != null) {
						onPageLoadedCallback.onPageLoaded();
					}
				} else {
					progressBar.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				Log.d("WebView", consoleMessage.message());
				// Returning true marks the message as handled after it is logged.
				return true;
			}
		});
	}

	private void getGeneratedHTML(WebView webView) {
		webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String html) {
			}
		});
	}

	/**
	 * Put in the field, automatically, the user login remembered on the
	 * device.
	 */
	private void rememberUserPreferences() {
		// The default is an empty string, so the field is cleared when nothing was saved.
		String valLogin = SharedPreferencesUtil.getInstance(this).getValue(USER_LOGIN, "");

		loginEdt.setText(valLogin);
	}

	@Override
	protected void onResume () {
		loginVM.setContext(this);

		// A dialog left open from an earlier login attempt is dismissed on return to this screen.
		if ((progressDialog != null) && (progressDialog.isShowing())) {
			progressDialog.dismiss();
		}
		super.onResume();

		// appUpdateManager is null only if checkVersion has not run; a DOWNLOADED status means the
		// flexible update is ready to install.
		if (appUpdateManager != null) {
			appUpdateManager
					.getAppUpdateInfo()
					.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
						@Override
						public void onSuccess(AppUpdateInfo appUpdateInfo) {
							if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
								popupSnackbarForCompleteUpdate();
							}
						}
					});
		}
	}

	/**
	 * Binds three LoginViewModel streams to this activity's lifecycle: login success, login error,
	 * and the system parameters that carry language and price-tag settings.
	 */
	private void liveDataObservers() {
		loginVM.setContext(this);

		// A false value only dismisses the dialog and leaves this screen open.
		Observer<Boolean> loggedObserver = isLogged -> {
			progressDialog.dismiss();

			if (isLogged) {
				SessionManager sessionManager = SessionManager.getInstance();
				sessionManager.setLogged();

				Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
				// afterLogin marks a form login; the token path starts the dashboard without this
				// extra.
				intent.putExtra("afterLogin", true);
				startActivity(intent);
				LoginActivity.this.finish();
			}
		};

		loginVM.getLogged().observe(this, loggedObserver);

		// Field errors set here stay until cleared: the user error on the next login(), and the
		// password error as soon as the password text changes.
		Observer<SingleError> loginErrorObserver = error -> {
			progressDialog.dismiss();

			// Error type 1 marks only the user, 2 marks only the password, 0 marks both, and -1
			// marks neither. The analytics event is sent in every case.
			if (error.getErrorType() != -1) {
				if ((error.getErrorType() == 0) || (error.getErrorType() == 1)) {
					userInput.setError("Usuário incorreto");
					userInput.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.backgroundRed)));
				}

				if ((error.getErrorType() == 0) || (error.getErrorType() == 2)) {
					passwordInput.setError("Senha inválida");
					passwordInput.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.backgroundRed)));
				}


			}
			sendEventLoginFailedAnalytics(error.getErrorMessage());
		};

		loginVM.getLoginError().observe(this, loginErrorObserver);

		Observer<SystemParam> languageObserver = systemParam -> {
			// A null value, or one without content, is ignored and leaves any earlier params in
			// place.
			if ((systemParam != null) && (systemParam.getContent() != null)) {
				ParamsSingleton.setParams(systemParam);
				setupLanguageSystemParam();
				setupPriceTagConfiguration();
			}
		};

		loginVM.getSystemParamLanguage().observe(this, languageObserver);

	}

	/**
	 * A missing LINGUA parameter, or one with an empty value, leaves the current language
	 * unchanged; otherwise ApplicationUtil applies it and the session stores the result.
	 */
	private void setupLanguageSystemParam() {
		SystemParamContent language = ParamsSingleton.findParam("LINGUA");

		if ((language != null) && (language.getValor() != null) && (!language.getValor().equals(""))) {
			SessionManager.getInstance().setupLanguage(ApplicationUtil.setupLanguage(LoginActivity.this, language.getValor()));
		}
	}

	/**
	 * Expects LEITURA_ETIQUETA_BALANCA to hold a JSON object with a string tipoLeitura and three
	 * integer fields, and stores the built configuration in the session. A missing parameter
	 * returns early. Malformed JSON or any missing key throws JSONException, which is only
	 * printed, so no configuration is stored.
	 */
	private void setupPriceTagConfiguration() {
		SystemParamContent priceTagReadParam = ParamsSingleton.findParam("LEITURA_ETIQUETA_BALANCA");

		if (priceTagReadParam == null) {
			return;
		}

		CustomPriceTagReadConfiguration priceTagReadConfiguration = new CustomPriceTagReadConfiguration();

		try {
			JSONObject jsonParam = new JSONObject(priceTagReadParam.getValor());

			priceTagReadConfiguration.setTipoLeitura(jsonParam.getString("tipoLeitura"));
			priceTagReadConfiguration.setPrefixoTratamentoLeitura(jsonParam.getInt("prefixoTratamentoLeitura"));
			priceTagReadConfiguration.setPosicaoInicioLeituraCodigoBarras(jsonParam.getInt("posicaoInicioLeituraCodigoBarras"));
			priceTagReadConfiguration.setQuantidadeDigitosCodigoBarras(jsonParam.getInt("quantidadeDigitosCodigoBarras"));

			SessionManager.getInstance().setupCustomPriceTagReadConfiguration(priceTagReadConfiguration);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Log the event of login error, registered in Firebase.
	 *
	 * @param errorMessage
	 *            Error message received in the fail of validation.
	 */
	private void sendEventLoginFailedAnalytics(String errorMessage) {
		// The event records the environment name in upper case, the login exactly as typed, and
		// the error message.
		Bundle bundle = new Bundle();
		bundle.putString("Ambiente", SelectServerProvider.getHostName().toUpperCase());
		bundle.putString("TentativaLogin", loginEdt.getText().toString());
		bundle.putString("MensagemErro", errorMessage);

		mFirebaseAnalytics.logEvent( "Autenticacao_Falha", bundle);
	}

	/**
	 * Find components by ID and attach them to local variables.
	 */
	private void findViewsByIds() {
		webView = findViewById(R.id.webviewLogin);
		progressBar = findViewById(R.id.progressBarLogin);
		loginBtn = findViewById(R.id.login_button_loginscreen);
		loginEdt = findViewById(R.id.email_cod_text_loginscreen);
		passwordEdt = findViewById(R.id.password_text_loginscreen);
		userInput = findViewById(R.id.inputUser);
		passwordInput = findViewById(R.id.inputPassword);
		version = findViewById(R.id.version);
		btnServer = findViewById(R.id.btnServer); // SERVER

		// btnServer takes loginBtn's paint flags plus underline, so it shares every other flag
		// with the login button.
		btnServer.setPaintFlags(loginBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}
	// SERVER
	public void openServerSelectScreen(View view) {
		Intent intent = new Intent(this, SelectServerActivity.class);
		// The result arrives at serverOriginActivityResultLauncher, which chooses the login mode
		// again on RESULT_OK.
		serverOriginActivityResultLauncher.launch(intent);
	}

	/**
	 * Attach listeners to components
	 */
	private void addListeners() {
		loginBtn.setOnClickListener(v -> {
			login();
		});

		// Enter, or the editor action, on the login field moves focus to the password and toggles
		// the soft keyboard. Returning false lets the default editor handling run as well.
		loginEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
				if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == 6)) {
					passwordEdt.requestFocus();
					InputMethodManager imm = (InputMethodManager) LoginActivity.this.getSystemService(INPUT_METHOD_SERVICE);
					getBaseContext();
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
				}
				return false;
			}
		});

		// The same trigger on the password field submits the login.
		passwordEdt.setOnEditorActionListener((v, keyCode, event) -> {
			if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == 6)) {
				login();
			}
			return false;
		});

		TextWatcher textWatcherPass = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit to the password clears its error; the user field has no such watcher.
				passwordInput.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};
		passwordEdt.addTextChangedListener(textWatcherPass);

	}

	/**
	 * Start login - validation of fields and consume the use case.
	 */
	private void login() {
		String ambienteUsuarioLogado;

		// The whitelist lookup runs only on the SaaS server. A non-empty environment other than
		// SAAS is passed to isValidServer, and if getLoginIsAdfs then reports true, the screen
		// switches to WebView mode and the password login is abandoned. Otherwise the password
		// login goes to whichever server is selected at that point.
		if (SelectServerProvider.getServer() == ServerName.SaaS) {
			ambienteUsuarioLogado = LoginWhitelistUserUseCase.getAmbientByLoginUser(loginEdt.getText().toString());

			if ( !TextUtils.isEmpty(ambienteUsuarioLogado)) {
				if ( !ambienteUsuarioLogado.equals("SAAS")) {
					SelectServerProvider.isValidServer(ambienteUsuarioLogado);
					if (SelectServerProvider.getLoginIsAdfs()) {
						verifyAuthenticationAdfs();
						return;
					}
				}
			}

			Log.i("LOGIN", "ambiente que seria o correto: " + ambienteUsuarioLogado);
		}

		// The login is saved before the request, so it is remembered even if the login fails.
		SharedPreferencesUtil.getInstance(getBaseContext()).setValue(USER_LOGIN,
				loginEdt.getText().toString());

		UserLogin userLogin = new UserLogin();
		userLogin.setGrantType("password");
		userLogin.setUsername(loginEdt.getText().toString());
		userLogin.setPassword(passwordEdt.getText().toString());

		// Only the user error is cleared here; the password error is cleared by the text watcher.
		userInput.setError(null);

		// The dialog stays up until one of the observers in liveDataObservers dismisses it.
		progressDialog.show();
		loginVM.login(userLogin);
	}


	/**
	 * Invoked from configureProgress each time the WebView reaches 100% progress.
	 */
	interface OnPageLoadedCallbackLoginAdfs {
		void onPageLoaded();
	}

}
