package br.com.gallaren.model.menus.tags.getPremise;

import br.com.gallaren.view.menus.selectStore.ObserverStore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Content {

    /**
     * The list fields start null and stay null when the JSON omits their key, so callers cannot
     * assume an empty list.
     */
    @SerializedName("todosTemplates")
    @Expose
    private List<TodosTemplate> todosTemplates = null;

    @SerializedName("todasDinamicasComerciais")
    @Expose
    private List<TodasDinamicasComerciai> todasDinamicasComerciais = null;

    @SerializedName("todosTemas")
    @Expose
    private List<TodosTema> todosTemas = null;

    @SerializedName("todosFormatos")
    @Expose
    private List<TodosFormato> todosFormatos = null;

    /**
     * Typed Object, like primeiroCartaz and id, so Gson stores a map, a list or a Double here
     * depending on the JSON.
     */
    @SerializedName("lotes")
    @Expose
    private Object lotes;

    @SerializedName("primeiroCartaz")
    @Expose
    private Object primeiroCartaz;
    @SerializedName("filtro")
    @Expose
    private Filtro filtro;
    @SerializedName("lojas")
    @Expose
    private List<Loja> lojas = null;
    @SerializedName("departamentos")
    @Expose
    private List<Departamento> departamentos = null;
    @SerializedName("grupoFiltroProduto")
    @Expose
    private List<GrupoFiltroProduto> grupoFiltroProduto = null;

    @SerializedName("id")
    @Expose
    private Object id;

    @SerializedName("parametrosCliente")
    @Expose
    private ParametrosCliente parametrosCliente;

    public List<TodosTemplate> getTodosTemplates() {
        return todosTemplates;
    }

    public void setTodosTemplates(List<TodosTemplate> todosTemplates) {
        this.todosTemplates = todosTemplates;
    }

    public List<TodasDinamicasComerciai> getTodasDinamicasComerciais() {
        return todasDinamicasComerciais;
    }

    public void setTodasDinamicasComerciais(List<TodasDinamicasComerciai> todasDinamicasComerciais) {
        this.todasDinamicasComerciais = todasDinamicasComerciais;
    }

    public List<TodosTema> getTodosTemas() {
        return todosTemas;
    }

    public void setTodosTemas(List<TodosTema> todosTemas) {
        this.todosTemas = todosTemas;
    }

    public List<TodosFormato> getTodosFormatos() {
        return todosFormatos;
    }

    public void setTodosFormatos(List<TodosFormato> todosFormatos) {
        this.todosFormatos = todosFormatos;
    }

    public Object getLotes() {
        return lotes;
    }

    public void setLotes(Object lotes) {
        this.lotes = lotes;
    }

    public Object getPrimeiroCartaz() {
        return primeiroCartaz;
    }

    public void setPrimeiroCartaz(Object primeiroCartaz) {
        this.primeiroCartaz = primeiroCartaz;
    }

    public Filtro getFiltro() {
        return filtro;
    }

    public void setFiltro(Filtro filtro) {
        this.filtro = filtro;
    }

    public List<Loja> getLojas() {
        return lojas;
    }

    /**
     * Collects every printer of each store whose id equals the current store's id. It expects
     * lojas to be set, because iterating a null list throws NullPointerException; getStoreById
     * returns null in that case instead.
     */
    public List<Impressora> getPrintersByStore() {
        List<Impressora> printers = new ArrayList<Impressora>();
        int storeId = ObserverStore.getInstance().getCurrentStore().getId();
        for (Loja loja : lojas) {
            // getId returns a boxed value (getStoreById calls equals on it), so == against the int
            // storeId unboxes it and compares numbers, not references.
            if (loja.getId() == storeId) {
                for (Impressora impressora : loja.getImpressoras()) {
                    printers.add(impressora);
                }
            }
        }
        return printers;
    }
    /**
     * Uses the same store match as getPrintersByStore, but hands each printer to
     * addFormatAvailiablePrint, which adds it only when one of its formats carries the given code.
     */
    public List<Impressora> getPrintersByStoreByFormat(String code) {
        List<Impressora> printers = new ArrayList<Impressora>();
        int storeId = ObserverStore.getInstance().getCurrentStore().getId();
        for (Loja loja : lojas) {
            if (loja.getId() == storeId) {
                for (Impressora impressora : loja.getImpressoras()) {
                    addFormatAvailiablePrint(code, printers, impressora);
                }
            }
        }
        return printers;
    }

    /**
     * Adds the printer once per matching format and ignores case. A printer with formats coded
     * "A4" and "a4", asked for "A4", ends up in the list twice.
     */
    private void addFormatAvailiablePrint(String code, List<Impressora> printers, Impressora impressora) {
        for(Formato formato : impressora.getFormatos()) {
            if(formato.getCodigo().equalsIgnoreCase(code)) {
                printers.add(impressora);
            }
        }
    }

    public String getFormatByCode(String code){
        for(TodosFormato formato : todosFormatos){
            if(formato.getCodigo().equals(code)){
                return formato.getRotulo();
            }
        }
        return "";
    }

    /**
     * The int id is autoboxed for equals. A null lojas yields null, the same result as no match.
     */
    public Loja getStoreById(int id){
        if(lojas == null)
            return null;
        for (Loja loja : lojas) {
            if (loja.getId().equals(id)) {
                return loja;
            }
        }
        return null;
    }
    public void setLojas(List<Loja> lojas) {
        this.lojas = lojas;
    }

    public List<Departamento> getDepartamentos() {
        return departamentos;
    }

    public void setDepartamentos(List<Departamento> departamentos) {
        this.departamentos = departamentos;
    }

    public List<GrupoFiltroProduto> getGrupoFiltroProduto() {
        return grupoFiltroProduto;
    }

    public void setGrupoFiltroProduto(List<GrupoFiltroProduto> grupoFiltroProduto) {
        this.grupoFiltroProduto = grupoFiltroProduto;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public ParametrosCliente getParametrosCliente() {
        return parametrosCliente;
    }

    public void setParametrosCliente(ParametrosCliente parametrosCliente) {
        this.parametrosCliente = parametrosCliente;
    }

}
