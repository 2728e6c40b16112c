/*
 * Summarizes a price audit with total, correct, not-found and generated poster counts, and lets
 * the user finish it through a confirmation dialog. When there are posters to print, confirming
 * fetches the audit tags and moves on to PriceAuditPrintListActivity. Otherwise it discards all
 * audit data and returns to the dashboard. A FLUXO_FINALIZADO result from the print list is passed
 * on to this activity's caller. The activity is the dialog's callback, so button handling lives in
 * rightButtonPressed and leftButtonPressed.
 */
package br.com.gallaren.view.menus.priceAudit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.ChoiceDialog;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.dialog.IDialogCallback;
import br.com.gallaren.view.dialog.SimpleDialogComp;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.viewmodel.PriceAuditViewModel;

public class PriceAuditReportActivity extends StoreFooterActivity
        implements IDialogCallback {

    public static final int REQUEST_CODE_FINISH = 100;
    private TextView totalAuditTitle, okAuditPoster, titleNotFoundAuditPoster, printAuditPoster;
    private Button finishAudit;
    private ImageButton backBtn;
    private CustomProgressDialog progressDialog;
    private LinearLayout finishAuditLayout;
    private PriceAuditViewModel viewModel;
    private String tagType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getBundle runs before tagType is needed, views are bound before listeners are set, and
        // configureLiveData must precede setLabels because the labels read counts from the view
        // model.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_audit_report);
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading),false);
        getBundle();
        findViewsById();
        setListeners();
        configureLiveData();
        setLabels();
    }

    /**
     * tagType stays null when the intent or its extras are absent, and it is passed as such to
     * getAuditTags.
     */
    private void getBundle() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        tagType = bundle.getString("tagType");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed print flow closes this screen; the print list sends RESULT_OK with
        // FLUXO_FINALIZADO, and this screen builds the same result for its own caller.
        if (requestCode == REQUEST_CODE_FINISH && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(PriceAuditPrintListActivity.FLUXO_FINALIZADO));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void findViewsById() {
        totalAuditTitle = findViewById(R.id.audit_title);
        okAuditPoster = findViewById(R.id.audit_ok_text);
        titleNotFoundAuditPoster = findViewById(R.id.title_not_found_product);
        printAuditPoster = findViewById(R.id.audit_to_print_txt);
        finishAudit = findViewById(R.id.finish_audit_btn);
        backBtn  = findViewById(R.id.price_audit_back);
    }

    private void setListeners() {
        finishAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cancelButton = getString(R.string.audit_cancel);
                String confirmButton = getString(R.string.audit_finish);
                String message = getString(R.string.sure_want_finish_audit);

                // This activity is passed both as context and as IDialogCallback, so the dialog's
                // button presses arrive in rightButtonPressed and leftButtonPressed.
                ChoiceDialog dialog = new ChoiceDialog(
                        PriceAuditReportActivity.this,
                        PriceAuditReportActivity.this,
                        cancelButton, confirmButton, null, message,
                        0, R.drawable.background_rounded_green, 0);

                dialog.show();
            };
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back behaves like the system back action and leaves the audit data untouched.
                onBackPressed();
            }
        });

    }

    private void configureLiveData() {
        viewModel = new ViewModelProvider(this).get(PriceAuditViewModel.class);
        viewModel.setContext(this);

        // Fires once the tag request started in rightButtonPressed delivers content. The progress
        // dialog is hidden and the print list is opened for result. With CLEAR_TOP and SINGLE_TOP,
        // an instance of that activity already in the task is brought forward with activities
        // above it cleared, instead of a new one being stacked.
        viewModel.getAuditTagContentLD().observe(this, productAudits -> {
            progressDialog.dismiss();
            Intent intent = new Intent(PriceAuditReportActivity.this, PriceAuditPrintListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, REQUEST_CODE_FINISH);
        });

        // On failure the progress dialog is closed and a warning modal is shown.
        Observer<SingleError> errorObserver = e -> {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            showModalMsgError(e.getErrorMessage());
        };

        viewModel.getSingleErrorLD().observe(this, errorObserver);
    }

    private void showModalMsgError(String message) {
        // The modal always shows the same fixed warning text, and its callback does nothing.
        new SimpleDialogComp(
                "Aviso",
                "Não foi possível completar o processo de auditoria, entre em contato com o administrador.",
                () -> {}).show(getSupportFragmentManager(), "");
    }

    private void setLabels() {
        int totalAuditPostersQty = viewModel.getTotalAuditPostersQty();
        totalAuditTitle.setText(getResources().getString(R.string.total_audit_tag, totalAuditPostersQty));
        okAuditPoster.setText(String.valueOf(getResources().getString(R.string.correct_prices, viewModel.getOkAuditPostersQty())));
        titleNotFoundAuditPoster.setText(getResources().getString(R.string.products_not_found, viewModel.getNotFoundPostersToAuditQty()));
        printAuditPoster.setText(getResources().getString(R.string.generated_tags, viewModel.getPrintPostersToAuditQty()));
        // With no audited posters the finish button is hidden, so the confirmation dialog cannot
        // be opened.
        if (totalAuditPostersQty < 1) {
            finishAudit.setVisibility(View.GONE);
        }
    }

    @Override
    public void rightButtonPressed(int id) {
        // id 0 with posters to print starts the tag request, whose result arrives through the
        // audit tag LiveData observer; with nothing to print the audit is discarded at once.
        if (id == 0) {
            if (viewModel.getPrintPostersToAuditQty() > 0) {
                progressDialog.show();
                viewModel.getAuditTags(tagType);
            } else {
                Toast.makeText(this, getString(R.string.audit_no_print), Toast.LENGTH_LONG).show();
                // Both the persisted audit products and the in-memory singleton are cleared, so a
                // new audit starts empty.
                viewModel.deleteAllAuditProducts();
                ProductAuditSingleton.deleteAllAuditContent();
                // The dashboard is opened with fragType 1, and this screen finishes so it is not
                // left in the stack.
                Intent dashboard = new Intent(this, DashboardActivity.class);
                dashboard.putExtra("fragType", 1);
                startActivity(dashboard);
                finish();
            }
        } else if (id == 1) {
            // id 1 discards the audit the same way, without the notice toast.
            viewModel.deleteAllAuditProducts();
            ProductAuditSingleton.deleteAllAuditContent();
            Intent dashboard = new Intent(this, DashboardActivity.class);
            dashboard.putExtra("fragType", 1);
            startActivity(dashboard);
            finish();
        }
    }

    @Override
    public void leftButtonPressed(int id) {}
}
