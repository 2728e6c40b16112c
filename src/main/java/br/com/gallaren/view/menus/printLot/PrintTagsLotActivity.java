/*
 * Shows a tag lot's counts and lets the user either send the lot to a cloud printer that supports
 * the lot's format or download it as a file. onCreate asks the view model for the premise, and its
 * observer saves it, resets the lists, requests store content, updates the layout and attaches the
 * listeners. The store content observer then fills the printer spinner and updates the layout
 * again. lstPrinters, printerSelected and flagError are shared between these observers and the
 * click handlers. A successful print opens the confirmation screen, and its result comes back
 * through onActivityResult.
 */
package br.com.gallaren.view.menus.printLot;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.printLot.PrintLotResponse;
import br.com.gallaren.model.menus.tags.getPremise.Formato;
import br.com.gallaren.model.menus.tags.getPremise.FormatoImpressora;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.model.menus.tags.getPremise.ImpressoraLocal;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.observableUtil.IStoreChangedObservable;
import br.com.gallaren.util.DownloadTaskUtil;
import br.com.gallaren.util.ExposedDialog;
import br.com.gallaren.util.GoogleAnalyticsSignalingEvents;
import br.com.gallaren.util.RequestConstantsUtil;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.dashboard.ISelectMenuItemObservable;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.PrintTagsLotViewModel;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class PrintTagsLotActivity extends StoreFooterActivity implements IStoreChangedObservable,
        ISelectMenuItemObservable {

    private NavigationView navView;
    private static Fragment fragment;
    private PrintTagsLotViewModel printTagsLotViewModel;
    private ImageButton ibtnBack;
    private TextView lblToolbarTitle;
    private TextView lblToolbarDate;
    private Button btnDownload;

    //PrintLot
    private TextView txtQtyPages;
    private TextView txtQtyProducts;
    private TextView txtQtyTags;
    private TextView contactAdminstratorTxt;

    private Spinner spinnerFormats;
    private Spinner spinnerPrinters;

    private Button btnPrint;

    private LinearLayout printerErrorLayout;
    private LinearLayout printerLayout;
    private LinearLayout pageLayout;
    private LinearLayout pageErrorLayout;

    /**
     * formatLstName only ever holds the lot's own format code. lstNamePrinters and lstPrinters are
     * parallel lists, so spinner position i labels the printer at lstPrinters index i.
     */
    private List<String> formatLstName;
    private List<String> lstNamePrinters;
    private List<ImpressoraLocal> lstPrinters;
    private String loteId;
    private int requestCodeReturn;
    /**
     * Spinner position used as the index into lstPrinters; it stays 0 until the spinner reports a
     * selection.
     */
    private int printerSelected;

    private String codeFormat;
    /**
     * Starts true, so the print button would only close the screen until displayButtonsPrinter
     * clears it. It is set back to true only when there is no format entry.
     */
    boolean flagError = true;

    @ExposedDialog
    private CustomProgressDialog progressDialog;
    private ProgressDialog mProgressDownloadDialog;

    //GOOGLE ANALYTICS
    private String feature, signaling;
    /**
     * Tag count sent as the value of the analytics events for both printing and download.
     */
    private int qttTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must exist before setLabels, and the view model must be created
        // in configureLiveData before getPremise is called. The progress dialog must also exist
        // before getPremise, because every observer dismisses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lot_tags_print);
        findViews();
        setLabels();
        loadFields();
        configureLiveData();
        configureProgressDialog();
        this.printTagsLotViewModel.getPremise();
        configureProgressDownloadBar();
    }

    private void configureProgressDialog() {
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        progressDialog.show();
    }

    private void configureProgressDownloadBar() {
        // Cancelable, so the cancel listener set in downloadFile can stop the running download.
        mProgressDownloadDialog = new ProgressDialog(this);
        mProgressDownloadDialog.setIndeterminate(true);
        mProgressDownloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDownloadDialog.setCancelable(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == RequestConstantsUtil.REQUEST_CODE_HISTORY){
            if(data.hasExtra("IMPRIMIU_LOTE") && data.getExtras().getBoolean("IMPRIMIU_LOTE")){
                Intent intent = new Intent();
                intent.putExtra("IMPRIMIU_LOTE", true);
                setResult(RESULT_OK, intent);
                this.onBackPressed();
            }
        }else{
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs twice: once after the premise arrives, while lstPrinters is still empty, and again
     * after store content has filled it. It decides which of the print or download actions is
     * visible.
     */
    private void displayButtonsPrinter() {
        flagError=false;
        printerErrorLayout.setVisibility(View.GONE);
        printerLayout.setVisibility(View.VISIBLE);
        // loadSpinners always adds the lot's format code, even a null one, so by this point the
        // list holds one entry.
        if (formatLstName.size() == 0) {
            pageErrorLayout.setVisibility(View.VISIBLE);
            pageLayout.setVisibility(View.GONE);
            flagError=true;
        } else {
            pageErrorLayout.setVisibility(View.GONE);
            pageLayout.setVisibility(View.VISIBLE);
        }
        // With at least one matching printer, only the print button shows, and the early return
        // leaves the administrator text as it is. With none, the printer section is hidden and the
        // download button takes its place.
        if (lstPrinters.size() > 0) {
            btnPrint.setVisibility(View.VISIBLE);
            btnDownload.setVisibility(View.GONE);
            return;
        } else if (lstPrinters.size() == 0) {
            printerLayout.setVisibility(View.GONE);
            btnDownload.setVisibility(View.VISIBLE);
            btnPrint.setVisibility(View.GONE);
        } else {
            printerErrorLayout.setVisibility(View.GONE);
            printerLayout.setVisibility(View.VISIBLE);
        }
        // flagError can only be true here when the format list was empty, so the administrator
        // message appears only in that case.
        if (flagError == true){
            contactAdminstratorTxt.setVisibility(View.VISIBLE);
            btnPrint.setText(getResources().getString(R.string.back_to_loosetag));
        }else{
            contactAdminstratorTxt.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        ibtnBack = findViewById(R.id.ibtnBack);
        lblToolbarTitle = findViewById(R.id.lblToolbarTitle);
        lblToolbarDate = findViewById(R.id.positivation_date);

        txtQtyPages = findViewById(R.id.txtQtyPages);
        txtQtyProducts = findViewById(R.id.txtQtyProducts);
        txtQtyTags = findViewById(R.id.txtQtyTags);

        spinnerFormats = findViewById(R.id.spinnerFormats);
        spinnerPrinters = findViewById(R.id.spinnerPrinters);

        btnPrint = findViewById(R.id.btnPrint);

        printerLayout = findViewById(R.id.layout_printers);
        pageLayout = findViewById(R.id.layout_page_configuration);

        printerErrorLayout = findViewById(R.id.layout_printer_error);
        pageErrorLayout = findViewById(R.id.layout_page_error);
        contactAdminstratorTxt = findViewById(R.id.contact_administrator_txt);

        btnDownload = findViewById(R.id.btnDownload);
    }

    /**
     * Called from the premise observer, so the buttons do nothing until the premise arrives. A
     * later premise emission re-attaches the listeners, which replaces the earlier ones.
     */
    private void addListeners() {
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An error state turns the print button into a plain exit. The empty-list check
                // guards adapterLocalPrinterToPrinter against an index outside lstPrinters.
                if (!flagError) {
                    progressDialog.show();
                    if (lstPrinters != null && !lstPrinters.isEmpty()) {
                        Impressora impressora = adapterLocalPrinterToPrinter();
                        printTagsLotViewModel.printLot(getIntent().getStringExtra("lotId"), impressora);
                        GoogleAnalyticsSignalingEvents
                                .sendEvent(feature, signaling, "Cloud_Print", qttTags);
                    } else {
                        Toast.makeText(PrintTagsLotActivity.this,
                                getApplicationContext().getString(R.string.unespected_Error),
                                Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        spinnerPrinters.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                printerSelected = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                printTagsLotViewModel.printDownloadLot("" + loteId);
            }
        });
    }

    /**
     * Copies the spinner-selected local printer into the request model. Each of its formats is
     * reduced to id and code only, so only those two fields reach printLot.
     */
    private Impressora adapterLocalPrinterToPrinter() {
        ImpressoraLocal impressoraLocal = lstPrinters.get(printerSelected);
        Impressora impressora = new Impressora();
        impressora.setIdentificador(impressoraLocal.getIdentificador());
        impressora.setId(impressoraLocal.getId());
        impressora.setNome(impressoraLocal.getNome());

        List<Formato> formatoList = new ArrayList<>();

        for (FormatoImpressora f : impressoraLocal.getFormatos()) {
            Formato form = new Formato();
            form.setId(f.getId());
            form.setCodigo(f.getCodigo());
            formatoList.add(form);
        }
        impressora.setFormatos(formatoList);

        return impressora;
    }

    private void sendLotToDownload(String url) {
        // Keeps the text after the last '/', so "a/b/lot.pdf" gives "lot.pdf". With no slash,
        // lastIndexOf returns -1, +1 gives 0, and the whole string is used.
        String filename = url.substring(url.lastIndexOf('/') + 1, url.length());
        downloadFile(url, filename);
    }

    private void downloadFile(String url, String filename) {
        mProgressDownloadDialog.setMessage(getString(R.string.download_pdf_file));
        final DownloadTaskUtil downloadTask = new DownloadTaskUtil(this, mProgressDownloadDialog);
        // The task gets the URL, the file name and the app name in that order, and it drives
        // mProgressDownloadDialog. The listeners below are attached after execute starts.
        downloadTask.execute(url, filename, getString(R.string.app_name));

        mProgressDownloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadTask.cancel(true);
            }
        });

        // Any dismissal, including a user cancel, returns RESULT_OK with the "FLUXO_FINALIZADO"
        // data URI and closes the screen.
        mProgressDownloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("FLUXO_FINALIZADO"));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void configureLiveData() {
        // Scoped to this activity, so every observer below shares one view model instance.
        this.printTagsLotViewModel = new ViewModelProvider(this).get(PrintTagsLotViewModel.class);
        this.printTagsLotViewModel.setContext(this);

        final Observer<SingleError> singleErrorLD =
                (Observer<SingleError>) singleError -> {
                    progressDialog.dismiss();
                    if (singleError != null) {
                        Toast.makeText(PrintTagsLotActivity.this, singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                };
        this.printTagsLotViewModel.getSingleErrorLD().observe(this, singleErrorLD);

        final Observer<Premise> getPremiseResponseLD =
                (Observer<Premise>) response -> {
                    progressDialog.dismiss();
                    PremiseSingleton.setPremise(response);
                    loadSpinners();
                    displayButtonsPrinter();
                    addListeners();
                };
        this.printTagsLotViewModel.getPremiseLD().observe(this, getPremiseResponseLD);

        final Observer<PrintLotResponse> printLotResponseLD =
                (Observer<PrintLotResponse>) response -> {

                    progressDialog.dismiss();

                    Intent print = new Intent(PrintTagsLotActivity.this, PrintTagsLotConfirmationActivity.class);
                    print.putExtra("qty", getIntent().getIntExtra("lotQuantidade", 0));
                    print.putExtra("lotName", getIntent().getStringExtra("lotName"));
                    print.putExtra("lotTime", getIntent().getStringExtra("lotTime"));
                    print.putExtra("requestCode", requestCodeReturn);

                    // History launches reuse REQUEST_CODE_HISTORY, so onActivityResult takes its
                    // flag branch. Other launches use 0, and their return finishes this screen
                    // through the else branch.
                    if(requestCodeReturn == RequestConstantsUtil.REQUEST_CODE_HISTORY){
                        startActivityForResult(print, RequestConstantsUtil.REQUEST_CODE_HISTORY);
                    }else{
                        startActivityForResult(print, 0);
                    }
                };

        printTagsLotViewModel.getPrintLotResponseLD().observe(this, printLotResponseLD);

        final Observer<PrintLotResponse> printLotDownloadResponseLD =
                (Observer<PrintLotResponse>) response -> {
                    GoogleAnalyticsSignalingEvents.sendEvent(feature,
                            signaling, "Download", qttTags);
                    sendLotToDownload(response.getContent());
                    progressDialog.dismiss();
                };
        printTagsLotViewModel.getPrintLotDownloadResponseLD().observe(this, printLotDownloadResponseLD);

        final Observer<StoreContent> storeContentResponseLD =
                (Observer<StoreContent>) storeContent -> {
                    if (storeContent != null) {
                        if (storeContent.getImpressoras() != null && storeContent.getImpressoras().size() > 0) {
                            fillSpinnerPrinters(storeContent);
                        }
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                };
        this.printTagsLotViewModel.getStoreContentLD().observe(this, storeContentResponseLD);
    }

    /**
     * Each printer is added at most once: on the first of its formats whose code matches the lot's
     * format, ignoring case. The break stops a printer that lists the same code twice from being
     * added twice. For example, with printers A ("X", "Y") and B ("Z") and code "x", only A is
     * added. The lists are appended to, not cleared; loadSpinners recreates them before each
     * request.
     */
    private void fillSpinnerPrinters(StoreContent storeContent) {
        ImpressoraLocal impressoraLocal;
        Log.i("PRINT_TAG", "QTD: " + storeContent.getImpressoras().size());
        for (int index = 0; index < storeContent.getImpressoras().size(); index++) {
            impressoraLocal = storeContent.getImpressoras().get(index);
            List<FormatoImpressora> listFormatos = impressoraLocal.getFormatos();

            for (FormatoImpressora formatPrint : listFormatos) {
                if (formatPrint.getCodigo().equalsIgnoreCase(codeFormat)) {
                    // The identifier is used as the label when it is non-empty, otherwise the
                    // name.
                    if (!TextUtils.isEmpty(impressoraLocal.getIdentificador())) {
                        lstNamePrinters.add(impressoraLocal.getIdentificador());
                    } else {
                        lstNamePrinters.add(impressoraLocal.getNome());
                    }
                    lstPrinters.add(impressoraLocal);
                    break;
                }
            }
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(PrintTagsLotActivity.this, R.layout.spinner_item_conf, lstNamePrinters);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPrinters.setAdapter(adapter);
        displayButtonsPrinter();
    }

    private void setLabels() {
        lblToolbarTitle.setText(getIntent().getStringExtra("lotName"));
        lblToolbarDate.setText(getIntent().getStringExtra("lotTime"));

        this.txtQtyProducts.setText(String.valueOf(getIntent().getIntExtra("lotProdutos", 0)));
        this.txtQtyPages.setText(String.valueOf(getIntent().getIntExtra("lotPaginas", 0)));
        this.txtQtyTags.setText(String.valueOf(getIntent().getIntExtra("lotQuantidade", 0)));

        // Reads back the count just written, which is an int extra defaulting to 0, so parsing
        // always gets digits.
        qttTags = Integer.parseInt(String.valueOf(txtQtyTags.getText()));
        feature = getIntent().getStringExtra("feature");
        signaling = getIntent().getStringExtra("sinalizacao");
    }

    private void loadFields() {
        loteId = getIntent().getStringExtra("lotId");
        requestCodeReturn = getIntent().getIntExtra("requestCode", 0);
    }

    /**
     * The format spinner shows only the lot's own format and offers no real choice. Resetting the
     * printer lists here keeps store content from stacking entries on top of earlier ones.
     */
    private void loadSpinners() {
        formatLstName = new ArrayList<>();
        codeFormat = getIntent().getStringExtra("lotFormato");

        formatLstName.add(codeFormat);

        lstNamePrinters = new ArrayList<>();
        lstPrinters = new ArrayList<>();

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(PrintTagsLotActivity.this, R.layout.spinner_item_conf, formatLstName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFormats.setAdapter(adapter);

        printTagsLotViewModel.getStoreContent();
    }

    @Override
    public void notifyStoreChanged() {

    }

    @Override
    public void selectMenuItem(int id, Boolean isMainMenu) {
    }

}
