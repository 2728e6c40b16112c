/*
 * Shows one locally stored tag for a thermal printer, lets the user pick a print quantity, and
 * prints it through the active ZPL printer connection. On creation, every stored tag is sent to
 * the save-tag API, and the ids it returns become PosterBody entries in posterLst. Print turns
 * those entries into a document with TagGenerator and hands its URI to the ZPL connection. The
 * quantity in qty is shared by the minus and plus buttons, the text watcher and the print path.
 * setInitialValues must run before setQtyTagsPrint and loadTypes, which read tag, and printing
 * does nothing until the save response has filled posterLst.
 */
package br.com.gallaren.view.menus.termicTags;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import br.com.gallaren.R;
import br.com.gallaren.adapter.TagInformationAdapter;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.DadosDinamicaPojo;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.service.ApiEndPointInterface;
import br.com.gallaren.service.RetrofitConfig;
import br.com.gallaren.service.serviceEntities.PosterBody;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.service.serviceEntities.TagModelBody;
import br.com.gallaren.util.ApplicationUtil;
import br.com.gallaren.util.ChangeTagTypeConstant;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;
import br.com.gallaren.util.GoogleAnalyticsSignalingEvents;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.util.ZebraPrinter.ZPLConnection;
import br.com.gallaren.util.ZebraPrinter.ZebraPrinter;
import br.com.gallaren.util.tagGenerator.TagGenerator;
import br.com.gallaren.util.tagGenerator.base.Mode;
import br.com.gallaren.util.tagGenerator.base.ProgressStep;
import br.com.gallaren.util.tagGenerator.base.THandler;
import br.com.gallaren.util.tagGenerator.utils.AbsListener;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.dialog.IDialogCallback;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.view.menus.tags.UpdateTagFieldsActivity;
import br.com.gallaren.view.menus.tags.UpdateTagSelectDynamicActivity;
import br.com.gallaren.view.menus.tags.UpdateTagSelectFormatActivity;

import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import gallaren.com.components.dialogs.PopupDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen for one loose thermal tag; as an IDialogCallback, its right-button handler opens the
 * commercial-dynamic selection screen.
 */
public class TermicLooseTagActivity extends StoreFooterActivity implements IDialogCallback {

