/*
 * Lets the user choose a paper format and then print audit tags on a printer, download them as a
 * file, or only save them, depending on flags read from the view model. onCreate builds the view
 * model before inflating views, because the toolbar, spinners and buttons all read from it.
 * Choosing a format stores its code and requests store content; that observer fills the printer
 * spinner and reruns the button setup. A download polls the generated file's status until it is
 * finished, downloads it, then posts the audit, deletes the printed tags and closes with
 * RESULT_OK. Print and save results close the screen through verifyHasTag.
 */
package br.com.gallaren.view.menus.priceAudit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.tags.getPremise.FormatoImpressora;
import br.com.gallaren.model.menus.tags.getPremise.ImpressoraLocal;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfContent;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.util.DownloadTaskUtil;
import br.com.gallaren.util.GoogleAnalyticsSignalingEvents;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.Factory.PrintAuditFactory;
import br.com.gallaren.viewmodel.PrintAuditViewModel;

import java.util.ArrayList;
import java.util.List;

public class PrintAuditActivity extends StoreFooterActivity {
    /**
     * Status value that ends the polling loop and starts the file download; it is compared
     * case-sensitively.
     */
    public final static String STATUS_PDF_FINISH   = "finalizado";
    /**
     * Wait between two status polls while the file is still being generated.
     */
    public final static int DELAY_MILLESECONDS_STATUS = 600;

    private PrintAuditViewModel printViewModel;
    private Spinner spinnerFormats;
    private Spinner spinnerPrinters;
    private TextView txtTitlePrintAvailable;
    private Button btnPrint;
    private Button btnSave;
    private Button btnDownloadImpressao;
    private TextView txtTitleFormat;
    private Toolbar lblToolbarTitle;
    private ImageButton ibtnBack;
    private SwitchCompat switchPrint;
    private CustomProgressDialog progressDialog;
    private CustomProgressDialog generatePdfProgressDialog;
    /**
     * Format code taken from the "format_code" intent extra; it is null when the extra is absent.
     */
    String formatCode;
    /**
     * Printer labels and printer ids are parallel lists: index i of the spinner maps to
     * lstCodePrinters.get(i).
     */
    private List<String> lstPrinters;
    private List<Integer> lstCodePrinters;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        // Has to run before findViews, because setupToolbar reads the toolbar title from
        // printViewModel.
        configureLiveData();

