/*
 * Shows the audited products prepared for printing, with editable print quantities, a poster count
 * and an optional date header. The print button starts format group selection. When that selection
 * finishes with RESULT_OK, this screen returns RESULT_OK with the FLUXO_FINALIZADO marker to its
 * own caller. That way the end of the audit flow travels back up the activity stack.
 */
package br.com.gallaren.view.menus.priceAudit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.adapter.AuditListAdapter;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.PriceAuditListPrintViewModel;

public class PriceAuditPrintListActivity extends StoreFooterActivity {

    public static final int REQUEST_CODE_FINISH = 100;
    /**
     * Marker placed as the result intent's data URI; PriceAuditReportActivity forwards the same
     * value.
     */
    public static final String FLUXO_FINALIZADO = "FLUXO_FINALIZADO";

    private ListView listView;
    private TextView auditNumber, txtDate;
    private ImageButton printListBtn, btnBack;
    private CustomProgressDialog progressDialog;
    private PriceAuditListPrintViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the progress dialog created before configureLiveData, because the
        // error observer touches the dialog; the view model must exist before the adapter and
        // toolbar read from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_audit_print_list);
        findViewById();
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        configureLiveData();
        setAdapter();
        configureToolBar();
        setListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Other results, including a cancelled selection, leave this screen open.
        if (requestCode == REQUEST_CODE_FINISH && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(FLUXO_FINALIZADO));
            setResult(RESULT_OK, intent);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * No-argument helper, separate from Activity.findViewById(int), that only binds the fields.
     */
    private void findViewById() {
        listView = findViewById(R.id.audit_list);
        txtDate = findViewById(R.id.audit_list_date);
        auditNumber = findViewById(R.id.audit_list_number);
        printListBtn = findViewById(R.id.audit_list_print);
        btnBack = findViewById(R.id.audit_list_back);
    }

    private void configureLiveData() {
        viewModel = new ViewModelProvider(this).get(PriceAuditListPrintViewModel.class);
        viewModel.setContext(this);

        // Dismisses a visible progress dialog and toasts the error text, falling back to a generic
        // message when the emitted error is null.
        Observer<SingleError> observer = e -> {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            Toast.makeText(getBaseContext(), e != null ? e.getErrorMessage() : getString(R.string.unespected_Error), Toast.LENGTH_LONG).show();
        };

        viewModel.getSingleErrorLD().observe(this, observer);
    }

    private void setAdapter() {
        AuditListAdapter adapter = new AuditListAdapter(this, viewModel.getAuditTags());
        // Quantity edits are forwarded by row position to the view model, so row order must match
        // the list from viewModel.getAuditTags().
        adapter.setListener((position, quantity) -> viewModel.updateQuantityPrint(position, quantity));
        listView.setAdapter(adapter);
    }

    private void configureToolBar() {
        setQuantityItemsToolbar();
        // The date header is set only when the audit singleton holds products prepared for print;
        // otherwise the text view keeps its layout value.
        if (haveItemsToPrint()) {
            setDateTitleToolbar();
        }
    }

    private void setQuantityItemsToolbar() {
        String txt = viewModel.getPrintPostersToAuditQty() + " " + getString(R.string.audit_posters);
        auditNumber.setText(txt);
    }

    private boolean haveItemsToPrint() {
        return ProductAuditSingleton.getProductsAuditPrepareForPrint().size() > 0;
    }

    private void setDateTitleToolbar() {
        StringBuilder toolBarDescription = viewModel.getToolBarDescription();
        txtDate.setText(toolBarDescription);
    }

    private void setListeners() {
        btnBack.setOnClickListener(view -> finish());
        printListBtn.setOnClickListener(view -> startFormatGroupSelectionActivity());
    }

    /**
     * Started for result so that the format group screen's completion reaches onActivityResult.
     */
    private void startFormatGroupSelectionActivity() {
        Intent intent = new Intent(this, PriceAuditFormatTagsGroupActivity.class);
        startActivityForResult(intent, REQUEST_CODE_FINISH);
    }

}
