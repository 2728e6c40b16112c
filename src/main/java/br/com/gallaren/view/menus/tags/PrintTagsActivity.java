/*
 * Saves the tags stored on the device to the server, then lets the user print them on a store
 * printer, download them as a PDF, or just confirm and clear them. On creation it reads an
 * optional tag group from the intent and builds the print-format list from the premise data and
 * the tags' formats. It then asks for the store's printers and saves the tags; the save reply
 * fills posterLst, which the page-count, print and download requests all send. Replies reach the
 * screen through PrintTagViewModel LiveData observers registered in configureLiveData. Download
 * runs as a print request, then status polling every 1500 ms until the status is finished, then a
 * file download, with counters that cap failed attempts. Each finished flow deletes the printed
 * tags from the local database and closes the activity.
 */
package br.com.gallaren.view.menus.tags;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.DadosDinamicaPojo;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.databinding.ActivityPrintBinding;
import br.com.gallaren.databinding.SavetagModalBinding;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.menus.tags.getNumberPrintPage.NumberPrintPage;
import br.com.gallaren.model.menus.tags.getPremise.FormatoImpressora;
import br.com.gallaren.model.menus.tags.getPremise.ImpressoraLocal;
import br.com.gallaren.model.menus.tags.getPremise.Mosaico_;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfContent;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.model.menus.tags.searchTag.TagFormatGroup;
import br.com.gallaren.service.serviceEntities.GetNumberPrintPageBody;
import br.com.gallaren.service.serviceEntities.PosterBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.service.serviceEntities.TagModelBody;
import br.com.gallaren.util.DownloadTaskUtil;
import br.com.gallaren.util.ExposedDialog;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;
import br.com.gallaren.util.GoogleAnalyticsSignalingEvents;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.posterSeparate.utils.ShowPosterErrors;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.viewmodel.PrintTagViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works on the store currently chosen in ObserverStore, whose id is read for the tag count, the
 * store code and the printer lookup.
 */
public class PrintTagsActivity extends StoreFooterActivity {

    /**
     * Parameter key looked up in the system-parameter reply; the received key is uppercased before
     * comparing.
     */
    public static final String PRINT_TAG_THEME = "IMPTEMAETQ";
    private PrintTagViewModel printTagViewModel;
    /**
     * Percentage dialog shown while the server builds the PDF; it takes over from progressDialog
     * once a status reply reports a page total.
     */
    private CustomProgressDialog generatePdfProgressDialog;
    @ExposedDialog
    private CustomProgressDialog progressDialog;
    /**
     * First file address returned by the download request; status retries after a failure poll
     * this value.
     */
    private String urlPdf;

    private ImageButton ibtnBack;
    private TextView lblToolbarTitle;
    private TextView txtQtyPages;
    private TextView txtQtyProducts;
    private Spinner spinnerFormats;
    private Spinner spinnerPrinters;
    private Button btnPrint;
    private Button btnDownloadImpressao;
    private Button btnSave;
    private LinearLayout printerLayout;
    private LinearLayout pageLayout;
    private LinearLayout printerErrorLayout;
    private LinearLayout pageErrorLayout;
    private TextView contactAdminstratorTxt;
    /**
     * Position picked in spinnerPrinters, used as an index into lstCodePrinters; starts at 0.
     */
    private int printerSelected;

    /**
     * Code of the chosen print format: the first entry of formatLstCode after loadSpinners, then
     * the spinner choice; null when no format fits the tags.
     */
    private String formatSelected;
    /**
     * Status text that ends PDF polling; compared case-sensitively in tryVerifyStatusPdf.
     */
    public static final String STATUS_PDF_FINISH = "finalizado";
    /*Intervalo entre chamadas, em ms*/
    public static final int DELAY_VERIFY_STATUS_PDF = 1500;
    private TextView txtConfigurationFormat;
    private TextView txtprints;
    /**
     * formatLstName and formatLstCode are filled together, so one spinner position indexes both.
     */
    private List<String> formatLstName;
    private List<String> formatLstCode;
    /**
     * Printer labels and ids are filled together in the same way, so spinner position i maps to
     * lstCodePrinters.get(i).
     */
    private List<String> lstPrinters;
    private List<Integer> lstCodePrinters;
    /**
     * One entry per saved tag from the save reply, holding its id and print quantity.
     */
    private List<PosterBody> posterLst;
    /**
     * Sent as the theme flag in print and download bodies; false until the parameter reply says
     * otherwise.
     */
    private boolean printTheme;
    /**
     * True when no format fits the tags; set by checkForErrors and checked by the print and
     * download listeners.
     */
    boolean flagError = true;
    /**
     * Limit shared by the status-failure count and the download-request count.
     */
    private final int maxTryGeneratePdf = 3;
    /**
     * Failed status checks since the last download reply; reset each time a download reply
     * arrives.
     */
    private int currentTryStatus = 0;
    /**
     * Download requests made on this screen.
     */
    private int currentTryPrintTag = 0;
    private int qty;

