/*
 * Lets the user look up a product by a typed code, shows the single match, and turns a tapped
 * match into a locally stored print tag. A search goes from performSearch through
 * PrintTagViewModel. The results come back through two LiveData observers, which update the list
 * or the empty-results view and close the shared progress dialog. Tapping the match copies
 * currentTagContent into an EtiquetaImpressaoPojo. GenericDAO then either merges it into an
 * existing grouped tag or inserts it, and LooseTagActivity is opened with the tag id. The scan
 * buttons hand off to ReadEanActivityMLKit. A system parameter fetched through LoginViewModel can
 * switch the search field to numeric input.
 */
package br.com.gallaren.view.menus.tags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.adapter.SearchTagAdapter;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.DadosDinamicaPojo;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.SearchTag;
import br.com.gallaren.model.menus.tags.searchTag.SearchTagContent;
import br.com.gallaren.util.DateUtil;
import br.com.gallaren.util.ExposedDialog;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.dialog.SimpleDialogComp;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.eanReader.ReadEanActivityMLKit;
import br.com.gallaren.viewmodel.LoginViewModel;
import br.com.gallaren.viewmodel.PrintTagViewModel;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchTagActivity extends StoreFooterActivity {
    /**
     * Key of the system parameter whose value, when "true", makes the search field accept only
     * numbers.
     */
    public static final String CONSULTAPRODUTOCODIGONUMERICO = "CONSULTAPRODUTOCODIGONUMERICO";
    /**
     * Passed unchanged as the fourth argument of every searchTag call.
     */
    private static final int SIGNAL_TYPE = 1;
    /**
     * Request code used both when opening LooseTagActivity and when checking results in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_EAN_READ = 0;

    private ListView newTagLst;
    private EditText searchTxt;
    private ImageView searchBtn;
    private Button eanReaderBigBtn;
    private ConstraintLayout noResultsLayout;
    private PrintTagViewModel printTagViewModel;
    @ExposedDialog
    private CustomProgressDialog progressDialog;
    /**
     * Holds the last active product found; it is set only by the search observer and read by the
     * list click handler.
     */
    private SearchTagContent currentTagContent;
    /**
     * Tag type read from the "tagType" extra and passed to both the search and the scanner.
     */
    private String type;
    private ImageButton ibtnBack;

    private LoginViewModel loginVM;

    private ImageButton ibtnToolbarScan;
    private ImageButton ibtnToolbarNotif;
    private ImageButton ibtnToolbarPrint;
    private NavigationView navView;
    /**
     * Optional parameters taken from the "params" extra; they stay null when absent and are handed
     * to the scanner as they are.
     */
    private Params params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must exist before listeners are attached, and loginVM is created in
        // configureLiveData before getSystemParam runs, so these calls keep this order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tag);
        findViews();
        addListeners();
        configureLiveData();
        setToolbarIcon();
        getBundle();
        Intent it = getIntent();
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        // The listeners read type only when clicked, so assigning it after they are registered
        // still works.
        type = it.getStringExtra("tagType");

        loginVM.getSystemParam();
    }

    /**
     * A missing intent, missing extras or a "params" value of another type leaves params null.
     */
    private void getBundle() {
        Intent it = getIntent();
        if(it == null) return;
        Bundle b = it.getExtras();
        if(b == null) return;
        Serializable obj = b.getSerializable("params");
        if(obj instanceof Params) {
            params = (Params) obj;
        }
    }

    @Override
    protected void onResume() {
        // Points the login view model at this activity again before the base class resumes.
        loginVM.setContext(this);
        super.onResume();
    }

    private void findViews() {
        newTagLst = findViewById(R.id.new_tag_lst);
        searchTxt = findViewById(R.id.search_tag_text);
        searchBtn = findViewById(R.id.search_tag_btn);
        eanReaderBigBtn = findViewById(R.id.read_ean_big_btn);
        ibtnBack = findViewById(R.id.ibtnBack);
        noResultsLayout = findViewById(R.id.no_results_layout);
        ibtnToolbarScan = this.findViewById(R.id.ibtnToolbarPrint);
   }

    private void addListeners() {
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });

        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on either the Enter key or the IME Done action; returning false leaves
                // the event unconsumed, so default handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    performSearch();
                }
                return false;
            }
        });

        // The list only ever holds one item, so position is ignored and the tag is built from
        // currentTagContent.
        newTagLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                EtiquetaImpressaoPojo etiqueta = new EtiquetaImpressaoPojo();
                etiqueta.setEtiquetaId(0);
                etiqueta.setTemaId(currentTagContent.getTema().getId());
                etiqueta.setTemaCodigo(currentTagContent.getTema().getCodigo());
                etiqueta.setTemaRotulo(currentTagContent.getTema().getRotulo());
                etiqueta.setFormatoId(currentTagContent.getFormato().getId());
                etiqueta.setFormatoCodigo(currentTagContent.getFormato().getCodigo());
                etiqueta.setFormatoRotulo(currentTagContent.getFormato().getRotulo());
                etiqueta.setFormatoAltura(currentTagContent.getFormato().getAltura());
                etiqueta.setFormatoLargura(currentTagContent.getFormato().getLargura());
                etiqueta.setFormatoTipo(0);
                etiqueta.setFormatoImprimirA4(0);
                etiqueta.setFormatoPadrao(0);
                etiqueta.setDinamicaComercialId(currentTagContent.getDinamicaComercial().getId());
                etiqueta.setDinamicaComercialCodigo(currentTagContent.getDinamicaComercial().getCodigo());
                etiqueta.setDinamicaComercialRotulo(currentTagContent.getDinamicaComercial().getRotulo());
                etiqueta.setProdutoId(currentTagContent.getProduto().getId());
                etiqueta.setProdutoCodigo(currentTagContent.getProduto().getCodigo());
                etiqueta.setProdutoApresentacao(currentTagContent.getProduto().getApresentacao());
                etiqueta.setProdutoDescricaoPrincipalCartaz(currentTagContent.getProduto().getDescricaoPrincipalCartaz());
                etiqueta.setProdutoDescricaoSecundariaCartaz(currentTagContent.getProduto().getDescricaoSecundariaCartaz());
                etiqueta.setProdutoDescricaoEtiqueta(currentTagContent.getProduto().getDescricaoEtiqueta());
                etiqueta.setProdutoDescricaoComplementarEtiqueta(currentTagContent.getProduto().getDescricaoComplementarEtiqueta());
                etiqueta.setProdutoDepartamentoCodigo(currentTagContent.getProduto().getDepartamentoCodigo());
                etiqueta.setProdutoDepartamentoNome(currentTagContent.getProduto().getDepartamentoNome());
                etiqueta.setProdutoAtivo(0);
                etiqueta.setProdutoEan(currentTagContent.getProduto().getEan());
                etiqueta.setProdutoDescricaoCompleta(currentTagContent.getProduto().getDescricaoCompleta());
                etiqueta.setProdutoInformacoesAdicionais("");
                etiqueta.setProdutoFabricante((String) currentTagContent.getProduto().getFabricante());
                etiqueta.setProdutoInfTecnicas1("");
                etiqueta.setProdutoInfTecnicas2("");
                etiqueta.setProdutoInfTecnicas3("");
                etiqueta.setProdutoLoja(currentTagContent.getProduto().getProdutoLoja());
                etiqueta.setQuantidadeImpressao(1);
                etiqueta.setBloqueado(0);
                // Replaces the product value set a few lines up with the current store's id, which
                // the grouping lookup below matches on.
                etiqueta.setProdutoLoja(String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()));
                etiqueta.setDataCriacao(DateUtil.getCurrentTimestampString());
                // teveAgrupamento becomes false and tagCreated stays true only on the insert path;
                // both are passed to LooseTagActivity as "addTag" and "createdNow".
                boolean teveAgrupamento = true;
                boolean tagCreated = true;
                int id;
                // An existing tag for the same product, offer, format and store is updated instead of duplicated
                EtiquetaImpressaoPojo etiquetaAgrupada =  GenericDAO.getInstance(SearchTagActivity.this).getEtiquetaAgrupada(etiqueta.getProdutoEan(),
                        etiqueta.getDinamicaComercialCodigo(), etiqueta.getFormatoCodigo(), etiqueta.getProdutoLoja());
                if(etiquetaAgrupada != null) {
                    id = etiquetaAgrupada.getEtiquetaId();
                    // A merged tag keeps the print quantity already stored instead of the 1 set
                    // above.
                    etiqueta.setQuantidadeImpressao(etiquetaAgrupada.getQuantidadeImpressao());
                    GenericDAO.getInstance(SearchTagActivity.this).updateEtiquetas(etiqueta, id);
                    // Each dynamic field of the found offer is written against the existing tag
                    // id.
                    for(DadosDinamica dinamicaCampo : currentTagContent.getDadosDinamica()) {
                        DadosDinamicaPojo contentDinamica = prepareDinamicaPojo(id, dinamicaCampo);
                        GenericDAO.getInstance(getApplicationContext()).updateDadosDinamica(contentDinamica);
                    }
                    tagCreated = false;
                } else {
                    teveAgrupamento = false;
                    GenericDAO.getInstance(SearchTagActivity.this).insertEtiquetas(etiqueta);
                    // The new row's id is read back so the dynamic fields inserted next point to
                    // this tag.
                    id = GenericDAO.getInstance(getApplicationContext()).getlastEtiquetaID();
                    for(DadosDinamica dinamicaCampo : currentTagContent.getDadosDinamica()) {
                        DadosDinamicaPojo contentDinamica = prepareDinamicaPojo(id, dinamicaCampo);
                        GenericDAO.getInstance(getApplicationContext()).insertDadosDinamica(contentDinamica);
                    }
                }

                Intent it = new Intent(SearchTagActivity.this, LooseTagActivity.class);
                it.putExtra("tagID", id);
                it.putExtra("createdNow", tagCreated);
                it.putExtra("addTag", teveAgrupamento);
                startActivityForResult(it, REQUEST_CODE_EAN_READ);
                finish();
            }
        });

        eanReaderBigBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is built with this activity as host; when scanning finishes, this
                // screen reports RESULT_OK to its caller and closes.
                new ReadEanActivityMLKit(params, type, SearchTagActivity.this) {
                    @Override
                    public void onFinishScanning() {
                        Intent intent = new Intent();
                        SearchTagActivity.this.setResult(Activity.RESULT_OK, intent);
                        SearchTagActivity.this.finish();
                    }
                };
            }
        });

        this.ibtnToolbarScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReadEanActivityMLKit(params, type, SearchTagActivity.this) {
                    @Override
                    public void onFinishScanning() {
                        Intent intent = new Intent();
                        SearchTagActivity.this.setResult(Activity.RESULT_OK, intent);
                        SearchTagActivity.this.finish();
                    }
                };
            }
        });

        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Converts one dynamic field into its stored form, turning its two boolean flags into 1 or 0
     * and tagging it with the given tag id and the current store's id.
     */
    private DadosDinamicaPojo prepareDinamicaPojo(int id, DadosDinamica dinamicaCampo) {
        DadosDinamicaPojo contentDinamica = new DadosDinamicaPojo();
        if(dinamicaCampo.getEhCampoProduto()) {
            contentDinamica.setEhCampoProduto(1);
        } else {
            contentDinamica.setEhCampoProduto(0);
        }

        if(dinamicaCampo.getExibirRelatorio()) {
            contentDinamica.setExibirRelatorio(1);
        } else {
            contentDinamica.setExibirRelatorio(0);
        }

        contentDinamica.setEtiquetaId(id);
        contentDinamica.setNomeCampo(dinamicaCampo.getNomeCampo());
        contentDinamica.setRotuloCampo(dinamicaCampo.getRotuloCampo());
        contentDinamica.setTipo(dinamicaCampo.getTipo());
        contentDinamica.setValor(dinamicaCampo.getValor());
        contentDinamica.setEtiquetaId(contentDinamica.getEtiquetaId());
        contentDinamica.setProdutoLoja(String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()));
        return contentDinamica;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent pData) {
        super.onActivityResult(requestCode, resultCode, pData);
        // The result is forwarded only when it is OK, comes from REQUEST_CODE_EAN_READ and carries
        // a "FINISH" extra; in that case this screen also returns RESULT_OK and closes.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EAN_READ){
            if(pData != null && pData.getExtras() != null && pData.hasExtra("FINISH")) {
                Intent i = new Intent();
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        }
    }

    private void configureLiveData() {
        printTagViewModel = new ViewModelProvider(this).get(PrintTagViewModel.class);
        printTagViewModel.setContext(this);

        loginVM = new ViewModelProvider(this).get(LoginViewModel.class);
        loginVM.setContext(this);

        printTagViewModel.getSearchTagLD().observe(this, new Observer<SearchTag>() {
            @Override
            public void onChanged(@Nullable final SearchTag pTags) {

                // A reply without a product is a code not found, shown as the error observer
                // shows it.
                if (PrintTagViewModel.isContentTagNull(pTags)) {
                    printTagViewModel.getSingleErrorLD().setValue(new SingleError());
                    return;
                }
                // For an inactive product, only a warning is shown; the list and currentTagContent
                // keep their previous state.
                if (!pTags.getContent().getProduto().getAtivo()) {
                    progressDialog.dismiss();
                    new SimpleDialogComp("Aviso", "Produto selecionado encontra-se inativo.", () -> {
                    }).show(getSupportFragmentManager(), "");
                } else {
                    // The adapter takes a list, so the single result is wrapped in a one-element
                    // list.
                    List<SearchTag> searchTag = new ArrayList<>();
                    searchTag.add(pTags);
                    currentTagContent = pTags.getContent();
                    SearchTagAdapter adp = new SearchTagAdapter(SearchTagActivity.this, searchTag);
                    newTagLst.setAdapter(adp);
                    newTagLst.setVisibility(View.VISIBLE);
                    noResultsLayout.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }
            }
        });

        printTagViewModel.getSingleErrorLD().observe(this, new Observer<SingleError>() {
            @Override
            public void onChanged(@Nullable final SingleError pErrorCode) {
                // Serves both server errors and the empty SingleError posted above for a missing
                // product, so it always shows the empty-results view.
                progressDialog.dismiss();
                newTagLst.setVisibility(View.GONE);
                noResultsLayout.setVisibility(View.VISIBLE);
                Toast.makeText(SearchTagActivity.this, prepareMessageProductNotFound(), Toast.LENGTH_LONG).show();
            }
        });

        printTagViewModel.getSearchTagLD();

        // Only a fixed message is sent to Crashlytics; the received throwable itself is not
        // recorded.
        loginVM.getLoginError().observe(this,
                throwable -> FirebaseCrashlytics.getInstance().recordException(new Throwable("SearchTagAct login Error CallBack")));
        androidx.lifecycle.Observer<SystemParam> observer = new Observer<SystemParam>() {
            @Override
            public void onChanged(SystemParam systemParam) {
                // A null parameter set or null content leaves the search field's input type
                // unchanged.
                if(systemParam != null && systemParam.getContent() != null) {
                    List<SystemParamContent> mSystemParamContent = systemParam.getContent();
                    SystemParamContent clientParamIsNumericalSearch = getClientParameterIsNumeric(mSystemParamContent);
                    setInputTypeSearchProduct(clientParamIsNumericalSearch);
                }
            }
        };
        loginVM.getSystemParamLanguage().observe(this, observer);
    }

    private String prepareMessageProductNotFound() {
        // The "{1}" placeholder is replaced with the typed text, so a search for "123" puts 123
        // into the message.
        String productNotFoundMsg = SearchTagActivity.this.getText(R.string.specific_product_not_found).toString();
        return productNotFoundMsg.replace("{1}", searchTxt.getText().toString());
    }

    private void setInputTypeSearchProduct(SystemParamContent clientParamIsNumericalSearch) {
        if(clientParamIsNumericalSearch != null) {
            // Boolean.valueOf is true only for "true" in any letter case; any other value,
            // including null, leaves the field as it is, and nothing switches it back.
            if(Boolean.valueOf(clientParamIsNumericalSearch.getValor())){
                searchTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    private SystemParamContent getClientParameterIsNumeric(List<SystemParamContent> mSystemParamContent) {
        try {
            // Returns any entry whose key equals the numeric-search constant, or null; an entry
            // with a null key throws inside equals, which is caught and also yields null.
            return mSystemParamContent.stream()
                    .filter(line -> line.getChave().equals(CONSULTAPRODUTOCODIGONUMERICO)).findAny().orElse(null);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void performSearch() {
        // An empty field only shows a required-field message and sends no request.
        if(TextUtils.isEmpty(searchTxt.getText())) {
            Toast.makeText(this, this.getText(R.string.Required_field), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        // The request uses the store code resolved from the current store's id, not the id itself.
        String loja = PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().getCurrentStore().getId()).getCodigo();
        printTagViewModel.searchTag(searchTxt.getText().toString(), loja,type, SIGNAL_TYPE, false);
    }

    /**
     * Called from onCreate after findViews, since it needs the toolbar button to be bound.
     */
    public void setToolbarIcon() {
        ibtnToolbarScan.setVisibility(View.VISIBLE);
    }
}
