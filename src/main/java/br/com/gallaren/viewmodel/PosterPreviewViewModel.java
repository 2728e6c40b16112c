/*
 * Drives the poster preview and save screen for a list of PosterSeparate entries, one of which is
 * active at a time. initiatePreview (or later setDynamicPoster) picks the active poster, builds a
 * PosterPrevisualizeBody request and a PosterSeparatePojo, and copies its dynamic field data into
 * preview rows. getFormat then resolves theme, format and template from the PremiseSingleton
 * premise, which getContentCartazes fetches through PosterService when absent. It serialises the
 * rows to JSON label data and pushes that to the previewContent LiveData, which the view posts
 * using getURLPreview and getPostDataPreview. savePoster writes the pojo and its field rows
 * through PosterSeparateRepositorio. initiatePreview must run before any getter that triggers
 * getFormat, since getFormat reads posterPreviewRequest and posterSeparate.
 */
package br.com.gallaren.viewmodel;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;
import br.com.gallaren.adapter.posterFields.fields.IAdapter;
import br.com.gallaren.dao.PosterSeparateRepositorio;
import br.com.gallaren.dao.model.DynamicPoster;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.model.login.UserContent;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.printLot.Produto;
import br.com.gallaren.model.menus.tags.getNumberPrintPage.NumberPrintPage;
import br.com.gallaren.model.menus.tags.getPremise.Background;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.getPremise.TodosTema;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.searchTag.Campo;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.model.menus.tags.searchTag.Grupo;
import br.com.gallaren.model.menus.tags.searchTag.Lista;
import br.com.gallaren.service.Poster.PosterService;
import br.com.gallaren.service.SelectServerProvider;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.view.menus.posterSeparate.PosterDyanamicPreviewFieldsUtilities;
import br.com.gallaren.view.menus.posterSeparate.PreviewDadosDinamica;
import br.com.gallaren.view.menus.posterSeparate.Singletons.Dynamic;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.interfaces.GetPremiseCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ServiceCallback, but both of its methods have empty bodies here. Premise results
 * arrive through the anonymous GetPremiseCallback in getContentCartazes instead.
 */
public class PosterPreviewViewModel extends ViewModel implements ServiceCallback {

    /**
     * ObserverStore singleton: the source of the current store id and of every theme, format and
     * template lookup against the premise content.
     */
    private ObserverStore store;
    PosterSeparateRepositorio repositorio;
    /**
     * The poster currently being previewed: initiatePreview sets it to the first entry of posters,
     * and setDynamicPoster replaces it.
     */
    PosterSeparate posterSeparate;
    /**
     * Request body whose dynamic id, theme id, format id and label data are filled step by step;
     * getFormat reads the dynamic id and writes the rest.
     */
    private PosterPrevisualizeBody posterPreviewRequest;
    private Produto selectedProduct;
    /**
     * Persistence pojo for the active poster. A cartazId of 0 means it has no stored id yet;
     * updatePoster and setDynamicPoster both branch on that.
     */
    PosterSeparatePojo poster;
    private TodosTema selectedTheme;
    private TodosFormato selectedFormat;
    /**
     * Dynamic of the poster at the moment it became active, exposed through getOldDynamicSelected.
     */
    private DinamicaComercial oldDynamicSelected;

    /**
     * Template id looked up in getFormat for the dynamic, format and theme, sent as "templateName"
     * in the label data JSON.
     */
    private int selectedTemplateId;
    private MutableLiveData<List<TodosTema>> thems;
    private MutableLiveData<List<TodosFormato>> formats;
    private MutableLiveData<ArrayList<DinamicaComercial>> dynamicCommercial;
    private MutableLiveData<Boolean> dialogErrorContent;
    /**
     * Stays null until getPreviewContent is first called; getFormat only pushes a preview once it
     * exists.
     */
    private MutableLiveData<String> previewContent;
    private MutableLiveData<List<SaveTag>> saveTagLD;
    private MutableLiveData<Boolean> saveBlockLD;
    private MutableLiveData<PrintTagModel> printLD;
    private MutableLiveData<Boolean> onDynamicChangedLD;
    private MutableLiveData<PosterSeparate> fieldsPosterSeparateLD;
    /**
     * Receives a fresh random int on each revalidateAllFields call, so observers see a new value
     * every time.
     */
    private MutableLiveData<Integer> fieldsRevalidateLD;
    private MutableLiveData<Boolean> isFieldsValidLD;
    private MutableLiveData<NumberPrintPage> numberPrintPageLD;
    /**
     * Dynamics shown in the selector, one appended per poster by initiatePreview and published
     * through dynamicCommercial.
     */
    private ArrayList<DinamicaComercial> dinamicasComerciais = new ArrayList<>();

