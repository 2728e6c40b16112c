/*
 * Backs product lookup and poster (cartaz) assembly screens by calling remote services and
 * publishing results through LiveData fields that the view observes. Text and code searches go
 * through the Service with this object as the callback, and onCallbackSuccess routes each reply by
 * its request code into the product, premise or error LiveData. The poster path runs
 * getDataPoster, then getInformationPosters and PosterService, with an optional retry using a
 * partial barcode. fillPosterSeparateWithAllDynamics then merges the store's commercial dynamics
 * and shared field values on a worker thread and posts the list on the UI thread. setContext must
 * run before any search, because it creates the services and the context that error messages are
 * read from.
 */
package br.com.gallaren.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateCallback;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateResponse;
import br.com.gallaren.model.menus.posterSeparate.Product;
import br.com.gallaren.model.menus.posterSeparate.ProductContent;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterBody;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterResponse;
import br.com.gallaren.model.menus.posterSeparate.ProductFilterResponsePage;
import br.com.gallaren.model.menus.posterSeparate.ProductResponse;
import br.com.gallaren.model.menus.posterSeparate.Products;
import br.com.gallaren.model.menus.printLot.Produto;
import br.com.gallaren.model.menus.tags.getPremise.CompletaPesquisaGTINComZeroEsquerda;
import br.com.gallaren.model.menus.tags.getPremise.CustomPriceTagReadConfiguration;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.searchTag.Campo;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.model.menus.tags.searchTag.Grupo;
import br.com.gallaren.service.IProductService;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Poster.PosterService;
import br.com.gallaren.service.ProductService;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.util.assistantReadCameras.AssistantPriceReadConfiguration;
import br.com.gallaren.view.menus.posterSeparate.Singletons.Dynamic;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProductViewModel extends ViewModel implements ServiceCallback {
    /**
     * Remote service used for the product filter searches; it is created only in setContext, so it
     * stays null until that runs.
     */
    private IService service;
    /**
     * Held weakly so the ViewModel does not keep an Activity alive; get() can return null once the
     * context is collected.
     */
    private WeakReference<Context> context;
    private AuthenticationSingleton auth;
    /**
     * Receives the Premise delivered with request code 10 in onCallbackSuccess.
     */
    private MutableLiveData<Premise> premiseLD = new MutableLiveData<>();
    /**
     * Created lazily by its getter; onCallbackSuccess writes to the field directly, so the getter
     * must have run before a product result arrives.
     */
    private MutableLiveData<ProductResponse> productResponseMutableLiveData;
    /**
     * Same lazy rule as the product LiveData; the poster callbacks call setValue on the field, so
     * the view must fetch it through the getter before asking for posters.
     */
    private MutableLiveData<List<PosterSeparate>> posterResponseMutableLiveData;
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();
    /**
     * Singleton captured when the ViewModel is built; it supplies the current store and that
     * store's dynamics during poster assembly.
     */
    private ObserverStore store = ObserverStore.getInstance();
    /**
     * Counts partial-barcode read attempts. tryReadPartialGtinTagPrice increments it on every call
     * whether or not it retries, and only setCurrentReadEanTry puts it back.
     */
    private int currentReadEanTry = 1;

    /**
     * Upper bound passed to the partial-read check; nothing in this class changes it from 1.
     */
    private int maxReadEanTry = 1;

    public MutableLiveData<Premise> getPremiseLD() {
        return premiseLD;
    }

    /**
     * Replaces the LiveData instance itself, so observers attached to the previous instance
     * receive no later values.
     */
    public void setPremiseLD(MutableLiveData<Premise> premiseLD) {
        this.premiseLD = premiseLD;
    }

    public MutableLiveData<SingleError> getSingleErrorLD() {
        return singleErrorLD;
    }

    public void setSingleErrorLD(MutableLiveData<SingleError> singleErrorLD) {
        this.singleErrorLD = singleErrorLD;
    }

    /**
     * Must be called before searching. Each call builds a new Service and ProductService, and the
     * context is wrapped weakly so setErrorMessage can still read strings while the context lives.
     */
    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
        this.service = new Service(context);
        this.auth = AuthenticationSingleton.getInstance();
        this.productService = new ProductService();
    }


    public MutableLiveData<ProductResponse> getProductResponseMutableLiveData() {
        if (productResponseMutableLiveData == null) {
            productResponseMutableLiveData = new MutableLiveData<>();
        }
        return productResponseMutableLiveData;

    }

    public MutableLiveData<List<PosterSeparate>> getPosterResponseMutableLiveData() {
        if (posterResponseMutableLiveData == null) {
            posterResponseMutableLiveData = new MutableLiveData<>();
        }
        return posterResponseMutableLiveData;
    }


    /**
     * Reads the current access token at call time. When fillZero is set and the user's left-zero
     * GTIN setting is enabled, the code is padded to that setting's maximum length before the
     * filter search. The answer comes back through onCallbackSuccess or onCallbackError of this
     * object.
     */
    public void searchProductCode(String code, boolean fillZero ) {

        String token = AuthenticationSingleton.getInstance().getAccessToken();

        if(fillZero){
            CompletaPesquisaGTINComZeroEsquerda pesquisaGTINComZeroEsquerda = UserSingleton.getInstance().getPesquisaGTINComZeroEsquerda();
            if(pesquisaGTINComZeroEsquerda != null && pesquisaGTINComZeroEsquerda.isHabilitado()){
                code = completarComZeros(code, pesquisaGTINComZeroEsquerda.getTamanhoMaximo());
            }
        }

        ProductFilterBody productFilterBody = createFilterBody(code);
        service.getProductsFilter(token, productFilterBody, this);
    }

    /**
     * Selects the search priority passed on to getInformationPosters: 2 whenever fillZero is true,
     * even if padding is disabled and the code stays unchanged, and 1 otherwise.
     */
    public void getDataPoster(Activity activity, String code, boolean fillZero, Product product ) {
        if(fillZero){
            CompletaPesquisaGTINComZeroEsquerda pesquisaGTINComZeroEsquerda = UserSingleton.getInstance().getPesquisaGTINComZeroEsquerda();
            if(pesquisaGTINComZeroEsquerda != null && pesquisaGTINComZeroEsquerda.isHabilitado()){
                code = completarComZeros(code, pesquisaGTINComZeroEsquerda.getTamanhoMaximo());
            }
            getInformationPosters(activity, code, product, 2);
        } else {
            getInformationPosters(activity, code, product, 1);
        }

    }

    /**
     * Pads on the left with zeros up to the given length, e.g. ("12345", 8) gives "00012345". A
     * string already as long as the target, such as "123456789" with 8, is returned unchanged.
     */
    public String completarComZeros(String numero, int tamanho) {
        return StringUtils.leftPad(numero, tamanho, "0");
    }

    /**
     * Builds a filter whose only condition maps the key "produto" to the given text; the other
     * constructor arguments are fixed for both search methods.
     */
    private ProductFilterBody createFilterBody(String code) {
        Map<String, String> conditions = new HashMap<>();
        conditions.put("produto", code);
        return new ProductFilterBody(50, 1, "codigo", true,true, conditions);
    }

    /**
     * Client used by the poster flow to look up a product when the poster response carries none;
     * assigned in setContext.
     */
    IProductService productService;

    /**
     * Uses the same filter body as the code search, so the description is sent under the "produto"
     * condition key with no zero padding.
     */
    public void searchProductDescription(String code) {

        String token = AuthenticationSingleton.getInstance().getAccessToken();
        ProductFilterBody productFilterBody = createFilterBody(code);
        service.getProductsFilter(token, productFilterBody, this);
    }


    /**
     * The store code is resolved from the current store id through PremiseSingleton, and the
     * product id and code are sent only when a product was passed in. Results are handled in the
     * anonymous callback and end up in the poster LiveData.
     */
    public void getInformationPosters(Activity activity, String code, Product product, Integer prioritySearch) {
        PosterService.getDinamic(code,
                PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo(),
                product != null ? product.getId() : null,
                product != null ? product.getCodigo() : null,
                prioritySearch, new PosterSeparateCallback() {
            @Override
            public void onSucess(PosterSeparateResponse response) {
                // Replies that arrive after the session has ended are dropped without touching any
                // LiveData.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                List<PosterSeparate> content;
                // An empty response may trigger a retry with a partial barcode. In that case the
                // retry's own callback will publish, so this one returns without publishing.
                if (!response.getContent().isEmpty()) {
                     content = response.getContent();
                } else {
                    content = new ArrayList<>();

                    if(tryReadPartialGtinTagPrice(prioritySearch, code, activity, product)){
                        return;
                    }
                }
                List<PosterSeparate> listPosters = content;

                // When the caller supplied a product, that product fills the product fields of any
                // dynamics added to the list.
                if (product != null) {
                    fillPosterSeparateWithAllDynamics(activity, listPosters, product, null, new Runnable() {
                        @Override
                        public void run() {
                            posterResponseMutableLiveData.setValue(listPosters);
                        }
                    });


                } else {
                    // Without a supplied product, the product embedded in the first returned
                    // poster is used when present.
                    if(!listPosters.isEmpty() && listPosters.get(0) != null && listPosters.get(0).getProduto() != null) {
                        fillPosterSeparateWithAllDynamics(activity, listPosters, null, listPosters.get(0).getProduto(), new Runnable() {
                            @Override
                            public void run() {
                                posterResponseMutableLiveData.setValue(listPosters);
                            }
                        });
                    } else {
                        // With no product at all, the code is searched again as a product filter
                        // and the first result is used. An empty or null first result publishes
                        // the list unchanged, which may be empty.
                        productService.getProductsFilter(createFilterBody(code), new IProductService.ProductServiceCallback() {
                            @Override
                            public void onSuccess(ProductFilterResponsePage response) {
                                if(response != null && !response.getResultado().isEmpty()) {
                                    if (response.getResultado().get(0) != null) {

                                        fillPosterSeparateWithAllDynamics(activity, listPosters, response.getResultado().get(0), null, new Runnable() {
                                            @Override
                                            public void run() {
                                                posterResponseMutableLiveData.setValue(listPosters);
                                            }
                                        });
                                    } else {
                                        posterResponseMutableLiveData.setValue(listPosters);
                                    }
                                } else {
                                    posterResponseMutableLiveData.setValue(listPosters);
                                }
                            }

                            @Override
                            public void onFailure(String error) {
                                // This branch reports product_not_found and leaves the poster
                                // LiveData without a new value.
                                setErrorMessage(R.string.product_not_found);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                // A failed poster request publishes null, so observers must treat null as a
                // failure and not as an empty list.
                posterResponseMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * The retry happens only when the read-try check passes, the session's custom price-tag
     * configuration allows partial reads, and a non-empty partial barcode can be cut from the
     * code. It reuses the same priority and product and returns true so the caller stops.
     */
    private boolean tryReadPartialGtinTagPrice(Integer prioritySearch, String code, Activity activity, Product product){
        if(AssistantPriceReadConfiguration.verifyIsPossibleSearchTagPriceByPartialGtin(currentReadEanTry, maxReadEanTry, prioritySearch)){
            currentReadEanTry++;
            CustomPriceTagReadConfiguration customVo = SessionManager.getInstance().getCustomPriceTagReadConfiguration();
            if(AssistantPriceReadConfiguration.isConfigurationReadPartialTagPrice(customVo)){
                String barCodePartial = AssistantPriceReadConfiguration.getBarcodeInTagByConfiguration(customVo, code);
                if(!TextUtils.isEmpty(barCodePartial)){
                    getInformationPosters(activity, barCodePartial, product, prioritySearch);
                    return true;
                }
            }
        }
        // The counter also advances when no retry is made, so every call to this method moves it
        // by exactly one.
        currentReadEanTry++;
        return false;
    }

    /**
     * Runs on a new thread and mutates the posters list in place. The finishing runnable is posted
     * with runOnUiThread because LiveData.setValue must be called on the main thread.
     */
    private void fillPosterSeparateWithAllDynamics(Activity activity, List<PosterSeparate> posters, Product product, Produto produto, Runnable onFinishRunnable) {
        Thread thread = new Thread(() -> {
            Produto produtoPoster = produto;

            // When the premise or its content is null, the thread ends without running
            // onFinishRunnable, so the poster LiveData gets no new value for this request.
            if (PremiseSingleton.getPremise() != null && PremiseSingleton.getPremise().getContent() != null) {
                // The null check reads getPremise, while the dynamics list is taken from
                // getPremiseCartazes.
                Premise premise = PremiseSingleton.getPremiseCartazes();


                if (product != null) {
                    // A supplied Product is converted to Produto and takes precedence over the
                    // Produto argument.
                    produtoPoster = convertProductSearchedToPoster(product);
                }

                // Starts from all dynamics configured for the current store; the next steps narrow
                // this list to the ones that may still be added.
                List<DinamicaComercial> listDynamicsStore = store.getDynamicsForGroupModelStore(premise.getContent());

                List<String> dinamicasBloqueadas = new ArrayList<>();
                List<String> dinamicasManuais = new ArrayList<>();

                // Collects codes of blocked posters and, without duplicates, the manual dynamic
                // codes listed by any poster.
                for (PosterSeparate poster : posters) {
                    if (poster.isBloqueada()) {
                        dinamicasBloqueadas.add(poster.getDinamicaComercial().getCodigo());
                    }

                    if (poster.getDinamicasComerciaisManuais() != null && poster.getDinamicasComerciaisManuais().size() > 0) {
                        addUniqueDynamicCode(poster.getDinamicasComerciaisManuais(), dinamicasManuais);
                    }
                }

                if(!dinamicasBloqueadas.isEmpty()){
                    // Blocked dynamics are removed from the store list so they are never re-added
                    // as empty posters.
                    removeDynamicsByCodes(listDynamicsStore, dinamicasBloqueadas);
                }

                if(!dinamicasManuais.isEmpty()){
                    // When any poster lists manual dynamics, only those dynamics remain candidates
                    // for adding.
                    removeDynamicsOffList(listDynamicsStore, dinamicasManuais);
                }

                //Guarda os valores ja preenchidos de cada campo para reaproveitar nas outras dinamicas
                Map<String, String> mapDataValues = new HashMap<>();
                // First pass runs before invalid posters are removed, so values held by posters
                // dropped in the next step still seed the shared map.
                fillValuesMap(posters, mapDataValues);

                // removeIf exists only from API 24 (N); older devices collect the invalid posters
                // first and remove them afterwards. A poster is invalid when it has no dynamic, a
                // null or empty code, or an id of zero or less.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    posters.removeIf(poster -> poster.getDinamicaComercial() == null ||
                            poster.getDinamicaComercial().getCodigo() == null ||
                            poster.getDinamicaComercial().getCodigo().isEmpty() ||
                            poster.getDinamicaComercial().getId() <= 0);
                }else {
                    List<PosterSeparate> invalidPosters = new ArrayList<>();

                    for (PosterSeparate poster : posters) {
                        if (poster.getDinamicaComercial() == null ||
                                poster.getDinamicaComercial().getCodigo() == null ||
                                poster.getDinamicaComercial().getCodigo().isEmpty() ||
                                poster.getDinamicaComercial().getId() <= 0) {
                            invalidPosters.add(poster);
                        }
                    }

                    posters.removeAll(invalidPosters);
                }

                //Adiciona na lista de cartaz as dinamicas da loja que nao vieram na resposta
                for (DinamicaComercial dinamicaComercial : listDynamicsStore) {
                    // Each remaining store dynamic that no poster already carries, compared by
                    // code ignoring case, becomes a new poster with hidden fields, quantity 1, an
                    // empty label and the product's field values.
                    boolean exists = verifyExistDynamicInPosters(posters, dinamicaComercial.getCodigo());

                    if (!exists) {
                        PosterSeparate posterSeparate = new PosterSeparate();
                        posterSeparate.ocultarCamposNaLista = true;

                        // Only code, id and label are copied into a new dynamic, so the groups of
                        // the store dynamic are not attached to the added poster.
                        DinamicaComercial tempDinamica = new DinamicaComercial();
                        tempDinamica.setCodigo(dinamicaComercial.getCodigo());
                        tempDinamica.setId(dinamicaComercial.getId());
                        tempDinamica.setRotulo(dinamicaComercial.getRotulo());

                        posterSeparate.setDinamicaComercial(tempDinamica);
                        posterSeparate.setProduto(produtoPoster);
                        posterSeparate.setLabelData("");
                        posterSeparate.setQuantidadeImpressao(1);
                        posterSeparate.setDadosDinamica(getDadosDinamicas(dinamicaComercial,produtoPoster));
                        posters.add(posterSeparate);
                    }
                }
                //Apos as adicoes das dinamicas, colocar os dados que ja estavam inseridos.
                fillValuesMap(posters,mapDataValues);

                // The second pass above adds values from the new posters, mainly product fields,
                // under names not yet in the map. This call then copies map values into every
                // blank non-product field.
                loadValuesFromMap(posters, mapDataValues);

                activity.runOnUiThread(onFinishRunnable);
            }
        });

        thread.start();
    }

    /**
     * Removing through the iterator avoids ConcurrentModificationException. Matching uses
     * List.contains, so codes must match exactly, case included.
     */
    public static void removeDynamicsByCodes(List<DinamicaComercial> listDynamics, List<String> codes) {
        Iterator<DinamicaComercial> iterator = listDynamics.iterator();
        while (iterator.hasNext()) {
            DinamicaComercial dinamica = iterator.next();
            if (codes.contains(dinamica.getCodigo())) {
                iterator.remove();
            }
        }
    }

    /**
     * Keeps only dynamics whose code is listed, e.g. store codes [A, B, C] with codes [B] leave
     * [B]. An empty codes list would clear everything, which is why the caller skips that case.
     */
    public static void removeDynamicsOffList(List<DinamicaComercial> listDynamics, List<String> codes) {
        Iterator<DinamicaComercial> iterator = listDynamics.iterator();
        while (iterator.hasNext()) {
            DinamicaComercial dinamica = iterator.next();
            if (!codes.contains(dinamica.getCodigo())) {
                iterator.remove();
            }
        }
    }

    /**
     * Compares ignoring case and checks the growing output each time, so input ["X", "x", "Y"]
     * into an empty list gives ["X", "Y"], keeping the first spelling.
     */
    public void addUniqueDynamicCode(List<String> namesInput, List<String> namesOutput) {
        for (String name : namesInput) {
            boolean exists = false;

            for (String outputName : namesOutput) {
                if (outputName.equalsIgnoreCase(name)) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                namesOutput.add(name);
            }
        }
    }


    /**
     * Copies the listed fields one by one into a new Produto; any Produto field not set here keeps
     * that class's default.
     */
    private Produto convertProductSearchedToPoster(Product product) {
        Produto produtoPoster = new Produto();

        produtoPoster.setId(product.getId());
        produtoPoster.setFabricante(product.getFabricante());
        produtoPoster.setEan(product.getEan());
        produtoPoster.setAtivo(product.getAtivo());
        produtoPoster.setCodigo(product.getCodigo());
        produtoPoster.setDescricaoEtiqueta(product.getDescricaoEtiqueta());
        produtoPoster.setDescricaoComplementarEtiqueta(product.getDescricaoComplementarEtiqueta());
        produtoPoster.setDescricaoPrincipalCartaz(product.getDescricaoPrincipalCartaz());
        produtoPoster.setDescricaoSecundariaCartaz(product.getDescricaoSecundariaCartaz());
        produtoPoster.setApresentacao(product.getApresentacao());
        produtoPoster.setDepartamentoCodigo(product.getDepartamentoCodigo());
        produtoPoster.setDepartamentoNome(product.getDepartamentoNome());
        produtoPoster.setFamiliaDescricaoPrincipal(product.getFamiliaDescricaoPrincipal());
        produtoPoster.setFamiliaDescricaoSecundaria(product.getFamiliaDescricaoSecundaria());
        produtoPoster.setFamiliaCodigo(product.getFamiliaCodigo());
        produtoPoster.setInformacoesAdicionais(product.getInformacoesAdicionais());
        produtoPoster.setImagens(product.getImagens());

        return produtoPoster;
    }

    /**
     * Linear scan that tolerates null posters, dynamics and codes and compares codes ignoring
     * case.
     */
    private boolean verifyExistDynamicInPosters(List<PosterSeparate> posters, String codigoDinamica) {
        for (PosterSeparate poster : posters) {
            if(poster != null && poster.getDinamicaComercial() != null &&
                    poster.getDinamicaComercial().getCodigo() != null &&
            poster.getDinamicaComercial().getCodigo().equalsIgnoreCase(codigoDinamica)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds one entry per non-null field in every group, skipping groups whose field list is
     * null. Only product fields get a value here; the others are filled later from the shared map.
     */
    private List<DadosDinamica> getDadosDinamicas(DinamicaComercial dinamicaComercial, Produto produto) {
        List<DadosDinamica> listaDadosDinamicas = new ArrayList<>();


        for (Grupo grupo : dinamicaComercial.getGrupos()) {
            if(grupo.getCampos() == null){
                continue;
            }
            for (Campo campo : grupo.getCampos()) {
                if (campo != null) {
                    DadosDinamica dadosDinamica = new DadosDinamica();


                    dadosDinamica.setNomeCampo(campo.getNome());
                    dadosDinamica.setTipo(campo.getTipo());
                    dadosDinamica.setRotuloCampo(campo.getRotulo());
                    dadosDinamica.setExibirRelatorio(campo.getExibirRelatorio());
                    // The sub-type comparison ignores case, so "Produto" and "produto" both mark a
                    // product field.
                    dadosDinamica.setEhCampoProduto(campo.getSubTipo().equalsIgnoreCase("produto"));

                    if (dadosDinamica.getEhCampoProduto()) {
                        setProductValueFieldDynamic(dadosDinamica, dadosDinamica.getNomeCampo(), produto);
                    }

                    listaDadosDinamicas.add(dadosDinamica);
                }

            }


        }

        return listaDadosDinamicas;
    }

    /*
     * Varre a lista de cartaz, com base no nome de cada coluna da dinamica
     * Preenche o valorMapa se ouver valor valido e nao ouver valor para a coluna
     * */
    private void fillValuesMap(List<PosterSeparate> listPostersWithAllDynamics,Map<String, String> mapDataValues) {
        for (int index = 0; index < listPostersWithAllDynamics.size(); index++) {
            PosterSeparate poster = listPostersWithAllDynamics.get(index);


            if (poster.getDadosDinamica() != null) {
                for (int indexDynamic = 0; indexDynamic < poster.getDadosDinamica().size(); indexDynamic++) {
                    DadosDinamica dinamica = poster.getDadosDinamica().get(indexDynamic);
                    if (!isDadosEmpty(dinamica)) {
                        // The first non-empty value per field name wins. For example, if the first
                        // poster has a price field "9.90" and a later one has "0", the map keeps
                        // "9.90" and the "0" counts as blank when values are loaded.
                        if (!mapDataValues.containsKey(dinamica.getNomeCampo())) {
                            mapDataValues.put(dinamica.getNomeCampo(), dinamica.getValor());
                        }
                    }
                }
            }
        }
    }

    /**
     * Posters with a null getDadosDinamica() are skipped here, as in fillValuesMap. Only
     * empty fields that are not product fields are overwritten, and a field name missing from the
     * map sets the value to null.
     */
    private void loadValuesFromMap(List<PosterSeparate> listPostersWithAllDynamics, Map<String, String> mapDataValues) {
        for (int index = 0; index < listPostersWithAllDynamics.size(); index++) {
            PosterSeparate poster = listPostersWithAllDynamics.get(index);
            if (poster.getDadosDinamica() == null) {
                continue;
            }
            for (int indexDynamic = 0; indexDynamic < poster.getDadosDinamica().size(); indexDynamic++) {
                DadosDinamica dinamica = poster.getDadosDinamica().get(indexDynamic);
                if (isDadosEmpty(dinamica) && !(dinamica.getEhCampoProduto())) {
                    // A name missing from the map sets the value to null, so a blank field stays
                    // blank even if it held "0" before.
                    dinamica.setValor(mapDataValues.get(dinamica.getNomeCampo()));
                }
            }
        }
    }

    /*
     * Verifica do campo esta vazio, ou está com valor "0" em dinamicas numéricas e negais
     * Para que possa realizar o preenchimento com base no valor preenchido nas outras dinamicas
     * */
    private boolean isDadosEmpty(DadosDinamica dinamica) {
        if (dinamica.getValor() == null) {
            return true;
        } else if (dinamica.getValor().isEmpty()) {
            return true;
        } else if (dinamica.getValor().equals("0")) {
            return true;
        }

        // "0" is already caught above. For the four numeric types, any value that parses to zero,
        // such as "0.00", or that does not parse at all, such as "0,00", also counts as empty.
        // Other types treat such text as filled.
        switch (dinamica.getTipo()) {
            case "Monetario":
            case "Decimal":
            case "Numerico":
            case "Percentual":
                float number = 0.0f;

                try {
                    number = Float.parseFloat(dinamica.getValor());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return true;
                }

                if (number == 0) {
                    return true;
                }

                break;
        }
        return false;
    }

    /**
     * Matches the field name ignoring case against the known product field names. Both
     * "produtoean" and "codigobarras" take the EAN, and two names take the main poster
     * description. The id is turned into text by concatenation, and an unknown name leaves the
     * value as it was.
     */
    private void setProductValueFieldDynamic(DadosDinamica dadosDinamica, String nomeCampo, Produto produtoPoster) {
        if (nomeCampo.equalsIgnoreCase("produtoid")) {
            dadosDinamica.setValor(produtoPoster.getId() + "");
        } else if (nomeCampo.equalsIgnoreCase("produtocodigo")) {
            dadosDinamica.setValor(produtoPoster.getCodigo());
        } else if (nomeCampo.equalsIgnoreCase("produtodescricaoetiqueta")) {
            dadosDinamica.setValor(produtoPoster.getDescricaoEtiqueta());
        } else if (nomeCampo.equalsIgnoreCase("produtodescricaocomplementaretiqueta")) {
            dadosDinamica.setValor(produtoPoster.getDescricaoComplementarEtiqueta());
        } else if (nomeCampo.equalsIgnoreCase("descricaoprincipalcartaz") ||
                nomeCampo.equalsIgnoreCase("produtodescricaoprincipalcartaz")) {
            dadosDinamica.setValor(produtoPoster.getDescricaoPrincipalCartaz());
        } else if (nomeCampo.equalsIgnoreCase("produtodescricaosecundariacartaz")) {
            dadosDinamica.setValor(produtoPoster.getDescricaoSecundariaCartaz());
        } else if (nomeCampo.equalsIgnoreCase("produtoapresentacao")) {
            dadosDinamica.setValor(produtoPoster.getApresentacao());
        } else if (nomeCampo.equalsIgnoreCase("produtoean")) {
            dadosDinamica.setValor(produtoPoster.getEan());
        } else if (nomeCampo.equalsIgnoreCase("codigobarras")) {
            dadosDinamica.setValor(produtoPoster.getEan());
        } else if (nomeCampo.equalsIgnoreCase("produtodepartamento")) {
            dadosDinamica.setValor(produtoPoster.getDepartamentoNome());
        } else if (nomeCampo.equalsIgnoreCase("produtodepartamentocodigo")) {
            dadosDinamica.setValor(produtoPoster.getDepartamentoCodigo());
        } else if (nomeCampo.equalsIgnoreCase("produtofamiliadescricaoprincipal")) {
            dadosDinamica.setValor(produtoPoster.getFamiliaDescricaoPrincipal());
        } else if (nomeCampo.equalsIgnoreCase("produtofamiliadescricaosecundaria")) {
            dadosDinamica.setValor(produtoPoster.getFamiliaDescricaoSecundaria());
        } else if (nomeCampo.equalsIgnoreCase("familiacodigo")) {
            dadosDinamica.setValor(produtoPoster.getFamiliaCodigo());
        } else if (nomeCampo.equalsIgnoreCase("produtoinformacoesadicionais")) {
            dadosDinamica.setValor(produtoPoster.getInformacoesAdicionais());
        }
    }


    /**
     * For each poster whose dynamic code exactly matches an entry in the Dynamic singleton, marks
     * it for removal when a required field is missing or when getPosterEmpty selects it. All
     * removals happen after the scan so indices stay valid, and the same list is returned after
     * being changed.
     */
    private List<PosterSeparate> verifyDynamicsHasPresent(List<PosterSeparate> posterSeparateList, Produto produtoPoster) {
        List<PosterSeparate> posterRemovidoList = new ArrayList<>();
        for (int i = 0; i < posterSeparateList.size(); i++) {
            DinamicaComercial idDinamicaLista = posterSeparateList.get(i).getDinamicaComercial();

            if (idDinamicaLista != null) {
                for (DinamicaComercial dinamicaCompleta : Dynamic.getInstance().getContent()) {
                    if (dinamicaCompleta.getCodigo().equals(idDinamicaLista.getCodigo())) {
                        Boolean hasRequired = hasRequiredEmpty(dinamicaCompleta, posterSeparateList.get(i).getDadosDinamica(), produtoPoster);
                        if (hasRequired) {
                            posterRemovidoList.add(posterSeparateList.get(i));
                        } else {
                            PosterSeparate posterEmpty = getPosterEmpty(posterSeparateList, i);
                            if (posterEmpty != null) {
                                posterRemovidoList.add(posterEmpty);
                            }
                        }

                    }
                }
            }
        }
        posterSeparateList.removeAll(posterRemovidoList);
        return posterSeparateList;
    }

    /**
     * Selects a poster with no field data, or one whose dynamic label contains "telefonia" in any
     * letter case.
     */
    private PosterSeparate getPosterEmpty(List<PosterSeparate> posterSeparateList, int i) {
        if (posterSeparateList.get(i).getDadosDinamica() == null || posterSeparateList.get(i).getDadosDinamica().size() == 0 ||
                (posterSeparateList.get(i).getDinamicaComercial().getRotulo() != null && posterSeparateList.get(i).getDinamicaComercial().getRotulo().toLowerCase().contains("telefonia"))) {
            return posterSeparateList.get(i);
        }
        return null;
    }

    /**
     * Returns true as soon as one required field has no non-empty value under the same name. An
     * empty data list gives true for the first required field met, since the inner loop never
     * runs.
     */
    private Boolean hasRequiredEmpty(DinamicaComercial dinamicaComercial, List<DadosDinamica> dadosDinamicaList, Produto produtoPoster) {
        for (Grupo grupo : dinamicaComercial.getGrupos()) {
            for (Campo campo : grupo.getCampos()) {
                boolean haDin = false;
                for (int i = 0; i < dadosDinamicaList.size(); i++) {
                    DadosDinamica dinamica = dadosDinamicaList.get(i);
                    if (campo.getObrigatorio()) {
                        if (campo.getNome().equals(dinamica.getNomeCampo()) && !(TextUtils.isEmpty(dinamica.getValor()))) {
                            haDin = true;
                            break;
                        } else if (i == dadosDinamicaList.size() - 1) {
                            if ((campo.getNome().toLowerCase().equals("produtodepartamento") && !produtoPoster.getDepartamentoNome().isEmpty()) ||
                                    (campo.getNome().toLowerCase().equals("produtodepartamentocodigo") && !produtoPoster.getDepartamentoCodigo().isEmpty())) {
                                haDin = true;
                                break;
                            }
                            Log.i("CartazAvulso", "CampoFaltando: " + campo.getNome());
                            return true;
                        }
                    }
                }
                if (!haDin && campo.getObrigatorio()) {
                    Log.i("CartazAvulso", "CampoFaltando: " + campo.getNome());
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Drops results after the session ends, then routes by request code: 9 with a null object
     * reports not found, 10 publishes the premise, 23 publishes products or reports not found when
     * the list is empty, and 32 converts filter results. Any other code, including 9 with a
     * non-null object, reports an unexpected error.
     */
    @Override
    public void onCallbackSuccess(Object objectMapper, int requestCode) {
        if (!SessionManager.getInstance().isActive()) {
            return;
        }

        if (objectMapper == null && requestCode == 9) {
            setErrorMessage(R.string.register_not_found);
        } else if (requestCode == 10) {
            Premise premise = (Premise) objectMapper;
            premiseLD.setValue(premise);

        } else if (requestCode == 23) {
            ProductResponse productsResponse = (ProductResponse) objectMapper;
            if (productsResponse.getContent().getProducts().size() > 0) {
                productResponseMutableLiveData.setValue(productsResponse);
            } else {
                setErrorMessage(R.string.register_not_found);
            }

        } else if (requestCode == 32) {

            ProductFilterResponse response = (ProductFilterResponse) objectMapper;

            // A missing body, missing content or total count of zero or less is reported as not
            // found.
            if (response == null || response.getContent() == null || response.getContent().getTotalRegistros() <= 0) {
                setErrorMessage(R.string.register_not_found);
                return;
            }

            ProductResponse productsResponse = new ProductResponse();

            ProductContent productContent = new ProductContent();


            List<Products> listProduct = new ArrayList<>();

            // Each Product is wrapped in a Products entry so filter results reach observers in the
            // same ProductResponse shape as request code 23.
            for (Product product : response.getContent().getResultado()) {
                Products products = new Products();
                products.setProduto(product);
                listProduct.add(products);
            }

            productContent.setProducts(listProduct);

            productsResponse.setContent(productContent);

            productResponseMutableLiveData.setValue(productsResponse);


        } else {
            setErrorMessage(R.string.unespected_Error);
        }
    }

    /**
     * Takes a string resource id despite the parameter name; every error published here has type 0
     * and is skipped when the session is inactive.
     */
    private void setErrorMessage(int register_not_found) {
        if (!SessionManager.getInstance().isActive()) {
            return;
        }

        SingleError singleError = new SingleError();

        singleError.setErrorType(0);
        // Needs the weakly held context still alive to resolve the string.
        singleError.setErrorMessage(context.get().getString(register_not_found));
        singleErrorLD.setValue(singleError);
    }

    /**
     * Every failure is published as register_not_found, whatever the error text or request code.
     */
    @Override
    public void onCallbackError(String error, int requestCode) {
        // When memoryFail reports true the error is not published at all.
        if(memoryFail())return;
        if (!SessionManager.getInstance().isActive()) {return;}

        SingleError singleError = new SingleError();
        singleError.setErrorMessage(context.get().getString(R.string.register_not_found));
        singleError.setErrorType(0);
        singleErrorLD.setValue(singleError);
    }

    /**
     * Lets the caller reset the partial-read counter before a new scan, since the class itself
     * only increments it.
     */
    public void setCurrentReadEanTry(int currentReadEanTry) {
        this.currentReadEanTry = currentReadEanTry;
    }

    /**
     * Passes SingletonFailChecker a condition that holds when the premise, its content, the store
     * observer or its current store is missing, and returns whatever handle decides.
     */
    private boolean memoryFail() {
        if (SingletonFailChecker.handle(context.get(), () -> (
                        PremiseSingleton.getPremise() == null ||
                        PremiseSingleton.getPremise().getContent() == null ||
                        ObserverStore.getInstance() == null ||
                        ObserverStore.getInstance().getCurrentStore() == null))) {
            return true;
        } else {
            return false;
        }
    }
}
