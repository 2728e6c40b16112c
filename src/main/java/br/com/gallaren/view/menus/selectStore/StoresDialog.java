/*
 * Opens a searchable dialog of the dashboard stores and records the user's choice. openDialog
 * builds and shows the dialog, then fills the list from DashboardStoresSingleton. Typing filters
 * the adapter, and a tap saves the store's id and name under per-user preference keys before
 * passing the store to ObserverStore, which notifies its listeners.
 */
package br.com.gallaren.view.menus.selectStore;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import br.com.gallaren.R;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresContent;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresSingleton;
import br.com.gallaren.util.SharedPreferencesUtil;
import br.com.gallaren.view.dialog.CustomProgressDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StoresDialog {

    /**
     * Held weakly so the dialog does not keep a finished activity alive; every use calls get() and
     * relies on the activity still being there.
     */
    private WeakReference<Activity> activity;

    private AlertDialog dialog;
    private CustomProgressDialog progressDialog;
    private EditText edtFilter;
    private ListView lstStores;

    /**
     * The same list object is handed to StoresAdapter, which filters it in place, so click
     * positions index the filtered stores.
     */
    private List<DashboardStoresContent> stores = new ArrayList<DashboardStoresContent>();


    public StoresDialog(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    public void openDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity.get(), R.style.RoundedAlertDialog);
        LayoutInflater inflater = activity.get().getLayoutInflater();
        View dialogContent = inflater.inflate(R.layout.dialog_store, null);

        // Set dialog content
        dialogBuilder.setView(dialogContent);

        // Finds all widgets
        findViews(dialogContent);

        //Configures the listeners
        addListeners();

        // Customizes the dialog container
        dialog = dialogBuilder.create();
        // The window is read after create, since the builder has no window before then.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);

        // Shows the dialog
        dialog.show();

        //Gets the Stores
        getDashboardStores();
    }

    private void findViews(View root) {
        edtFilter = root.findViewById(R.id.edtFilter);
        lstStores = root.findViewById(R.id.lstStores);
    }

    private void addListeners() {
        edtFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased here with the default locale; the adapter lowercases the text again
                // before matching.
                String text = edtFilter.getText().toString().toLowerCase(Locale.getDefault());
                StoresAdapter adapter = (StoresAdapter) lstStores.getAdapter();
                // The adapter is null until getDashboardStores has run.
                if(adapter != null) {
                    adapter.filter(text);
                }
            }
        });

        lstStores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                String userId = String.valueOf(UserSingleton.getInstance().getContent().getId());
                // Id and name go under keys suffixed with the user id; StoresAdapter reads the id
                // to mark the row, and StoreFooter reads the name.
                SharedPreferencesUtil.getInstance(activity.get().getBaseContext()).setValue(activity.get().getString(R.string.selected_store_key) + "_" + userId, stores.get(position).getId());
                SharedPreferencesUtil.getInstance(activity.get().getBaseContext()).setValue(activity.get().getString(R.string.selected_store_name) + "_" + userId, stores.get(position).getNome());

                // Notifies observers about the store changing
                ObserverStore.getInstance().setCurrentStore(stores.get(position));

                // Dismissal comes last, after the preferences are saved and the listeners have
                // run.
                dialog.dismiss();
            }
        });
    }
    private void loadList(){
        //Set the list adapter
        lstStores.setAdapter(new StoresAdapter(activity.get(), stores));
    }

    /**
     * Loads synchronously on the calling thread, so the progress dialog is shown and dismissed
     * within the same call.
     */
    public void getDashboardStores(){
        // Displays the progress dialog
        progressDialog = new CustomProgressDialog(activity.get(), activity.get().getString(R.string.loading), true);
        progressDialog.show();

        // Gets the Dashboard "Stores" content
        stores.addAll(DashboardStoresSingleton.getInstance().getContent());
        // The adapter wraps stores itself, so later filtering changes this list.
        loadList();

        // Hides the progress dialog
        progressDialog.dismiss();
    }
}
