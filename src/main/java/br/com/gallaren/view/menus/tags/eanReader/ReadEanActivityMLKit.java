/*
 * Abstract barcode reader built on GenericMLBarcodeReader that turns each read into a product
 * search and a locally stored print tag. Each scan or manual search turns scanning off, shows the
 * progress dialog and asks PrintTagViewModel to search for the current store and the selected
 * theme. The LiveData observers registered in onLifecycleChanged take the result. Empty content or
 * an error shows a not-found snackbar. An inactive product shows an alert. Otherwise insertTag
 * runs, either at once or, in conference mode, after the user confirms a dialog. insertTag writes
 * through GenericDAO and merges repeated reads of the same tag by raising its print quantity. Most
 * outcomes end in setDelayTimers, which turns scanning back on after two seconds; subclasses
 * supply onFinishScanning.
 */
package br.com.gallaren.view.menus.tags.eanReader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.DadosDinamicaPojo;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.associateEletronicTags.Product;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.SearchTag;
import br.com.gallaren.model.menus.tags.searchTag.SearchTagContent;
import br.com.gallaren.util.BigTextDialog;
import br.com.gallaren.util.DateUtil;
import br.com.gallaren.util.mlKit.generic.DO;
import br.com.gallaren.util.mlKit.generic.GenericMLBarcodeReader;
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.dialog.SimpleDialogComp;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.Params;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.PrintTagViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Leitor de códigos que busca o produto lido e cria ou agrupa a etiqueta de impressão.
 */
public abstract class ReadEanActivityMLKit extends GenericMLBarcodeReader {
    public static final String CONSULTAPRODUTOCODIGONUMERICO = "CONSULTAPRODUTOCODIGONUMERICO";
    private static final int SIGNAL_TYPE = 1;

    /**
     * When non-null with isConference set, each found product needs confirmation in a dialog
     * before its tag is stored; null behaves like non-conference mode.
     */
    private Params params;
    /**
     * Sent as the theme code (temaCodigo) in every product search.
     */
    private String typeSelected;
    /**
     * Created only in onLifecycleChanged, so onUpdate and onSearchProduct need that call to have
     * happened first or they dereference null.
     */
    private PrintTagViewModel printTagViewModel;

    /**
     * Last code sent to the search, kept so the not-found snackbar can name it; on the EAN path it
     * holds the raw read, not the extracted EAN.
     */
    private String eanEncontrado;
    /**
     * Also created in onLifecycleChanged; shown when a search starts and dismissed by whichever
     * observer handles the result.
     */
    private CustomProgressDialog progressDialog;


    /**
     * The accepted barcode formats come from getFormatsCodeSignalingValid and go to the superclass
     * before the fields are set.
     */
    public ReadEanActivityMLKit(Params params, String typeSelected, Activity activity) {
        super(activity, getFormatsCodeSignalingValid());
        this.typeSelected = typeSelected;
        this.params = params;
        setTypeSignaling(SIGNAL_TYPE);
    }

    @Override
    public void onCreate(ViewWrapper wrapper) {
        super.onCreate(wrapper);
        super.setBeepSoundEnabled(true);
    }