    /**
     * Path appended to the server scheme and host in getURLPreview.
     */
    private static String urlMethodPreview = "/ravioli/ObterPreVisualizacaoCartazApp?client=web";
    /**
     * Rebuilt by refreshDadosDinamica from copies of the active poster's field data; getFormat
     * serialises it and insertPoster stores it.
     */
    private final List<PreviewDadosDinamica> previewDadosDinamicaList = new ArrayList<>();
    /**
     * Exposed by its getter, so callers can add rows; they are always appended after the real
     * rows, both in the preview JSON and in insertPoster.
     */
    private final List<PreviewDadosDinamica> simulatedPreviewDadosDinamicaList = new ArrayList<>();
    private int storeID;
    /**
     * Ids of the last resolved format and theme; they start at 0, take the poster's own ids in
     * initiatePreview and are overwritten on every complete getFormat run.
     */
    int oldFormatId;
    int oldThemeId;

    private final List<BaseFieldElement> adapterFields = new ArrayList<>();
    /**
     * When set, orders the field rows in insertPoster before they are stored.
     */
    private IAdapter iAdapter;

    ArrayList<PosterSeparate> posters;
    /**
     * Only stores the list and the store singleton; no preview state exists until initiatePreview
     * runs.
     */
    public PosterPreviewViewModel(ArrayList<PosterSeparate> posters) {
        repositorio = new PosterSeparateRepositorio();
        this.store = ObserverStore.getInstance();
        this.posters = posters;
    }

    /**
     * Makes the first poster active, prepares request and pojo, collects the dynamics, preselects
     * theme and format, and then builds the preview.
     */
    public void initiatePreview(){
        posterSeparate = posters.get(0);
        oldDynamicSelected = posterSeparate.getDinamicaComercial();
        storeID = ObserverStore.getInstance().getCurrentStore().getId();
        selectedProduct = posterSeparate.getProduto();

        // Only the dynamic id is known here; the other constructor arguments start as null and 0
        // until getFormat fills theme, format and label data.
        posterPreviewRequest = new PosterPrevisualizeBody(posterSeparate.getDinamicaComercial().getId(), null, 0, 0);
        // The request carries the id of the store that PremiseSingleton resolves from the current
        // store id, while the pojo keeps the current store id itself.
        posterPreviewRequest.setLojaId(PremiseSingleton.getStoreFromCode(store.getCurrentStore().getId()) .getId());
        poster = new PosterSeparatePojo(storeID, posterSeparate.getQuantidadeImpressao(), posterPreviewRequest.getDinamicaComercialId(), posterSeparate.getDinamicaComercial().getCodigo(), posterSeparate.getDinamicaComercial().getRotulo());

        oldFormatId = 0;
        oldThemeId = 0;
        // Starts the asynchronous premise fetch; until it completes, getFormat returns early and
        // no preview is produced.
        if (PremiseSingleton.getPremiseCartazes() == null)
            getContentCartazes();

        for (PosterSeparate poster: posters)
            dinamicasComerciais.add(poster.getDinamicaComercial());

        updateDinamicasList();

        // A poster that already has a theme or format preselects it from the store, and its id
        // becomes the old id that getFormat compares against.
        if (posterSeparate.getTema() != null){
            selectedTheme = store.getTheme(posterSeparate.getTema().getId());
            oldThemeId = posterSeparate.getTema().getId();
        }

        if (posterSeparate.getFormato() != null){
            selectedFormat = store.getFormat(posterSeparate.getFormato().getId());
            oldFormatId = posterSeparate.getFormato().getId();
        }

        // The rows must be rebuilt before loadContent, because getFormat serialises
        // previewDadosDinamicaList into the label data.
        refreshDadosDinamica();
        loadContent();
    }

    /**
     * Publishes the dynamic list, creating its LiveData on demand, and pings onDynamicChangedLD
     * only when some observer has already created it.
     */
    private void updateDinamicasList() {
        if (dynamicCommercial == null) dynamicCommercial = new MutableLiveData<>();
        dynamicCommercial.setValue(dinamicasComerciais);
        if (onDynamicChangedLD != null) onDynamicChangedLD.setValue(true);
    }