    /**
     * Request codes for the edit screens; onActivityResult reloads the same way for all three, so
     * they only tell the launches apart.
     */
    public static final int REQUEST_CODE_CHANGE_DYNAMIC = 5;
    public static final int REQUEST_CODE_CHANGE_PRICE = 4;
    public static final int REQUEST_CODE_FORMAT_CHANGE = 3;
    private TextView txtQty;
    private int tagID;
    private EtiquetaImpressaoPojo tag;
    private List<DadosDinamicaPojo> dadosDinamica;
    private ListView tagInfoLst;
    /**
     * Copies count for the print; setQtyTagsPrint replaces the default, the buttons keep it
     * between 1 and 99, and the watcher caps typed values at 99.
     */
    private int qty = 1;
    private CustomProgressDialog progressDialog;
    private Button btnOK;
    private FlexboxLayout layoutTypes;
    private TextView txtCode, txtProduct, updateFormatButton, txtEan;
    /**
     * Filled by onSaveTagResponse with one entry per saved tag and never cleared; printTag returns
     * without printing while it is empty.
     */
    private List<PosterBody> posterLst = new ArrayList<>();
    /**
     * Stays null until a save error response lists fewer entries than were sent;
     * verifyEtiquetaContainsError then drops the matching products from the next request.
     */
    private List<SaveTagErrorResponse> tagErrorResponse;
    private ImageButton ibtnBack, ibtnLess, ibtnPlus;
    /**
     * When true, leaving through back or the back button deletes the tag row with tagID from the
     * local database.
     */
    private boolean createdNow;
    private EtiquetaImpressaoPojo etiquetaPojo;
    /**
     * Printer service read from ZebraPrinter in setInitialValues; printPDFToZPL sends the
     * generated document through it.
     */
    private ZPLConnection zplConnection;
    /**
     * Activity kept for the Retrofit callbacks, which need it to build popups and read strings.
     */
    private Activity context;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // If SingletonFailChecker reports a failure, setup stops here, before any layout or data
        // is loaded.
        if (memoryFail()) return;
        // Order matters: setQtyTagsPrint and loadTypes read tag, which is only loaded here.
        setInitialValues();
        setQtyTagsPrint();
        // The layout must be set before findViews looks up its views.
        setContentView(R.layout.activity_loose_tag);

        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        findViews();
        addListeners();
        setLabels();
        loadTypes();
        enableChangeFormat();
        // The save request starts at once; its response must arrive before the print button can
        // print.
        saveTag();

    }

    private void setInitialValues() {
        // With no "tagID" extra, the default of -1 skips the database lookup, so tag and
        // dadosDinamica keep their current values.
        tagID = getIntent().getIntExtra("tagID", -1);
        if (tagID != -1) {
            tag = GenericDAO.getInstance(getApplication()).getEtiqueta(String.valueOf(tagID));
            dadosDinamica = GenericDAO.getInstance(getApplication()).getDadosDinamica(String.valueOf(tagID));
        }
        createdNow = getIntent().getBooleanExtra("createdNow", false);
        // Read on every call, including the reload from onActivityResult.
        etiquetaPojo = (EtiquetaImpressaoPojo) getIntent().getExtras().get("EtiquetaImpressaoPojo");
        zplConnection = ZebraPrinter.INSTANCE.getActiveService();
        // finish only marks the activity to close; it does not stop the rest of onCreate.
        if (zplConnection == null) {
            finish();
        }
    }

    /**
     * Starts from the stored print quantity and adds one when "addTag" is set; for example, a
     * stored 3 with addTag true gives qty 4.
     */
    private void setQtyTagsPrint() {
        boolean addTag = getIntent().getBooleanExtra("addTag", false);
        int qtyImpressao = tag.getQuantidadeImpressao();
        this.qty = qtyImpressao;
        if (addTag) {
            qty = qty + 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any request code. Chips are removed first
        // because loadTypes adds two more on every call. qty is not recomputed, so setLabels
        // writes the current value back.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Reloads tag and dadosDinamica from the database, so the chips and labels rebuilt
            // below show the edit made on the other screen.
            setInitialValues();
            layoutTypes.removeAllViews();
            loadTypes();
            setLabels();
        }
    }

    /**
     * Both edit screens get their extras from the current tag and are opened for a result, so
     * onActivityResult refreshes the screen when they return OK.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.alterar_preco:
                Intent changePriceIntent = new Intent(this, UpdateTagFieldsActivity.class);
                changePriceIntent.putExtra("dynamicSelectedId", String.valueOf(tag.getDinamicaComercialId()));
                changePriceIntent.putExtra("dynamicCode", String.valueOf(tag.getDinamicaComercialCodigo()));
                changePriceIntent.putExtra("dynamicLabel", tag.getDinamicaComercialRotulo());
                changePriceIntent.putExtra("formatSelectedId", String.valueOf(tag.getFormatoId()));
                changePriceIntent.putExtra("formatCode", tag.getFormatoCodigo());
                changePriceIntent.putExtra("formatLabel", tag.getFormatoRotulo());
                changePriceIntent.putExtra("tagID", Integer.valueOf(tagID));
                changePriceIntent.putExtra("themeId", String.valueOf(tag.getTemaId()));
                changePriceIntent.putExtra("themeLabel", tag.getTemaRotulo());
                changePriceIntent.putExtra("themeCode", tag.getTemaCodigo());
                changePriceIntent.putExtra("changeType", ChangeTagTypeConstant.CHANGE_PRICE);
                startActivityForResult(changePriceIntent, REQUEST_CODE_CHANGE_PRICE);
                break;
            case R.id.alterar_dinamica:
                Intent changeDynamicIntent = new Intent(this, UpdateTagSelectDynamicActivity.class);
                changeDynamicIntent.putExtra("dinamicaComercialId", String.valueOf(tag.getDinamicaComercialId()));
                changeDynamicIntent.putExtra("dinamicaComercialCodigo", String.valueOf(tag.getDinamicaComercialCodigo()));
                changeDynamicIntent.putExtra("dinamicaComercialRotulo", String.valueOf(tag.getDinamicaComercialRotulo()));
                changeDynamicIntent.putExtra("formatoId", String.valueOf(tag.getFormatoId()));
                changeDynamicIntent.putExtra("tagID", tagID);
                changeDynamicIntent.putExtra("produtoId", String.valueOf(tag.getProdutoId()));
                changeDynamicIntent.putExtra("changeType", ChangeTagTypeConstant.CHANGE_DYNAMIC);
                startActivityForResult(changeDynamicIntent, REQUEST_CODE_CHANGE_DYNAMIC);
                break;
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

    /**
     * Each menu entry is shown or hidden by the feature permissions in effect when the menu is
     * built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_loose_tag, menu);
        displayMenuChangeDynamic(menu);
        displayMenuChangePrice(menu);
        return true;
    }

    /**
     * Shows the change-price entry only when the permission singleton grants that action.
     */
    private void displayMenuChangePrice(Menu menu) {
        MenuItem displayPrice = menu.findItem(R.id.alterar_preco);
        if (FeaturePermissionsSingleton.getInstance().haveAcChangePrice()) {
            displayPrice.setVisible(true);
        } else {
            displayPrice.setVisible(false);
        }
    }

    /**
     * Shows the change-dynamic entry only when the permission singleton grants that action.
     */
    private void displayMenuChangeDynamic(Menu menu) {
        MenuItem changeDynamic = menu.findItem(R.id.alterar_dinamica);
        if (FeaturePermissionsSingleton.getInstance().haveAcChangeDynamic()) {
            changeDynamic.setVisible(true);
        } else {
            changeDynamic.setVisible(false);
        }
    }

    /**
     * Hides the format link in every case, so its click listener stays attached but the view is
     * never shown.
     */
    private void enableChangeFormat() {
        updateFormatButton.setVisibility(View.GONE);
    }

    private void findViews() {
        tagInfoLst = findViewById(R.id.tag_information_list);
        ibtnBack = findViewById(R.id.ibtnBack);
        txtCode = findViewById(R.id.txtCode);
        txtEan = findViewById(R.id.txtEan);
        txtProduct = findViewById(R.id.txtProduct);
        layoutTypes = findViewById(R.id.layoutTypes);
        ibtnLess = findViewById(R.id.ibtnLess);
        txtQty = findViewById(R.id.txtQty);
        ibtnPlus = findViewById(R.id.ibtnPlus);
        btnOK = findViewById(R.id.btnOK);
        // Clearing the transformation method makes the quantity field show the digits as typed.
        txtQty.setTransformationMethod(null);
        updateFormatButton = findViewById(R.id.updateFormatButton);
        toolbar = findViewById(R.id.toolbar);
        // An empty title keeps the support action bar from showing the app name.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        btnOK.setText("Imprimir");
    }

    /**
     * Mirrors the back button: a tag made just for this screen is deleted from the database when
     * leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (createdNow) {
            GenericDAO.getInstance(this).deleteTag(String.valueOf(tagID));
        }
        finish();
    }

    private void addListeners() {
        // Opens the format selection for the current tag; the result returns through
        // onActivityResult with REQUEST_CODE_FORMAT_CHANGE.
        updateFormatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updateFormatIntent = new Intent(TermicLooseTagActivity.this, UpdateTagSelectFormatActivity.class);
                updateFormatIntent.putExtra("dynamicSelectedId", String.valueOf(tag.getDinamicaComercialId()));
                updateFormatIntent.putExtra("formatId", String.valueOf(tag.getFormatoId()));
                updateFormatIntent.putExtra("dynamicCode", String.valueOf(tag.getDinamicaComercialCodigo()));
                updateFormatIntent.putExtra("dynamicLabel", tag.getDinamicaComercialRotulo());
                updateFormatIntent.putExtra("tagID", Integer.valueOf(tagID));
                updateFormatIntent.putExtra("changeType", ChangeTagTypeConstant.CHANGE_FORMAT);
                startActivityForResult(updateFormatIntent, REQUEST_CODE_FORMAT_CHANGE);

            }
        });
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (createdNow) {
                    GenericDAO.getInstance(TermicLooseTagActivity.this).deleteTag(String.valueOf(tagID));
                }
                finish();

            }
        });
        // Reads the field text rather than qty, then decrements with a floor of 1; for example,
        // "5" becomes 4 and "1" stays 1. An empty field just shows qty again.
        ibtnLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String editQty = txtQty.getText().toString();

                if (StringUtils.trimToNull(editQty) != null) {
                    qty = Integer.parseInt(editQty);
                    if (qty > 1) {
                        qty = qty - 1;
                    }
                    txtQty.setText(String.valueOf(qty));
                } else {
                    txtQty.setText(String.valueOf(qty));
                }
            }
        });
        // Same as minus, with a ceiling of 99; for example, "98" becomes 99 and "99" stays 99.
        ibtnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String editQty = txtQty.getText().toString();

                if (StringUtils.trimToNull(editQty) != null) {
                    qty = Integer.parseInt(editQty);
                    if (qty < 99) {
                        qty = qty + 1;
                    }
                    txtQty.setText(String.valueOf(qty));
                } else {
                    txtQty.setText(String.valueOf(qty));
                }
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printTag();
            }
        });
        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // One or two characters are parsed as typed; three or more are replaced by 99, and
                // the setText runs this watcher again with "99", so "150" ends with qty 99. An
                // empty field sets qty to 1 and leaves the text empty.
                if (charSequence.length() > 0 && charSequence.length() < 3) {
                    qty = Integer.valueOf(charSequence.toString());
                } else if (charSequence.length() > 2) {
                    qty = 99;
                    txtQty.setText(String.valueOf(99));
                } else {
                    qty = 1;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds one save request covering every tag stored in the local database, not only the one
     * shown, after removing the products named in the last error response.
     */
    private void saveTag() {
        if (memoryFail()) {
            return;
        }
        // The store code comes from the store currently selected in ObserverStore, looked up in
        // PremiseSingleton.
        final String storeCode = PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo();
        ArrayList<SaveTagBody> saveTagList = new ArrayList<>();
        progressDialog.show();
        List<EtiquetaImpressaoPojo> tagList = new ArrayList<>();
        tagList = GenericDAO.getInstance(this).getEtiquetas();
        // The same list is filtered in place and returned.
        tagList = verifyEtiquetaContainsError(tagList);

        for (EtiquetaImpressaoPojo item : tagList) {
            TagModelBody modelBody = new TagModelBody(item.getDinamicaComercialCodigo(), item.getTemaCodigo(), item.getFormatoCodigo());
            List<DadosDinamicaPojo> dynamic = GenericDAO.getInstance(this).getDadosDinamica(String.valueOf(item.getEtiquetaId()));
            Map<String, Object> options = new HashMap<>();

            // Each dynamic field becomes an option keyed by field name; if a name repeats, the
            // later value overwrites the earlier one.
            for (DadosDinamicaPojo dynamicItem : dynamic) {
                options.put(dynamicItem.getNomeCampo(), dynamicItem.getValor());
            }

            saveTagList.add(
                    new SaveTagBody(
                            storeCode,
                            modelBody,
                            options,
                            item.getQuantidadeImpressao()
                    )
            );

        }
        saveTag(saveTagList);
    }

    /**
     * Sends the bodies asynchronously; Retrofit on Android runs these callbacks on the main
     * thread, so they can touch the dialogs directly.
     */
    public void saveTag(List<SaveTagBody> body) {
        Retrofit retrofit = RetrofitConfig.getRetrofitInstance(null);
        ApiEndPointInterface apiInterface = retrofit.create(ApiEndPointInterface.class);
        Call<List<SaveTag>> result = apiInterface.saveTag("application/json", body);
        result.enqueue(new Callback<List<SaveTag>>() {
            @Override
            public void onResponse(Call<List<SaveTag>> call, Response<List<SaveTag>> response) {
                // An error body is parsed as an array of per-tag errors.
                if (response.errorBody() != null) {
                    try {
                        Gson gson = new Gson();
                        SaveTagErrorResponse[] result;
                        result = gson.fromJson(response.errorBody().charStream(), SaveTagErrorResponse[].class);
                        // Fewer errors than tags sent means a partial failure; for example, 3 tags
                        // and 1 error keeps that error list and shows its first description. With
                        // as many errors as tags, or more, the code falls through to
                        // onSaveTagResponse with a null body.
                        if (result.length < body.size()) {
                            tagErrorResponse = Arrays.asList(result);
                            progressDialog.dismiss();
                            new PopupDialog.Builder()
                                    .with(context)
                                    .setTitle("Oops!")
                                    .setMessage(getTagsErrorResponse().get(0).getDescricaoErro())
                                    .setTheme(new PopupDialog.ErrorTheme())
                                    .show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new PopupDialog.Builder()
                                .with(context)
                                .setTitle("Oops!")
                                .setMessage(e.toString())
                                .setTheme(new PopupDialog.ErrorTheme())
                                .show();
                        progressDialog.dismiss();
                        return;
                    }
                }
                // For an unsuccessful response Retrofit's body() is null, which onSaveTagResponse
                // reports as a null list.
                onSaveTagResponse(response.body());
            }

            @Override
            public void onFailure(Call<List<SaveTag>> call, Throwable t) {
                progressDialog.dismiss();
                new PopupDialog.Builder()
                        .with(context)
                        .setTitle("Oops!")
                        .setMessage(context.getString(R.string.unespected_Error))
                        .setTheme(new PopupDialog.ErrorTheme())
                        .show();
            }
        });
    }

    /**
     * Each saved tag id becomes a poster with the qty in effect at that moment; entries are
     * appended to posterLst, and printTag later sets the quantity of the first entry again.
     */
    public void onSaveTagResponse(List<SaveTag> response) {

        if (response != null) {
            for (SaveTag tag : response) {

                PosterBody posterBody = new PosterBody(tag.getId().intValue(), qty);
                posterLst.add(posterBody);
            }
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            new PopupDialog.Builder()
                    .with(context)
                    .setTitle("Oops!")
                    .setMessage("Null save tag list")
                    .setTheme(new PopupDialog.ErrorTheme())
                    .show();
        }
    }

    /**
     * Removes every tag whose product code equals the product code of any stored error; both
     * branches do the same thing, since removeIf needs API level 24. With no stored errors the
     * list comes back unchanged.
     */
    public List<EtiquetaImpressaoPojo> verifyEtiquetaContainsError(List<EtiquetaImpressaoPojo> tagList) {
        if (getTagsErrorResponse() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for (SaveTagErrorResponse err : getTagsErrorResponse()) {
                    tagList.removeIf(i -> i.getProdutoCodigo().equals(err.getCodigoProduto()));
                }
            } else {
                for (SaveTagErrorResponse err : getTagsErrorResponse()) {
                    Iterator<EtiquetaImpressaoPojo> iterator = tagList.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getProdutoCodigo().equals(err.getCodigoProduto())) {
                            iterator.remove();
                        }
                    }
                }
            }

        }

        return tagList;
    }

    public List<SaveTagErrorResponse> getTagsErrorResponse() {
        return tagErrorResponse;
    }

    /**
     * Uses the tag's format id as the format for the whole document.
     */
    private void printTag() {
        String poster = String.valueOf(tag.getFormatoId());
        // Returns without any message while no save response has filled posterLst.
        if (posterLst.isEmpty()) {
            return;
        }
        // Only the first poster gets the current quantity; any other entries keep the qty they
        // were built with.
        posterLst.get(0).setQuantidade(qty);
        progressDialog.show();
        // This local shadows the context field, so the callbacks below use this activity.
        TermicLooseTagActivity context = this;
        new TagGenerator(this).setPosters(posterLst).printTheme(false).mode(Mode.A4).orderBy("dataAlteracao", false).setFormat(poster).build(new AbsListener() {

            @Override
            public void onSuccess(final Uri url) {
                progressDialog.dismiss();
                // The generation dialog is closed before printing, and printPDFToZPL closes it
                // again in each of its outcomes.
                printPDFToZPL(url, context);
            }

            @Override
            public void onError(String errorMessage, Throwable exception, THandler handler, boolean isPrintError) {
                // Cancels the generator's handler for every error except print errors.
                if (!isPrintError)
                    handler.cancel();
                // A null message is logged and reported as an empty string.
                String error = errorMessage != null ? errorMessage : "";
                System.out.println("onError " + error);
                if (exception != null)
                    exception.printStackTrace();
                GoogleAnalyticsEventsErrorUtil.registerLogMessage(error);
                FirebaseCrashlytics.getInstance().recordException(new Throwable("Failed to print termic tag " + error));
                progressDialog.dismiss();
                new PopupDialog.Builder()
                        .with(context)
                        .setTitle("Oops!")
                        .setMessage(context.getString(R.string.error_termic_tag))
                        .setTheme(new PopupDialog.ErrorTheme())
                        .show();
            }

            @Override
            public void updateProgress(ProgressStep step, String message, int progress, THandler handler) {
                // A null progress message is shown as empty text, not skipped, so the previous
                // message is not left on screen.
                if (message != null)
                    progressDialog.setMessage(message);
                else
                    progressDialog.setMessage("");
                progressDialog.setProgress(progress);
            }

            @Override
            public void onCanceled() {
                System.out.println("onCanceled");
                progressDialog.dismiss();
                new PopupDialog.Builder()
                        .with(context)
                        .setTitle("Oops!")
                        .setMessage("Download canceled")
                        .setTheme(new PopupDialog.ErrorTheme())
                        .show();
            }

        });
    }

    /**
     * Sends the generated document at the given URI to the active printer connection, which
     * reports success, no printer or an error.
     */
    private void printPDFToZPL(Uri url, TermicLooseTagActivity context) {
        zplConnection.print(url, context, new ZPLConnection.PrintListener() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                Toast.makeText(context, "Etiqueta impressa com sucesso", Toast.LENGTH_SHORT).show();
                // The event value is the qty at print time.
                GoogleAnalyticsSignalingEvents.sendEvent("Etiquetas_Avulsas_Termica", "Etiqueta", "Impressora_Termica", qty);
                // finish is delayed by 1000 ms, so the activity stays on screen for a second after
                // the toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void noPrinterFound() {
                progressDialog.dismiss();
                new PopupDialog.Builder()
                        .with(context)
                        .setTitle("Oops!")
                        .setMessage("Nenhuma impressora conectada foi encontrada")
                        .setTheme(new PopupDialog.ErrorTheme())
                        .show();
            }

            @Override
            public void onError(Throwable error) {
                progressDialog.dismiss();
                error.printStackTrace();
                new PopupDialog.Builder()
                        .with(context)
                        .setTitle("Oops!")
                        .setMessage("Error: " + error.toString() + " - " + error.getMessage())
                        .setTheme(new PopupDialog.ErrorTheme())
                        .show();
            }
        });
    }

    @Override
    public void leftButtonPressed(int dialogId) {

    }

    /**
     * Opens the dynamic selection with startActivity, not for a result, so onActivityResult does
     * not reload this screen when it returns.
     */
    @Override
    public void rightButtonPressed(int dialogId) {
        Intent updateDynamic = new Intent(TermicLooseTagActivity.this, UpdateTagSelectDynamicActivity.class);
        updateDynamic.putExtra("dinamicaComercialId", String.valueOf(tag.getDinamicaComercialId()));
        updateDynamic.putExtra("dinamicaComercialCodigo", String.valueOf(tag.getDinamicaComercialCodigo()));
        updateDynamic.putExtra("dinamicaComercialRotulo", String.valueOf(tag.getDinamicaComercialRotulo()));
        updateDynamic.putExtra("formatoId", String.valueOf(tag.getFormatoId()));
        updateDynamic.putExtra("tagID", this.tagID);
        updateDynamic.putExtra("produtoId", String.valueOf(tag.getProdutoId()));
        startActivity(updateDynamic);

    }

    /**
     * Product text uses the tag description, then the main poster description, then an empty
     * string.
     */
    private void setLabels() {
        if (tag != null) {
            txtCode.setText(tag.getProdutoCodigo() != null ? tag.getProdutoCodigo() : "");
            txtEan.setText(tag.getProdutoEan() != null ? tag.getProdutoEan() : "");
            txtProduct.setText(tag.getProdutoDescricaoEtiqueta() != null ? tag.getProdutoDescricaoEtiqueta() : tag.getProdutoDescricaoPrincipalCartaz() != null ? tag.getProdutoDescricaoPrincipalCartaz() : "");
            txtQty.setText(String.valueOf(qty));

            // Removes fields with exibirRelatorio equal to 0 from dadosDinamica itself, so those
            // fields are gone from the list until the next reload.
            Iterator<DadosDinamicaPojo> dynamicIterator = dadosDinamica.iterator();
            while (dynamicIterator.hasNext()) {
                if (dynamicIterator.next().getExibirRelatorio() == 0) {
                    dynamicIterator.remove();
                }
            }
            TagInformationAdapter tagInformationAdapter = new TagInformationAdapter(this, dadosDinamica, getResources().getConfiguration().locale);
            tagInformationAdapter.notifyDataSetChanged();
            tagInfoLst.setAdapter(tagInformationAdapter);
            // Posted so the list height is set after the adapter's rows can be measured.
            tagInfoLst.post(new Runnable() {
                @Override
                public void run() {
                    ApplicationUtil.setListViewHeight(tagInfoLst);
                }
            });
        }
        // The HTML underline makes the format text look like a link.
        updateFormatButton.setText(Html.fromHtml("<u>alterar formato</u>"));
    }

    /**
     * Adds two chips, one for the dynamic label and one for the format label, on each call;
     * onActivityResult clears layoutTypes first so they don't pile up.
     */
    private void loadTypes() {
        LinearLayout item1 = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_item_type, layoutTypes, false);
        item1.getBackground().setTint(getResources().getColor(R.color.colorPrimaryDark));
        TextView txt1 = item1.findViewById(R.id.txtItemType);
        txt1.setText(tag.getDinamicaComercialRotulo());
        layoutTypes.addView(item1);
        LinearLayout item2 = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_item_type, layoutTypes, false);
        item2.getBackground().setTint(getResources().getColor(R.color.orange));
        TextView txt2 = item2.findViewById(R.id.txtItemType);
        txt2.setText(tag.getFormatoRotulo());
        layoutTypes.addView(item2);

    }

    /**
     * True means SingletonFailChecker handled a failure and the caller should stop.
     */
    private boolean memoryFail() {
        return SingletonFailChecker.handle(this);
    }

}