    @Override
    public void onLifecycleChanged(Activity activity) {
        super.onLifecycleChanged(activity);

        // A fresh view model is made on each lifecycle change, and both observers are bound to the
        // activity, so the activity must also be a LifecycleOwner or the casts below throw.
        printTagViewModel = new PrintTagViewModel();
        printTagViewModel.setContext(activity);

        progressDialog = new CustomProgressDialog(activity, getString(R.string.loading), Boolean.FALSE);

        Observer<SearchTag> searchTagObserver = searchTag -> {
            // A response without tag content is handled exactly like a search error.
            if (PrintTagViewModel.isContentTagNull(searchTag)) {
                displayProductNotFoundMessage();
            } else {
                dismissDisplay();

                // Inactive products only get an alert, whose OK resumes scanning, and no tag is
                // created.
                if (!searchTag.getContent().getProduto().getAtivo()) {
                    // The alert is shown only for an AppCompatActivity; otherwise nothing is shown
                    // and, since setDelayTimers runs only from the alert's OK, scanning stays off.
                    if (activity instanceof AppCompatActivity) {
                        new SimpleDialogComp(getString(R.string.alert),
                                getString(R.string.product_inative), this::setDelayTimers
                        ).show(((AppCompatActivity) activity).getSupportFragmentManager(), "");

                    }
                    return;
                }

                SearchTagContent content = searchTag.getContent();
                if (params != null && params.isConference) {
                    displayConferenceDialog(activity, searchTag, content);
                } else {
                    insertTag(activity, searchTag, content);
                }
            }
        };

        // Any error from the search is reported as the product not being found.
        Observer<SingleError> singleError = error -> displayProductNotFoundMessage();

        printTagViewModel.getSearchTagLD().observe((LifecycleOwner) activity, searchTagObserver);
        printTagViewModel.getSingleErrorLD().observe((LifecycleOwner) activity, singleError);
    }

    /**
     * Order matters: the loading dialog closes first, then the snackbar names eanEncontrado, then
     * scanning is re-armed after the delay.
     */
    private void displayProductNotFoundMessage() {
        dismissDisplay();
        showMessageError();
        setDelayTimers();
    }

    private void dismissDisplay() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is not cancelable, so only its buttons resolve it. "Fechar" re-arms scanning, and
     * "Criar etiqueta" goes through insertTag, which re-arms scanning itself.
     */
    private void displayConferenceDialog(Activity activity, SearchTag searchTag, SearchTagContent content) {
        String popupMsg = this.buildPopupMessage(content);
        BigTextDialog mDialog = new BigTextDialog(activity)
                .setTitle("Deseja criar a etiqueta?")
                .setMessageText(popupMsg)
                .setNegativeButton("Fechar", this::setDelayTimers)
                .setPositiveButton("Criar etiqueta", () -> {
                    insertTag(activity, searchTag, content);
                });
        mDialog.setCancelable(false);

        // If show throws IllegalStateException, the error is printed and scanning is re-armed so
        // the reader does not stay disabled.
        try {
            FragmentManager manager = ((AppCompatActivity) activity).getSupportFragmentManager();
            mDialog.show(manager, "");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            setDelayTimers();
        }
    }

    /**
     * Builds the label description, a blank line, then one "label: value" line per field that has
     * exibirRelatorio set and type "monetario" in any letter case, each value formatted as
     * currency for the device locale.
     */
    private String buildPopupMessage(SearchTagContent content) {

        // With a pt-BR locale, a value "9.9" is shown roughly as "R$ 9,90".
        NumberFormat formato = DecimalFormat.getCurrencyInstance(this.getResources().getConfiguration().locale);

        StringBuilder bigMessage = new StringBuilder();

        List<DadosDinamica> dadosDinamicaArrayList = content.getDadosDinamica();
        bigMessage.append(content.getProduto().getDescricaoEtiqueta());
        bigMessage.append("\n");
        bigMessage.append("\n");

        int field_count = 0;
        for (DadosDinamica dinamica : dadosDinamicaArrayList) {
            if (dinamica.getExibirRelatorio()) {

                boolean type_ok = false;
                boolean is_monetary = false;

                // Lower-casing with Locale.ROOT keeps the match independent of the device
                // language.
                switch (dinamica.getTipo().toLowerCase(Locale.ROOT)) {
                    case "monetario":
                        type_ok = true;
                        is_monetary = true;
                        break;
                }

                if (type_ok) {

                    // The newline goes before every field except the first, so the text never ends
                    // with a line break.
                    if (field_count > 0) {
                        bigMessage.append("\n");
                    }

                    bigMessage.append(dinamica.getRotuloCampo());
                    bigMessage.append(": ");

                    if (is_monetary) {
                        // A null or empty value prints currency zero; a non-numeric value makes
                        // Double.valueOf throw NumberFormatException.
                        if (dinamica.getValor() == null || dinamica.getValor().isEmpty()) {
                            bigMessage.append(formato.format(0));
                        } else {
                            bigMessage.append(formato.format(Double.valueOf(dinamica.getValor())));
                        }
                    } else {
                        if (dinamica.getValor() != null && !dinamica.getValor().isEmpty()) {
                            bigMessage.append(dinamica.getValor());
                        }
                    }

                    field_count++;
                }
            }
        }
        return bigMessage.toString();
    }