    /**
     * Tags passed in as JSON for one format group; when null the screen works on every tag in the
     * local database.
     */
    private TagFormatGroup tagGroup;
    private ActivityPrintBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPrintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When the fail checker returns true, setup stops here and the dialogs, lists and view
        // model stay unset.
        if (SingletonFailChecker.handle(this)) return;

        // Must exist before loadSpinners, because configureSpinnerPrinters shows it.
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        tratamentGroupTags();
        printTheme = false;
        posterLst = new ArrayList<>();

        // Order matters: configureLiveData creates the view model that loadSpinners calls through
        // configureSpinnerPrinters, loadSpinners needs the views and tagGroup, and checkForErrors
        // reads the format names loadSpinners fills.
        findViews();
        configureLiveData();
        loadSpinners();
        setLabels();
        checkForErrors();
        addListeners();

        generatePdfProgressDialog = new CustomProgressDialog(this, getString(R.string.loading), false, false);
        // ViewModelProvider returns the instance already created in configureLiveData for this
        // activity, so the observers registered there receive the replies to the calls below.
        printTagViewModel = new ViewModelProvider(this).get(PrintTagViewModel.class);
        printTagViewModel.setContext(this);
        // Shows the loading dialog and sends the tags; the reply fills posterLst and triggers the
        // first page count.
        saveTag();
        // The reply sets printTheme through the IMPTEMAETQ parameter.
        printTagViewModel.getParams();

