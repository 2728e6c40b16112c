/*
 * Lets the user print, download as PDF or save a batch of selected posters, depending on which
 * option the store's printers and the view model allow. Setup runs in order: the view model is
 * built from the posters in the intent, system parameters are requested to preset the theme
 * switch, then the paper-format spinner is filled from the premise formats and the store's
 * printers are requested for the chosen format. Results return through LiveData observers
 * registered in addListeners. These observers refill the printer spinner, pick the visible action
 * button, poll PDF generation status and finish the activity with a result. One progress dialog is
 * shared by all requests and closed by whichever observer ends the step.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.databinding.ActivityPrintSettingsBinding;
import br.com.gallaren.databinding.SavetagModalBinding;
import br.com.gallaren.databinding.TagsErrorModalBinding;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.tags.getPremise.Formato;
import br.com.gallaren.model.menus.tags.getPremise.FormatoImpressora;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.model.menus.tags.getPremise.ImpressoraLocal;
import br.com.gallaren.model.menus.tags.getPremise.Ladrilho_;
import br.com.gallaren.model.menus.tags.getPremise.Mosaico_;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfContent;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.model.menus.tags.searchTag.TagFormatGroup;
import br.com.gallaren.service.serviceEntities.PosterBody;
import br.com.gallaren.util.DownloadTaskUtil;
import br.com.gallaren.util.GoogleAnalyticsSignalingEvents;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.posterSeparate.utils.ShowPosterErrors;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.Factory.PrintSettingsViewModelFactory;
import br.com.gallaren.viewmodel.PrintSettingsViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingsActivity extends StoreFooterActivity {

    /**
     * Posters passed in the "selectedTags" extra; left null when the extra is missing, and
     * loadFormatLists reads its first element.
     */
    List<PosterSeparatePojo> selectedPosters;
    /**
     * Parallel lists: position i of lstPrinters labels the printer whose id sits at position i of
     * lstCodePrinters, and likewise for format names and codes, so each pair must be filled
     * together for spinner positions to map to the right code.
     */
    private List<String> lstPrinters, formatLstCode, formatLstName;
    private List<Integer> lstCodePrinters;
    /**
     * Key of the system parameter whose value presets the print theme switch; keys are upper-cased
     * before comparing.
     */
    public static final String PRINT_POSTER_THEME = "IMPTEMA";
    private List<PosterBody> postLst;
    private CustomProgressDialog progressDialog;
    private ObserverStore store = ObserverStore.getInstance();
    private TagFormatGroup tagGroup;
    private ActivityPrintSettingsBinding binding;
    private PrintSettingsViewModel printSetViewModel;
    /**
     * Number of prints, taken from the tag group extra or, without one, from the DAO count for the
     * current store.
     */
    private int qty;
    /**
     * First URL from the latest download response; API-error retries poll status with it.
     */
    private String urlPdf;
    /**
     * Delay in milliseconds before each status poll and each retry.
     */
    public static final int DELAY_VERIFY_STATUS_PDF = 1500;
    /**
     * Status value marking the PDF as ready; compared with equals, so letter case matters.
     */
    public static final String STATUS_PDF_FINISH = "finalizado";
    private final int maxTryGeneratePdf = 3;
    /**
     * Retries made after API errors since the latest download response; reset to 0 when a new
     * response arrives.
     */
    private int currentTry = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When the user singleton is missing, SingletonFailChecker handles it and setup stops
        // here, leaving the view model, dialog and listeners unset.
        if (singletonIsEmpty()) {
            return;
        }

        if (getIntent().hasExtra("selectedTags")) {
            selectedPosters = (List<PosterSeparatePojo>) getIntent().getSerializableExtra("selectedTags");
        }

        // The factory receives the selected posters, so the view model works on the same list the
        // format spinner reads.
        printSetViewModel = new ViewModelProvider(
                this,
                new PrintSettingsViewModelFactory(
                        selectedPosters
                )
        ).get(PrintSettingsViewModel.class);

        printSetViewModel.setContext(this);

        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);

        tratamentGroupTags();
        // Not read by the paper-type listener.
        postLst = new ArrayList<>();
        // setupLayout registers observers before loadSpinners triggers the printer request;
        // LiveData delivers only once the activity is started, by which time loadSpinners has
        // created the lists those observers fill.
        setupLayout();
    }


    private boolean singletonIsEmpty() {
        return SingletonFailChecker.handle(this, () -> UserSingleton.getInstance() == null);
    }

    private void setupLayout() {
        setPrintThemeDefault();
        setupToolbar();
        addListeners();
        loadSpinners();
    }

    /**
     * Shows the progress dialog and requests system parameters; the params observer later presets
     * the theme switch and dismisses the dialog.
     */
    private void setPrintThemeDefault() {
        progressDialog.show();
        printSetViewModel.getParams();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.print_poster);
        // The subtitle is the print quantity with "Cartaz", replaced by "Cartazes" above one: 1
        // gives "1 Cartaz", 3 gives "3 Cartazes".
        getSupportActionBar().setSubtitle(
                String.valueOf(printSetViewModel.getQuantityPrint() + " Cartaz")
        );
        if (printSetViewModel.getQuantityPrint() > 1) {
            getSupportActionBar().setSubtitle(
                    String.valueOf(printSetViewModel.getQuantityPrint() + " Cartazes")
            );
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        binding.toolbar.setSubtitleTextColor(getResources().getColor(R.color.white));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        // The back arrow finishes without calling setResult, so the caller gets the default
        // canceled result.
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Runs after each printer lookup, from the store observer.
     */
    private void setupButtons() {
        // Only one action is offered, in priority order: print, then download, then save. The
        // printer widgets follow the printers of the paper format chosen last.
        int printerVisibility = printSetViewModel.isShowPrinter() ? View.VISIBLE : View.GONE;
        binding.btnPrint.setVisibility(printerVisibility);
        binding.spinnerPrinterAvailable.setVisibility(printerVisibility);
        binding.txtTitlePrintAvailable.setVisibility(printerVisibility);
        if (printSetViewModel.isShowPrinter()) {
            return;
        }

        if (printSetViewModel.isShowDownload()) {
            binding.btnDownload.setVisibility(View.VISIBLE);
            return;
        }

        //Não tem permissão para realizar download
        binding.switchPrint.setVisibility(View.GONE);
        binding.btnSave.setVisibility(View.VISIBLE);

    }

    /*
        Todos os possíveis clicks da tela de separação de cartaz,
        para fazer download, impressão ou salvar tags do cartaz
     */
    private void addListeners() {
        // Passes the theme choice to the view model. Presetting the switch in
        // setPrintThemeDefault(SystemParamContent) also reaches the view model through this
        // listener, unless the preset equals the current state, since a checked-change listener
        // fires only on an actual change.
        binding.switchPrint.setOnCheckedChangeListener((buttonView, isChecked)
                -> printSetViewModel.setPrintTheme(isChecked));

        // Each action shows the shared progress dialog, which the matching LiveData observer below
        // closes.
        binding.btnPrint.setOnClickListener(view -> {
            progressDialog.setMessage("Enviando cartaz para impressão...");
            progressDialog.show();
            printSetViewModel.print();
        });

        binding.btnDownload.setOnClickListener(view -> {
            progressDialog.setMessage(getString(R.string.download_pdf_file));
            progressDialog.show();
            printSetViewModel.download();
        });

        binding.btnSave.setOnClickListener(view -> {
            progressDialog.setMessage("Salvando cartazes");
            progressDialog.show();
            printSetViewModel.saveTag();
        });

        Observer<SingleError> errorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                // 29: erro da API ao gerar o PDF, tenta novamente
                if (singleError != null && singleError.getErrorType() == 29) {
                    retryGeneratePdfInErrorApi();
                    return;
                }
                // Any other error, or a null one, ends the current wait: the dialog closes and the
                // message, when present, is shown.
                dismissDialogs();
                if (singleError != null) {
                    Toast.makeText(PrintSettingsActivity.this, singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
                }
            }
        };
        printSetViewModel.getSingleErrorLD().observe(this, errorObserver);
        // A download response carries the PDF URL as the first entry of its valor list. Status
        // polling starts here, and the retry counter resets so each download gets its own retry
        // budget.
        printSetViewModel.getPrintDownloadLD().observe(this, body -> {
            currentTry = 0;
            urlPdf = body.getContent().getValor().get(0);
            printSetViewModel.getStatusPdf(urlPdf);
        });

        // A non-null error list from the view model takes precedence over the response. More than
        // one error opens the modal that offers saving again; one opens the close-only modal.
        printSetViewModel.getSaveTagLD().observe(this, savePostModel -> {
            progressDialog.dismiss();
            if (printSetViewModel.getTagsErrorResponse() != null) {
                if (printSetViewModel.getTagsErrorResponse().size() > 1) {
                    showModalErrorLenghtOfPrint(printSetViewModel.getTagsErrorResponse());
                    return;
                }

                showModalErrorPrintTags(printSetViewModel.getTagsErrorResponse());
                return;
            }

            // A null response with no error list counts as a failed save.
            if (savePostModel == null) {
                Toast.makeText(this, getString(R.string.error_poster), Toast.LENGTH_LONG).show();
                return;
            }

            Toast.makeText(this, getString(R.string.save_poster_sucessfuly), Toast.LENGTH_LONG).show();
            GoogleAnalyticsSignalingEvents.sendEventSavePoster("Cartazes_Avulsos", printSetViewModel.getQuantityPrintsPosters());
            Log.i("LOG_GA", "sendEventSavePoster: Cartazes_Avulsos - " + printSetViewModel.getQuantityPrintsPosters());
            verifyhasTag();
        });

        // Cloud print succeeded: report it to analytics and close with a result through
        // verifyhasTag.
        printSetViewModel.getPrintLD().observe(this, saveResponse -> {
            Toast.makeText(this, getString(R.string.poster_tag_success), Toast.LENGTH_LONG).show();
            GoogleAnalyticsSignalingEvents.sendEventCloudPrintPoster("Cartazes_Avulsos", printSetViewModel.getQuantityPrintsPosters());
            Log.i("LOG_GA", "sendEventCloudPrintPoster: Cartazes_Avulsos - " + printSetViewModel.getQuantityPrintsPosters());
            verifyhasTag();
        });

        // currentTry advances only in retryGeneratePdfInErrorApi, so this limit counts API-error
        // retries, not ordinary status polls.
        printSetViewModel.getStatusPdfLD().observe(this, statusPdfModel -> {
            if (currentTry > maxTryGeneratePdf) {
                Toast.makeText(this, R.string.ErrorPdfExceeded, Toast.LENGTH_LONG).show();
                dismissDialogs();
                return;
            }

            tryVerifyStatusPdf(statusPdfModel);
        });

        Observer<SystemParam> paramObserver = new Observer<SystemParam>() {
            @Override
            public void onChanged(SystemParam systemParam) {
                // Without parameters the switch keeps its layout default.
                if (systemParam == null || systemParam.getContent() == null) {
                    return;
                }

                List<SystemParamContent> contentList = systemParam.getContent();
                SystemParamContent content = getClientPrintTheme(contentList) ;
                setPrintThemeDefault(content);
                dismissDialogs();
            }
        };
        printSetViewModel.getParamsLD().observe(this, paramObserver);

        // Rebuilds the printer spinner for the selected format, or turns the print option off when
        // the store has no printers at all. setupButtons then picks the visible action from the
        // resulting flags.
        Observer<StoreContent> storeObserver = storeContent -> {
            if (storeContent == null || storeContent.getImpressoras() == null || storeContent.getImpressoras().size() <= 0) {
                printSetViewModel.setShowPrinter(false);
            } else {
                fillSpinnerPrinters(storeContent);
            }
            setupButtons();
        };
        printSetViewModel.getStoreContentLD().observe(this, storeObserver);

        binding.spinnerPrinterAvailable.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to lstCodePrinters.get(i) because fillSpinnerPrinters fills both
                // lists together.
                printSetViewModel.setPrinterId(lstCodePrinters.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.spinnerTypePaper.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The automatic selection after the adapter is set matches the format already
                // chosen in loadFormatLists, so it returns here and sends no duplicate printer
                // request. formatLstCode is null only before loadSpinners runs.
                if (formatLstCode == null || formatLstCode.get(i).equalsIgnoreCase(printSetViewModel.getFormatSelected())) {
                    return;
                }
                printSetViewModel.setFormatSelected(formatLstCode.get(i));
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // A new format needs a new printer list; the store observer refills the spinner
                // and dismisses the dialog.
                printSetViewModel.getStorePrinters();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Lists each printer once if any of its formats matches the selected code, ignoring case,
     * labelled by identificador or by nome when that is empty. Example: printers A (formats X, Y)
     * and B (format Z) with Y selected give labels [A] and showPrinter true. With W selected both
     * lists end empty and showPrinter stays false.
     */
    private void fillSpinnerPrinters(StoreContent storeContent) {
        Log.i("PRINT_TAG", "QTD: " + storeContent.getImpressoras().size() );
        lstPrinters.clear();
        lstCodePrinters.clear();
        // Reset first so the flag ends true only when this pass finds a matching printer.
        printSetViewModel.setShowPrinter(false);
        for (ImpressoraLocal impressora : storeContent.getImpressoras()) {
            for (FormatoImpressora formatoImpressora : impressora.getFormatos()) {
                if (!formatoImpressora.getCodigo().equalsIgnoreCase(printSetViewModel.getFormatSelected())) {
                    continue;
                }

                if (!TextUtils.isEmpty(impressora.getIdentificador())) {
                    lstPrinters.add(impressora.getIdentificador());
                } else {
                    lstPrinters.add(impressora.getNome());
                }
                lstCodePrinters.add(impressora.getId());
                printSetViewModel.setShowPrinter(true);
                // Stops scanning this printer's formats so a printer with several matching codes
                // is added once.
                break;
            }
        }

        ArrayAdapter<String> printerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_conf, lstPrinters);
        printerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerPrinterAvailable.setAdapter(printerAdapter);

        // Closes the dialog opened by configureSpinnerFormats or the paper-type listener.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * With maxTryGeneratePdf 3 and currentTry starting at 0, three retries run (currentTry becomes
     * 1, 2, 3). The fourth API error shows the exceeded message and closes the dialog.
     */
    private void retryGeneratePdfInErrorApi() {
        if (currentTry >= maxTryGeneratePdf) {
            Toast.makeText(this, R.string.ErrorPdfExceeded, Toast.LENGTH_LONG).show();
            dismissDialogs();
            return;
        }

        // Records a non-fatal entry in Crashlytics for each retry.
        FirebaseCrashlytics.getInstance().recordException(
                new Throwable("PrintPosterLotActivity : 2131886082"));
        currentTry++;
        retryGeneratePdf();
    }

    /**
     * Polls the status of urlPdf again after DELAY_VERIFY_STATUS_PDF. The no-argument Handler
     * binds to the calling thread's looper, the main thread when called from an observer.
     */
    private void retryGeneratePdf() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                printSetViewModel.getStatusPdf(urlPdf);
            }
        }, DELAY_VERIFY_STATUS_PDF);
    }

    /**
     * A finished status starts the download; any other status schedules another poll.
     */
    private void tryVerifyStatusPdf(StatusPdfModel body) {
        StatusPdfContent content = body.getContent();
        if (content.getStatus().equals(STATUS_PDF_FINISH)) {
            generatePdfStatusFinish(content);
            return;
        }

        executeNewGetStatus(content);
    }

    /**
     * Hides the dialog, downloads the finished file and reports the download to analytics.
     */
    private void generatePdfStatusFinish(StatusPdfContent content) {
        progressDialog.dismiss();
        sendLotToDownload(content.getHttpArquivo());
        GoogleAnalyticsSignalingEvents.sendEventDownloadPoster("Cartazes_Avulsos", printSetViewModel.getQuantityPrintsPosters());
        Log.i("LOG_GA", "sendEventDownloadPoster: Cartazes_Avulsos - " + printSetViewModel.getQuantityPrintsPosters());
    }

    /**
     * Unlike retryGeneratePdf, the next poll uses httpArquivo from the latest status response
     * rather than urlPdf.
     */
    private void executeNewGetStatus(StatusPdfContent content) {
        Handler handler = new Handler();
        handler.postDelayed(() ->
                printSetViewModel.getStatusPdf(content.getHttpArquivo()), DELAY_VERIFY_STATUS_PDF);
    }

    /**
     * The isShowing check lets this run when the dialog is already closed.
     */
    private void dismissDialogs() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Modal for several failed posters. The count fills the message, and the underlined details
     * link lists each error. btnNotConfirmPrint closes the screen, while btnConfirmPrint sends the
     * save again, whose result returns through the save observer.
     */
    private void showModalErrorLenghtOfPrint(List<SaveTagErrorResponse> saveTagErrorResponses) {
        int tagsError = saveTagErrorResponses.size();
        final SavetagModalBinding saveTagModalBinding = SavetagModalBinding.inflate(getLayoutInflater());
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(saveTagModalBinding.getRoot())
                .create();

        // Example: 3 errors give "Encontramos 3 cartazes com inconsistências."
        String messageWarning = tagsError > 1 ? "Encontramos %s cartazes com inconsistências." : "Encontramos %s cartaz com inconsistência.";
        saveTagModalBinding.txtSizeTagsFail.setText(String.format(messageWarning, tagsError));

        final SpannableString spannableString = new SpannableString(saveTagModalBinding.showDetails.getText());
        final UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span runs from index 0 to the text length, underlining the whole label.
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);

        saveTagModalBinding.showDetails.setText(spannableString);


        // With setCancelable(false) as well, the modal closes only through its buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        saveTagModalBinding.showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPosterErrors.display("Cartazes com problemas", PrintSettingsActivity.this, saveTagErrorResponses);
            }
        });

        addButtonsActions(saveTagModalBinding.getRoot(), view -> {
                alertDialog.dismiss();
                finish();
            }, view -> {
                printSetViewModel.saveTag();
                alertDialog.dismiss();
            });

        alertDialog.show();
    }

    /**
     * Modal for a single failed poster: a fixed message, a details link and only the button that
     * closes the screen.
     */
    private void showModalErrorPrintTags(List<SaveTagErrorResponse> errorResponse) {
        final TagsErrorModalBinding saveTagModalBinding = TagsErrorModalBinding.inflate(getLayoutInflater());
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(saveTagModalBinding.getRoot())
                .create();
        saveTagModalBinding.txtSizeTagsFail.setText(getString(R.string.error_poster_inconsistency));


        alertDialog.setCanceledOnTouchOutside(false);
        final SpannableString spannableString = new SpannableString(saveTagModalBinding.showDetails2.getText());
        final UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
        saveTagModalBinding.showDetails2.setText(spannableString);
        saveTagModalBinding.showDetails2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPosterErrors.display("Cartazes com problemas", PrintSettingsActivity.this, errorResponse);
            }
        });


        alertDialog.show();
        // No confirm listener is passed, so addButtonsActions leaves btnConfirmPrint without a
        // listener.
        addButtonsActions(saveTagModalBinding.getRoot(),
                view -> {
                    alertDialog.dismiss();
                    finish();
                }, null);
    }

    /**
     * Both modal layouts must contain btnNotConfirmPrint; btnConfirmPrint is looked up only when a
     * listener is given.
     */
    private void addButtonsActions(View saveTagModal, View.OnClickListener listenNotConfirmPrint, View.OnClickListener listenConfirmPrint) {
        Button btnNotConfirmPrint = saveTagModal.findViewById(R.id.btnNotConfirmPrint);
        btnNotConfirmPrint.setOnClickListener(listenNotConfirmPrint);

        if (listenConfirmPrint != null) {
            Button btnConfirmPrint = saveTagModal.findViewById(R.id.btnConfirmPrint);
            btnConfirmPrint.setOnClickListener(listenConfirmPrint);
        }
    }


    /**
     * The caller gets RESULT_OK, or RESULT_CANCELED when the view model still reports a tag;
     * setResult must come before finish for the caller to receive it.
     */
    private void verifyhasTag() {
        progressDialog.dismiss();
        setResult(RESULT_OK);
        if (printSetViewModel.hasTag()) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }


    /**
     * The "tagGroupsByFormat" extra is a JSON TagFormatGroup. When it is absent or parses to null,
     * the quantity falls back to the DAO count for the current store id.
     */
    private void tratamentGroupTags() {
        String idStore = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());
        GenericDAO dao = GenericDAO.getInstance(getApplicationContext());
        Gson gson = new Gson();
        tagGroup = null;

        if (getIntent().hasExtra("tagGroupsByFormat"))
            tagGroup = gson.fromJson(getIntent().getStringExtra("tagGroupsByFormat"), TagFormatGroup.class);

        if (tagGroup != null) {
            qty = tagGroup.getQuantityPrints();
        } else {
            qty = dao.getTagQuantity(idStore);
        }
    }

    /**
     * True when no printer code is loaded, including before loadSpinners creates the list.
     */
    private boolean verifyPrintEmpty() {
        return (lstCodePrinters == null || lstCodePrinters.isEmpty());
    }

    /**
     * Returns any entry whose upper-cased key equals PRINT_POSTER_THEME, or null when none
     * matches.
     */
    private SystemParamContent getClientPrintTheme(List<SystemParamContent> contentList) {
        return contentList
                .stream()
                .filter(systemParamContent ->
                        systemParamContent.getChave().toUpperCase().equals(PRINT_POSTER_THEME))
                .findAny()
                .orElse(null);
    }

    private void setPrintThemeDefault(SystemParamContent paramContent) {
        if (paramContent == null) {
            return;
        }
        // Boolean.valueOf gives true only for "true" in any letter case; any other value, null
        // included, unchecks.
        binding.switchPrint.setChecked(Boolean.valueOf(paramContent.getValor()));
    }

    /**
     * True when the status reports a nonzero page total for the batch.
     */
    private boolean statusHasPage(StatusPdfContent content) {
        return content.getTotalPaginasLote() != 0;
    }

    /**
     * Runs the download task with URL, file name and app name. Cancelling the shared progress
     * dialog cancels the task, and dismissing it finishes the activity. Both listeners stay on the
     * dialog, so any later dismissal also closes the screen.
     */
    private void downloadFile(String url, String fileName) {
        DownloadTaskUtil downloadTask = new DownloadTaskUtil(this, progressDialog);

        downloadTask.execute(url, fileName, getString(R.string.app_name));
        progressDialog.setOnCancelListener(dialogInterface -> downloadTask.cancel(true));
        progressDialog.setOnDismissListener(dialogInterface -> finish());
    }

    /**
     * The file name is everything after the last '/': "files/lote_12.pdf" gives "lote_12.pdf". A
     * URL with no '/' is used whole, since lastIndexOf returns -1 and substring starts at 0.
     */
    private void sendLotToDownload(String url) {
        int last = url.lastIndexOf('/');
        int tamanho = url.length();
        String nomeArquivo = url.substring(last + 1, tamanho);
        downloadFile(url, nomeArquivo);
    }

    /**
     * Creates the four lists before anything fills them; the printer lists must exist before the
     * store observer calls fillSpinnerPrinters.
     */
    private void loadSpinners() {
        formatLstCode = new ArrayList<>();
        formatLstName = new ArrayList<>();
        lstPrinters = new ArrayList<>();
        lstCodePrinters = new ArrayList<>();

        configureSpinnerFormats();
    }

    /**
     * Builds the paper-type spinner from the premise formats, then asks for the store's printers.
     * loadFormatLists has already set the selected format that fillSpinnerPrinters filters by.
     */
    private void configureSpinnerFormats() {
        List<TodosFormato> formatoList = store.getFormatos(PremiseSingleton.getPremiseCartazes().getContent());
        loadFormatLists(formatoList);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_conf, formatLstName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerTypePaper.setAdapter(adapter);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        printSetViewModel.getStorePrinters();
    }

    /**
     * Uses only the format whose code matches the first selected poster, so selectedPosters must
     * be non-empty. Its mosaic print formats win over its ladrilho ones. Example: code F1 with
     * mosaics printing as P1 and P2 gives names and codes for P1 and P2, and selects P1.
     */
    private void loadFormatLists(List<TodosFormato> todosFormatos) {
        for (TodosFormato formatoItem : todosFormatos) {
            if (!formatoItem.getCodigo().equalsIgnoreCase(selectedPosters.get(0).getFormatoCodigo())) {
                continue;
            }

            if (formatoItem.getMosaicos() != null && formatoItem.getMosaicos().size() > 0) {
                loadMosaicFormats(formatoItem);
            } else if (formatoItem.getLadrilhos() != null) {
                loadLadrilhosFormats(formatoItem);
            }
            // Covers an empty ladrilhos list and a format with neither list, leaving the format
            // itself as the only option.
            if (formatLstName.size() == 0) {
                formatLstName.add(formatoItem.getRotulo());
                formatLstCode.add(formatoItem.getCodigo());
            }
            break;
        }
        // With no matching format, both lists stay empty and no format is selected.
        if (formatLstCode.size() > 0) {
            printSetViewModel.setFormatSelected(formatLstCode.get(0));
        }
    }

    private void loadLadrilhosFormats(TodosFormato formatoItem) {
        for (Ladrilho_ l : formatoItem.getLadrilhos()) {
            formatLstName.add(l.getFormatoImpressao().getNome());
            formatLstCode.add(l.getFormatoImpressao().getCodigo());
        }
    }

    private void loadMosaicFormats(TodosFormato formatoItem) {
        for (Mosaico_ m : formatoItem.getMosaicos()) {
            formatLstName.add(m.getFormatoImpressao().getNome());
            formatLstCode.add(m.getFormatoImpressao().getCodigo());
        }
    }


    /**
     * Fills the printer lists from the view model's available printers instead of a store
     * response, adding one entry per matching format, and preselects the first printer id when any
     * matched.
     */
    private void configureSpinnerPrinters() {
        lstPrinters = new ArrayList<>();
        lstCodePrinters = new ArrayList<>();

        for (Impressora impressora : printSetViewModel.getAvailablePrinters()) {
            for (Formato formato : impressora.getFormatos()) {
                if (!formato.getCodigo().equalsIgnoreCase(printSetViewModel.getFormatSelected())) {
                    continue;
                }
                if (!TextUtils.isEmpty(impressora.getIdentificador())) {
                    lstPrinters.add(impressora.getIdentificador());
                } else {
                    lstPrinters.add(impressora.getNome());
                }
                lstCodePrinters.add(impressora.getId());
            }
        }

        if (lstCodePrinters.size() > 0) {
            printSetViewModel.setPrinterId(lstCodePrinters.get(0));
        }
        ArrayAdapter<String> printerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_conf, lstPrinters);
        printerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerPrinterAvailable.setAdapter(printerAdapter);
    }


}