    /**
     * Copies theme, format, commercial dynamic and product data from the search result into a new
     * tag with print quantity 1, tied to the current store and stamped with the current time.
     */
    private void insertTag(Activity activity, SearchTag searchTag, SearchTagContent content) {
        EtiquetaImpressaoPojo etiquetaImpressaoPojo = new EtiquetaImpressaoPojo();

        etiquetaImpressaoPojo.setEtiquetaId(0);
        etiquetaImpressaoPojo.setTemaId(content.getTema().getId());
        etiquetaImpressaoPojo.setTemaCodigo(content.getTema().getCodigo());
        etiquetaImpressaoPojo.setTemaRotulo(content.getTema().getRotulo());
        etiquetaImpressaoPojo.setFormatoId(content.getFormato().getId());
        etiquetaImpressaoPojo.setFormatoCodigo(content.getFormato().getCodigo());
        etiquetaImpressaoPojo.setFormatoRotulo(content.getFormato().getRotulo());
        etiquetaImpressaoPojo.setFormatoAltura(content.getFormato().getAltura());
        etiquetaImpressaoPojo.setFormatoLargura(content.getFormato().getLargura());
        etiquetaImpressaoPojo.setFormatoTipo(0);
        etiquetaImpressaoPojo.setFormatoImprimirA4(0);
        etiquetaImpressaoPojo.setFormatoPadrao(0);
        etiquetaImpressaoPojo.setDinamicaComercialId(content.getDinamicaComercial().getId());
        etiquetaImpressaoPojo.setDinamicaComercialCodigo(content.getDinamicaComercial().getCodigo());
        etiquetaImpressaoPojo.setDinamicaComercialRotulo(content.getDinamicaComercial().getRotulo());
        etiquetaImpressaoPojo.setProdutoId(content.getProduto().getId());
        etiquetaImpressaoPojo.setProdutoCodigo(content.getProduto().getCodigo());
        etiquetaImpressaoPojo.setProdutoApresentacao(content.getProduto().getApresentacao());
        etiquetaImpressaoPojo.setProdutoDescricaoPrincipalCartaz(content.getProduto().getDescricaoPrincipalCartaz());
        etiquetaImpressaoPojo.setProdutoDescricaoSecundariaCartaz(content.getProduto().getDescricaoSecundariaCartaz());
        etiquetaImpressaoPojo.setProdutoDescricaoEtiqueta(content.getProduto().getDescricaoEtiqueta());
        etiquetaImpressaoPojo.setProdutoDescricaoComplementarEtiqueta(content.getProduto().getDescricaoComplementarEtiqueta());
        etiquetaImpressaoPojo.setProdutoDepartamentoCodigo(content.getProduto().getDepartamentoCodigo());
        etiquetaImpressaoPojo.setProdutoDepartamentoNome(content.getProduto().getDepartamentoNome());
        etiquetaImpressaoPojo.setProdutoAtivo(0);
        etiquetaImpressaoPojo.setProdutoEan(content.getProduto().getEan());
        etiquetaImpressaoPojo.setProdutoDescricaoCompleta(content.getProduto().getDescricaoCompleta());
        etiquetaImpressaoPojo.setProdutoInformacoesAdicionais("");
        etiquetaImpressaoPojo.setProdutoFabricante((String) content.getProduto().getFabricante());
        etiquetaImpressaoPojo.setProdutoInfTecnicas1("");
        etiquetaImpressaoPojo.setProdutoInfTecnicas2("");
        etiquetaImpressaoPojo.setProdutoInfTecnicas3("");
        etiquetaImpressaoPojo.setBloqueado(0);
        etiquetaImpressaoPojo.setQuantidadeImpressao(1);
        // The store id, as a string, is part of the grouping key below and is also written on each
        // dynamic field row.
        etiquetaImpressaoPojo.setProdutoLoja(String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()));
        etiquetaImpressaoPojo.setDataCriacao(DateUtil.getCurrentTimestampString());

