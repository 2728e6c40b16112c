/*
 * Holds the poster preview state for a list of posters. The first poster supplies the commercial
 * dynamic id, store and product shown, and every poster contributes its DinamicaComercial. Formats
 * and themes come from the cached cartazes premise; when none is cached, PosterService fetches it
 * asynchronously and the lists stay null until it arrives. Selected format and theme default to
 * the first entries found. setLabelData turns the dynamic fields into the JSON label body of the
 * preview request.
 */
package br.com.gallaren.viewmodel;

import androidx.lifecycle.ViewModel;

import br.com.gallaren.model.login.UserContent;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.getPremise.TodosTema;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.service.Poster.PosterService;
import br.com.gallaren.view.menus.posterSeparate.PosterDyanamicPreviewFieldsUtilities;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.interfaces.GetPremiseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PosterMainViewModel extends ViewModel {

    private ArrayList<DinamicaComercial> dinamicasComerciais = new ArrayList<>();

    public List<TodosFormato> allFormat;
    private TodosFormato selectedFormat;

    public List<TodosTema> allThem;
    private TodosTema selectedTheme;
    private PosterSeparate posterSeparate;
    private ObserverStore store =  ObserverStore.getInstance();
    private PosterPrevisualizeBody posterPreviewRequest;
    public ArrayList<PosterSeparate> dynamicPosters;

    /**
     * The list must be non-empty, since get(0) throws on an empty list. The preview request's
     * store id is the premise store matched to ObserverStore's current store id.
     */
    public PosterMainViewModel(ArrayList<PosterSeparate> dynamicPosters) {
        this.dynamicPosters = dynamicPosters;
        this.posterSeparate = this.dynamicPosters.get(0);
        posterPreviewRequest = new PosterPrevisualizeBody(posterSeparate.getDinamicaComercial().getId().intValue(), null, 0, 0);
        posterPreviewRequest.setLojaId(
                PremiseSingleton.getStoreFromCode(
                        store.getCurrentStore().getId()
                ).getId()
        );
        for (PosterSeparate poster: this.dynamicPosters)
            this.dinamicasComerciais.add(poster.getDinamicaComercial());


        // With a cached premise, formats and themes resolve synchronously here. Otherwise they
        // stay null until getContentCartazes succeeds.
        if(PremiseSingleton.getPremiseCartazes() != null)
            getFormat();
        else
            getContentCartazes();
    }

    public void setLabelData(ArrayList<DadosDinamica> dynamicFields){
        posterPreviewRequest.setLabelData(dynamicToJson(dynamicFields));
    }

    public String getLabelData(){
        return posterPreviewRequest.getLabelData();
    }

    /**
     * getFormat keeps a non-null selection, so this only refreshes allFormat and allThem.
     */
    public void setCurrentFormat(TodosFormato todosFormato) {
        this.selectedFormat = todosFormato;
        getFormat();
    }

    public void setCurrentTheme(TodosTema todosTema) {
        this.selectedTheme = todosTema;
        getFormat();
    }

    public TodosFormato getCurrentFormat() {
        return selectedFormat;
    }

    public TodosTema getCurrentTheme() {
        return selectedTheme;
    }

    /**
     * Builds a fixed list of five formats with codes "0" to "4" and the same label. It does not
     * read the premise.
     */
    public List<TodosFormato> getFormats() {
        List<TodosFormato> formatList = new ArrayList<>();
        for(int i = 0; i < 5; i++){
            TodosFormato format = new TodosFormato();
            format.setCodigo(String.valueOf(i));
            format.setRotulo("Teste 1");

            formatList.add(format);
        }
        return formatList;
    }

    /**
     * Same fixed five-entry construction as getFormats, for themes.
     */
    public List<TodosTema> getThems() {
        List<TodosTema> themList = new ArrayList<>();
        for(int i = 0; i < 5; i++){
            TodosTema theme = new TodosTema();
            theme.setCodigo(String.valueOf(i));
            theme.setRotulo("Teste 1");

            themList.add(theme);
        }
        return themList;
    }

    /**
     * Themes are always looked up for the first format's id, not the selected one. If either
     * lookup is null or empty, the method returns early and leaves the previous lists and
     * selections untouched.
     */
    private void getFormat(){
        int dinamicaId = posterPreviewRequest.getDinamicaComercialId();
        Premise cartaz = PremiseSingleton.getPremiseCartazes();

        List<TodosFormato> formatList = store.getFormatos(dinamicaId, cartaz.getContent());

        if(formatList == null || formatList.size() == 0)
            return;

        List<TodosTema> themList = store.getThem(dinamicaId,formatList.get(0).getId(), cartaz.getContent());

        if(themList == null || themList.size() == 0)
            return;

        // An existing selection is kept; only a null one takes the first entry.
        selectedFormat = selectedFormat != null ? selectedFormat : formatList.get(0);
        selectedTheme = selectedTheme != null ? selectedTheme : themList.get(0);
        allFormat = formatList;
        allThem = themList;

    }

    /**
     * Produces {"labelData":{<nomeCampo>:{"type":..,"value":..},...},"language":<idioma>}. A
     * repeated nomeCampo overwrites the earlier entry, and the two product keys added after the
     * loop overwrite dynamic fields of the same name. On JSONException the stack trace is printed
     * and whatever was built so far is returned.
     */
    private String dynamicToJson(List<DadosDinamica> dynamicList){

        JSONObject jsonObject = new JSONObject();
        JSONObject fields = new JSONObject();
        UserContent userContent = UserSingleton.getInstance().getContent();

        try {

            for (DadosDinamica dyn: dynamicList) {

                JSONObject fieldBody = new JSONObject();

                fieldBody.put("type", PosterDyanamicPreviewFieldsUtilities.getTypeFieldPreview(dyn.getTipo()));
                fieldBody.put("value", dyn.getValor());

                fields.put(dyn.getNomeCampo(), fieldBody);
            }

            fields.put("produtoDepartamento", getProductNameField());
            fields.put("produtoDepartamentoCodigo", getProductCodeField());

            new JSONObject();

            jsonObject.put("labelData", fields);
            jsonObject.put("language" , userContent.getCliente().getIdioma());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Only a "type" of "text" is set, with no "value" key.
     */
    private JSONObject getProductNameField() throws JSONException {

        JSONObject fieldBody = new JSONObject();

        fieldBody.put("type", "text");

        return fieldBody;
    }

    private JSONObject getProductCodeField() throws JSONException {

        JSONObject fieldBody = new JSONObject();

        fieldBody.put("type", "text");

        return fieldBody;
    }

    public PosterSeparate getPoster() {
        return posterSeparate;
    }


    /**
     * Caches the premise globally before resolving formats. A failure, or a null premise, leaves
     * allFormat and allThem null.
     */
    private void getContentCartazes(){
        PosterService.getPremiseCartazes(new GetPremiseCallback() {
            @Override
            public void onSucess(Premise premise) {

                if(premise != null){
                    PremiseSingleton.setPremiseCartazes(premise);

                    getFormat();
                }

            }

            @Override
            public void onFailure(String s) {

            }
        });

    }

    /**
     * These product accessors all read the first poster.
     */
    public String getProductCode(){
        return this.posterSeparate.getProduto().getCodigo();
    }

    public String getEan(){
        return this.posterSeparate.getProduto().getEan();
    }

    public String getDescricao(){
        return this.posterSeparate.getProduto().getDescricaoPrincipalCartaz();
    }

    public ArrayList<DinamicaComercial> getDinamicasComerciais() {
        return this.dinamicasComerciais;
    }

}
