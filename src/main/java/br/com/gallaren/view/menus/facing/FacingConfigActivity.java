/*
 * Shows how many facings of one product are set for each shelf format in the current store, lets
 * the user change each count and saves only the changed ones. onCreate requests the product's
 * facing data using the code from the "Id" extra. The facing observer turns each store entry into
 * a FacingConf whose current and previous quantities start equal, then asks for the
 * CONFIGURACAOMOTORINTEGRACAO system parameter. The parameter observer may narrow the list to the
 * formats that parameter names, and then it builds the adapter. Plus and minus clicks edit
 * quantities in place, habilitaSave toggles the save button, and a save response opens
 * FacingConfirmationActivity.
 */
package br.com.gallaren.view.menus.facing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.adapter.FacingAdapter;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.facing.Facing;
import br.com.gallaren.model.menus.facing.FacingBody;
import br.com.gallaren.model.menus.facing.FacingBodyContent;
import br.com.gallaren.model.menus.facing.FacingConf;
import br.com.gallaren.model.menus.facing.FacingContent;
import br.com.gallaren.model.menus.facing.FacingProdutoLoja;
import br.com.gallaren.model.menus.facing.FacingResponse;
import br.com.gallaren.model.params.ParamConfiguracao;
import br.com.gallaren.model.params.ParamConfiguracaoDepartamento;
import br.com.gallaren.model.params.ParamConfiguracaoGrupoModelo;
import br.com.gallaren.model.params.ParamConfiguracaoModelo;
import br.com.gallaren.model.params.ParamConfiguracaoMotor;
import br.com.gallaren.util.SharedPreferencesUtil;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.viewmodel.FacingViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FacingConfigActivity extends StoreFooterActivity {

    private Button save;
    private TextView storeNametxt;
    private TextView productNametxt;
    private RecyclerView shapes;
    private Toolbar toolbar;

    private FacingViewModel viewModel;

    private FacingContent facingContent;
    /**
     * List behind the adapter, the click handlers and the save. After filtering it becomes the
     * same object as facingConfListDisplay, so edits made through either reference are shared.
     */
    private List<FacingConf> facingConfList;
    /**
     * Filtered list, filled from facingConfList in the order the parameter names formats, with
     * each format at most once.
     */
    private List<FacingConf> facingConfListDisplay;
    /**
     * Product code received in the "Id" extra and sent to searchFacing together with the store id.
     */
    private String Id;
    public static final String CONFIGURACAO_MOTOR_INTEGRACAO = "CONFIGURACAOMOTORINTEGRACAO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facing_config);

        Intent intent = getIntent();
        this.Id = intent.getStringExtra("Id");

        this.facingConfList = new ArrayList<>();
        this.facingConfListDisplay = new ArrayList<>();

        // Id of the current store, used for the facing request.
        String storeId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());
        findViews();
        configureLiveData();
        addListeners();

        viewModel.searchFacing(storeId,this.Id);
        setlabels();

        // Setting the layout manager after the request is enough, because LiveData delivers only
        // once the activity has started. The adapter itself is attached later, in the parameter
        // observer.
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(FacingConfigActivity.this, RecyclerView.VERTICAL, false);
        shapes.setLayoutManager(verticalLayoutManager);
    }

    private void findViews() {
        save = findViewById(R.id.facing_save_button);
        storeNametxt = findViewById(R.id.facing_cfg_store_name);
        productNametxt = findViewById(R.id.facing_cfg_product_name);
        shapes = findViewById(R.id.facing_cfg_list);
        toolbar = findViewById(R.id.facing_cfg_toolbar);
    }

    private void addListeners() {
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<FacingBodyContent> bodyFacingList = new ArrayList<>();

                // Envia apenas os formatos cuja quantidade foi alterada.
                for (FacingConf facConf : facingConfList) {
                    // An entry counts as changed only while its current quantity differs from the
                    // loaded one. For example, a format loaded at 3, raised to 4 and lowered back
                    // to 3 is not sent.
                    if (facConf.getQuantidade() != facConf.getQuantidadeAnterior()) {
                        FacingBodyContent bodyContent = new FacingBodyContent();
                        bodyContent.setFormatoId(facConf.getFormatoId());
                        bodyContent.setLojaId(facConf.getLojaId());
                        bodyContent.setProdutoId(facConf.getProdutoId());
                        bodyContent.setQuantidade(facConf.getQuantidade());

                        bodyFacingList.add(bodyContent);
                    }
                }
                // When nothing has changed, no request is made and no feedback is shown.
                if (bodyFacingList.size() > 0) {
                    FacingBody facingBody = new FacingBody();
                    facingBody.setContent(bodyFacingList);
                    viewModel.saveFacing(facingBody);
                }
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setlabels() {
        String azureId = String.valueOf(UserSingleton.getInstance().getContent().getId());
        // The store name is read from preferences under the selected_store_name string plus "_"
        // plus the logged-in user's id, so each user keeps its own choice. When that value is
        // absent, the current store's own name is used. Either name is trimmed of surrounding
        // whitespace.
        String mSelectedStoreName = SharedPreferencesUtil.getInstance(FacingConfigActivity.this).getValue(getString(R.string.selected_store_name) + "_" + azureId, null);
        if (mSelectedStoreName != null) {
            storeNametxt.setText(StringUtils.trim(mSelectedStoreName));
        } else if (ObserverStore.getInstance() != null && ObserverStore.getInstance().getCurrentStore().getNome() != null) {
            storeNametxt.setText(StringUtils.trim(ObserverStore.getInstance().getCurrentStore().getNome()));
        }
    }

    private void habilitaSave() {
        // Enables save as soon as any entry differs from its loaded quantity. It disables save
        // again once every entry is back to its loaded value.
        boolean save = false;
        for (FacingConf facConf : facingConfList) {
            if (facConf.getQuantidade() != facConf.getQuantidadeAnterior()) {
                save = true;
                break;
            }
        }
        this.save.setEnabled(save);
    }

    private void configureLiveData() {
        viewModel = new ViewModelProvider(this).get(FacingViewModel.class);
        viewModel.setContext(FacingConfigActivity.this);

        final Observer<Facing> facingObserver = new Observer<Facing>() {
            @Override
            public void onChanged(Facing facing) {
                facingContent = facing.getContent();
                // Both lists are replaced, so a repeated response does not add to the entries from
                // an earlier one.
                facingConfList = new ArrayList<>();
                facingConfListDisplay = new ArrayList<>();

                productNametxt.setText(facingContent.getDescricaoCompleta());

                for (FacingProdutoLoja produtoLoja : facingContent.getFacingProdutoLoja()) {
                    FacingConf facConf = new FacingConf();
                    // Each entry is tied to the current store and to this product's id, which the
                    // save body later sends for every changed format.
                    facConf.setLojaId(ObserverStore.getInstance().getCurrentStore().getId());
                    facConf.setProdutoId(facingContent.getId());
                    // Current and previous quantities start equal, so nothing counts as changed
                    // until the user edits a count.
                    facConf.setQuantidadeAnterior(produtoLoja.getQuantidade());
                    facConf.setQuantidade(produtoLoja.getQuantidade());
                    facConf.setFormatoId(produtoLoja.getFormato().getId());
                    facConf.setFormatoName(produtoLoja.getFormato().getRotulo());
                    facConf.setFormatCode(produtoLoja.getFormato().getCodigo());
                    facingConfList.add(facConf);
                }
                // The adapter is not built here; the list appears only when the parameter observer
                // runs.
                viewModel.getParamsForClient(CONFIGURACAO_MOTOR_INTEGRACAO);
            }
        };
        viewModel.getFacingLD().observe(this, facingObserver);

        final Observer<SystemParamContent> systemParamContentObserver = new Observer<SystemParamContent>() {
            @Override
            public void onChanged(SystemParamContent systemParamContent) {
                // When the parameter cannot be read, the full unfiltered list is shown. Otherwise
                // facingConfList is replaced by the filtered list, which drops product formats the
                // parameter does not name.
                ParamConfiguracaoMotor paramConfiguracaoMotor = getParamMotorConfiguration(systemParamContent);
                if (paramConfiguracaoMotor != null) {
                    Log.i("FACING", "logica para tratar adapter e remover itens que não estejam no parametro");
                    List<ParamConfiguracao> paramConfiguracaoList = paramConfiguracaoMotor.getConfiguracao();
                    addFacingParameter(paramConfiguracaoList);
                    facingConfList = facingConfListDisplay;
                }
                fillAdapterFacing();
            }
        };
        viewModel.getSystemParamLD().observe(this, systemParamContentObserver);

        final Observer<FacingResponse> facingResponseObserver = new Observer<FacingResponse>() {
            @Override
            public void onChanged(FacingResponse facingResponse) {
                // Any save response opens the confirmation screen and closes this one, so leaving
                // the confirmation returns to the screen that opened this activity.
                Intent i = new Intent(FacingConfigActivity.this, FacingConfirmationActivity.class);
                startActivity(i);
                finish();
            }
        };

        viewModel.getfacingResponseLD().observe(this, facingResponseObserver);

        final Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                // An error only shows a toast; the screen and its edited quantities stay as they
                // are.
                if(singleError != null){
                    Toast.makeText(FacingConfigActivity.this, singleError.getErrorMessage(),
                            Toast.LENGTH_LONG).show();
                }
            }
        };
        viewModel.getSingleErrorLD().observe(this, singleErrorObserver);
    }

    /**
     * Walks every configuration, department, optional model group and model. For each model it
     * adds to facingConfListDisplay the product entry whose format code matches that model's
     * format.
     */
    private void addFacingParameter(List<ParamConfiguracao> paramConfiguracaoList) {
        for (ParamConfiguracao paramConfiguracao : paramConfiguracaoList) {
            addFacingDepartaments(paramConfiguracao.getDepartamentos());
        }
    }

    private void addFacingDepartaments(List<ParamConfiguracaoDepartamento> paramConfiguracaoDepartamentoList) {
        for (ParamConfiguracaoDepartamento paramConfiguracaoDepartamento : paramConfiguracaoDepartamentoList) {

            // A department that has model groups is read only through those groups. Its direct
            // model list is used only when grupoModelos is null.
            if (paramConfiguracaoDepartamento.getGrupoModelos() != null) {
                addGroupModelFacing(paramConfiguracaoDepartamento);
            } else {
                addModeloFacing(paramConfiguracaoDepartamento.getModelos());
            }
        }
    }

    private void addGroupModelFacing(ParamConfiguracaoDepartamento paramConfiguracaoDepartamento) {
        for (ParamConfiguracaoGrupoModelo paramConfiguracaoGrupoModelo : paramConfiguracaoDepartamento.getGrupoModelos()) {
            addModeloFacing(paramConfiguracaoGrupoModelo.getModelos());
        }
    }

    private void addModeloFacing(List<ParamConfiguracaoModelo> paramConfiguracaoModeloList) {
        for (ParamConfiguracaoModelo paramConfiguracaoModelo : paramConfiguracaoModeloList) {
            addFormatFacingList(paramConfiguracaoModelo);
        }
    }

    private void addFormatFacingList(ParamConfiguracaoModelo paramConfiguracaoModelo) {
        // Example: product formats A, B and C with parameter models whose formats are c, a, c give
        // a display list of C then A. The second c is skipped as a duplicate and B is dropped,
        // since matching ignores case.
        if (!existFacingWithThisFormat(facingConfListDisplay, paramConfiguracaoModelo.getFormato())) {
            FacingConf facingConf = getFacingProdutoByList(facingConfList, paramConfiguracaoModelo.getFormato());
            if (facingConf != null) {
                facingConfListDisplay.add(facingConf);
            }
        }
    }

    /**
     * Returns the first entry whose format code equals formatCode, ignoring case, or null if none
     * does. Entries with no format code never match.
     */
    private FacingConf getFacingProdutoByList(List<FacingConf> produtoList, String formatCode) {
        for (FacingConf facingProduto : produtoList) {
            if (facingProduto.getFormatCode() != null && facingProduto.getFormatCode().equalsIgnoreCase(formatCode)) {
                return facingProduto;
            }
        }
        return null;
    }

    /**
     * Uses the same match as getFacingProdutoByList and keeps each format at most once in the
     * display list.
     */
    private boolean existFacingWithThisFormat(List<FacingConf> facingProduto, String formatCode) {
        for (FacingConf facingProd : facingProduto) {
            if (facingProd.getFormatCode() != null && facingProd.getFormatCode().equalsIgnoreCase(formatCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parameter value is parsed as a JSON array of ParamConfiguracaoMotor, and only its first
     * element is used. A parse error, an empty array or a null parse result throws inside the try
     * and is logged, leaving null. The caller treats null as "no filtering".
     */
    private ParamConfiguracaoMotor getParamMotorConfiguration(SystemParamContent systemParamContent) {
        ParamConfiguracaoMotor paramConfiguracaoMotor = null;
        if (systemParamContent != null && systemParamContent != null) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ParamConfiguracaoMotor>>() {
                }.getType();
                List<ParamConfiguracaoMotor> paramConfiguracaoMotorList = gson.fromJson(systemParamContent.getValor(), type);
                paramConfiguracaoMotor = paramConfiguracaoMotorList.get(0);

                if (paramConfiguracaoMotor != null) {
                    Log.i("FacingConfigActivity", paramConfiguracaoMotor.getTipoConfiguracao());
                }
            } catch (Exception ex) {
                Log.i("FacingConfigActivity", "erro no cast do parametro do motor");
            }
        }
        return paramConfiguracaoMotor;
    }

    private void fillAdapterFacing() {
        // Each call builds a new adapter over facingConfList. The click handlers index into that
        // same list, so the edited entry is what the adapter redraws after notifyItemChanged.
        FacingAdapter adapter = new FacingAdapter(this, facingConfList, new FacingAdapter.FacingClickListener() {
            @Override
            public void iconPlusViewOnClick(View v, int position) {
                // Counts are kept between 0 and 99. A click past either bound is ignored, and save
                // is not re-evaluated.
                if (facingConfList.get(position).getQuantidade() < 99) {
                    facingConfList.get(position).setQuantidade(facingConfList.get(position).getQuantidade() + 1);
                    shapes.getAdapter().notifyItemChanged(position);
                    habilitaSave();
                }
            }

            @Override
            public void iconLessViewOnClick(View v, int position) {
                if (facingConfList.get(position).getQuantidade() > 0) {
                    facingConfList.get(position).setQuantidade(facingConfList.get(position).getQuantidade() - 1);
                    shapes.getAdapter().notifyItemChanged(position);
                    habilitaSave();
                }
            }
        });
        shapes.setAdapter(adapter);
    }

}