        // Verificamos se a etiqueta ja existe para so aumentarmos o numero de vezes impressao//
        EtiquetaImpressaoPojo etiquetaAgrupada = GenericDAO.getInstance(activity)
                .getEtiquetaAgrupada(
                        etiquetaImpressaoPojo.getProdutoEan(),
                        etiquetaImpressaoPojo.getDinamicaComercialCodigo(),
                        etiquetaImpressaoPojo.getFormatoCodigo(),
                        etiquetaImpressaoPojo.getProdutoLoja());

        // An existing tag with the same EAN, commercial dynamic code, format code and store is
        // overwritten with the new data. Its quantity becomes the stored one plus one, so 3
        // becomes 4, and its dynamic fields are updated rather than inserted again.
        if (etiquetaAgrupada != null) {
            int etiquetaIdUpdate = etiquetaAgrupada.getEtiquetaId();
            // Aqui somamos com a quantidade atual e setamos na etiqueta a ser inserida para que esta seja persistida com o valor correto //
            etiquetaImpressaoPojo.setQuantidadeImpressao(etiquetaAgrupada.getQuantidadeImpressao() + 1);
            GenericDAO.getInstance(activity)
                    .updateEtiquetas(etiquetaImpressaoPojo, etiquetaIdUpdate);


            for (DadosDinamica dinamica : content.getDadosDinamica()) {
                DadosDinamicaPojo dinamicaPojo = prepareDinamicaPojo(etiquetaIdUpdate, dinamica);
                GenericDAO.getInstance(activity.getApplicationContext()).updateDadosDinamica(dinamicaPojo);
            }

        } else {
            // Nao existe //
            GenericDAO.getInstance(activity).insertEtiquetas(etiquetaImpressaoPojo);
            // The new tag's id is read back straight after the insert so that the dynamic field
            // rows can point to it.
            int etiquetaId = GenericDAO.getInstance(activity.getApplicationContext()).getlastEtiquetaID();
            // Reads the same content the caller passed in, so both branches store the same fields.
            for (DadosDinamica dinamica : searchTag.getContent().getDadosDinamica()) {
                DadosDinamicaPojo dinamicaPojo = prepareDinamicaPojo(etiquetaId, dinamica);
                GenericDAO.getInstance(activity.getApplicationContext()).insertDadosDinamica(dinamicaPojo);
            }
        }

