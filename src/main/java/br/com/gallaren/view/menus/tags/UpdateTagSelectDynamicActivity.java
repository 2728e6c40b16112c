/*
 * Lets the user pick a new commercial dynamic for an existing tag, as step one of a change that
 * continues in UpdateTagSelectFormatActivity. onCreate must run its steps in order: the intent
 * extras and the lists from PremiseSingleton are read first. The store's model group then narrows
 * the allowed dynamic ids. Only after that are the radio buttons built, with the tag's current
 * dynamic already checked. A radio click and the initial preselection both go through
 * setDinamiycSelected, which keeps the id, code and label to forward. Next asks for confirmation,
 * and rightButtonPressed opens the format screen. A FINISH result from the later screens is passed
 * back up so this screen closes too.
 */
package br.com.gallaren.view.menus.tags;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.tags.getPremise.GrupoModelos;
import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.model.menus.tags.getPremise.TodasDinamicasComerciai;
import br.com.gallaren.model.menus.tags.getPremise.TodosTemplate;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.ChoiceDialog;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.dialog.IDialogCallback;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.viewmodel.UpdateTagSelectDynamicViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UpdateTagSelectDynamicActivity extends StoreFooterActivity implements IDialogCallback {
    private ImageButton ibtnBack;
    private Button ibtnNext;

    private TextView lblToolbarTitle;

    private RadioGroup listRadios;

    private UpdateTagSelectDynamicViewModel viewModel;

    private Loja selectedStore;
    private CustomProgressDialog progressDialog;

    /**
     * Arrive as the tag's current dynamic from the intent. Code and label are overwritten by
     * setDinamiycSelected, so they always describe the dynamic that will be forwarded.
     */
    private String dinamicaComercialId;
    private String dinamicaComercialRotulo;
    private String dinamicaComercialCodigo;
    private String dynamicSelected;
    /**
     * Id forwarded on Next. It is set to the tag's current dynamic in configureRadioDynamicList
     * and replaced on each radio click.
     */
    private String dinamicaComercialSelecionadaId;
    private String formatoId;
    /**
     * Holds -1 when the caller sent no "tagID" extra. It is passed on to the next screen
     * unchanged.
     */
    private int tagID;


    /**
     * An empty list means "no filter": makeRadiosIntoGroup then shows every dynamic.
     */
    private List<Integer> dynamicsAllowed;
    /**
     * Full dynamic list from the premise. It is used both to build the radios and to look up code
     * and label by id in getDynamicById.
     */
    private List<TodasDinamicasComerciai> allDynamics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_tag_select_dynamic);

        // Intent
        setIntentParameters();

        // FindViews
        findViews();

        // Listeners
        addListeners();

        // Labels
        setLabels();

        // Progress Dialog
        initiateValues();

        //Load Dynamics
        setDynamicsByGroupModel();

        // List Dinamycs
        configureRadioDynamicList();
    }

    /**
     * Relays completion: when a child screen returns RESULT_OK with a FINISH extra, this screen
     * returns the same so the caller can close as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (data.hasExtra("FINISH")) {
                Intent intent = new Intent();
                intent.putExtra("FINISH", true);
                setResult(RESULT_OK, intent);

                finish();
            }
        }
    }

    /**
     * Must run before setDynamicsByGroupModel and configureRadioDynamicList, which fill
     * dynamicsAllowed and read allDynamics. The dialog shown here is dismissed at the end of
     * makeRadiosIntoGroup.
     */
    private void initiateValues() {
        dynamicsAllowed = new ArrayList<>();

        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        progressDialog.show();

        allDynamics = PremiseSingleton.getPremise().getContent().getTodasDinamicasComerciais();
    }

    /**
     * configureRadioDynamicList
     * Configura o grupo de dinâmicas, e seta a dinâmica selecionada
     */
    private void configureRadioDynamicList() {
        makeRadiosIntoGroup(allDynamics);
        // Preselects the tag's current dynamic so Next works without a click. The id must exist in
        // allDynamics, because setDinamiycSelected reads code and label from the lookup result.
        setDinamiycSelected(Integer.valueOf(dinamicaComercialId));
    }

    private void setIntentParameters() {
        Intent intent = getIntent();
        dinamicaComercialId = intent.getStringExtra("dinamicaComercialId");
        dinamicaComercialCodigo = intent.getStringExtra("dinamicaComercialCodigo");
        dinamicaComercialRotulo = intent.getStringExtra("dinamicaComercialRotulo");
        formatoId = intent.getStringExtra("formatoId");

        // A missing extra gives -1.
        tagID = getIntent().getIntExtra("tagID", -1);
    }

    /**
     * setDynamicsByGroupModel
     * Seta as dinâmicas através do grupo de modelo
     */
    private void setDynamicsByGroupModel() {
        // The current store id comes from ObserverStore and is resolved to the full Loja from the
        // premise's store list.
        selectedStore = getStore(ObserverStore.getInstance().getCurrentStore().getId());
        GrupoModelos storeGroup = selectedStore.getGrupoModelos();

        // A store with no model group leaves dynamicsAllowed empty, so no filtering is applied
        // later.
        if (storeGroup == null) return;

        List<TodosTemplate> templates = PremiseSingleton.getPremise().getContent().getTodosTemplates();
        for (TodosTemplate t : templates) {
            // Model-group ids are read as Doubles and compared by intValue. For example, a
            // template with groups [7.0, 9.0] and dynamic 3, for a store in group 7, adds 3 once.
            for (Double i : (List<Double>) (List) t.getGruposModelos()) {
                if (i.intValue() == storeGroup.getId().intValue()) {
                    // Several templates can share a dynamic, so the id is added only once.
                    if (!dynamicsAllowed.contains(t.getDinamicaId())) {
                        dynamicsAllowed.add(t.getDinamicaId());
                    }
                }
            }
        }
    }

    /**
     * getStore
     * Método para obter o objeto 'Loja' de acordo com o id da loja selecionada
     *
     * @param id da loja
     * @return Loja
     */
    private Loja getStore(int id) {
        Collection<Loja> lojas = PremiseSingleton.getPremise().getContent().getLojas();
        if (lojas == null) {
            return null;
        }
        // First store whose id equals the given one, or null if none matches.
        Loja store = lojas.stream().filter(t -> t.getId().equals(id))
                .findFirst()
                .orElse(null);

        return store;
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(UpdateTagSelectDynamicViewModel.class);

        Observer<List<TodasDinamicasComerciai>> dynamicsObserver = new Observer<List<TodasDinamicasComerciai>>() {
            @Override
            public void onChanged(List<TodasDinamicasComerciai> todasDinamicasComerciais) {
                if (todasDinamicasComerciais != null) {
                    makeRadiosIntoGroup(todasDinamicasComerciais);
                }
            }
        };
        viewModel.dynamics.observe(this, dynamicsObserver);
    }

    private void findViews() {
        ibtnBack = findViewById(R.id.ibtnBack);
        ibtnNext = findViewById(R.id.ibtnNext);
        lblToolbarTitle = findViewById(R.id.lblToolbarTitle);
        listRadios = findViewById(R.id.listRadios);
    }

    /**
     * makeRadiosIntoGroup
     * Faz o agrupamento das dinâmicas e seta a dinâmica selecionada
     *
     * @param dynamics dinâmicas da loja disponíveis
     */
    private void makeRadiosIntoGroup(List<TodasDinamicasComerciai> dynamics) {
        listRadios.setOrientation(RadioGroup.VERTICAL);

        // Filtering is on only when at least one allowed id was collected. With allowed [3, 5],
        // only dynamics 3 and 5 get a radio; with an empty list, all of them do.
        Boolean dynamicsAllowedFilter = false;
        if (dynamicsAllowed != null) {
            if (dynamicsAllowed.size() > 0) {
                dynamicsAllowedFilter = true;
            }
        }

        for (TodasDinamicasComerciai dinamicas : dynamics) {
            if (verifyDisplayDynamicGroupModel(dynamicsAllowedFilter, dinamicas)) {
                RadioButton radioButton = new RadioButton(this);
                // The radio id is the dynamic id, so getCheckedRadioButtonId in the click handler
                // gives the dynamic id directly.
                radioButton.setId(dinamicas.getId());
                radioButton.setText(dinamicas.getRotulo());

                // Atribuição do evento onClick do radioButton
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Pega o id do radio selecionado
                        int radioSelectedID = listRadios.getCheckedRadioButtonId();

                        //Pega o objeto radio do id (acima)
                        RadioButton radioButton = findViewById(radioSelectedID);

                        dynamicSelected = radioButton.getText().toString();

                        // Runs after the group has checked the clicked radio, so the checked id is
                        // the dynamic just chosen.
                        setDinamiycSelected(radioSelectedID);
                    }
                });

                // Marca a dinâmica atual da etiqueta
                Integer dinamicaComercialIdInteger = Integer.parseInt(dinamicaComercialId);
                // dinamicaComercialId must be numeric; parseInt throws on a null or non-numeric
                // extra.
                if (dinamicas.getId().equals(dinamicaComercialIdInteger)) {
                    radioButton.setChecked(true);
                }

                listRadios.addView(radioButton);
            }
        }

        // Closes the loading dialog opened in initiateValues once the list is built.
        progressDialog.dismiss();
    }

    /**
     * verifyDisplayDynamicGroupModel
     * Compara as dinâmicas permitidas previamente filtrada na valiação anterior
     *
     * @param dynamicsAllowed
     * @param dynamic
     * @return Boolean
     */
    private boolean verifyDisplayDynamicGroupModel(Boolean dynamicsAllowed, TodasDinamicasComerciai dynamic) {
        // The Boolean parameter is the "filter on" flag; this.dynamicsAllowed is the id list. The
        // dynamic is shown when filtering is off or its id is in the list.
        if (!dynamicsAllowed) {
            return true;
        } else if (dynamicsAllowed && this.dynamicsAllowed.contains(dynamic.getId())) {
            return true;
        }
        return false;
    }

    /**
     * setDinamiycSelected
     * Guarda os dados da dinâmica de acordo com o id da dinâmica selecionada
     *
     * @param id da dinâmica
     */
    private void setDinamiycSelected(int id) {
        //Pega a dinamica selecionada, atraves da linha que foi selecionada.
        TodasDinamicasComerciai dinamicaSelecionada = getDynamicById(id);

        // SETA OS DADOS NA CLASSE GERAL
        dinamicaComercialSelecionadaId = String.valueOf(id);
        // Takes the stored code and label from the matching entry in allDynamics, so the id must
        // be present there.
        dinamicaComercialCodigo = dinamicaSelecionada.getCodigo();
        dinamicaComercialRotulo = dinamicaSelecionada.getRotulo();
    }

    private TodasDinamicasComerciai getDynamicById(int id) {
        if (allDynamics == null) {
            return null;
        }
        // Linear search. Returns the first dynamic with that id, or null if none.
        TodasDinamicasComerciai dinamicaSelecionada = allDynamics.stream().filter(t -> t.getId().equals(id))
                .findFirst()
                .orElse(null);

        return dinamicaSelecionada;
    }

    private void addListeners() {
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ibtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nao = getString(R.string.audit_cancel);
                String sim = getString(R.string.upper_yes);
                String title = getString(R.string.ChangeDynamic);
                String message = getString(R.string.confirmationChangeDynamic);

                // Display the alert dialog
                ChoiceDialog dialog = new ChoiceDialog(UpdateTagSelectDynamicActivity.this, UpdateTagSelectDynamicActivity.this, nao, sim, title, message, 0, R.drawable.background_rounded_green, 0);
                // This activity is the dialog callback: the left button ends in leftButtonPressed,
                // the right one in rightButtonPressed.
                dialog.show();
            }
        });
    }

    @Override
    public void leftButtonPressed(int id) {
        // Cancel leaves the current selection unchanged.
        return;
    }

    @Override
    public void rightButtonPressed(int id) {
        // Change the activity.
        Intent intent = new Intent(this, UpdateTagSelectFormatActivity.class);

        // These keys match those read by UpdateTagSelectFormatActivity.setIntentParameters. No
        // "changeType" extra is sent, so that screen uses its CHANGE_DYNAMIC default and continues
        // to the fields screen.
        intent.putExtra("dynamicSelectedId", dinamicaComercialSelecionadaId);
        intent.putExtra("formatId", String.valueOf(formatoId));
        intent.putExtra("dynamicCode", dinamicaComercialCodigo);
        intent.putExtra("dynamicLabel", dinamicaComercialRotulo);

        intent.putExtra("tagID", Integer.valueOf(tagID));

        startActivityForResult(intent, 0);
    }

    private void setLabels() {
        lblToolbarTitle.setText(R.string.new_tag_select_dynamic);
    }
}