    /**
     * Switches the preview to another poster by repeating the initiatePreview preparation for it.
     * It does nothing once the pojo has a non-zero cartazId. Any exception is printed and
     * swallowed, which can leave the state half updated.
     */
    public void setDynamicPoster(PosterSeparate posterSeparate){
        try{
            if (poster.getCartazId() != 0)
                return;

            this.posterSeparate = posterSeparate;
            oldDynamicSelected = posterSeparate.getDinamicaComercial();
            int storeId = ObserverStore.getInstance().getCurrentStore().getId();
            selectedProduct = this.posterSeparate.getProduto();

            posterPreviewRequest = new PosterPrevisualizeBody(this.posterSeparate.getDinamicaComercial().getId(), null, 0, 0);
            posterPreviewRequest.setLojaId(PremiseSingleton.getStoreFromCode(store.getCurrentStore().getId()).getId());
            poster = new PosterSeparatePojo(storeId, this.posterSeparate.getQuantidadeImpressao(), posterPreviewRequest.getDinamicaComercialId(), this.posterSeparate.getDinamicaComercial().getCodigo(), this.posterSeparate.getDinamicaComercial().getRotulo());

            if (PremiseSingleton.getPremiseCartazes() == null)
                getContentCartazes();

            if (this.posterSeparate.getTema() != null)
                selectedTheme = store.getTheme(this.posterSeparate.getTema().getId());

            if (this.posterSeparate.getFormato() != null)
                selectedFormat = store.getFormat(this.posterSeparate.getFormato().getId());

            refreshDadosDinamica();
            // When the premise is already loaded, getFormat runs here and again inside
            // loadContent; both runs resolve from the same state.
            getFormat();
            loadContent();
            // Publishing the new poster lets the field views rebuild for it, and the dynamic list
            // is republished afterwards.
            getFieldsPosterSeparateLD().setValue(this.posterSeparate);
            updateDinamicasList();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the preview rows from duplicate() copies of the active poster's DadosDinamica
     * entries, so the preview can change values and defaults without writing to the poster's own
     * list.
     */
    private void refreshDadosDinamica() {
        previewDadosDinamicaList.clear();

        if (posterSeparate != null) {
            for (DadosDinamica dadosDinamica : posterSeparate.getDadosDinamica()) {
                DadosDinamica internalDadosDinamica = dadosDinamica.duplicate();
                PreviewDadosDinamica previewDadosDinamica = PreviewDadosDinamica.from(internalDadosDinamica);

                // Empty values fall back to the default content of the matching field of the dynamic
                if (previewDadosDinamica.getValor() == null || previewDadosDinamica.getValor().isEmpty()) {
                    // The active dynamic is searched in the Dynamic singleton content by id, and
                    // the first field whose name matches ignoring case supplies the value. For
                    // example, an empty "preco" row and a field "Preco" with content "9,99" end up
                    // with valor and valorPadrao both "9,99" and editing enabled.
                    List<DinamicaComercial> dinamicaComercials = Dynamic.getInstance().getContent();
                    // The labelled break ends all three loops at the first matching field; rows
                    // with no match keep their empty value.
                    loopFor:
                    for (DinamicaComercial dinamicaComercial : dinamicaComercials) {
                        if (dinamicaComercial.getId().equals(posterSeparate.getDinamicaComercial().getId())) {
                            List<Grupo> grupos = dinamicaComercial.getGrupos();
                            for (Grupo grupo : grupos) {
                                for (Campo campo : grupo.getCampos()) {
                                    if (!campo.getNome().equalsIgnoreCase(internalDadosDinamica.getNomeCampo())) {
                                        continue;
                                    }
                                    previewDadosDinamica.setValorPadrao(campo.getConteudo());
                                    previewDadosDinamica.setValor(campo.getConteudo());
                                    previewDadosDinamica.setHabilitarEdicao(true);
                                    break loopFor;
                                }
                            }
                        }
                    }
                }
                previewDadosDinamicaList.add(previewDadosDinamica);
            }
        }
    }

    public ArrayList<PosterSeparate> getPosters() {
        return posters;
    }

    public List<PreviewDadosDinamica> getSimulatedPreviewDadosDinamicaList() {
        return simulatedPreviewDadosDinamicaList;
    }

    public List<PreviewDadosDinamica> getPreviewDadosDinamicaList() {
        return previewDadosDinamicaList;
    }

    /**
     * Builds the preview now when the premise is cached; otherwise it starts the fetch.
     */
    public void loadContent() {
        if (PremiseSingleton.getPremiseCartazes() != null)
            getFormat();
        else
            getContentCartazes();
    }

    /**
     * Returns the current formats value, so it is null until getFormat or getAllFormats has
     * created and filled the LiveData.
     */
    public List<TodosFormato> getFormats() {
        return formats.getValue();
    }

    /**
     * Builds the preview payload {"labelData": {...}, "language": ..., "templateName": id}. Each
     * field becomes a {"type","value"} object keyed by its name, followed by the department
     * entries, any additional product information and an optional background image.
     */
    private String dynamicToJson(List<PreviewDadosDinamica> list) {
        JSONObject root = new JSONObject();
        JSONObject labelDataJson = new JSONObject();
        UserContent user = UserSingleton.getInstance().getContent();


        try {
            for (PreviewDadosDinamica dadosDinamica : list) {

                // The type decides how a row is serialised, so rows without one are left out of
                // the preview entirely.
                if (dadosDinamica.getTipo() == null) {
                    System.out.println("Ignoring field " + dadosDinamica.getNomeCampo() + " on preview because tipo is null");
                    continue;
                }

                JSONObject registerValue = new JSONObject();
                String textValue = dadosDinamica.getValor();
                // An empty value falls back to the row's default, so fields the user cleared still
                // show the dynamic's default content.
                if (TextUtils.isEmpty(textValue)) {
                    textValue = dadosDinamica.getValorPadrao();
                }
                // List fields produce two keys, the chosen code and the poster text for it, while
                // every other type produces one.
                if (dadosDinamica.getTipo().equalsIgnoreCase("lista")) {
                    addFieldListTypeInJsonPreview(labelDataJson, dadosDinamica, registerValue, textValue);
                } else {
                    addFieldDefaultTypeInJsonPreview(dadosDinamica, registerValue, textValue);
                    labelDataJson.put(dadosDinamica.getNomeCampo(), registerValue);
                }
            }

            addFieldDepartamentInJsonPreview(labelDataJson);

            JSONObject infoAdiciosnal= new JSONObject();
            // The additional-information entry is added only when the product actually has such
            // text.
            if(selectedProduct.getInformacoesAdicionais()!=null && !selectedProduct.getInformacoesAdicionais().isEmpty())
                addFieldAdditionInformationInJsonPreview(labelDataJson, infoAdiciosnal);

            // Each background of the selected theme whose format id equals the selected format
            // sets __backgroundImage__, and a later match overwrites an earlier one.
            // printBackground is set only when the theme has backgrounds but none fits the format.
            // A theme with no backgrounds adds neither key.
            boolean hasBackground = false;
            if (selectedTheme != null && selectedTheme.getBackgrounds() != null && selectedTheme.getBackgrounds().size() > 0) {
                for (Background background : selectedTheme.getBackgrounds()) {
                    if (selectedFormat.getId().equals(background.getFormato().getId())) {
                        labelDataJson.put("__backgroundImage__", background.getCaminhoPreview());
                        hasBackground = true;
                    }
                }

                if (!hasBackground) {
                    root.put("printBackground", true);
                }
            }


            root.put("labelData", labelDataJson);
            root.put("language", user.getCliente().getIdioma());
            root.put("templateName", selectedTemplateId);
        } catch (JSONException ex) {
            ex.printStackTrace();
            GoogleAnalyticsEventsErrorUtil.registerLogException(ex);
        }

        return root.toString();
    }

    /**
     * The row type is mapped through PosterDyanamicPreviewFieldsUtilities, and an empty value is
     * sent as "".
     */
    private static void addFieldDefaultTypeInJsonPreview(PreviewDadosDinamica dadosDinamica, JSONObject jsonDadinamicas, String textValue) throws JSONException {
        String typeField = PosterDyanamicPreviewFieldsUtilities.getTypeFieldPreview(dadosDinamica.getTipo());
        jsonDadinamicas.put("type",typeField);
        jsonDadinamicas.put("value", TextUtils.isEmpty(textValue) ? "" : textValue);
    }

    /**
     * Adds the department name and code as plain text entries from the selected product.
     */
    private void addFieldDepartamentInJsonPreview(JSONObject jsonDadinamicas) throws JSONException {
        jsonDadinamicas.put("produtoDepartamento", getProductNameField());
        jsonDadinamicas.put("produtoDepartamentoCodigo", getProductCodeField());
    }

    /**
     * Fills the passed-in object as type "json" with the product's additional-information text and
     * stores it under produtoInformacoesAdicionais.
     */
    private void addFieldAdditionInformationInJsonPreview(JSONObject jsonDadinamicas, JSONObject jsonAdditionalInformation) throws JSONException {

        jsonAdditionalInformation.put("type","json");
        jsonAdditionalInformation.put("value", TextUtils.isEmpty(selectedProduct.getInformacoesAdicionais()) ? "" : selectedProduct.getInformacoesAdicionais());
        jsonDadinamicas.put("produtoInformacoesAdicionais", jsonAdditionalInformation);
    }

    /**
     * For a list field "unidade" with value "KG", this writes "unidadeCodigo" as {type "lista",
     * value "KG"}. "unidade" gets the poster text of the list entry whose code is "KG", which
     * getValorList looks up.
     */
    private void addFieldListTypeInJsonPreview(JSONObject jsonDadinamicas, PreviewDadosDinamica dadosDinamica, JSONObject field, String textValue) throws JSONException {
        field.put("type","lista");
        field.put("value", TextUtils.isEmpty(textValue) ? "" : textValue);
        jsonDadinamicas.put(dadosDinamica.getNomeCampo()+"Codigo", field);

        JSONObject jsonValorList = getValorList(dadosDinamica);
        jsonDadinamicas.put(dadosDinamica.getNomeCampo(), jsonValorList);
    }

    /**
     * Finds the field definition with the row's name, ignoring case, inside the active dynamic of
     * the Dynamic singleton, skipping null entries. It returns the list entry object from
     * getValueDefaultFieldDynamic, or null when nothing matches or a JSONException occurs.
     */
    private JSONObject getValorList(PreviewDadosDinamica dadosDinamica){
        if (dadosDinamica == null)
            return null;

        JSONObject jsonDadinamicas = new JSONObject();
        try{

            List<DinamicaComercial> dinamicaComercials = Dynamic.getInstance().getContent();
            for (DinamicaComercial dinamicaComercial : dinamicaComercials){
                if (dinamicaComercial == null)
                    continue;

                if (dinamicaComercial.getId().equals(posterSeparate.getDinamicaComercial().getId())){
                    List<Grupo> grupos = dinamicaComercial.getGrupos();
                    for (Grupo grupo: grupos){
                        if (grupo == null)
                            continue;

                        for (Campo campo: grupo.getCampos()){
                            if (campo == null)
                                continue;

                            if (campo.getNome().equalsIgnoreCase(dadosDinamica.getNomeCampo())){
                              return getValueDefaultFieldDynamic(dadosDinamica.getValor(), jsonDadinamicas, campo);
                            }

                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Matches the selected code against the field's list entries, ignoring case and skipping
     * entries without a code. The first hit fills the given object as {type "text", value: that
     * entry's cartaz text}. Null means no list or no match.
     */
    private JSONObject getValueDefaultFieldDynamic(String valorSelecionado, JSONObject jsonDadinamicas, Campo campo) throws JSONException {
        if (campo == null || campo.getLista() == null)
            return null;

        for (Lista lista: campo.getLista()){
            if (lista.getCodigo() == null)
                continue;

            if (lista.getCodigo().equalsIgnoreCase(valorSelecionado)){
                jsonDadinamicas.put("type", "text");
                jsonDadinamicas.put("value", lista.getCartaz());
                return jsonDadinamicas;
            }
        }

        return null;
    }

    /**
     * Department name as a text entry; its code counterpart follows and is built the same way.
     */
    private JSONObject getProductNameField() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "text");
        jsonObject.put("value", selectedProduct.getDepartamentoNome());
        return jsonObject;
    }
    private JSONObject getProductCodeField() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "text");
        jsonObject.put("value", selectedProduct.getDepartamentoCodigo());
        return jsonObject;
    }

    /**
     * The field and validation LiveData getters create their LiveData on first access and then
     * return the same instance.
     */
    public MutableLiveData<PosterSeparate> getFieldsPosterSeparateLD() {
        if (fieldsPosterSeparateLD == null)
            fieldsPosterSeparateLD = new MutableLiveData<>();
        return fieldsPosterSeparateLD;
    }

    public MutableLiveData<Integer> getFieldsRevalidateLD() {
        if (fieldsRevalidateLD == null)
            fieldsRevalidateLD = new MutableLiveData<>();
        return fieldsRevalidateLD;
    }

    /**
     * The first call creates the LiveData and runs getFormat. Because getFormat only pushes a
     * preview when previewContent exists, no preview is produced before the view asks for it.
     */
    public LiveData<String> getPreviewContent() {
        if (previewContent == null) {
            previewContent = new MutableLiveData<>();
            getFormat();
        }
        return previewContent;
    }

    public LiveData<ArrayList<DinamicaComercial>> getDynamicCommercial() {
        if (dynamicCommercial == null)
            dynamicCommercial = new MutableLiveData<>();

        return dynamicCommercial;
    }

    public MutableLiveData<Boolean> getOnDynamicChangedLD() {
        if (onDynamicChangedLD == null)
            onDynamicChangedLD = new MutableLiveData<>();
        return onDynamicChangedLD;
    }


    public LiveData<Boolean> getDialogErrorContent() {
        if (dialogErrorContent == null) {
            dialogErrorContent = new MutableLiveData<>();
        }
        return dialogErrorContent;
    }

    /**
     * Creating formats or themes on first request also runs getFormat, so the lists are filled as
     * soon as the premise is available.
     */
    public LiveData<List<TodosFormato>> getAllFormats() {
        if (formats == null) {
            formats = new MutableLiveData<>();
            getFormat();
        }
        return formats;
    }
    public LiveData<List<TodosTema>> getAllThems() {
        if (thems == null) {
            thems = new MutableLiveData<>();
            getFormat();
        }
        return thems;
    }

    /**
     * The quantity lives on the pojo, so it is stored with the poster on the next savePoster.
     */
    public void setQuantity(int quantity){
        poster.setQuantidadeImpressao(quantity);
    }

    public int getQuantityToPrint(){ return poster.getQuantidadeImpressao(); }

    /**
     * Builds the preview right away when the premise is cached; otherwise it fetches it. A
     * successful response is only cached, so a later loadContent, setter or rebuild must run to
     * produce the preview.
     */
    private void getContentCartazes(){
            if (PremiseSingleton.getPremiseCartazes() != null){
                getFormat();
            } else {
                PosterService.getPremiseCartazes(new GetPremiseCallback() {
                    @Override
                    public void onSucess(Premise response) {
                        // Responses arriving after the session ended are ignored.
                        if (!SessionManager.getInstance().isActive())
                            return;

                        if (response != null) {
                            PremiseSingleton.setPremiseCartazes(response);
                        }
                    }
                    @Override
                    public void onFailure(String error) {
                        boolean isActive = SessionManager.getInstance().isActive();
                        if (!isActive){
                            return;
                        }
                        // getDialogErrorContent guarantees the LiveData exists, and postValue can
                        // be called from any thread, unlike setValue.
                        getDialogErrorContent();
                        dialogErrorContent.postValue(true);
                    }
                });
            }
        }
    public void setLabelData(String labelData){
        posterPreviewRequest.setLabelData(labelData);
    }

    public TodosTema getCurrentTheme(){
        return selectedTheme;
    }
    public TodosFormato getCurrentFormat(){
        return selectedFormat;
    }

    /**
     * Each of these setters stores the choice and re-runs getFormat, which keeps it only if it is
     * valid for the dynamic; otherwise a default replaces it.
     */
    public void setCurrentFormat(TodosFormato formato, TodosTema tema) {
        selectedFormat = formato;
        selectedTheme = tema;
        getFormat();
    }
    public void setCurrentFormat(TodosFormato formato) {
        selectedFormat = formato;
        getFormat();
    }
    public void setCurrentThem(TodosTema theme) {
        selectedTheme = theme;
        getFormat();
    }

    public void revalidateAllFields() {
        getFieldsRevalidateLD().setValue(new Random().nextInt());
    }

    /**
     * Re-resolves theme and format and re-serialises the rows, for example after field values
     * changed.
     */
    public void rebuildPosterPreview(){
        getFormat();
    }

    /**
     * Resolves the theme and format lists for the active dynamic, chooses one of each and computes
     * the template id. It then serialises the rows into the request label data, copies theme,
     * format and product into the pojo, and pushes the preview. It returns without changes when
     * the premise is missing, and after an error signal when a list comes back empty.
     */
    private void getFormat() {
        int dynamicID = posterPreviewRequest.getDinamicaComercialId();
        Premise premise = PremiseSingleton.getPremiseCartazes();
        if (premise == null)
            return;
        List<TodosFormato> todosFormatos;
        List<TodosTema> todosTemas;
        TodosFormato todosFormato;
        TodosTema todosTema;
        // A poster with a theme resolves the theme first and derives formats from it; a poster
        // without one resolves formats first and derives themes.
        if (posterSeparate.getTema() != null) {
            todosTemas = store.getThemeByDynamic(dynamicID, premise.getContent());
            if (todosTemas == null || todosTemas.size() == 0) {
                setErrorTemplateMessage();
                return;
            }
            // A current theme valid for the dynamic becomes the only theme offered. Its first
            // format is chosen unless the current format is among its formats.
            if (store.themeExistInList(todosTemas, getCurrentTheme().getId())) {
                todosTema = getCurrentTheme();
                todosTemas = new ArrayList<>();
                todosTemas.add(todosTema);
                todosFormatos = store.getFormatsByDynamicAndTheme(dynamicID, todosTema.getId(), premise.getContent());
                if (todosFormatos == null || todosFormatos.size() == 0) {
                    setErrorTemplateMessage();
                    return;
                }
                todosFormato = todosFormatos.get(0);
                if (getCurrentFormat() != null && store.formatExistInList(todosFormatos, getCurrentFormat().getId())) {
                    todosFormatos = store.getFormatsByDynamicAndTheme(dynamicID, todosTema.getId(), premise.getContent());
                    todosFormato = getCurrentFormat();
                }

            } else {
                // Otherwise the store's first-or-default theme and format are chosen, and the
                // current format is still kept when the new theme supports it.
                todosTema = store.getThemeFirstOuDefault(todosTemas);
                todosFormatos = store.getFormatsByDynamicAndTheme(dynamicID, todosTema.getId(), premise.getContent());
                if (todosFormatos == null || todosFormatos.size() == 0) {
                    setErrorTemplateMessage();
                    return;
                }
                todosFormato = store.getFirstFormatOrDefault(todosFormatos);
                if (getCurrentFormat() != null && store.formatExistInList(todosFormatos, getCurrentFormat().getId())) {
                    todosFormatos = store.getFormatsByDynamicAndTheme(dynamicID, todosTema.getId(), premise.getContent());
                    todosFormato = getCurrentFormat();
                }
            }
        } else {
            // Themes are listed for the first format of the dynamic; the null check below runs
            // only after null entries are removed.
            todosFormatos = store.getFormatos(dynamicID, premise.getContent());
            if (todosFormatos == null || todosFormatos.size() == 0) {
                setErrorTemplateMessage();
                return;
            }
            todosTemas = store.getThem(dynamicID, todosFormatos.get(0).getId(), premise.getContent());
            removeNulls(todosTemas);
            if (todosTemas == null || todosTemas.size() == 0) {
                setErrorTemplateMessage();
                return;
            }
            todosFormato = store.getFirstFormatOrDefault(todosFormatos);
            todosTema = store.getThemeFirstOuDefault(todosTemas);

            // A current format valid for the dynamic replaces the first one, and the themes are
            // recomputed for it. The current theme is then kept when it is in that list.
            if (getCurrentFormat() != null && store.formatExistInList(todosFormatos, getCurrentFormat().getId())) {
                todosTemas = store.getThem(dynamicID, getCurrentFormat().getId(), premise.getContent());
                removeNulls(todosTemas);
                todosTema = store.getThemeFirstOuDefault(todosTemas);
                todosFormato = getCurrentFormat();
            }

            if (getCurrentTheme() != null && store.themeExistInList(todosTemas, getCurrentTheme().getId())) {
                todosTema = getCurrentTheme();
            }
        }

        // Both LiveData objects are created here if needed, so the lists are stored even when no
        // observer has asked for them yet.
        if (formats == null)
            formats = new MutableLiveData<>();
        if (thems == null)
            thems = new MutableLiveData<>();

        formats.setValue(todosFormatos);
        if (thems != null)
            thems.setValue(todosTemas);

        // setTheme and setFormat update the request ids and the selected fields, so the getters
        // used below return the chosen pair.
        setTheme(todosTema);
        oldThemeId = todosTema.getId();
        setFormat(todosFormato);
        oldFormatId = todosFormato.getId();

        selectedTemplateId = store.getTemplateId(dynamicID, selectedFormat.getId(), todosTema.getId(), premise.getContent());

        // Real rows first, then simulated ones, the same order insertPoster uses.
        List<PreviewDadosDinamica> previewDadosDinamicas = new ArrayList<>();
        previewDadosDinamicas.addAll(getPreviewDadosDinamicaList());
        previewDadosDinamicas.addAll(getSimulatedPreviewDadosDinamicaList());
        String dynamicPreview = dynamicToJson(previewDadosDinamicas);
        posterPreviewRequest.setLabelData(dynamicPreview);
        // The theme id is read back from the request, which setTheme just updated.
        poster.setThem(posterPreviewRequest.getTemaId(), getCurrentTheme().getCodigo(), getCurrentTheme().getRotulo());
        poster.setFormat(getCurrentFormat().getId(), getCurrentFormat().getCodigo(), getCurrentFormat().getRotulo());
        poster.setProduct(selectedProduct.getId(), selectedProduct.getCodigo(), selectedProduct.getDescricaoPrincipalCartaz(), selectedProduct.getDescricaoSecundariaCartaz(), selectedProduct.getDescricaoCompleta(), selectedProduct.getInformacoesAdicionais(), selectedProduct.getEan());

        // No preview is pushed before getPreviewContent has created its LiveData.
        if (previewContent == null)
            return;
        getPreview();
    }

    /**
     * Walks backwards so each removal only shifts indexes already visited. For example, [A, null,
     * null] loses index 2, then index 1, leaving [A].
     */
    private void removeNulls(List<TodosTema> todosTemas) {
        for (int i = todosTemas.size() - 1; i >= 0; i--) {
            if (todosTemas.get(i) == null)
                todosTemas.remove(i);
        }
    }

    /**
     * A non-zero id also makes setDynamicPoster ignore later switches and savePoster update
     * instead of insert.
     */
    public void setPosterId(int id) {
        if (poster != null) {
            poster.setCartazId(id);
        }
    }

    /**
     * Keeps the request's format id and code in step with selectedFormat.
     */
    private void setFormat(TodosFormato format){
        posterPreviewRequest.setFormatoId(format.getId());
        posterPreviewRequest.setCodigoFormato(format.getCodigo());
        selectedFormat = format;
    }

    private void setTheme(TodosTema theme){
        selectedTheme = theme;
        posterPreviewRequest.setTemaId(theme.getId());
    }

    /**
     * Builds a form-encoded body with the base64 label data and a fixed base64 template value,
     * each escaped with Uri.encode. It reads previewContent, so a preview must already have been
     * pushed.
     */
    public byte[] getPostDataPreview(){
        String payload;

        payload = String.format(
                "base64Payload=%s&base64Template=%s",
                Uri.encode(getLabelDataBase64()),
                Uri.encode("e30=")
        );

        return payload.getBytes();
    }

    /**
     * Encodes the preview JSON as UTF-8 bytes; NO_WRAP keeps line breaks out of the base64 text.
     * The encoding error path returns "" and records the exception.
     */
    private String getLabelDataBase64(){
        String labelData;

        try {
            labelData = Base64.encodeToString(previewContent.getValue().getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException ex){
            labelData = "";
            FirebaseCrashlytics.getInstance().recordException(ex);
        }


        return labelData;
    }
    /**
     * Joins the selected server's scheme and host with the fixed preview path.
     */
    public String getURLPreview(){
        String url;

        url = String.format(
                "%s://%s%s",
                SelectServerProvider.getStringScheme(),
                SelectServerProvider.getStringHost(),
                urlMethodPreview
        );

        return url;
    }

    /**
     * Pushes the request's label data, the JSON just built by getFormat, to observers.
     */
    private void getPreview(){
        previewContent.setValue(posterPreviewRequest.getLabelData());
    }

    /**
     * Signals the view to show an error; getFormat returns right after, so the previously
     * published lists and choices stay in place.
     */
    private void setErrorTemplateMessage() {
        dialogErrorContent.setValue(true);
    }

    /**
     * A poster with an id is updated. Otherwise an equal stored poster lends its id. Only when
     * neither applies is a new poster inserted with its field rows.
     */
    public void savePoster(){
        if(this.updatePoster()) return;
        if(this.updateSameDynamicFormatThemePoster()) return;
        this.insertPoster();
    }

    /**
     * When the repository reports an equal poster, its id is adopted and nothing is written. The
     * pojo's current values are not stored in that case.
     */
    private boolean updateSameDynamicFormatThemePoster() {
        if(this.repositorio.posterExists(this.poster)){
            PosterSeparatePojo pojo = this.repositorio.getSamePoster(this.poster);
            this.poster.setCartazId(pojo.getCartazId());
            return true;
        }
        return false;
    }

    /**
     * Any non-zero id counts as stored; only the pojo row is updated, not the field rows.
     */
    private boolean updatePoster() {
        if (this.poster.getCartazId() != 0) {
            this.repositorio.update(this.poster);
            return true;
        }
        return false;
    }

    public String getProductCode() {
        return posterSeparate.getProduto().getCodigo();
    }

    /**
     * getEan and getEanDisplay return the same product EAN.
     */
    public String getEan() {
        return posterSeparate.getProduto().getEan();
    }

    public String getEanDisplay() {
        return posterSeparate.getProduto().getEan();
    }

    public String getDescricao() {
        return posterSeparate.getProduto().getDescricaoPrincipalCartaz();
    }

    /**
     * Replaces the poster's field data; the preview rows change only on the next
     * refreshDadosDinamica.
     */
    public void setDynamic(ArrayList<DadosDinamica> dinamicas) {
        posterSeparate.setDadosDinamica(dinamicas);
    }

    public PosterSeparate getPosterSeparate() {
        return posterSeparate;
    }

    /**
     * After inserting the pojo, the id of the last row returned by getPoster is taken as the new
     * poster's id. Each preview row is then stored against it, real rows before simulated ones,
     * reordered by iAdapter when one is set.
     */
    private void insertPoster() {
        repositorio.insert(poster);
        List<PosterSeparatePojo> lista = repositorio.getPoster();
        int posterId = lista.get(lista.size()-1).getCartazId();
        List<PreviewDadosDinamica> listPreviewDadosDinamica = new ArrayList<>();
        listPreviewDadosDinamica.addAll(previewDadosDinamicaList);
        listPreviewDadosDinamica.addAll(simulatedPreviewDadosDinamicaList);

        if (iAdapter != null)
            iAdapter.sortElementsBasedOnAdapter(listPreviewDadosDinamica);

        for(PreviewDadosDinamica dadosDinamica: listPreviewDadosDinamica){
            DynamicPoster dynamicPoster = prepareDinamicaPojo(posterId, dadosDinamica);

            repositorio.insertDynamica(dynamicPoster);
        }
    }

    /**
     * Maps one preview row to a stored field row. It keeps the current value, not the default, and
     * tags it with the current store id as a string.
     */
    private DynamicPoster prepareDinamicaPojo(int posterId, PreviewDadosDinamica dadosDinamica) {
        DynamicPoster dynamicPoster = new DynamicPoster();
        dynamicPoster.setIsProductField(false);
        if(dadosDinamica.getEhCampoProduto())
            dynamicPoster.setIsProductField(true);
        dynamicPoster.setShowReport(false);
        if(dadosDinamica.getExibirRelatorio())
            dynamicPoster.setShowReport(true);
        dynamicPoster.setPosterID(posterId);
        dynamicPoster.setFieldName(dadosDinamica.getNomeCampo());
        dynamicPoster.setLabelName(dadosDinamica.getRotuloCampo());
        dynamicPoster.setType(dadosDinamica.getTipo());
        dynamicPoster.setFieldValue(dadosDinamica.getValor());
        dynamicPoster.setStoreId(String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()));
        return dynamicPoster;
    }

    public DinamicaComercial getOldDynamicSelected() {
        return oldDynamicSelected;
    }

    public int getOldFormatId() {
        return oldFormatId;
    }

    public int getOldThemeId() {
        return oldThemeId;
    }

    @Override
    public void onCallbackSuccess(Object result, int requestCode) {

    }

    @Override
    public void onCallbackError(String message, int requestCode) {

    }

    public List<BaseFieldElement> getAdapterFields() {
        return adapterFields;
    }

    public MutableLiveData<Boolean> getIsFieldsValidLD() {
        if (isFieldsValidLD == null)
            isFieldsValidLD = new MutableLiveData<>();
        return isFieldsValidLD;
    }

    public MutableLiveData<Boolean> getSaveBlockLD() {
        if (saveBlockLD == null)
            saveBlockLD = new MutableLiveData<>();
        return saveBlockLD;
    }

    /**
     * Set only by initiatePreview; setDynamicPoster reads the store id into a local instead.
     */
    public int getStoreID() {
        return storeID;
    }

    public IAdapter getiAdapter() {
        return iAdapter;
    }

    /**
     * The adapter that insertPoster uses to order field rows before they are stored.
     */
    public void setiAdapter(IAdapter iAdapter) {
        this.iAdapter = iAdapter;
    }
}