        // LiveData hands replies to observers only once the activity is started, and the printer
        // lists were just reset, so save or download is shown first; a printer reply that supports
        // the format switches the screen to print.
        if (verifyPrintEmpty()) {
            configureButtonSaveDownload();
        }
    }

    /**
     * Chooses download or save by the user's download permission.
     */
    private void configureButtonSaveDownload() {
        if (FeaturePermissionsSingleton.getInstance().haveDownloadPermission()) {
            configureDownloadButton();
        } else {
            configureSaveButton();
        }
    }

    /**
     * The product count comes from the group when one was passed, otherwise from the database
     * count for the current store.
     */
    private void tratamentGroupTags() {
        GenericDAO genericDAO = GenericDAO.getInstance(getApplicationContext());
        String idStore = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());
        Gson gson = new Gson();
        tagGroup = null;

        if (getIntent().hasExtra("tagGroupsByFormat")) {
            String json = getIntent().getStringExtra("tagGroupsByFormat");

            tagGroup = gson.fromJson(json, TagFormatGroup.class);
        }

        if (tagGroup != null) {
            qty = tagGroup.getQuantityPrints();
        } else {
            qty = genericDAO.getTagQuantity(idStore);
        }
    }

    /**
     * True when no printer id has been collected, which includes the time before the first store
     * reply.
     */
    private boolean verifyPrintEmpty() {
        return lstCodePrinters == null || lstCodePrinters.isEmpty();
    }

    /**
     * After each of these three methods exactly one action button is visible, and the printer
     * spinner and its label show only with print.
     */
    private void configurePrintButton() {
        btnPrint.setVisibility(View.VISIBLE);
        spinnerPrinters.setVisibility(View.VISIBLE);
        txtprints.setVisibility(View.VISIBLE);

        btnDownloadImpressao.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
    }

    private void configureDownloadButton() {
        btnPrint.setVisibility(View.GONE);
        spinnerPrinters.setVisibility(View.GONE);
        txtprints.setVisibility(View.GONE);

        btnDownloadImpressao.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
    }

    private void configureSaveButton() {
        btnPrint.setVisibility(View.GONE);
        spinnerPrinters.setVisibility(View.GONE);
        txtprints.setVisibility(View.GONE);

        btnDownloadImpressao.setVisibility(View.GONE);
        btnSave.setVisibility(View.VISIBLE);
    }

    /**
     * The printer error block is always hidden here; only an empty format list counts as an error,
     * which shows the page error and the contact text and relabels the print button to go back.
     */
    private void checkForErrors() {
        flagError = false;

        printerErrorLayout.setVisibility(View.GONE);
        printerLayout.setVisibility(View.VISIBLE);

        if (formatLstName.size() == 0) {
            pageErrorLayout.setVisibility(View.VISIBLE);
            pageLayout.setVisibility(View.GONE);
            flagError = true;
        } else {
            pageErrorLayout.setVisibility(View.GONE);
            pageLayout.setVisibility(View.VISIBLE);
        }

        if (flagError) {
            contactAdminstratorTxt.setVisibility(View.VISIBLE);
            btnPrint.setText(getResources().getString(R.string.back_to_loosetag));
        } else {
            contactAdminstratorTxt.setVisibility(View.GONE);
        }
    }

    private void saveTag() {
        // Store code comes from the premise data for the current store's id and is sent with each
        // tag.
        String code_store = PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo();
        List<SaveTagBody> lst = new ArrayList<>();
        progressDialog.show();

        List<EtiquetaImpressaoPojo> tagLst;

        if (tagGroup != null) {
            tagLst = tagGroup.getTagsGroupByFormat();
        } else {
            tagLst = GenericDAO.getInstance(this).getEtiquetas();
        }

        // Only the list returned by verifyEtiquetaContainsError is sent.
        List<EtiquetaImpressaoPojo> etiquetaDataRequired = printTagViewModel.verifyEtiquetaContainsError(tagLst);
        for (EtiquetaImpressaoPojo item : etiquetaDataRequired) {
            TagModelBody model = new TagModelBody(item.getDinamicaComercialCodigo(), item.getTemaCodigo(), item.getFormatoCodigo());
            // Each tag's dynamic fields are read by tag id into a name-to-value map; a repeated
            // field name keeps the last value.
            List<DadosDinamicaPojo> lstData = GenericDAO.getInstance(this).getDadosDinamica(String.valueOf(item.getEtiquetaId()));
            Map<String, Object> data = new HashMap<>();

            for (DadosDinamicaPojo dadoDinamica : lstData) {
                data.put(dadoDinamica.getNomeCampo(), dadoDinamica.getValor());
            }

            // Each body carries the tag's print quantity, which comes back in the reply and goes
            // into posterLst.
            lst.add(new SaveTagBody(code_store, model, data, item.getQuantidadeImpressao()));
        }

        printTagViewModel.saveTag(lst);
    }

    /**
     * Non-cancelable modal with the count of rejected tags: 1 gives the singular text, 2 or more
     * the plural. The details link lists the errors, the decline button closes the screen and the
     * confirm button sends the tags again.
     */
    private void showModalErrorLenghtOfPrint(List<SaveTagErrorResponse> errorList) {
        int errorsCount = errorList.size();
        SavetagModalBinding modalbinding = SavetagModalBinding.inflate(getLayoutInflater());

        AlertDialog alertDlg = new AlertDialog.Builder(this).setCancelable(false).setView(modalbinding.getRoot()).create();

        String mensagemErro = errorsCount > 1 ?
                "Encontramos %s etiquetas com inconsistências." :
                "Encontramos %s etiqueta com inconsistência.";

        modalbinding.txtSizeTagsFail.setText(String.format(mensagemErro, errorsCount));

        SpannableString content = new SpannableString(modalbinding.showDetails.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        modalbinding.showDetails.setText(content);
        modalbinding.showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPosterErrors.display("Etiquetas com problemas",PrintTagsActivity.this, errorList);
            }
        });

        alertDlg.setCanceledOnTouchOutside(false);

        addButtonsActions(modalbinding.getRoot(), v -> {
            alertDlg.dismiss();
            finish();
        }, v -> {
           saveTag();
            alertDlg.dismiss();
        });
        alertDlg.show();
    }

    /**
     * btnNotConfirmPrint always gets onClick; btnConfirmPrint gets a listener only when
     * onClickRepeat is given, so the generic error modal has no repeat action.
     */
    private void addButtonsActions(View v, View.OnClickListener onClick, @Nullable View.OnClickListener onClickRepeat) {
        Button btnNotConfirmPrint = v.findViewById(R.id.btnNotConfirmPrint);
        btnNotConfirmPrint.setOnClickListener(onClick);

        if (onClickRepeat != null) {
            Button btnConfirmPrint = v.findViewById(R.id.btnConfirmPrint);
            btnConfirmPrint.setOnClickListener(onClickRepeat);
        }
    }

    /**
     * Generic save failure: hides the details link and offers only the button that closes the
     * screen.
     */
    private void showModalErrorPrintTags() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.tags_error_modal, null);
        view.findViewById(R.id.showDetails2).setVisibility(View.GONE);

        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();

        addButtonsActions(view, v -> {
            dialog.dismiss();
            finish();
        }, null);
    }

    private void configureLiveData() {
        // Created here because loadSpinners, run next in onCreate, already calls the view model.
        printTagViewModel = new ViewModelProvider(this).get(PrintTagViewModel.class);
        printTagViewModel.setContext(this);

        // Closes the loading dialog opened by saveTag. A non-null reply appends one PosterBody per
        // saved tag; a null reply shows the per-tag error modal when the view model holds tag
        // errors, else the generic one.
        final Observer<List<SaveTag>> saveTagModelObserver = response -> {
            progressDialog.dismiss();

            if (response != null) {
                for (SaveTag item : response) {
                    posterLst.add(new PosterBody(item.getId(), item.getQuantidadeImpressao()));
                }

                // Uses formatSelected, the first format that loadSpinners chose, so the first page
                // count matches the spinner's default; it is null when no format fits the tags.
                GetNumberPrintPageBody body = new GetNumberPrintPageBody(posterLst, formatSelected);
                printTagViewModel.getNumberPrintPage(body);

            } else {
                if (printTagViewModel.getTagsErrorResponse() != null) {
                    showModalErrorLenghtOfPrint(printTagViewModel.getTagsErrorResponse());
                } else {
                    showModalErrorPrintTags();
                }
            }
        };
        printTagViewModel.getSaveTagLD().observe(this, saveTagModelObserver);

        // A missing store reply or an empty printer list leaves save or download; otherwise the
        // printers that support formatSelected are listed.
        final Observer<StoreContent> storeContentObserver = storeContentResponse -> {
            if (storeContentResponse == null || storeContentResponse.getImpressoras() == null
                    || storeContentResponse.getImpressoras().size() <= 0) {
                configureButtonSaveDownload();
            } else {
                fillSpinnerPrinters(storeContentResponse);
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        };
        printTagViewModel.getStoreContentLD().observe(this, storeContentObserver);

        // Successful cloud print: reports the total quantity, deletes the printed tags and returns
        // the group to the caller.
        final Observer<PrintTagModel> printTagModelObserver = new Observer<PrintTagModel>() {
            @Override
            public void onChanged(PrintTagModel response) {
                Toast.makeText(PrintTagsActivity.this, getString(R.string.print_tag_success), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();

                GoogleAnalyticsSignalingEvents.sendEventCloudPrintTag("Etiquetas_Avulsas", getQuantityPrints());
                Log.i("LOG_GA", "sendEventCloudPrintTag: Etiquetas_Avulsas - " + getQuantityPrints());

                deleteTagsPrint();
                finishActivityConsideringFormats();
            }
        };
        printTagViewModel.getPrintLD().observe(this, printTagModelObserver);

        // Shows the page count for the requested format; the loading dialog closes even on a null
        // reply, which leaves the previous count.
        final Observer<NumberPrintPage> numberPrintPageObserver = new Observer<NumberPrintPage>() {
            @Override
            public void onChanged(NumberPrintPage response) {
                if (response != null) {
                    txtQtyPages.setText(String.valueOf(response.getContent()));
                }

                progressDialog.dismiss();
            }
        };
        printTagViewModel.getNumberPrintPageLD().observe(this, numberPrintPageObserver);

        // Reply to printTagsDownload; a reply with at least one file address starts status polling
        // on the first address with a fresh failure count.
        final Observer<PrintTagModel> printTagDownloadModelObserver = new Observer<PrintTagModel>() {
            @Override
            public void onChanged(PrintTagModel response) {
                currentTryStatus = 0;

                if (printTagModeHaveFile(response)) {
                    urlPdf = response.getContent().getValor().get(0);
                    printTagViewModel.getStatusPdf(urlPdf);
                } else {
                    // currentTryPrintTag is raised in printTagsDownload and never reset, so the
                    // click and its retries make at most three requests per screen. The click
                    // gives 1, two empty replies give 2 and 3, and a third empty reply stops with
                    // a log entry and closes the loading dialog.
                    if (currentTryPrintTag < maxTryGeneratePdf) {
                        printTagsDownload();
                    } else {
                        GoogleAnalyticsEventsErrorUtil.registerLogMessage(getString(R.string.ErrorPdfExceeded));
                        FirebaseCrashlytics.getInstance().recordException(new Throwable("PrintTagsActivity.printTagDownloadModelObserver.onChanged: " + getString(R.string.ErrorPdfExceeded)));
                        dismissDialogs();
                    }
                }
            }
        };
        printTagViewModel.getPrintDownloadLD().observe(this, printTagDownloadModelObserver);

        // Once three failures are counted, the reply is not read and the dialogs close. Otherwise
        // a reply that throws while being read, such as a null reply or null content, counts one
        // failure and polls again after the delay: failures 1, 2 and 3 each retry, and the reply
        // after the third stops.
        final Observer<StatusPdfModel> statusPdfModelObserver = new Observer<StatusPdfModel>() {
            @Override
            public void onChanged(StatusPdfModel response) {
                if (currentTryStatus >= maxTryGeneratePdf) {
                    GoogleAnalyticsEventsErrorUtil.registerLogMessage(getString(R.string.ErrorPdfExceeded));
                    FirebaseCrashlytics.getInstance().recordException(new Throwable("PrintTagsActivity.statusPdfModelObserver.onChanged: " + getString(R.string.ErrorPdfExceeded)));
                    dismissDialogs();
                } else {
                    try {
                        tryVerifyStatusPdf(response);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        currentTryStatus++;
                        retryGeneratePdf();
                    }
                }
            }
        };
        printTagViewModel.getStatusPdfLD().observe(this, statusPdfModelObserver);

        // Reads the theme flag from the parameter list; if the key is missing, printTheme keeps
        // its value.
        final Observer<SystemParam> systemParamObserver = new Observer<SystemParam>() {
            @Override
            public void onChanged(SystemParam systemParam) {
                if (systemParam != null && systemParam.getContent() != null) {
                    List<SystemParamContent> paramContentList = systemParam.getContent();
                    SystemParamContent paramContent = getClientPrintTheme(paramContentList);
                    setPrintTheme(paramContent);
                }
            }
        };
        printTagViewModel.getSystemParamLanguage().observe(this, systemParamObserver);

        // Error type 29 retries the status check within the failure limit; any other error closes
        // the dialogs and, when an error object arrives, shows its message and hides the actions,
        // which leaves only back.
        final Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError errorResponse) {
                if (errorResponse != null && errorResponse.getErrorType() == 29) {
                    retryGeneratePdfInErrorApi();
                } else {
                    dismissDialogs();
                    if (errorResponse != null) {
                        Toast.makeText(PrintTagsActivity.this, errorResponse.getErrorMessage(), Toast.LENGTH_LONG).show();
                        hiddenSaveButtons();
                    }
                }
            }
        };
        printTagViewModel.getSingleErrorLD().observe(this, singleErrorObserver);
    }

    /**
     * Adds each printer once, at its first format whose code equals formatSelected ignoring case;
     * a null formatSelected matches none. The label is the identifier, or the name when the
     * identifier is empty. Example: printer X with formats A and B and printer Y with only B, with
     * formatSelected "a", give the single entry X.
     */
    private void fillSpinnerPrinters(@NonNull StoreContent storeContent) {
        Log.i("PRINT_TAG", "QTD: " + storeContent.getImpressoras().size());
        for (ImpressoraLocal item : storeContent.getImpressoras()) {
            for (FormatoImpressora formato : item.getFormatos()) {
                if (formato.getCodigo().equalsIgnoreCase(formatSelected)) {
                    if (!TextUtils.isEmpty(item.getIdentificador())) {
                        lstPrinters.add(item.getIdentificador());
                    } else {
                        lstPrinters.add(item.getNome());
                    }

                    lstCodePrinters.add(item.getId());
                    break;
                }
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(PrintTagsActivity.this, R.layout.spinner_item_conf, lstPrinters);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPrinters.setAdapter(dataAdapter);

        // Only a printer supporting the selected format switches the screen to printing; otherwise
        // save or download is offered.
        if (lstPrinters.size() > 0) {
            configurePrintButton();
        } else {
            configureButtonSaveDownload();
        }
    }

    /**
     * True only when the reply has content with a non-empty value list, so get(0) in the observer
     * never runs on an empty list.
     */
    private boolean printTagModeHaveFile(PrintTagModel response) {
        return response != null && response.getContent() != null  && response.getContent().getValor() != null && response.getContent().getValor().size() > 0;
    }

    /**
     * Counts an API error as a status failure: at the limit it shows a toast and stops, otherwise
     * it logs, counts the failure and polls urlPdf again after the delay.
     */
    private void retryGeneratePdfInErrorApi() {
        if (currentTryStatus >= maxTryGeneratePdf) {
            Toast.makeText(PrintTagsActivity.this, R.string.ErrorPdfExceeded, Toast.LENGTH_LONG).show();
            dismissDialogs();
        } else {
            GoogleAnalyticsEventsErrorUtil.registerLogMessage(getString(R.string.ErrorPdfExceeded));
            FirebaseCrashlytics.getInstance().recordException(new Throwable("PrintTagsActivity : " + getString(R.string.ErrorPdfExceeded)));
            currentTryStatus++;
            retryGeneratePdf();
        }
    }

    /**
     * Throws on null content or a null status; statusPdfModelObserver catches that and counts a
     * failure.
     */
    private void tryVerifyStatusPdf(StatusPdfModel response) {
        StatusPdfContent statusPdfContent = response.getContent();

        if (statusPdfContent.getStatus().equals(STATUS_PDF_FINISH)) {
            generatePdfStatusFinish(statusPdfContent);
        } else {
            executeNewGetStatus(statusPdfContent);
        }
    }

    /**
     * Tags are deleted locally only once the file was downloaded, so a failed or cancelled
     * download keeps them.
     */
    private void generatePdfStatusFinish(StatusPdfContent statusPdfContent) {
        GoogleAnalyticsSignalingEvents.sendEventDownloadTag("Etiquetas_Avulsas", getQuantityPrints());
        Log.i("LOG_GA", "sendEventDownloadTag: Etiquetas_Avulsas - " + getQuantityPrints());

        sendLotToDownload(statusPdfContent.getHttpArquivo());
        generatePdfProgressDialog.dismiss();
    }

    /**
     * Sum of print quantities in posterLst: posters of 3 and 5 give 8, and it is 0 before the save
     * reply.
     */
    private int getQuantityPrints() {
        int qty = 0;
        for (PosterBody body : posterLst) {
            qty += body.getQuantitade();
        }

        return qty;
    }

    /**
     * Unfinished status: after 1500 ms it shows page progress when the batch has a page total,
     * then polls again with the file address from this status reply. This path does not add to the
     * failure count.
     */
    private void executeNewGetStatus(StatusPdfContent statusPdfContent) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (statusHasPage(statusPdfContent)) {
                    enableDownloadProgressDialog();
                    updateProgressDialog(statusPdfContent);
                }

                printTagViewModel.getStatusPdf(statusPdfContent.getHttpArquivo());
            }
        }, DELAY_VERIFY_STATUS_PDF);
    }


    /**
     * Used after a failure: polls the address kept in urlPdf after the same delay.
     */
    private void retryGeneratePdf() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                printTagViewModel.getStatusPdf(urlPdf);
            }
        }, DELAY_VERIFY_STATUS_PDF);
    }

    private void dismissDialogs() {
        if (generatePdfProgressDialog.isShowing()) {
            generatePdfProgressDialog.dismiss();
        }

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /* Remove do BD as etiquetas impressas */
    private void deleteTagsPrint() {
        // With a group, only that group's tag ids are deleted; without one, deletion is left to
        // the view model.
        if (tagGroup != null) {
            List<String> tagsIds = new ArrayList<>();
            for (int i = 0; i < tagGroup.getTagsGroupByFormat().size(); i++) {
                String tagId = String.valueOf(tagGroup.getTagsGroupByFormat().get(i).getEtiquetaId());
                tagsIds.add(tagId);
            }

            GenericDAO.getInstance(getApplication()).deleteSpecificsTags(tagsIds);
        } else {
            printTagViewModel.deleteTagsPrints();
        }
    }

    /**
     * Boolean.valueOf gives true only for "true" in any letter case; any other value, null
     * included, sets false. A null parameter leaves the flag as it was.
     */
    private void setPrintTheme(SystemParamContent systemParamContent) {
        if (systemParamContent != null) {
            printTheme = Boolean.valueOf(systemParamContent.getValor());
        }
    }

    /**
     * Matches the key after uppercasing it, so "imptemaetq" counts; returns null when no key
     * matches.
     */
    private SystemParamContent getClientPrintTheme(List<SystemParamContent> paramContentList) {
        return paramContentList.stream().filter(content -> content.getChave().toUpperCase().equals(PRINT_TAG_THEME)).findAny().orElse(null);
    }

    /**
     * Leaves back as the only action after an error this screen does not retry.
     */
    private void hiddenSaveButtons() {
        txtConfigurationFormat.setVisibility(View.GONE);
        spinnerFormats.setVisibility(View.GONE);
        btnDownloadImpressao.setVisibility(View.GONE);
        btnPrint.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
    }

    /**
     * A page total of zero means no progress yet; the check also keeps updateProgressDialog from
     * dividing by zero.
     */
    private boolean statusHasPage(StatusPdfContent statusPdf) {
        return statusPdf.getTotalPaginasLote() != 0;
    }

    private void updateProgressDialog(StatusPdfContent statusPdf) {
        generatePdfProgressDialog.setMessage(getString(R.string.generating_pdf_page) + statusPdf.getTotalPaginasGeradas() + getString(R.string.of)  + statusPdf.getTotalPaginasLote());
        // Integer percentage rounded down: 3 of 8 pages gives 300 / 8 = 37.
        generatePdfProgressDialog.setProgress(100 * statusPdf.getTotalPaginasGeradas() / statusPdf.getTotalPaginasLote());
    }

    /**
     * Swaps dialogs only while progressDialog is still up, so the first status with pages shows
     * the percentage dialog and later polls just update it.
     */
    private void enableDownloadProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();

            generatePdfProgressDialog.setIndeterminate(false);
            generatePdfProgressDialog.setMax(100);
            generatePdfProgressDialog.show();
        }
    }

    private void findViews() {
        ibtnBack = findViewById(R.id.ibtnBack);
        lblToolbarTitle = findViewById(R.id.lblToolbarTitle);
        txtQtyPages = findViewById(R.id.txtQtyPages);
        txtQtyProducts = findViewById(R.id.txtQtyProducts);
        spinnerFormats = findViewById(R.id.spinnerFormats);
        spinnerPrinters = findViewById(R.id.spinnerPrinters);
        btnPrint = findViewById(R.id.btnPrint);
        printerLayout = findViewById(R.id.layout_printers);
        pageLayout = findViewById(R.id.layout_page_configuration);
        printerErrorLayout = findViewById(R.id.layout_printer_error);
        pageErrorLayout = findViewById(R.id.layout_page_error);
        contactAdminstratorTxt = findViewById(R.id.contact_administrator_txt);
        txtprints = findViewById(R.id.label_impressoras);
        btnDownloadImpressao = findViewById(R.id.btnDownloadTag);
        btnSave = findViewById(R.id.btnSaveTag);
        txtConfigurationFormat = findViewById(R.id.txt_configuration_format);
    }

    private void addListeners() {
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With formats and printers, prints on the chosen printer's id; with no printers
                // it deletes the local tags and closes without a result; on a format error it only
                // closes.
                if (!flagError) {
                    if (lstCodePrinters != null && !lstCodePrinters.isEmpty()) {
                        Map<String, Integer> printer = new HashMap<>();
                        printer.put("id",lstCodePrinters.get(printerSelected));
                        // The printer goes as a map whose single key is id.
                        PrintTagBody body = new PrintTagBody(posterLst, printer, printTheme, true, "dataAlteracao", false, formatSelected);

                        progressDialog.show();
                        printTagViewModel.printTag(body);
                    } else {
                        progressDialog.dismiss();
                        deleteTagsPrint();
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        btnDownloadImpressao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!flagError){
                    printTagsDownload();
                }
            }
        });

        // The tags were already sent by saveTag during onCreate, so saving only reports the
        // quantity, clears the local copies and returns RESULT_OK.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsSignalingEvents.sendEventSaveTag("Etiquetas_Avulsas", getQuantityPrints());
                Log.i("LOG_GA","sendEventSaveTag: Etiquetas_Avulsas - " +  getQuantityPrints());

                deleteTagsPrint();
                Toast.makeText(PrintTagsActivity.this, getString(R.string.generated_tags_sucessfuly), Toast.LENGTH_LONG).show();
                finishActivityConsideringFormats();
            }
        });

        spinnerPrinters.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                printerSelected = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Ignored until the save reply fills posterLst. Otherwise the new code is stored in
        // formatSelected before configureSpinnerPrinters runs, so the printer reply is filtered by
        // the new format, and the page count is requested for it.
        spinnerFormats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (posterLst != null && posterLst.size() > 0) {
                    GetNumberPrintPageBody body = new GetNumberPrintPageBody(posterLst, formatLstCode.get(i));
                    formatSelected = formatLstCode.get(i);
                    printTagViewModel.getNumberPrintPage(body);
                    progressDialog.show();
                    configureSpinnerPrinters();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Counts the attempt before sending, so the limit check in printTagDownloadModelObserver
     * includes this request; the body carries no printer.
     */
    private void printTagsDownload() {
        currentTryPrintTag++;

        PrintTagBody body = new PrintTagBody(posterLst, null, printTheme, true, "dataAlteracao", false, formatSelected);
        progressDialog.show();
        printTagViewModel.printTagDownload(body);
    }

    /**
     * Sends the tag group back under the same extra key it arrived with, so the caller can tell
     * which group finished; without a group the intent has no extras.
     */
    private void finishActivityConsideringFormats() {

        Intent intent = new Intent();
        if (this.tagGroup != null) {
            Gson gson = new Gson();
            String json = gson.toJson(tagGroup);
            intent.putExtra("tagGroupsByFormat", json);
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    private void setLabels() {
        lblToolbarTitle.setText(R.string.print_tags);

        // The page count starts at 0 until the page-count reply replaces it.
        txtQtyProducts.setText(String.valueOf(qty));
        txtQtyPages.setText("0");
    }

    private void sendLotToDownload(String url) {
        // The file name is the text after the last slash, e.g. "a/b/lote.pdf" gives "lote.pdf";
        // with no slash, -1 + 1 is 0 and the whole string is used.
        String filename = url.substring(url.lastIndexOf("/") + 1, url.length());

        downloadFile(url, filename);
    }

    /**
     * Reuses progressDialog for the download, and cancelling that dialog cancels the task. Any
     * dismissal, whatever the task's state, ends the screen with RESULT_OK.
     */
    private void downloadFile(String url, String filename) {
        progressDialog.setMessage(getString(R.string.download_pdf_file));

        final DownloadTaskUtil downloadTask = new DownloadTaskUtil(this, progressDialog);
        downloadTask.execute(url, filename, getString(R.string.app_name));

        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadTask.cancel(true);
            }
        });

        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (downloadTask.isDone()) deleteTagsPrint();
                PrintTagsActivity.this.setResult(RESULT_OK);
                PrintTagsActivity.this.finish();
            }
        });
    }

    /**
     * Lists the print formats of every mosaic under a premise format that at least one tag uses,
     * skipping codes already listed. Example: tags use format F, F has mosaics with print formats
     * P1 and P2, and unused G has P3; the list is P1, P2 and P1 is selected.
     */
    private void loadSpinners() {
        formatLstCode = new ArrayList<>();
        formatLstName = new ArrayList<>();
        lstPrinters = new ArrayList<>();
        lstCodePrinters = new ArrayList<>();

        List<EtiquetaImpressaoPojo> tagLst;

        if (tagGroup != null) {
            tagLst = tagGroup.getTagsGroupByFormat();
        } else {
            tagLst = GenericDAO.getInstance(this).getEtiquetas();
        }

        List<TodosFormato> todosFormatosLst = PremiseSingleton.getPremise().getContent().getTodosFormatos();
        List<Mosaico_> mosaicoLst;

        for (TodosFormato item : todosFormatosLst) {
            // Formats without mosaics add nothing.
            if (item.getMosaicos() == null) continue;

            mosaicoLst = item.getMosaicos();
            for (Mosaico_ mosaico : mosaicoLst) {
                if (!formatLstCode.contains(mosaico.getFormatoImpressao().getCodigo())) {
                    for (EtiquetaImpressaoPojo pojo : tagLst) {
                        if (item.getCodigo().equals(pojo.getFormatoCodigo())) {
                            formatLstCode.add(mosaico.getFormatoImpressao().getCodigo());
                            formatLstName.add(mosaico.getFormatoImpressao().getNome());
                            break;
                        }
                    }
                }
            }
        }

        // formatSelected stays null when no format fits; checkForErrors then flags the error.
        if (formatLstCode.size() > 0) {
            formatSelected = formatLstCode.get(0);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_conf, formatLstName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFormats.setAdapter(dataAdapter);

        configureSpinnerPrinters();
    }


    /**
     * Starts with fresh printer lists, because fillSpinnerPrinters appends to them, and asks for
     * the current store's printers, passing the store id as a string.
     */
    private void configureSpinnerPrinters() {
        lstPrinters = new ArrayList<>();
        lstCodePrinters = new ArrayList<>();

        int codeStore = ObserverStore.getInstance().getCurrentStore().getId();

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        printTagViewModel.getStoreContent(codeStore + "");
    }
}