        setContentView(R.layout.activity_print_settings);
        generatePdfProgressDialog = new CustomProgressDialog(this, getString(R.string.loading), false, false);
        findViews();
        loadSpinners();
        setupButtons();
        addListeners();

    }

    private void setupToolbar() {
        setSupportActionBar(lblToolbarTitle);
        // After setSupportActionBar the support action bar is the toolbar itself, so
        // getSupportActionBar returns it here.
        getSupportActionBar().setTitle(printViewModel.getToolBarTitle());
        lblToolbarTitle.setTitleTextColor(getResources().getColor(R.color.white));
        lblToolbarTitle.setSubtitleTextColor(getResources().getColor(R.color.white));
        lblToolbarTitle.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        lblToolbarTitle.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Reached through the progress dialog's dismiss listener once the file was downloaded.
     */
    private void finishDownload() {
        // The audit is posted first, then the printed tags are deleted, and only then does the
        // activity close.
        printViewModel.postAudit();
        printViewModel.deleteTagsPrinted();
        if(progressDialog.isShowing()) progressDialog.dismiss();
        finishActivity();
    }

    private void finishActivity() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void setupButtons() {
        // Printer mode wins over download mode; with neither flag set, only saving is offered and
        // the theme switch is hidden.
        if (printViewModel.isShowPrinter()) {
            btnPrint.setVisibility(View.VISIBLE);
            spinnerPrinters.setVisibility(View.VISIBLE);
            txtTitlePrintAvailable.setVisibility(View.VISIBLE);
            btnDownloadImpressao.setVisibility(View.GONE);
            displaySwitchPrintTheme();
        } else if (printViewModel.isShowDownload()) {
            btnDownloadImpressao.setVisibility(View.VISIBLE);
            btnPrint.setVisibility(View.GONE);
            spinnerPrinters.setVisibility(View.GONE);
            txtTitlePrintAvailable.setVisibility(View.GONE);
            displaySwitchPrintTheme();

        } else {
            btnPrint.setVisibility(View.GONE);
            spinnerPrinters.setVisibility(View.GONE);
            txtTitlePrintAvailable.setVisibility(View.GONE);
            switchPrint.setVisibility(View.GONE);
            // Only this branch touches btnSave, so in the other two modes its visibility comes
            // from the layout.
            btnSave.setVisibility(View.VISIBLE);
        }

    }

    private void displaySwitchPrintTheme() {
        if(printViewModel.canSelectedTheme())
            switchPrint.setVisibility(View.VISIBLE);
        else
            switchPrint.setVisibility(View.GONE);
    }


    private void configureLiveData() {
        Intent dataIntent = getIntent();
        formatCode = dataIntent.getStringExtra("format_code");

        // Falls back to 0 when the caller sent no origin.
        int originSignaling = dataIntent.getIntExtra("origin_signaling", 0);
        printViewModel = new ViewModelProvider(this, new PrintAuditFactory(formatCode, originSignaling)).get(PrintAuditViewModel.class);
        printViewModel.getStatusPdfLD().observe(this, new Observer<StatusPdfModel>() {
            @Override
            public void onChanged(StatusPdfModel getStatusPdfModel) {
                StatusPdfContent content = getStatusPdfModel.getContent();
                // When the status is not finished, the same file reference is queried again after
                // 600 ms, so this observer keeps re-arming itself until the status is
                // "finalizado".
                if (content.getStatus().equals(STATUS_PDF_FINISH)) {
                    sendLotToDownload(content.getHttpArquivo());
                } else {
                    // The no-argument Handler binds to the looper of the current thread, and
                    // LiveData observers run on the main thread, so the poll is posted there.
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> printViewModel.getStatusPdf(content.getHttpArquivo()), DELAY_MILLESECONDS_STATUS);
                }
            }

        });

        Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(final SingleError singleError) {
                // Any error closes the loading dialog, which also stops a running print, download
                // or save wait; a toast appears only for a non-null error.
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                if (singleError != null) {
                    Toast.makeText(PrintAuditActivity.this, singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
                }

            }
        };

        printViewModel.getSingleErrorLD().observe(this, singleErrorObserver);

        Observer<StoreContent> getStoreContentObserver = (i) ->{
            // The dialog is dismissed here only when at least one printer came back. setupButtons
            // runs in every case, so after fillSpinnerPrinters clears the printer flag the screen
            // falls back to download or save.
            if(i  != null && i.getImpressoras() != null) {
                if (i.getImpressoras().size() > 0) {
                    fillSpinnerPrinters(i);
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }
            setupButtons();
        };
        printViewModel.getStoreContentLD().observe(this, getStoreContentObserver);



    }
    private void downloadFile(String urlFile, String destinationFile) {
        // The task gets the same progressDialog, and its listeners below decide what happens when
        // that dialog closes.
        DownloadTaskUtil downloadTask = new DownloadTaskUtil(this, progressDialog);
        downloadTask.execute(urlFile, destinationFile, getString(R.string.app_name));
        // Cancelling a Dialog also dismisses it, so a cancel stops the task; the dismiss listener
        // skips finishDownload after a cancel or a failure.
        progressDialog.setOnCancelListener((DialogInterface.OnCancelListener) dialog -> downloadTask.cancel(true));
        progressDialog.setOnDismissListener(dialog -> {
            // finishDownload runs only if the task reports it is done.
            if (downloadTask.isDone()) finishDownload();
        });
    }


    private void sendLotToDownload(String urlDownloadLot) {
        GoogleAnalyticsSignalingEvents.sendEvent(
                "Auditoria_De_Etiquetas",
                "Etiqueta",
                "Download",
                printViewModel.getQttTagsAudit());

        // getting filename from url
        String filename = urlDownloadLot.substring(urlDownloadLot.lastIndexOf('/') + 1, urlDownloadLot.length());

        downloadFile(urlDownloadLot, filename);
    }

    private void findViews() {
        ibtnBack = findViewById(R.id.ibtnBack);
        lblToolbarTitle = findViewById(R.id.toolbar);
        spinnerFormats = findViewById(R.id.spinnerTypePaper);
        spinnerPrinters = findViewById(R.id.spinnerPrinterAvailable);
        btnPrint = findViewById(R.id.btnPrint);
        btnDownloadImpressao = findViewById(R.id.btnDownload);
        btnSave = findViewById(R.id.btnSave);
        switchPrint   = findViewById(R.id.switchPrint);
        txtTitlePrintAvailable   = findViewById(R.id.txtTitle_print_available);
        txtTitleFormat = findViewById(R.id.type_paper_info);
        // Called last, because setupToolbar needs lblToolbarTitle to be assigned already.
        setupToolbar();
    }



    private void addListeners() {
        switchPrint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            printViewModel.setPrintTheme(isChecked);
        });
        btnPrint.setOnClickListener(v -> {
            progressDialog.show();
            printViewModel.print();
        });

        btnDownloadImpressao.setOnClickListener(v -> {
            progressDialog.show();
            printViewModel.download();
        });

        btnSave.setOnClickListener(v -> {
            progressDialog.show();
            printViewModel.saveTag();
        });

        spinnerFormats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions map to format codes through the view model's list, in the
                // order it was loaded by loadFormatLists.
                String codeType = printViewModel.getFormatCode(position);
                printViewModel.setFormatPrintCode(codeType);
                // Store content is fetched again so that the printer list reflects only the
                // printers that support the newly chosen format.
                printViewModel.getStoreContent();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerPrinters.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Works only because lstCodePrinters was built in the same order as the adapter's
                // labels.
                printViewModel.setPrinterId(lstCodePrinters.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        printViewModel.getPrintDownloadLD().observe(this, recoverPrintDownload -> {
            // Only the first value of the response is used, as the file reference for the status
            // polling.
            String output = recoverPrintDownload.getContent().getValor().get(0);
            printViewModel.getStatusPdf(output);
        });

        printViewModel.getSaveTagLD().observe(this, traceTagsRecover -> {
            progressDialog.dismiss();
            // A null result means the save failed; the screen stays open so the user can retry.
            if (traceTagsRecover == null) {
                Toast.makeText(PrintAuditActivity.this, getString(R.string.error_poster), Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(PrintAuditActivity.this, getString(R.string.generated_tags_sucessfuly), Toast.LENGTH_LONG).show();
            GoogleAnalyticsSignalingEvents.sendEvent(
                    "Auditoria_De_Etiquetas",
                    "Etiqueta",
                    "Salvar",
                    printViewModel.getQttTagsAudit());
            verifyHasTag();

        });
        printViewModel.getPrintLD().observe(this, printAudit -> {
            Toast.makeText(PrintAuditActivity.this, getString(R.string.print_tag_success), Toast.LENGTH_LONG).show();
            GoogleAnalyticsSignalingEvents.sendEvent(
                    "Auditoria_De_Etiquetas",
                    "Etiqueta",
                    "Cloud_Print",
                    printViewModel.getQttTagsAudit());

            verifyHasTag();
        });
    }

    /**
     * The result is RESULT_OK unless the view model still holds tags, in which case the second
     * setResult overrides it with RESULT_CANCELED before finishing.
     */
    private void verifyHasTag() {
        progressDialog.dismiss();
        setResult(Activity.RESULT_OK);
        if (printViewModel.hasTag()) {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }


    private void loadSpinners() {

        // Has to run before getFormatLstName so the adapter receives the loaded names.
        printViewModel.loadFormatLists(formatCode);
        ArrayAdapter<String> formatsAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_conf, printViewModel.getFormatLstName());
        formatsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFormats.setAdapter(formatsAdapter);
        printViewModel.getStoreContent();
    }


    private void fillSpinnerPrinters(StoreContent i) {
        Log.i("PRINT_TAG", "QTD: " +i.getImpressoras().size());
        List<ImpressoraLocal> impressoras = i.getImpressoras();
        lstPrinters = new ArrayList<>();
        lstCodePrinters = new ArrayList<>();
        for (ImpressoraLocal impressora : impressoras) {
            // A printer is listed once if any of its formats matches the current code, compared
            // case-insensitively; the break stops a second match from adding it twice. Its label
            // is the identifier, or the name when the identifier is empty.
            for (FormatoImpressora formato : impressora.getFormatos()) {
                if (formato.getCodigo().equalsIgnoreCase(printViewModel.getFormatPrintCode())) {
                    if (!TextUtils.isEmpty(impressora.getIdentificador()))
                        lstPrinters.add(impressora.getIdentificador());
                    else
                        lstPrinters.add(impressora.getNome());

                    lstCodePrinters.add(impressora.getId());
                    break;
                }
            }

        }
        ArrayAdapter<String> printersAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_conf, lstPrinters);
        printersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPrinters.setAdapter(printersAdapter);
        // An empty result turns printer mode off.
        printViewModel.setShowPrinter(lstPrinters.size() > 0);

    }
}
