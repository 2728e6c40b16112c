/*
 * Holds the process-wide selected store and the listeners told when it changes, and answers
 * poster-setup queries about that store from the premise catalogue. Each template-based query
 * starts with getTemplatesStore, which keeps only the templates that fit the current store's group
 * model. From that subset it derives the active dynamics, the formats of a dynamic or theme, the
 * themes of a dynamic and format, and a template id. Themes and formats are then resolved against
 * the catalogue lists held by PremiseSingleton. A store must be set before template queries run
 * whenever the premise has a store list, because getStore reads its id.
 */
package br.com.gallaren.view.menus.selectStore;

import androidx.lifecycle.ViewModel;

import br.com.gallaren.model.menus.dashboardStores.DashboardStoresContent;
import br.com.gallaren.model.menus.posterSeparate.FormatComparator;
import br.com.gallaren.model.menus.tags.getPremise.Background;
import br.com.gallaren.model.menus.tags.getPremise.Content;
import br.com.gallaren.model.menus.tags.getPremise.GrupoModelos;
import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.getPremise.TodosTema;
import br.com.gallaren.model.menus.tags.getPremise.TodosTemplate;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.observableUtil.IStoreChangedObservable;
import br.com.gallaren.view.menus.dashboard.ObserverSelectItem;
import br.com.gallaren.view.menus.posterSeparate.Singletons.Dynamic;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ObserverStore extends ViewModel {
    private DashboardStoresContent store;
    /**
     * Listeners are called in registration order by setCurrentStore; the list belongs to the
     * instance, so clearInstance drops every registration.
     */
    List<IStoreChangedObservable> observers = new ArrayList<>();
    private static ObserverStore instance;
    private static int lots;

    private ObserverStore() {
    }


    public DashboardStoresContent getCurrentStore() {
        return store;
    }


    /**
     * The store is assigned before the loop so that any listener calling getCurrentStore already
     * sees the new store.
     */
    public void setCurrentStore(DashboardStoresContent store) {
        this.store = store;
        for (IStoreChangedObservable obs: observers) {
            obs.notifyStoreChanged();
            ObserverSelectItem.getInstance();

        }

    }

    /**
     * Works in two passes. The first keeps themes whose backgrounds include formatId (or that have
     * no backgrounds) and sorts them by label. Only if that yields nothing does a second pass run:
     * it takes, for each matching template, the first catalogue theme not yet listed, with no
     * background check, and leaves the result unsorted. E.g. templates for dynamic 2 and format 5
     * list themes [7, 9] and neither has a format-5 background: pass one is empty, and pass two
     * adds theme 7 from the first template.
     */
    public List<TodosTema> getThem(int dynamicId, int formatId, Content content) {
        List<TodosTema> result = new ArrayList<>();
        List<TodosTemplate> templatesStore = getTemplatesStore(content);
        for (TodosTemplate template : templatesStore) {
            fillThemeDynamicFormat(dynamicId, formatId, result, template);
        }
        orderThemesAsc(result);
        if (result.size() == 0) {
            for (TodosTemplate template : templatesStore) {
                fillThemeDynamicFormatIgnoringBackground(dynamicId, formatId, result, template);
            }
        }
        return result;
    }

    /**
     * Collects the themes of every active template for the dynamic, whatever its format, without
     * duplicate ids and sorted by label.
     */
    public List<TodosTema> getThemeByDynamic(int dynamicId, Content content) {
        List<TodosTema> result = new ArrayList<>();
        List<TodosTemplate> templatesStore = getTemplatesStore(content);
        for (TodosTemplate template : templatesStore) {
            fillThemeDynamic(dynamicId, result, template);
        }
        orderThemesAsc(result);
        return result;
    }


    /**
     * Returns the first theme whose getPadrao is true, otherwise the first theme in the list; an
     * empty list makes get(0) throw, so callers must pass at least one theme.
     */
    public TodosTema getThemeFirstOuDefault( List<TodosTema> themes){
        int index=0;
        for(TodosTema ts : themes){
            if(ts.getPadrao()){
                return ts;
            }
        }
        return themes.get(index);
    }


    private void orderThemesAsc(List<TodosTema> result) {
        Collections.sort(result, new Comparator<TodosTema>() {
            @Override
            public int compare(TodosTema o1, TodosTema o2) {
                return o1.getRotulo().compareTo(o2.getRotulo());
            }
        });
    }

    private void orderDynamicsAsc(List<DinamicaComercial> result) {
        Collections.sort(result, new Comparator<DinamicaComercial>() {
            @Override
            public int compare(DinamicaComercial o1, DinamicaComercial o2) {
                // Orders by the padrao value first and breaks ties by ascending ordem; e.g. two
                // dynamics with equal padrao and ordem 3 and 1 come out as 1, 3.
                int result = o1.getPadrao().compareTo(o2.getPadrao());
                if (result == 0) {
                    result = o1.getOrdem() - o2.getOrdem();
                }
                return result;
            }
        });
    }

    /**
     * Returns the id of the first store-filtered template that matches the dynamic and format and
     * lists themeId; 0 signals that no template matched.
     */
    public int getTemplateId(int dynamicId, int formatId, int themeId, Content content) {
        List<TodosTemplate> templates = getTemplatesStore(content);
        for (TodosTemplate template : templates) {
            if (template.getDinamicaId() == dynamicId && template.getFormatoId() == formatId && themeExistInListIds(template.getTemas(), themeId)) {
                return template.getId();
            }
        }
        return 0;
    }

    /**
     * Keeps each active dynamic that has at least one active store-filtered template; the break
     * stops at the first hit, so a dynamic is added once even when several templates use it.
     */
    public List<DinamicaComercial> getDynamicsForGroupModelStore(Content content) {
        List<DinamicaComercial> dynamics = Dynamic.getInstance().getContent();
        List<DinamicaComercial> commercialDynamics = new ArrayList<DinamicaComercial>();
        List<TodosTemplate> filteredTemplates = getTemplatesStore(content);
        for (DinamicaComercial dynamic : dynamics) {
            for (TodosTemplate template : filteredTemplates) {
                if (dynamic.getAtivo() && verifyDynamicTemplate(dynamic.getId(), template)) {
                    commercialDynamics.add(dynamic);
                    break;
                }
            }
        }
        orderDynamicsAsc(commercialDynamics);
        return commercialDynamics;
    }

    private void fillThemeDynamic(int dynamicId, List<TodosTema> result, TodosTemplate template) {
        if (verifyDynamicTemplate(dynamicId, template)) {
            addThemeToList(result, template);
        }
    }

    private void fillThemeDynamicFormat(int dynamicId, int formatId, List<TodosTema> result, TodosTemplate template) {
        if (verifyDynamicFormatTemplate(dynamicId, formatId, template)) {
            addThemeToList(result, formatId, template);
        }
    }

    private void fillThemeDynamicFormatIgnoringBackground(int dynamicId, int formatId, List<TodosTema> result, TodosTemplate template) {
        if (verifyDynamicFormatTemplate(dynamicId, formatId, template)) {
            addThemeToListIgnoringBackground(result, template);
        }
    }

    private void addThemeToList(List<TodosTema> result, int formatId, TodosTemplate template) {
        // getTheme(list) is null when none of the template's theme ids exist in the catalogue, so
        // such a template adds nothing.
        if (getTheme(template.getTemas()) == null){
            return;
        }
        for (int themeId : template.getTemas()) {
            // Skipping ids already collected keeps the result free of duplicates across templates.
            if (!themeExistInList(result, themeId)) {
                TodosTema theme = getTheme(themeId);
                if (theme != null && hasBackgroundThem(theme, formatId)) {
                    result.add(theme);
                }
            }
        }
    }

    /**
     * Unlike the other variants, returns right after the first theme it adds, so each template
     * contributes at most one theme; the result tells whether one was added.
     */
    private boolean addThemeToListIgnoringBackground(List<TodosTema> result, TodosTemplate template) {
        if (getTheme(template.getTemas()) == null){
            return false;
        }
        for (int themeId : template.getTemas()) {
            if (!themeExistInList(result, themeId)) {
                TodosTema theme = getTheme(themeId);
                if (theme != null) {
                    result.add(theme);
                    return true;
                }
            }
        }
        return false;
    }

    private void addThemeToList(List<TodosTema> result, TodosTemplate template) {
        if (getTheme(template.getTemas()) == null){
            return;
        }
        for (int themeId : template.getTemas()) {
            if (!themeExistInList(result, themeId)) {
                TodosTema theme = getTheme(themeId);
                if (theme != null) {
                    result.add(theme);
                }
            }
        }
    }

    private boolean hasBackgroundThem(TodosTema theme, int formatId) {
        // A theme with no backgrounds counts as fitting every format; otherwise at least one
        // background must carry formatId.
        if(theme.getBackgrounds() == null || theme.getBackgrounds().isEmpty()){
            return true;
        }
        for (Background bk : theme.getBackgrounds()) {
            if (bk.getFormato().getId().equals(formatId)) {
                return true;
            }
        }
        return false;
    }

    public boolean themeExistInList(List<TodosTema> result, int id) {
        for (TodosTema theme : result) {
            if (theme.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public boolean themeExistInListIds(List<Integer> result, int id) {
        for (Integer themeId : result) {
            if (themeId == id) {
                return true;
            }
        }
        return false;
    }

    public boolean formatExistInList(List<TodosFormato> result, int id) {
        for (TodosFormato formato : result) {
            if (formato.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyDynamicFormatTemplate(int dynamicId, int formatId, TodosTemplate template) {
        // Integer.equals is used so that a null dynamic or format id on the template fails to
        // match instead of failing on unboxing.
        return Integer.valueOf(dynamicId).equals(template.getDinamicaId()) && Integer.valueOf(formatId).equals(template.getFormatoId());
    }

    private boolean verifyDynamicTemplate(int dynamicId, TodosTemplate template) {
        // Also requires the template to be active; the format is not considered.
        return Integer.valueOf(dynamicId).equals(template.getDinamicaId()) && template.getAtivo();
    }

    /**
     * Returns the first catalogue theme whose id appears in the list; its callers use it only as
     * an existence check before the per-id loop.
     */
    private TodosTema getTheme(List<Integer> themes) {
        List<TodosTema> todos1 = PremiseSingleton.getPremiseCartazes().getContent().getTodosTemas();
        if(todos1 == null){
            return null;
        }
        for (TodosTema todos : todos1) {
            if (themes.contains(todos.getId())) {
                return todos;
            }
        }
        return null;
    }

    /**
     * Linear search of the catalogue; returns null when the catalogue list is missing or no theme
     * has that id.
     */
    public TodosTema getTheme(int id) {
        List<TodosTema> todos1 = PremiseSingleton.getPremiseCartazes().getContent().getTodosTemas();
        if(todos1 == null){
            return null;
        }
            for (TodosTema todos : todos1) {
                if (id == todos.getId()) {
                    return todos;
                }
        }
        return null;
    }

    public TodosFormato getFormat(int id) {
        List<TodosFormato> todos1 = PremiseSingleton.getPremiseCartazes().getContent().getTodosFormatos();
        if(todos1 == null){
            return null;
        }
        for (TodosFormato todos : todos1) {
            if (id == todos.getId()) {
                return todos;
            }
        }
        return null;
    }

    /**
     * Templates with no group list are kept only when the store has no group model, and templates
     * with a group list only when that list contains the store's group id. E.g. for store group 3,
     * a template with groups [1, 3] is kept and one with no groups is dropped; when no premise
     * store is found, the reverse holds.
     */
    public List<TodosTemplate> getTemplatesStore(Content content) {
        List<TodosTemplate> templates = new ArrayList<TodosTemplate>();
        Loja loja = getStore();
        GrupoModelos grupoModelos = loja != null ? loja.getGrupoModelos() : null;
        for (TodosTemplate template : content.getTodosTemplates()) {
            if (isTemplateNotUseGroupModel(template) && grupoModelos == null) {
                templates.add(template);
            } else if (!isTemplateNotUseGroupModel(template) && grupoModelos != null) {
                addTemplateGroupModel(templates, grupoModelos, template);
            }
        }
        return templates;
    }

    private void addTemplateGroupModel(List<TodosTemplate> templates, GrupoModelos grupoModelos, TodosTemplate template) {
        // the group model ids arrive as doubles from the parsed JSON
        for (Double grp : (List<Double>) (List) template.getGruposModelos()) {
            // Compares integer parts, so 3.0 matches group id 3; a group id repeated in the
            // template adds the template again.
            if (grp.intValue() == grupoModelos.getId().intValue()) {
                templates.add(template);
            }
        }
    }

    /**
     * A null group list and an empty one are both treated as no group model.
     */
    private boolean isTemplateNotUseGroupModel(TodosTemplate template) {
        return template.getGruposModelos() == null || template.getGruposModelos().size() == 0;
    }

    /**
     * Collects the distinct format ids of the dynamic's templates in first-seen order, then
     * resolves and sorts them through getTodosFormat; the template's active flag is not checked
     * here.
     */
    public List<TodosFormato> getFormatos(int dynamicId, Content content) {
        List<Integer> formatIds = new ArrayList<Integer>();
        List<TodosTemplate> filteredTemplates = getTemplatesStore(content);
        for (TodosTemplate template : filteredTemplates) {
            if (Integer.valueOf(dynamicId).equals(template.getDinamicaId())
                    && !formatIds.contains(template.getFormatoId())) {
                formatIds.add(template.getFormatoId());
            }
        }
        return getTodosFormat(formatIds);
    }

    /**
     * Same as the dynamic variant, but over all store-filtered templates whatever their dynamic.
     */
    public List<TodosFormato>getFormatos(Content content){
        List<Integer> formatIds = new ArrayList<Integer>();
        List<TodosTemplate> filteredTemplates = getTemplatesStore(content);
        for (TodosTemplate template: filteredTemplates){
            if(!formatIds.contains(template.getFormatoId())){
                formatIds.add(template.getFormatoId());
            }
        }
        return getTodosFormat(formatIds);
    }

    /**
     * Concatenates the per-theme results, so a format allowed for several themes appears once per
     * theme, and each theme's block is sorted separately.
     */
    public List<TodosFormato> getFormatsByDynamicAndThemes(int dynamic, List<TodosTema> themes, Content content) {
        List<TodosFormato> formats = new ArrayList<TodosFormato>();
        for (TodosTema theme : themes) {
            formats.addAll(getFormatsByDynamicAndTheme(dynamic, theme.getId(), content));
        }
        return formats;
    }

    public List<TodosFormato> getFormatsByDynamicAndTheme(int dynamic, int themeId, Content content) {
        return getTodosFormat(getAllowedFormatsDynamicTheme(dynamic, themeId, content));
    }


    /**
     * Returns the first format whose getPadrao is true, otherwise the first in the list; an empty
     * list makes get(0) throw.
     */
    public TodosFormato getFirstFormatOrDefault(List<TodosFormato> todosFormato){
        int index=0;
        for(TodosFormato tf : todosFormato){
            if(tf.getPadrao()){
                return tf;
            }
        }
        return todosFormato.get(index);
    }

    /**
     * Returns the distinct format ids of templates that match the dynamic and list themeId, in
     * first-seen order.
     */
    private List<Integer> getAllowedFormatsDynamicTheme(int dynamic, int themeId, Content content) {
        List<Integer> formatIds = new ArrayList<Integer>();
        List<TodosTemplate> filteredTemplates = getTemplatesStore(content);
        for (TodosTemplate template : filteredTemplates) {
            if (Integer.valueOf(dynamic).equals(template.getDinamicaId())
                    && themeExistInListIds(template.getTemas(), themeId)
                    && !formatIds.contains(template.getFormatoId()))
                formatIds.add(template.getFormatoId());
        }
        return formatIds;
    }

    /**
     * Maps ids to catalogue formats, dropping ids the catalogue lacks, then sorts with
     * FormatComparator, so the order of the input ids is not kept.
     */
    public List<TodosFormato> getTodosFormat(List<Integer> formatIds){
        List<TodosFormato> formats = new ArrayList<TodosFormato>();
        List<TodosFormato> todosFormatos = PremiseSingleton.getPremiseCartazes().getContent().getTodosFormatos();
        for (Integer formatId: formatIds){
            for(TodosFormato todosFormato: todosFormatos){
                if(formatId.equals(todosFormato.getId()))
                    formats.add(todosFormato);
            }
        }
        if(formats.size() > 0)
        Collections.sort(formats, new FormatComparator());
        return formats;
    }
    /**
     * Finds the premise store whose id equals the current store's id; returns null when the list
     * is missing or no id matches.
     */
    private Loja getStore() {
        List<Loja> stores = PremiseSingleton.getPremise().getContent().getLojas();
        if(stores == null){
            return null;
        }
        for (Loja store : stores) {
            if (store.getId().equals(getCurrentStore().getId())) {
                return store;
            }
        }
        return null;
    }

    /**
     * Returns the code of the current store's group model, or an empty string when there is no
     * matching store or it has no group model.
     */
    public String getCurrentCodeGroupModel() {
        final Loja aux = getStore();
        if (aux != null && aux.getGrupoModelos() != null) {
            return aux.getGrupoModelos().getCodigo();
        }
        return "";
    }

    /**
     * Sets the store without calling notifyStoreChanged on any listener.
     */
    public void setCurrentStoreWithoutNotify(DashboardStoresContent store){
        this.store = store;
    }
    public void registerObservable(IStoreChangedObservable obs) {
        observers.add(obs);
    }

    // must have equals override to allow removing the right instance
    public void removeObservervable(IStoreChangedObservable obs){
        observers.remove(obs);
    }




    /**
     * Created on the first call, and again after clearInstance at logout.
     */
    public static ObserverStore getInstance() {
        // After clearInstance, the next call builds an instance with no store and no listeners.
        if (instance == null) {
            instance = new ObserverStore();
        }
        return instance;
    }

    /**
     * Drops the singleton without notifying the old instance's listeners.
     */
    public static void clearInstance() {
        instance = null;
    }
}
