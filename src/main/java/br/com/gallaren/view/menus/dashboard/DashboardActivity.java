/*
 * Hosts the main screen shown after login: a toolbar, a side drawer whose header shows the user
 * and the selected store, and a content frame where menu fragments are swapped in. onCreate stops
 * early when the user singleton is empty; otherwise it builds the drawer, binds the toolbar views,
 * creates the navigation controller that picks the first fragment from the launch intent, and then
 * starts an in-app update check. The activity acts as an observer for three things. Store changes
 * refresh the header label and log an analytics event, menu-selection requests go to the
 * navigation controller, and print-button notifications toggle the print icon. These registrations
 * are removed in onDestroy, and each toolbar title set by a fragment decides which toolbar buttons
 * are visible.
 */
package br.com.gallaren.view.menus.dashboard;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.ixravex.ActivityCallback;
import br.com.ixravex.DashboardAct;
import br.com.ixravex.IDashboardNavController;
import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresContent;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresSingleton;
import br.com.gallaren.observableUtil.IStoreChangedObservable;
import br.com.gallaren.service.SelectServerProvider;
import br.com.gallaren.util.ActivityResults;
import br.com.gallaren.util.FragmentUtil;
import br.com.gallaren.util.ImageUtil;
import br.com.gallaren.util.PermissionHandler;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.SharedPreferencesUtil;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.abstracts.PermissionHandlerActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.login.LoginActivity;
import br.com.gallaren.view.login.SplashActivity;
import br.com.gallaren.view.menus.facing.eanReader.ReadEanFacingMLKit;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.selectStore.StoresDialog;
import br.com.gallaren.view.menus.tags.FormatTagsGroupActivity;
import br.com.gallaren.view.menus.tags.IPrintBtnObservable;
import br.com.gallaren.view.menus.tags.ObserverPrintBtn;
import br.com.gallaren.view.menus.tags.PrintTagsActivity;
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class DashboardActivity extends PermissionHandlerActivity implements IStoreChangedObservable,ToolbarTitleIntf, IPrintBtnObservable, ISelectMenuItemObservable {

    /////////////////////////////////////////////////////// Variables ///////////////////////////////////////////////////////////

    private Fragment fragment;
    private Application application;
    private UserSingleton user;
    /**
     * Created only after initializeDashboard has run; onActivityResult offers every result to it
     * before any local handling.
     */
    private DashboardAct dashboardAct;

    // Play core stuff
    private AppUpdateManager appUpdateManager;
    /**
     * Registered inside checkVersion, which onCreate calls, because activity result launchers must
     * be registered before the activity reaches the started state.
     */
    private ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;

    // Lateral Menu
    private NavigationView navView;
    private DrawerLayout drawer;
    private TextView version;
    private TextView txtChangeStore;
    private TextView txtSelectedStore;
    private LinearLayout logoutBtn;

    // Toolbar Buttons
    private ImageButton ibtnToolbarNotif;
    private ImageView ibtnToolbarPrint;
    private ImageButton ibtnToolbarScan;

    // Outro.
    private IDashboardNavController dashboardNavController;
    private WebView wv;
    private int requestCodeRedirect;
    private CustomProgressDialog mProgressDownloadDialog;

    ////////////////////////////////////////////////////////Inicializacao////////////////////////////////////////////////////////
    ///

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        user = UserSingleton.getInstance();

        // When the check reports an empty user, nothing else is set up, so the drawer, views,
        // navigation controller and update manager all stay null for this instance.
        if (singletonUserIsEmpity()) {
            return;
        }

        // Order matters: configDrawer fills the header and store label first, findViews binds
        // navView and the toolbar buttons, and only then can initializeDashboard attach listeners
        // and colours to them.
        configDrawer();
        findViews();
        initializeDashboard();
        dashboardAct = new DashboardAct();
        dashboardAct.onCreate(this);

        checkVersion();
    }

    private boolean singletonUserIsEmpity() {
        // Treats the user as missing when either the singleton or its content is null, and passes
        // this activity to SingletonFailChecker.handleEmpty.
        boolean isEmpty = SingletonFailChecker.handleEmpty(this, () -> (UserSingleton.getInstance() == null || user.getContent() == null));
        if (isEmpty) return true;
        else {
            return false;
        }
    }

    private boolean singletonDashboardStoreIsEmpty() {
        // Same check as for the user, applied to the list of stores available to the dashboard;
        // configDrawer uses it before reading the list size.
        return SingletonFailChecker.handleEmpty(this, () -> (DashboardStoresSingleton.getInstance() == null || DashboardStoresSingleton.getInstance().getContent() == null));
    }

    @Override
    public View onCreateView(final String name, final Context context, final AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    private void checkVersion() {
        // The manager is kept in a field so that onResume and the snackbar's restart action can
        // reuse it; onResume skips its check while this field is still null.
        appUpdateManager = AppUpdateManagerFactory.create(DashboardActivity.this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(final ActivityResult result) {
                // Any result other than RESULT_OK, including the user cancelling the update
                // dialog, is only printed to standard output and the app keeps running.
                if (result.getResultCode() != RESULT_OK) {
                    System.out.println("Update flow failed! Result code: " + result.getResultCode());
                }
            }
        });

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
			// Starts a flow only when an update exists and the flexible type is allowed, so the
			// download runs in the background while the user keeps working.
			if ( appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE   && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
				AppUpdateOptions appUpdateOptions = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build();
				appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, appUpdateOptions);
			}
		});
    }

    private void popupSnackbarForCompleteUpdate() {
        // The snackbar is indefinite, so it stays on screen until the user taps RESTART, which
        // calls completeUpdate to install the downloaded update.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.positionSnackBar), "Uma atualização acabou de ser baixada.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so an update that finished downloading while the activity was in
        // the background still brings up the restart snackbar.
        if (appUpdateManager != null) appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(final AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) popupSnackbarForCompleteUpdate();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // dashboardAct gets the result first; when it reports the result as handled, nothing else
        // runs. Request code IGNORE_RESULT_CODE re-runs fragment selection without an intent.
        if (dashboardAct.onActivityResult(requestCode, resultCode, data)) {
            return;
        } else if (requestCode == ActivityResults.IGNORE_RESULT_CODE) {
            dashboardNavController.checkFragment(null);
        }
    }

    private void initializeDashboard() {
        // The callback opens the named fragment and then closes the drawer, so a menu choice never
        // leaves the drawer covering the new content.
        dashboardNavController = IDashboardNavController.inflate(navView, this, new ActivityCallback() {
            @Override
            public void openNewFragment(final String nm_Fragment, final String dsView, final Serializable parameters, final boolean backStack) {
                DashboardActivity.this.openNewFragment(nm_Fragment, dsView, parameters, backStack);
                if (drawer != null) drawer.closeDrawers();
            }
        });
        addListeners();
        setNavMenuItemThemeColors();
        // Both observers are registered before checkFragment, so the fragment opened from the
        // launch intent can already send store or menu-selection notifications.
        ObserverStore.getInstance().registerObservable(this);
        ObserverSelectItem.getInstance().registerObservable(this);
        checkFragment();
    }

    public void checkFragment() {
        // Passes the launch intent so the controller can choose the first fragment from its
        // extras; onActivityResult passes null instead to repeat the choice without an intent.
        dashboardNavController.checkFragment(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the store, menu-selection and print-button observers so that they no
        // longer call into this destroyed activity.
        ObserverStore.getInstance().removeObservervable(this);
        ObserverSelectItem.getInstance().removeObservable();
        ObserverPrintBtn.getInstance().removeObservable();
        super.onDestroy();
    }

    private void findViews() {
        navView = this.findViewById(R.id.nav_view);
        ibtnToolbarNotif = findViewById(R.id.ibtnToolbarNotif);
        ibtnToolbarPrint = findViewById(R.id.ibtnToolbarPrint);
        ibtnToolbarScan = findViewById(R.id.ibtnToolbarScan);
    }

    public void setNavMenuItemThemeColors() {
        int c1 = getResources().getColor(R.color.textColor);
        int c2 = getResources().getColor(R.color.hardGreen);
        // ColorStateList uses the first state set that matches, so a checked item is drawn in
        // hardGreen and any other enabled, pressed or focused item in textColor.
        ColorStateList csl = new ColorStateList(new int[][] {
            new int[] { android.R.attr.state_checked }, new int[] { android.R.attr.state_enabled }, new int[] { android.R.attr.state_pressed },
            new int[] { android.R.attr.state_focused }, new int[] { android.R.attr.state_pressed }
        }, new int[] { c2, c1, c1, c1, c1 });

        ColorStateList icl = new ColorStateList(new int[][] {
            new int[] { android.R.attr.state_checked }, new int[] { android.R.attr.state_enabled }, new int[] { android.R.attr.state_pressed },
            new int[] { android.R.attr.state_focused }, new int[] { android.R.attr.state_pressed }
        }, new int[] { c2, c1, c1, c1, c1 });

        navView.setItemTextColor(csl);
        navView.setItemIconTintList(icl);

        // Primeiro item do menu ativo por default
        navView.getMenu().getItem(0).setChecked(true);
    }

    private void configDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title comes from the toolbar_title TextView that setToolbarTitle fills, so the
        // action bar's own title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // find Views
        drawer = findViewById(R.id.drawer_layout);
        NavigationView nv = findViewById(R.id.nav_view);

        // conecta o toggle de abertura com a drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // infla header
        View header = getLayoutInflater().inflate(R.layout.nav_header_dashboard, null);

        // preenche header.
        TextView txtName = header.findViewById(R.id.name_label_drawer);
        TextView txtEmail = header.findViewById(R.id.user_label_drawer);
        txtSelectedStore = header.findViewById(R.id.store_name);

        // If the user has no content, the task is cleared and restarted from SplashActivity, and
        // this activity finishes before the header is filled.
        if (user == null || user.getContent() == null) {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        } else {
            txtName.setText(user.getContent().getNome());
            txtEmail.setText(user.getContent().getEmail());
            txtChangeStore = header.findViewById(R.id.txtChange);
            version = nv.findViewById(R.id.version);

			// The version label is the localized version prefix followed by a fixed version string
			// written into this line.
			String versionStr = getString(R.string.version) + "2.4.4";
			version.setText(versionStr);
            logoutBtn = nv.findViewById(R.id.nav_logout);

            // Logging out is handled by SessionManager, which runs logoutApp and then
            // clearSession.
            logoutBtn.setOnClickListener(v -> {
                SessionManager.getInstance().logoutApp();
                SessionManager.getInstance().clearSession();
            });

            // Header Image.
            ImageUtil.processImageWithGlide(this, (ImageView) header.findViewById(R.id.imageView), user.getContent().getCliente().getLogo(), 300, 400, false);
            txtChangeStore.setOnClickListener(v -> {
                StoresDialog selectStores = new StoresDialog(this);
                selectStores.openDialog();
            });

            // Lojas.
            if (singletonDashboardStoreIsEmpty()) {
                return;
            } else if (DashboardStoresSingleton.getInstance().getContent().size() == 1) {
                ObserverStore.getInstance().setCurrentStore(DashboardStoresSingleton.getInstance().getContent().get(0));
                txtChangeStore.setVisibility(View.GONE);
            }

            nv.addHeaderView(header);
            // The store label must be set before sendEventLoginAnalytics, which reads it both to
            // detect the first load and to report the store name.
            updateStoreText();
            sendEventLoginAnalytics(false);
        }
    }

    private void sendEventLoginAnalytics(final boolean storeChanged) {
        // The afterLogin extra marks a launch that came straight from login. The method is called
        // with false from configDrawer and with true from notifyStoreChanged.
        boolean isAfterLogin = getIntent().hasExtra("afterLogin");
        // While the label still shows the choose-store prompt, no store has been picked yet, so
        // neither the dialog nor the event happens.
        if(verifyFirstLoadBeforeStoreSelected()) return;
        if (isAfterLogin && !storeChanged) {
            // Right after login with more than one store, the store dialog opens so the user can
            // pick one; with a single store it was already chosen in configDrawer.
            if(DashboardStoresSingleton.getInstance().getContent().size() > 1)
                new StoresDialog(this).openDialog();
        }
        // The event is logged after a login or after a later store change. It reports the client,
        // user, email, uppercased server host name and the store label.
        if (isAfterLogin || storeChanged) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            UserSingleton user = UserSingleton.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("Cliente", user.getContent().getCliente().getNome());
            bundle.putString("Usuario", user.getContent().getNome());
            bundle.putString("Email", user.getContent().getEmail());
            bundle.putString("Ambiente", SelectServerProvider.getHostName().toUpperCase());
            bundle.putString("Loja", txtSelectedStore.getText().toString());
            mFirebaseAnalytics.logEvent("Autenticacao_Sucesso", bundle);
        }
    }

    private boolean verifyFirstLoadBeforeStoreSelected() {
        // Compares the header label with the choose-store string resource; a match means no store
        // name has been written to the label yet.
        return getString(R.string.choose_store).equals(txtSelectedStore.getText().toString());
    }

    private void logout() {
        AuthenticationSingleton.getInstance();
        UserSingleton.getInstance();
        ObserverStore.getInstance();
        // Clears the task so the back button cannot return to the dashboard after going to
        // LoginActivity.
        Intent it = new Intent(this, LoginActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        finish();
    }

    private void updateStoreText() {
        DashboardStoresContent store = ObserverStore.getInstance().getCurrentStore();
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(this);
        String sID = String.valueOf(user.getContent().getId());
        // The key combines the selected_store_name resource with the user's id, for example id 42
        // gives that resource text followed by "_42", so each user keeps their own saved store.
        String storeName = sp.getValue(getString(R.string.selected_store_name) + "_" + sID, null);

        // A saved name takes priority over the observer's current store. When neither exists, the
        // label keeps its previous text, such as the choose-store prompt.
        if (storeName != null) {
            String st = StringUtils.trim(storeName);
            txtSelectedStore.setText(st);
        } else if (store != null && store.getNome() != null) {
            String st = StringUtils.trim(store.getNome());
            txtSelectedStore.setText(st);
        }
    }

    @Override
    public void notifyStoreChanged() {
        // The label is refreshed before the analytics call because the event reads the store name
        // from it.
        updateStoreText();
        sendEventLoginAnalytics(true);
    }

    public void openNewFragment(final String nm_fragment, final String dsView, final Serializable parameters, final boolean backstack) {
        try {
            // The fragment class is resolved from its name. A name that fails to resolve, or any
            // other error in the transaction, is caught below and only logged.
            final AbstractFragment frag = FragmentUtil.instanceClasseFragment(nm_fragment);

            // This holds the last opened fragment of this activity instance.
            fragment = frag;
            Bundle args = new Bundle();
            args.putString("dsView", dsView);
            args.putSerializable("parameters", parameters);
            frag.setArguments(args);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Each opened fragment is pushed on the back stack under its own name, so back
            // navigation returns to the previous fragment.
            ft.addToBackStack(nm_fragment);
            // commitAllowingStateLoss lets the switch happen even after the activity state has
            // been saved, for example when it is triggered from a result callback.
            ft.replace(R.id.content_frame, frag).commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("DashboardActivity", e.getMessage(), e);
        }
    }

    private void addListeners() {
        ibtnToolbarNotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
            }
        });

        // Opening the print screen first requires write access to external storage; nothing starts
        // unless the permission is granted.
        ibtnToolbarPrint.setOnClickListener(v -> requirePermission(PermissionHandler.WRITE_EXTERNAL_STORAGE, new PermissionHandler.AbsListener() {
            @Override
            public void onPermissionGranted() {
                Intent it;
                int tagFormatQuantity = GenericDAO.getInstance(application).getTagFormatsQuantity();

                // With exactly one tag format the print screen opens directly. With zero or
                // several formats, the format group screen opens instead so a format can be
                // chosen.
                if (tagFormatQuantity == 1) it = new Intent(DashboardActivity.this, PrintTagsActivity.class);
                else it = new Intent(DashboardActivity.this, FormatTagsGroupActivity.class);

                startActivity(it);
            }
        }));

        // Each tap creates a new ReadEanFacingMLKit with this activity as its argument.
        ibtnToolbarScan.setOnClickListener(v -> new ReadEanFacingMLKit(this));
    }

    @Override
    public void setToolbarTitle(final String title) {
        // The TextView is looked up again on each call, and if the layout has no toolbar title
        // nothing changes, including button visibility.
        TextView tv = findViewById(R.id.toolbar_title);
        if (tv != null) {
            tv.setText(title);
            // Only the two loose-tag titles register this activity for print-button notifications;
            // every other title removes it, so printBtnSetVisible has an effect only on those
            // screens.
            if (title.equals(getString(R.string.loose_tags)) || title.equals(getString(R.string.loose_tags_conference))) {
                // Observa o botao de imprimir e atualiza conforme necessario.
                ObserverPrintBtn.getInstance().registerObservable(this);
                ibtnToolbarNotif.setVisibility(View.GONE);
                ibtnToolbarPrint.setVisibility(View.VISIBLE);
                ibtnToolbarScan.setVisibility(View.GONE);
            } else if (title.equals(getString(R.string.facing))) {
                ObserverPrintBtn.getInstance().removeObservable();
                ibtnToolbarNotif.setVisibility(View.GONE);
                ibtnToolbarPrint.setVisibility(View.GONE);
                ibtnToolbarScan.setVisibility(View.VISIBLE);
            } else if (title.equals(getString(R.string.poster_separate))) {
                ObserverPrintBtn.getInstance().removeObservable();
                ibtnToolbarNotif.setVisibility(View.GONE);
                ibtnToolbarPrint.setVisibility(View.GONE);
                ibtnToolbarScan.setVisibility(View.GONE);
            } else {
                ObserverPrintBtn.getInstance().removeObservable();
                ibtnToolbarNotif.setVisibility(View.GONE);
                ibtnToolbarPrint.setVisibility(View.GONE);
                ibtnToolbarScan.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void selectMenuItem(int id, Boolean isMainMenu) {
        // The id is used as a position in the drawer menu, for example 0 selects the first item,
        // and isMainMenu is not read.
        dashboardNavController.onNavigationItemSelected(navView.getMenu().getItem(id));
    }

    @Override
    public void printBtnSetVisible(Boolean isVisible) {
        // Called through the print-button observer registered in setToolbarTitle, letting the
        // loose-tag screens hide or show the print icon.
        if (isVisible) {
            ibtnToolbarPrint.setVisibility(View.VISIBLE);
        } else {
            ibtnToolbarPrint.setVisibility(View.GONE);
        }
    }
}
