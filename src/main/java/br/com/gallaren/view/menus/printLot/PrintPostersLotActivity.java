/*
 * Lets the user print or download a lot of posters received in the intent under "PosterList".
 * onCreate asks the view model for premise data, and the rest of the flow is chained through
 * LiveData observers. Premise data fills the format spinner and registers the listeners. Each
 * format selection requests a page count, then store content, and the printers are filtered to
 * those supporting that format. Printing sends the chosen printer. Downloading requests a PDF,
 * polls its status every DELAY_VERIFY_STATUS_PDF ms (retrying on API errors up to
 * maxTryGeneratePdf), then downloads the file and finishes with RESULT_OK once the progress dialog
 * closes.
 */
package br.com.gallaren.view.menus.printLot;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.menus.printLot.CartazesQuantidade;
import br.com.gallaren.model.menus.printLot.FormatosCartazes;
import br.com.gallaren.model.menus.printLot.PrintLotResponse;
import br.com.gallaren.model.menus.printLot.PrintPosterLotBody;
import br.com.gallaren.model.menus.tags.getNumberPrintPage.NumberPrintPage;
import br.com.gallaren.model.menus.tags.getPremise.Formato;
import br.com.gallaren.model.menus.tags.getPremise.FormatoImpressora;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.model.menus.tags.getPremise.ImpressoraLocal;
import br.com.gallaren.model.menus.tags.getPremise.Ladrilho_;
import br.com.gallaren.model.menus.tags.getPremise.Mosaico_;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfContent;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageBody;
import br.com.gallaren.service.serviceEntities.PosterBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.util.DownloadTaskUtil;
import br.com.gallaren.util.ExposedDialog;
import br.com.gallaren.util.GoogleAnalyticsSignalingEvents;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.PrintPosterLotViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PrintPostersLotActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before each PDF status poll and before each retry after an API error.
     */
    public static final int DELAY_VERIFY_STATUS_PDF = 500;
    /**
     * System parameter key for the print theme; getClientPrintTheme upper-cases each key before
     * comparing, so this constant must stay upper-case.
     */
    public static final String PRINT_POSTER_THEME = "IMPTEMA";

    /**
     * Starts true so the download button does nothing until checkForErrors has run and found a
     * format (and a printer, unless in download mode).
     */
    boolean flagError = true;
    private ImageButton ibtnBack;
    private TextView lblToolbarTitle;
    private TextView lblToolbarDate;
    ImageView formatImage;
    TextView formatSize;
    TextView formatName;
    TextView formatPageNumber;
    private Spinner spinnerPrinters;
    private TextView labelPrinters;
    private Spinner spinnerFormats;
    private Button btnPrint;
    private Button btnDownload;
    private List<String> lstNamePrinters;
    private List<String> formatLstName;
    private List<String> formatLstCode;
    private List<Impressora> lstPrinters;
    /**
     * Spinner position, used directly as an index into lstPrinters, which fillSpinnerPrinters
     * fills in the same order as lstNamePrinters.
     */
    private int printerSelected;
    /**
     * Code of the chosen print format; it filters printers in fillSpinnerPrinters and is sent in
     * the print, download and page-count requests.
     */
    private String formatSelected;
    /**
     * Set to true only by enableDownloadMode and never cleared here; while true, checkForErrors
     * does not treat an empty printer list as an error.
     */
    private boolean downloadMode;
    private LinearLayout printerLayout;
    private LinearLayout layoutRegionsButtons;
    private LinearLayout printerErrorLayout;
    private LinearLayout pageErrorLayout;
    private LinearLayout pageLayout;
    private TextView contactAdminstratorTxt;
    /**
     * Number of posters in the lot, sent as the value of the print and download analytics events.
     */
    private int qttPosters;
    private FormatosCartazes cartazes;
    private PrintPosterLotViewModel printPosterLotViewModel;
    @ExposedDialog(id = "progressDialog")
    private CustomProgressDialog progressDialog;
    @ExposedDialog(id = "generatePdfProgressDialog")
    private CustomProgressDialog generatePdfProgressDialog;
    /**
     * Retry budget for PDF status API errors; currentTry counts those retries and goes back to 0
     * on each new download response.
     */
    private final int maxTryGeneratePdf = 3;
    private int currentTry = 0;
    /**
     * First URL returned by the download request; every status poll and retry queries this same
     * value.
     */
    private String urlPdf;
    /**
     * Sent with print and download requests; stays false unless the system parameter is found.
     */
    private boolean printTheme = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lot_posters_print);

        // The lot must be present, since setLabels and every request body dereference it.
        cartazes = (FormatosCartazes) getIntent().getSerializableExtra("PosterList");
        findViews();
        setLabels();
        // Runs before getPremiseCartazes so the view model exists and its observers are registered
        // before any response arrives.
        configureLiveData();
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        generatePdfProgressDialog = new CustomProgressDialog(this, getString(R.string.loading), false, false);
        // Starts the chain: premise, then params, spinners and listeners; the format selection
        // then triggers the page count and store content requests.
        printPosterLotViewModel.getPremiseCartazes();

    }

    /**
     * Download mode needs both no matching printer and the download permission; otherwise print
     * and download controls are all hidden. It runs once when premise data arrives (printer list
     * still empty) and again after filtering finds no printer.
     */
    private void enableDownloadMode() {
        if (verifyPrintEmpty() && FeaturePermissionsSingleton.getInstance().haveDownloadPermission()) {
            downloadMode = true;
            configureDownloadButton();
        } else {
            hideButtons();
        }
    }

    /**
     * Print mode also clears any printer error and the contact-administrator text left by
     * checkForErrors.
     */
    private void configurePrintButton() {
        btnPrint.setVisibility(View.VISIBLE);
        spinnerPrinters.setVisibility(View.VISIBLE);
        printerLayout.setVisibility(View.VISIBLE);
        labelPrinters.setVisibility(View.VISIBLE);
        btnDownload.setVisibility(View.GONE);
        contactAdminstratorTxt.setVisibility(View.GONE);
        printerErrorLayout.setVisibility(View.GONE);
        layoutRegionsButtons.setVisibility(View.VISIBLE);
    }

    private void configureDownloadButton() {
        btnPrint.setVisibility(View.GONE);
        spinnerPrinters.setVisibility(View.GONE);
        printerLayout.setVisibility(View.GONE);
        btnDownload.setVisibility(View.VISIBLE);
        labelPrinters.setVisibility(View.GONE);
    }

    private void hideButtons() {
        btnPrint.setVisibility(View.GONE);
        spinnerPrinters.setVisibility(View.GONE);
        printerLayout.setVisibility(View.GONE);
        btnDownload.setVisibility(View.GONE);
        labelPrinters.setVisibility(View.GONE);
    }

    private boolean verifyPrintEmpty() {
        return lstPrinters == null || lstPrinters.isEmpty();
    }

    /**
     * Recomputes flagError from scratch. Example: two formats, zero printers, not in download mode
     * gives the printer error layout, flagError true and the contact-administrator text.
     */
    private void checkForErrors() {
        flagError = false;

        printerErrorLayout.setVisibility(View.GONE);
        printerLayout.setVisibility(View.VISIBLE);

        //formatage
        if (formatLstName.size() == 0) {
            pageErrorLayout.setVisibility(View.VISIBLE);
            pageLayout.setVisibility(View.GONE);
            flagError = true;
        } else {
            pageErrorLayout.setVisibility(View.GONE);
            pageLayout.setVisibility(View.VISIBLE);
        }

        //impressora
        if ((lstPrinters.size() == 0) && (!downloadMode)) {
            printerErrorLayout.setVisibility(View.VISIBLE);
            printerLayout.setVisibility(View.GONE);
            flagError = true;
        } else {
            printerErrorLayout.setVisibility(View.GONE);
            printerLayout.setVisibility(View.VISIBLE);
        }

        if (flagError) {
            contactAdminstratorTxt.setVisibility(View.VISIBLE);
        } else {
            contactAdminstratorTxt.setVisibility(View.GONE);
            layoutRegionsButtons.setVisibility(View.VISIBLE);
        }
    }

    private void findViews() {
        ibtnBack = findViewById(R.id.ibtnBack);
        lblToolbarTitle = findViewById(R.id.lblToolbarTitle);
        lblToolbarDate = findViewById(R.id.positivation_date);
        spinnerFormats = findViewById(R.id.spinnerFormats);
        spinnerPrinters = findViewById(R.id.spinnerPrinters);
        btnPrint = findViewById(R.id.btnPrint);
        btnDownload = findViewById(R.id.btnDownload);
        printerLayout = findViewById(R.id.layout_printers);
        pageLayout = findViewById(R.id.layout_page_configuration);
        layoutRegionsButtons = findViewById(R.id.layout_region_buttons);
        printerErrorLayout = findViewById(R.id.layout_printer_error);
        pageErrorLayout = findViewById(R.id.layout_page_error);
        contactAdminstratorTxt = findViewById(R.id.contact_administrator_txt);
        formatImage = findViewById(R.id.format_image);
        formatSize = findViewById(R.id.format_size);
        formatName = findViewById(R.id.format_name);
        formatPageNumber = findViewById(R.id.page_number);
        labelPrinters = findViewById(R.id.label_printers);
    }

    /**
     * Maps each lot item to a PosterBody carrying only its id and quantity; a null list gives
     * null.
     */
    public List<PosterBody> getPosterBody(List<CartazesQuantidade> cartazes) {
        if (cartazes == null) {
            return null;
        }

        List<PosterBody> posterBodyList = new ArrayList<>();
        for (CartazesQuantidade item : cartazes) {
            posterBodyList.add(new PosterBody(item.getIdCartaz(), item.getQuantidade()));
        }

        return posterBodyList;
    }

    /**
     * Called from the premise observer, so the buttons and spinners react only after premise data
     * and the lists exist.
     */
    private void addListeners() {
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                setResult(RESULT_CANCELED, i);
                finish();
            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!flagError) {
                    // The download body carries no printer (null); the server builds a PDF for the
                    // selected format instead.
                    PrintTagBody printTagBody = new PrintTagBody(getPosterBody(cartazes.getCartazes()), null, printTheme, true, "dataAlteracao", false, formatSelected);
                    progressDialog.show();
                    printPosterLotViewModel.printTagDownload(printTagBody);
                }
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the dialog cannot be shown, the click ends here and no print request is sent.
                try {
                    progressDialog.show();
                } catch (Exception | Error e) {
                    e.printStackTrace();
                    return;
                }
                if ((lstPrinters != null) && (!lstPrinters.isEmpty())) {
                    // Valid because lstPrinters and the spinner adapter's names are filled in
                    // parallel by fillSpinnerPrinters.
                    Impressora printerSelect = lstPrinters.get(printerSelected);
                    PrintPosterLotBody body = new PrintPosterLotBody(cartazes.getCartazes(), printerSelect, printTheme, true, "dataAlteracao", false, formatSelected);
                    printPosterLotViewModel.printPosterAsync(body);
                } else {
                    // With no printer to use, the screen reports an error and closes with
                    // RESULT_CANCELED.
                    Toast.makeText(PrintPostersLotActivity.this, getApplicationContext().getString(R.string.unespected_Error), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
        });

        spinnerPrinters.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                printerSelected = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerFormats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each format choice, including the first selection Android reports after the
                // adapter is set, requests a page count. The page-count observer then reloads the
                // store content, so the printer list always follows the current format.
                if (formatLstName != null && formatLstName.size() > 0) {
                    formatSelected = formatLstCode.get(i);
                    getNumberPages(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The printer list is refreshed only when the store returns at least one printer, but
        // checkForErrors runs in every case so the error layouts match the current lists.
        Observer<StoreContent> storeContentObserver = storeContent -> {
            if ((storeContent != null) && (storeContent.getImpressoras() != null)) {
                if (storeContent.getImpressoras().size() > 0) {
                    fillSpinnerPrinters(storeContent);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            checkForErrors();
        };

        printPosterLotViewModel.getStoreContentLD().observe(this, storeContentObserver);
    }

    /**
     * Shows the progress dialog; the page-count observer dismisses it whether or not a result came
     * back.
     */
    private void getNumberPages(int position) {
        GetNumberPrintPageBody body = new GetNumberPrintPageBody(getPosterBody(cartazes.getCartazes()), formatLstCode.get(position));
        progressDialog.show();
        printPosterLotViewModel.getNumberPrintPage(body);
    }

    private void configureLiveData() {
        // The view model is scoped to this activity, and it receives the activity as context for
        // its requests.
        printPosterLotViewModel = new ViewModelProvider(this).get(PrintPosterLotViewModel.class);
        printPosterLotViewModel.setContext(this);
        Observer<SingleError> errorResponseObserver = new Observer<SingleError>() {
            public void onChanged(SingleError singleError) {

                // error type 29: PDF generation failed on the API, retry the status check
                if (singleError.getErrorType() == 29) {
                    retryGeneratePdfInErrorApi();
                    return;
                }

                // Any other error closes both dialogs and shows the server's message.
                dismissDialogs();

                if (singleError != null)
                    Toast.makeText(PrintPostersLotActivity.this, singleError.getErrorMessage(), Toast.LENGTH_LONG).show();

            }
        };
        printPosterLotViewModel.getSingleErrorLD().observe(this, errorResponseObserver);

        Observer<Premise> premiseObserver = new Observer<Premise>() {
            public void onChanged(Premise premise) {
                // Stored in the singleton because configureSpinnerFormat reads the formats back
                // from it.
                PremiseSingleton.setPremiseCartazes(premise);
                // loadSpinners must run first: it creates the lists that enableDownloadMode,
                // addListeners and later observers read.
                loadSpinners();
                enableDownloadMode();
                addListeners();
                printPosterLotViewModel.getParams();
            }
        };
        printPosterLotViewModel.getPremiseLD().observe(this, premiseObserver);

        Observer<SystemParam> paramsObserver = new Observer<SystemParam>() {
            public void onChanged(SystemParam systemParam) {
                if (systemParam != null && systemParam.getContent() != null) {
                    List<SystemParamContent> params = systemParam.getContent();
                    SystemParamContent name = getClientPrintTheme(params);
                    if (name != null) {
                        // Boolean.valueOf yields true only for "true" in any letter case; any
                        // other value disables the theme.
                        printTheme = Boolean.valueOf(name.getValor());
                    }
                    // Dialogs are closed only when parameters came back; a null or empty response
                    // leaves them as they are.
                    dismissDialogs();
                }
            }
        };
        printPosterLotViewModel.getParamsLD().observe(this, paramsObserver);

        Observer<PrintLotResponse> printLotLD = new Observer<PrintLotResponse>() {
            // A finished print returns the lot with RESULT_OK after logging a print event with the
            // poster count.
            public void onChanged(PrintLotResponse response) {
                Intent i = new Intent();
                i.putExtra("PosterList", cartazes);
                GoogleAnalyticsSignalingEvents.sendEvent("Cartazes_Em_Lote", "Cartaz", "Cloud_Print", qttPosters);
                setResult(RESULT_OK, i);
                finish();
            }
        };

        Observer<NumberPrintPage> numberPrintPageLD = new Observer<NumberPrintPage>() {
            public void onChanged(NumberPrintPage numberPrintPage) {
                if (numberPrintPage != null) {
                    // The plural form is chosen by the page count; for example, a count of 3 picks
                    // the resource's plural text, with 3 inserted.
                    formatPageNumber.setText(getResources().getQuantityString(R.plurals.posters_format_pages, numberPrintPage.getContent(), numberPrintPage.getContent()));
                    printPosterLotViewModel.getStoreContent();
                }
                progressDialog.dismiss();
            }
        };
        printPosterLotViewModel.getNumberPrintPageLD().observe(this, numberPrintPageLD);

        printPosterLotViewModel.getPrintLotResponseLD().observe(this, printLotLD);

        Observer<PrintTagModel> printTagElevenLD = new Observer<PrintTagModel>() {
            @Override
            public void onChanged(PrintTagModel printTagModel) {
                // A new PDF request resets the retry budget before polling starts.
                currentTry = 0;
                urlPdf = printTagModel.getContent().getValor().get(0);
                printPosterLotViewModel.getStatusPdf(urlPdf);
            }
        };
        printPosterLotViewModel.getPrintDownloadLD().observe(this, printTagElevenLD);

        Observer<StatusPdfModel> statusPdfLD = new Observer<StatusPdfModel>() {
            @Override
            public void onChanged(StatusPdfModel statusPdfModel) {

                // The exceeded message is shown only when currentTry is above the limit; otherwise
                // each status result schedules the next check or finishes.
                if (currentTry > maxTryGeneratePdf) {
                    Toast.makeText(PrintPostersLotActivity.this, R.string.ErrorPdfExceeded, Toast.LENGTH_LONG).show();
                    dismissDialogs();
                } else {
                    tryVerifyStatusPdf(statusPdfModel);
                }
            }
        };
        printPosterLotViewModel.getStatusPdfLD().observe(this, statusPdfLD);
    }

    private void retryGeneratePdfInErrorApi() {
        // With a limit of 3, errors can retry three times (currentTry 0→1, 1→2, 2→3); a fourth
        // error finds 3 >= 3 and stops with the exceeded message.
        if (currentTry >= maxTryGeneratePdf) {
            Toast.makeText(PrintPostersLotActivity.this, R.string.ErrorPdfExceeded, Toast.LENGTH_LONG).show();
            dismissDialogs();
        } else {
            // Records a non-fatal report in Crashlytics for each retry.
            FirebaseCrashlytics.getInstance().recordException(new Throwable("PrintPosterLotActivity : 2131886082"));
            currentTry++;
            retryGeneratePdf();
        }
    }

    private void retryGeneratePdf() {
        // The Handler posts on the looper of the creating thread, here the UI thread, so the
        // delayed call runs there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                printPosterLotViewModel.getStatusPdf(urlPdf);
            }
        }, DELAY_VERIFY_STATUS_PDF);
    }

    private void dismissDialogs() {
        // Checks each dialog first, so this can be called whatever state the download flow is in.
        if (generatePdfProgressDialog.isShowing()) {
            generatePdfProgressDialog.dismiss();
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void tryVerifyStatusPdf(StatusPdfModel statusPdfModel) {
        StatusPdfContent statusPdf = statusPdfModel.getContent();
        // Only the exact status "finalizado" ends polling; any other status schedules another
        // check.
        if (statusPdf.getStatus().equals("finalizado")) {
            generatePdfStatusFinish(statusPdf);
        } else {
            executeNewGetStatus(statusPdf);
        }
    }

    private void generatePdfStatusFinish(StatusPdfContent statusPdf) {
        // Logs a download event with the poster count, then starts the file download.
        GoogleAnalyticsSignalingEvents.sendEvent("Cartazes_Em_Lote", "Cartaz", "Download", qttPosters);
        sendLotToDownload(statusPdf.getHttpArquivo());
        generatePdfProgressDialog.dismiss();
    }

    private void executeNewGetStatus(StatusPdfContent statusPdf) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Progress is shown only once the total page count is known; polling continues
                // either way until the status is finished or an error stops it.
                if (statusHasPage(statusPdf)) {
                    enableDownloadProgressDialog();
                    updateProgressDialog(statusPdf);
                }
                printPosterLotViewModel.getStatusPdf(urlPdf);
            }
        }, DELAY_VERIFY_STATUS_PDF);
    }

    private boolean statusHasPage(StatusPdfContent statusPdf) {
        // A total of 0 means progress cannot be computed, and this check also keeps
        // updateProgressDialog from dividing by zero.
        return statusPdf.getTotalPaginasLote() != 0;
    }

    private void sendLotToDownload(String filePath) {
        // Keeps the text after the last slash, e.g. "a/b/lot.pdf" gives "lot.pdf"; with no slash,
        // lastIndexOf returns -1 and the whole path is used.
        String filename = filePath.substring(filePath.lastIndexOf('/') + 1, filePath.length());
        downloadFile(filePath, filename);
    }

    private void updateProgressDialog(StatusPdfContent statusPdf) {
       String message = getString(R.string.generating_pdf_page) + statusPdf.getTotalPaginasGeradas() + getString(R.string.of) + statusPdf.getTotalPaginasLote();
       generatePdfProgressDialog.setMessage(message);
       // Integer percentage, e.g. 3 of 8 pages gives 300 / 8 = 37.
       generatePdfProgressDialog.setProgress((statusPdf.getTotalPaginasGeradas() * 100) / statusPdf.getTotalPaginasLote());
    }

    private void enableDownloadProgressDialog() {
        // Switches from the plain dialog to the determinate PDF dialog only while the plain one is
        // still showing, so this runs once per download.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            generatePdfProgressDialog.setIndeterminate(false);
            generatePdfProgressDialog.setMax(100);
            generatePdfProgressDialog.show();
        }
    }

    private void downloadFile(String path, String fileName) {
        // The plain progress dialog is reused to show the download task's progress.
        progressDialog.setMessage(getString(R.string.download_pdf_file));
        final DownloadTaskUtil downloadTaskUtil = new DownloadTaskUtil(this, progressDialog);
        downloadTaskUtil.execute(path, fileName, getString(R.string.app_name));

        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog cancels the running download task.
                downloadTaskUtil.cancel(true);
            }
        });
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Any dismissal of the dialog, after a finished or cancelled download, ends the screen
            // with RESULT_OK and returns the lot with a fixed marker URI.
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("FLUXO_FINALIZADO"));
                intent.putExtra("PosterList", cartazes);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setLabels() {
        lblToolbarTitle.setText(getIntent().getStringExtra("lotName"));
        lblToolbarDate.setText(getIntent().getStringExtra("lotTime"));
        // Size is shown as height X width; height greater than width picks the vertical icon, and
        // equal or wider picks the horizontal one.
        formatName.setText(cartazes.getFormato().getRotulo());
        formatImage.setImageDrawable(getDrawable(R.drawable.ic_format_v));
        formatSize.setText(cartazes.getFormato().getAltura() + " X " + cartazes.getFormato().getLargura());
        if (cartazes.getFormato().getAltura() > cartazes.getFormato().getLargura()) {
            formatImage.setImageDrawable(getDrawable(R.drawable.ic_format_v));
        } else {
            formatImage.setImageDrawable(getDrawable(R.drawable.ic_format_h));
        }
        // The poster count is the number of lot items, not the sum of their quantities.
        qttPosters = cartazes.getCartazes().size();
    }

    private void loadSpinners() {
        // Fresh lists are created each time premise data arrives, discarding earlier printers and
        // formats.
        lstNamePrinters = new ArrayList<>();
        formatLstName = new ArrayList<>();
        formatLstCode = new ArrayList<>();
        lstPrinters = new ArrayList<>();
        configureSpinnerFormat();
    }

    private void configureSpinnerFormat() {
        List<TodosFormato> todosFormatos = PremiseSingleton.getPremiseCartazes().getContent().getTodosFormatos();
        loadFormatLists(todosFormatos);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_conf, formatLstName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFormats.setAdapter(adapter);
    }

    /**
     * Uses the first format whose code matches the lot's format, ignoring case. Its mosaics take
     * precedence over its tiles, and if neither adds options, the format itself becomes the only
     * choice. If nothing matches, the lists stay empty and checkForErrors shows the page error.
     */
    private void loadFormatLists(List<TodosFormato> todosFormatos) {
        for (TodosFormato todosFormato : todosFormatos) {
            if (todosFormato.getCodigo().toUpperCase().equals(cartazes.getFormato().getCodigo().toUpperCase())) {
                if (todosFormato.getMosaicos() != null) {
                    loadMosaicFormats(todosFormato);
                } else if (todosFormato.getLadrilhos() != null) {
                    loadLadrilhosFormats(todosFormato);
                }
                if (formatLstName.size() == 0) {
                    formatLstName.add(todosFormato.getRotulo());
                    formatLstCode.add(todosFormato.getCodigo());
                }
                break;
            }
        }
        // The first option is preselected so requests have a format before the spinner reports a
        // choice.
        if (formatLstCode.size() > 0) {
            formatSelected = formatLstCode.get(0);
        }
    }

    private void loadLadrilhosFormats(TodosFormato todosFormato) {
        for (Ladrilho_ ladrilho_ : todosFormato.getLadrilhos()) {
            formatLstName.add(ladrilho_.getFormatoImpressao().getNome());
            formatLstCode.add(ladrilho_.getFormatoImpressao().getCodigo());
        }
    }

    private void loadMosaicFormats(TodosFormato todosFormato) {
        for (Mosaico_ mosaico_ : todosFormato.getMosaicos()) {
            formatLstName.add(mosaico_.getFormatoImpressao().getNome());
            formatLstCode.add(mosaico_.getFormatoImpressao().getCodigo());
        }
    }

    private void fillSpinnerPrinters(StoreContent storeContent) {
        Log.i("PRINT_TAG", "QTD: " + storeContent.getImpressoras().size());
        lstNamePrinters.clear();
        lstPrinters.clear();
        // A printer is listed once if any of its formats matches the selected code, ignoring case;
        // the break stops duplicates when several formats match.
        for (ImpressoraLocal impressoraLocaln : storeContent.getImpressoras()) {
            for (FormatoImpressora formatoImpresso : impressoraLocaln.getFormatos()) {
                if (formatoImpresso.getCodigo().equalsIgnoreCase(formatSelected.toLowerCase())) {
                    // The display name is the printer's identifier, or its name when the
                    // identifier is empty.
                    if (!TextUtils.isEmpty(impressoraLocaln.getIdentificador())) {
                        lstNamePrinters.add(impressoraLocaln.getIdentificador());
                    } else {
                        lstNamePrinters.add(impressoraLocaln.getNome());
                    }
                    lstPrinters.add(adapterLocalPrinterToPrinter(impressoraLocaln));
                    break;
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_conf, lstNamePrinters);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPrinters.setAdapter(adapter);
        // Any match switches to print mode; otherwise download mode is tried, which also checks
        // the permission.
        if (lstPrinters.size() > 0) {
            configurePrintButton();
        } else {
            enableDownloadMode();
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Copies id, name, identifier and each format's id and code into the printer model sent with
     * print requests.
     */
    private Impressora adapterLocalPrinterToPrinter(ImpressoraLocal printerLocal) {
        Impressora printer = new Impressora();
        printer.setIdentificador(printerLocal.getIdentificador());
        printer.setId(printerLocal.getId());
        printer.setNome(printerLocal.getNome());
        List<Formato> formatoList = new ArrayList<>();
        for (FormatoImpressora format : printerLocal.getFormatos()) {
            Formato formato = new Formato();
            formato.setId(format.getId());
            formato.setCodigo(format.getCodigo());
            formatoList.add(formato);
        }
        printer.setFormatos(formatoList);
        return printer;
    }

    /**
     * Case-insensitive check against the display names currently in the printer spinner.
     */
    public boolean verifyPrintAlreadyLoaded(String printerToLoad) {
        String printerName;
        Iterator<String> nameIterator = lstNamePrinters.iterator();
        while (nameIterator.hasNext()) {
            printerName = nameIterator.next();
            if (printerToLoad.toLowerCase().equals(printerName.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private SystemParamContent getClientPrintTheme(List<SystemParamContent> params) {
        // Returns the first parameter whose upper-cased key equals the theme key, or null when
        // none does.
        return params.stream().filter(x -> x.getChave().toUpperCase().equals(PRINT_POSTER_THEME)).findAny().orElse(null);
    }
}