        // Success is reported and scanning re-armed on both the update and the insert path.
        displayMessageSucessEan(etiquetaImpressaoPojo);
        setDelayTimers();
    }

    /**
     * A missing label description is only logged to Crashlytics; the success snackbar is shown
     * anyway.
     */
    private void displayMessageSucessEan(EtiquetaImpressaoPojo etiquetaImpressao) {
        if (etiquetaImpressao.getProdutoDescricaoEtiqueta() == null) {
            FirebaseCrashlytics
                    .getInstance()
                    .recordException(new Throwable("null etiquetaPojo ReadEanAct"));
        }
        showSnackBar(getString(R.string.product_success));
    }

    /**
     * Called for each decoded code; scanning is turned off first so no second read starts a search
     * while this one is pending.
     */
    @Override
    public void onUpdate(String code) {
        // Desativamos o scan e enviamos o codigo lido para a busca //
        setEnableScan(false);
        printTagViewModel.setCurrentReadEanTry(Integer.valueOf(1));

        progressDialog.show();
        // Resolves the store code that the search needs from the id of the currently selected
        // store.
        String storeCodigo = PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo();
        String temaCodigo = typeSelected;

        // If a product code can be taken from the read text, it is searched with the last flag
        // false. Otherwise the EAN extracted from the read is searched with the flag true, while
        // eanEncontrado keeps the full read.
        String productCode = getProductCodeInSentenceReadOnQrCode(code);
        if (!TextUtils.isEmpty(productCode)) {
            eanEncontrado = productCode;
            printTagViewModel.searchTag(productCode, storeCodigo, temaCodigo, Integer.valueOf(1), false);
        } else {
            eanEncontrado = code;
            printTagViewModel.searchTag(getEanCodeInRead(code), storeCodigo, temaCodigo, Integer.valueOf(1), true);
        }
    }

    /**
     * Manual search by product code; it follows the same path as a scan, and the result arrives
     * through the same observers.
     */
    @Override
    public DO onSearchProduct(Product product) {

        setEnableScan(false);

        printTagViewModel.setCurrentReadEanTry(Integer.valueOf(1));
        String value = product.getCode();
        progressDialog.show();
        String storeCodigo = PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo();
        String temaCodigo = typeSelected;

        eanEncontrado = value;
        printTagViewModel.searchTag(value, storeCodigo, temaCodigo, Integer.valueOf(1), false);

        return DO.CONTINUE_SEARCHING;
    }

    /* -------------- UTILITIES --------------- */

    private void showMessageError() {
        // Fills the "{1}" placeholder of the not-found text with the last searched code.
        showSnackBar(getString(R.string.specific_product_not_found).replace("{1}", eanEncontrado));
    }

    /**
     * Converts one dynamic field for storage: booleans become 1 or 0, the row is tied to the given
     * tag id and to the current store id.
     */
    private DadosDinamicaPojo prepareDinamicaPojo(int lastEtiquetaID, DadosDinamica dadosDinamica) {

        DadosDinamicaPojo dadosDinamicaPojo = new DadosDinamicaPojo();
        if (dadosDinamica.getEhCampoProduto()) {
            dadosDinamicaPojo.setEhCampoProduto(1);
        } else {
            dadosDinamicaPojo.setEhCampoProduto(0);
        }

        if (dadosDinamica.getExibirRelatorio()) {

            dadosDinamicaPojo.setExibirRelatorio(1);
        } else {
            dadosDinamicaPojo.setExibirRelatorio(0);
        }
        dadosDinamicaPojo.setEtiquetaId(lastEtiquetaID);
        dadosDinamicaPojo.setNomeCampo(dadosDinamica.getNomeCampo());
        dadosDinamicaPojo.setRotuloCampo(dadosDinamica.getRotuloCampo());
        dadosDinamicaPojo.setTipo(dadosDinamica.getTipo());
        dadosDinamicaPojo.setValor(dadosDinamica.getValor());
        dadosDinamicaPojo.setEtiquetaId(dadosDinamicaPojo.getEtiquetaId());
        dadosDinamicaPojo.setProdutoLoja(String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()));

        return dadosDinamicaPojo;
    }

    /**
     * Each call starts its own Timer thread. After 2000 ms it turns scanning back on from that
     * thread, then cancels the timer so the thread ends.
     */
    private void setDelayTimers() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                setEnableScan(true);
                timer.cancel();
            }
        }, 2000);
    }


    @Override
    public void onFinishButtonPressed(View v) {
        // The superclass handling runs before the subclass hook.
        super.onFinishButtonPressed(v);
        onFinishScanning();
    }

    public abstract void onFinishScanning();

}
