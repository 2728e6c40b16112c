/*
 * Turns a scanned code, or a product chosen by search, into one printable tag, working inside the
 * host activity passed to the constructor. A read disables scanning and the beep, shows a progress
 * dialog and asks PrintTagViewModel for tag data for the selected tag type. The LiveData observers
 * registered in onLifecycleChanged then do one of three things: report the product as not found,
 * warn that it is inactive, or replace the local tag table with a single tag and its dynamic
 * fields and open TermicLooseTagActivity. Each of these outcomes calls setDelayTimers, which turns
 * scanning and the beep back on two seconds later. Subclasses decide what onFinishScanning does.
 */
package br.com.gallaren.view.menus.termicTags;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.DadosDinamicaPojo;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.menus.associateEletronicTags.Product;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.SearchTag;
import br.com.gallaren.model.menus.tags.searchTag.SearchTagContent;
import br.com.gallaren.util.DateUtil;
import br.com.gallaren.util.mlKit.PrinterGenericMLBarcodeReader;
import br.com.gallaren.util.mlKit.generic.DO;
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.dialog.SimpleDialogComp;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.PrintTagViewModel;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class TermicReadEanActivityMLKit extends PrinterGenericMLBarcodeReader {

    /**
     * Tag type code chosen on the previous screen, passed unchanged to every searchTag call.
     */
    private String typeSelected;
    /**
     * Last code sent to the search, shared between the read handlers and showMessageError. When it
     * is null, the message gets an empty string.
     */
    private String eanEncontrado;
    private PrintTagViewModel printTagViewModel;
    /**
     * Key matched case-insensitively against client parameter keys by getClientParameterIsNumeric.
     */
    public static final String CONSULTAPRODUTOCODIGONUMERICO = "CONSULTAPRODUTOCODIGONUMERICO";
    /**
     * Created in onLifecycleChanged. onUpdate and onSearchProduct call show on it, so they depend
     * on that method having run first.
     */
    private CustomProgressDialog progressDialog;

    //abstract method
    public abstract void onFinishScanning();

    public TermicReadEanActivityMLKit(String typeSelected, Activity sharedInstanceActivity){
        super(sharedInstanceActivity, getFormatsCodeSignalingValid());
        this.typeSelected = typeSelected;
    }

    @Override
    public void onCreate(ViewWrapper wrapperActivity) {
        super.onCreate(wrapperActivity);
        // The beep starts enabled. Each read turns it off, and setDelayTimers turns it back on.
        super.setBeepSoundEnabled(true); //default
    }

    @Override
    public void onLifecycleChanged(Activity observedActivity) {
        super.onLifecycleChanged(observedActivity);
        this.progressDialog = new CustomProgressDialog(observedActivity, getString(R.string.loading), false);

        // A new view model is created on each lifecycle change. Both observers are bound with the
        // host as LifecycleOwner, so the host activity must implement that interface or the casts
        // below throw.
        this.printTagViewModel = new PrintTagViewModel();
        this.printTagViewModel.setContext(observedActivity);

        Observer<SearchTag> obsTag = searchTag -> {
            this.progressDialog.dismiss();
            // Any null in the tag, content, product or active flag counts as not found. This also
            // means getAtivo is non-null when it is unboxed just below.
            if(PrintTagViewModel.isContentTagNull(searchTag)) {
                displayMessageError();
                return;
            }

            // This path calls setDelayTimers before returning, so scanning and the beep come back
            // on after the delay.
            if(!searchTag.getContent().getProduto().getAtivo()) {
                // The dialog's callback is empty, so closing the dialog only dismisses the
                // warning.
                SimpleDialogComp simpleDialogComp = new SimpleDialogComp("Aviso", "Produto selecionado encontra-se inativo.", () -> {

                });
                simpleDialogComp.show(getSupportFragmentManager(), "");
                setDelayTimers();
                return;
            }

            EtiquetaImpressaoPojo etiquetaImpressaoPojo;

            SearchTagContent content = searchTag.getContent();

            // Fields without a source in the response get fixed values: ids and flags 0, print
            // quantity 1 and empty text for the extra info. The store id is stored as text.
            etiquetaImpressaoPojo = new EtiquetaImpressaoPojo();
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
            etiquetaImpressaoPojo.setProdutoLoja(String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()));
            etiquetaImpressaoPojo.setDataCriacao(DateUtil.getCurrentTimestampString());

            // All stored tags are deleted before the insert, so the table holds only this tag.
            // That lets getlastEtiquetaID return its id.
            GenericDAO.getInstance(observedActivity).deleteAllTags();
            GenericDAO.getInstance(observedActivity).insertEtiquetas(etiquetaImpressaoPojo);

            // This id links every dynamic-field row to the tag and is also sent to the next screen
            // as the tagID extra.
            int getlastEtiquetaID = GenericDAO.getInstance(observedActivity.getApplicationContext()).getlastEtiquetaID();

            // One DadosDinamicaPojo row is inserted per dynamic field in the response, each
            // carrying the tag id read above.
            for (DadosDinamica dinamica: searchTag.getContent().getDadosDinamica()) {
                DadosDinamicaPojo dadosDinamicaPojo = prepareDinamicaPojo(getlastEtiquetaID, dinamica);
                GenericDAO.getInstance(observedActivity.getApplicationContext()).insertDadosDinamica(dadosDinamicaPojo);
            }

            Intent goLooseTag = new Intent(observedActivity, TermicLooseTagActivity.class);
            goLooseTag.putExtra("tagID", getlastEtiquetaID);
            goLooseTag.putExtra("EtiquetaImpressaoPojo", etiquetaImpressaoPojo);
            this.progressDialog.dismiss();
            observedActivity.startActivity(goLooseTag);

            // Scanning resumes two seconds after the print screen is opened, so a later read can
            // go through when the user comes back.
            setDelayTimers();
        };

        this.printTagViewModel.getSearchTagLD().observe((LifecycleOwner) observedActivity, obsTag);

        Observer<SingleError> singleErrorObs = errorLD -> {
            // Any error event shows the same not-found message, whatever the error says.
            displayMessageError();
        };
        this.printTagViewModel.getSingleErrorLD().observe((LifecycleOwner) observedActivity, singleErrorObs);
    }

    private void displayMessageError(){
        // Dismisses the dialog, shows the message, then schedules re-enabling, so a failed read
        // still returns the reader to scanning.
        this.progressDialog.dismiss();
        showMessageError();
        setDelayTimers();
    }

    /**
     * True as soon as any link in the chain is null. For example, content with a product whose
     * active flag is null returns true.
     */
    public static boolean isContentTagNull(SearchTag searchTag){
        return (searchTag == null || searchTag.getContent() == null || searchTag.getContent().getProduto() == null || searchTag.getContent().getProduto().getAtivo() == null);
    }

    @Override
    public void onUpdate(String result) {
        setEnableScan(false); //it does not read any new product on the scope
        super.setBeepSoundEnabled(false);

        this.progressDialog.show();
        // The view model's read-attempt counter restarts at 1 for every new read.
        this.printTagViewModel.setCurrentReadEanTry(1);
        // The current store's id is turned into its premise store code, which the search needs.
        String storeCode = PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo();
        String onFinishActionEvent = this.typeSelected;
        String readProductCode;
        // The code read is kept in eanEncontrado for the error text. A product code taken from a
        // QR sentence is searched with the last flag false. Anything else is handled as an EAN and
        // searched with the flag true.
        if (!TextUtils.isEmpty(readProductCode = getProductCodeInSentenceReadOnQrCode(result))){
            this.eanEncontrado = readProductCode;
            this.printTagViewModel.searchTag(readProductCode,storeCode,onFinishActionEvent, 1,false);
        }else{
            String readProduct = getEanCodeInRead(result);
            this.eanEncontrado = readProduct;
            this.printTagViewModel.searchTag(readProduct,storeCode,onFinishActionEvent, 1,true);
        }
    }

    @Override
    public DO onSearchProduct(Product product) {
        setEnableScan(false); //it does not read any new product on the scope
        super.setBeepSoundEnabled(false);

        // A product chosen by search is always sent with the last flag false, the same as a code
        // taken from a QR sentence in onUpdate.
        String readProduct = product.getCode();
        this.progressDialog.show();
        this.printTagViewModel.setCurrentReadEanTry(1);
        String storeCode = PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo();

        String onFinishAction = typeSelected;
        this.eanEncontrado = readProduct;

        this.printTagViewModel.searchTag(readProduct, storeCode, onFinishAction, 1, false);
        // The tag result comes back asynchronously through the observers, not through this return
        // value.
        return DO.CONTINUE_SEARCHING;
    }

    private void showMessageError(){
        // Fills the {1} placeholder with the last code sent; for example, code 123 replaces {1} in
        // the not-found text with 123.
        String message = getString(R.string.specific_product_not_found).replace("{1}", this.eanEncontrado != null ? this.eanEncontrado : "");
        showSnackBar(message);
    }

    /**
     * Maps one response field to a database row. The pojo stores booleans as integers, so true
     * becomes 1 and false becomes 0, and the row is tied to the tag by etiquetaId and to the
     * current store by its id.
     */
    private DadosDinamicaPojo prepareDinamicaPojo(int etiquetaId, DadosDinamica dinamica) {
        DadosDinamicaPojo pojo = new DadosDinamicaPojo();

        if (dinamica.getEhCampoProduto()){
            pojo.setEhCampoProduto(1);
        }else{
            pojo.setEhCampoProduto(0);
        }
        if (dinamica.getExibirRelatorio()){
            pojo.setExibirRelatorio(1);
        }else{
            pojo.setExibirRelatorio(0);
        }

        pojo.setEtiquetaId(etiquetaId);
        pojo.setNomeCampo(dinamica.getNomeCampo());
        pojo.setRotuloCampo(dinamica.getRotuloCampo());
        pojo.setTipo(dinamica.getTipo());
        pojo.setValor(dinamica.getValor());
        pojo.setEtiquetaId(pojo.getEtiquetaId());
        pojo.setProdutoLoja(String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()));
        return pojo;
    }

    /**
     * Returns the first parameter whose key matches the constant, or null when none matches or the
     * list is empty.
     */
    private SystemParamContent getClientParameterIsNumeric(List<SystemParamContent> parameters){
        for (SystemParamContent entryParam: parameters) {
            if(entryParam.getChave().equalsIgnoreCase(CONSULTAPRODUTOCODIGONUMERICO)){
                return entryParam;
            }
        }
        return null;
    }

    /**
     * Each call creates its own Timer. The task runs once on that timer's background thread after
     * 2000 ms, and then cancels the timer so the thread ends.
     */
    private void setDelayTimers(){
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                setBeepSoundEnabled(true);
                setEnableScan(true);
                timer.cancel();
            }
        }, 2000);
    }
}
