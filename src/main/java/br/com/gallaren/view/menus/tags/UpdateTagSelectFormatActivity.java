/*
 * Second step of changing a tag: picks a format allowed for the chosen dynamic and the current
 * store's model group. It derives a theme from the template that matches the dynamic and format.
 * onCreate reads the extras before initiateValues, because initiateValues checks changeTagType to
 * relabel Next. setFormatsByDynamicGroupModel fills the allowed formats and selectedStore before
 * the radios are built. setFormatSelected runs first as well, because preselection calls
 * setThemeByTemplate, which needs formatSelectedId. Next then either saves the new format through
 * GenericDAO and returns CHANGE_FORMAT, or sends dynamic, format, theme and tag id on to
 * UpdateTagFieldsActivity.
 */
package br.com.gallaren.view.menus.tags;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.SQLiteHelper;
import br.com.gallaren.model.menus.tags.getPremise.GrupoModelos;
import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.getPremise.TodosTema;
import br.com.gallaren.model.menus.tags.getPremise.TodosTemplate;
import br.com.gallaren.util.ChangeTagTypeConstant;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The selected format, code and label are kept together with the theme derived from them. These
 * fields are the data forwarded or saved when Next is pressed.
 */
public class UpdateTagSelectFormatActivity extends StoreFooterActivity {
    private ImageButton ibtnBack;
    private Button ibtnNext;

    private TextView lblToolbarTitle;

    private RadioGroup listRadios;
    private TextView txtValidate;


    private CustomProgressDialog progressDialog;
    private List<TodosFormato> formatos;

    private String dynamicSelectedId;
    private String dynamicCode;
    private String dynamicLabel;

    private String formatSelectedId;
    private String formatCode;
    private String formatLabel;

    private String themeCode;
    private String themeId;
    private String themeLabel;

    private String formatoId;

    private Loja selectedStore;
    /**
     * Format ids allowed for the selected dynamic. Empty means every format is shown.
     */
    private List<Integer> formatsAllowed;

    private int tagID;

    private SQLiteHelper dbHelper;
    private SQLiteDatabase database;

    /**
     * Defaults to CHANGE_DYNAMIC when the caller sends no "changeType". CHANGE_FORMAT makes Next
     * save the change here instead of continuing.
     */
    private int changeTagType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_tag_select_format);

        // FindViews
        findViews();

        // Listeners
        addListeners();

        // Labels
        setLabels();

        // Must come before initiateValues, which reads changeTagType to choose the Next label.
        setIntentParameters();

        // Progress Dialog
        initiateValues();
        // formatos stays null when SingletonFailChecker reports a missing premise in
        // initiateValues; onCreate then stops before building the list.
        if (formatos == null)
            return;

        // Formatos permitidos pelo grupo modelo da loja
        setFormatsByDynamicGroupModel();

        // Sets format code and label from the tag's current format, even if that format is later
        // filtered out of the list. formatoId must be numeric and present in formatos.
        setFormatSelected(Integer.valueOf(formatoId));

        makeRadiosIntoGroup(formatos);

        // DBHelper
        dbHelper = new SQLiteHelper(getApplicationContext());
        database = dbHelper.getWritableDatabase();
    }

    private void initiateValues() {
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        progressDialog.show();

        formatsAllowed = new ArrayList<>();

        // If the handler reports the premise instance as null, formatos is left unset and onCreate
        // returns early.
        if (SingletonFailChecker.handle(this, PremiseSingleton::premiseTagInstanceIsNull))
            return;
        formatos = PremiseSingleton.getPremise().getContent().getTodosFormatos();

        //Se o tipo do change tag for 3 ele deve mostrar o botão como "Finalizar" ao invés de "Proximo"
        if (changeTagType == ChangeTagTypeConstant.CHANGE_FORMAT) {
            ibtnNext.setText(getString(R.string.finish));
        }
    }

    /**
     * Passes a FINISH result from UpdateTagFieldsActivity back to the caller and closes this
     * screen.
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

    private void setIntentParameters() {
        Intent intent = getIntent();
        dynamicSelectedId = intent.getStringExtra("dynamicSelectedId");
        formatoId = intent.getStringExtra("formatId");
        dynamicCode = intent.getStringExtra("dynamicCode");
        dynamicLabel = intent.getStringExtra("dynamicLabel");
        tagID = getIntent().getIntExtra("tagID", -1);

        // The fallback makes every caller that omits "changeType" take the continue path.
        changeTagType = intent.getIntExtra("changeType", ChangeTagTypeConstant.CHANGE_DYNAMIC);
    }

    private void makeRadiosIntoGroup(List<TodosFormato> formatos) {
        listRadios.setOrientation(RadioGroup.VERTICAL);

        // Filtering applies only when setFormatsByDynamicGroupModel collected at least one allowed
        // id.
        Boolean formatsAllowedFilter = false;
        if (formatsAllowed != null) {
            if (formatsAllowed.size() > 0) {
                formatsAllowedFilter = true;
            }
        }

        for (TodosFormato formato : formatos) {
            if (verifyDisplayFormatsGroupModel(formatsAllowedFilter, formato)) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setId(formato.getId());
                radioButton.setText(formato.getRotulo());

                // Atribuição do evento onClick do radioButton
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Pega o id do radio selecionado
                        int radioSelectedID = listRadios.getCheckedRadioButtonId();

                        //Pega o objeto radio do id (acima)
                        RadioButton radioButton = findViewById(radioSelectedID);

                        // The radio id is the format id, so the checked id selects the format
                        // directly.
                        setFormatSelected(radioSelectedID);

                        // A click makes Next usable and hides the validation text. The theme is
                        // then recomputed for the new dynamic/format pair.
                        ibtnNext.setEnabled(true);
                        txtValidate.setVisibility(View.GONE);

                        setThemeByTemplate();
                    }
                });

                // Marca o formato atual da etiqueta
                Integer formatoIdInteger = Integer.parseInt(formatoId);
                // Preselects the tag's current format when it is shown, enabling Next and deriving
                // its theme. If it was filtered out, Next and txtValidate stay as the layout sets
                // them until a click.
                if (formato.getId().equals(formatoIdInteger)) {
                    radioButton.setChecked(true);
                    txtValidate.setVisibility(View.GONE);
                    ibtnNext.setEnabled(true);
                    setThemeByTemplate();
                }

                listRadios.addView(radioButton);
            }
        }

        progressDialog.dismiss();
    }

    private boolean verifyDisplayFormatsGroupModel(Boolean formatsAllowed, TodosFormato formato) {
        // The Boolean parameter is the "filter on" flag; this.formatsAllowed holds the ids. The
        // format is shown when the filter is off or its id is listed.
        if (!formatsAllowed) {
            return true;
        } else if (formatsAllowed && this.formatsAllowed.contains(formato.getId())) {
            return true;
        }
        return false;
    }

    /**
     * setFormatSelected
     * Guarda os dados do formato de acordo com o id do formato selecionado
     *
     * @param id do formato
     */
    private void setFormatSelected(int id) {
        //Pega o formato selecionado, atraves da linha que foi selecionada.
        TodosFormato formatoSelecionado = getFormat(id);

        formatSelectedId = String.valueOf(id);
        // Reads code and label from the matching entry in formatos, so the id must exist there.
        formatCode = formatoSelecionado.getCodigo();
        formatLabel = formatoSelecionado.getRotulo();
    }

    private TodosFormato getFormat(int id) {
        if (formatos == null) {
            return null;
        }
        TodosFormato formatoSelecionada = formatos.stream().filter(t -> t.getId().equals(id))
                .findFirst()
                .orElse(null);

        return formatoSelecionada;
    }

    /**
     * getTheme
     * Método para obter o primeiro objeto 'Tema' cujo id está na lista de temas do template
     *
     * @param id ids dos temas do template
     * @return Tema
     */
    private TodosTema getTheme(List<Integer> id) {
        Collection<TodosTema> temas = PremiseSingleton.getPremise().getContent().getTodosTemas();

        if (temas == null) {
            return null;
        }
        // Order comes from the premise's theme list, not the template's. With themes ordered [4,
        // 2] and template themes [2, 4], this returns 4. Returns null if nothing matches.
        TodosTema temaSelecionado = temas.stream().filter(t -> id.contains(t.getId()))
                .findFirst()
                .orElse(null);

        return temaSelecionado;
    }

    /**
     * setFormatsByDynamicGroupModel
     * Set os formatos de acordo com o grupo modelo
     */
    private void setFormatsByDynamicGroupModel() {
        // The store found here is kept in selectedStore, which setThemeByTemplate reads later.
        selectedStore = getStore(ObserverStore.getInstance().getCurrentStore().getId());
        GrupoModelos storeGroup = selectedStore.getGrupoModelos();

        List<TodosTemplate> templates = PremiseSingleton.getPremise().getContent().getTodosTemplates();
        for (TodosTemplate t : templates) {
            // A template with no model groups applies to every store. For dynamic 3, template A
            // (format 10, no groups) and template B (format 12, groups [7.0]) give allowed [10,
            // 12] for store group 7 but [10] for group 8.
            if (t.getGruposModelos() == null || t.getGruposModelos().size() == 0) {
                setFormatsTemplateValid(t);
                continue;
            }
            for (Double i : (List<Double>) (List) t.getGruposModelos()) {
                if (i.intValue() == storeGroup.getId().intValue()) {
                    setFormatsTemplateValid(t);
                }
            }
        }
    }

    /**
     * setThemeByTemplate
     * Set o tema através do modelo
     */
    private void setThemeByTemplate() {
        // Uses the same store/template matching as setFormatsByDynamicGroupModel, but accepts only
        // templates for both the selected dynamic and the selected format.
        GrupoModelos grupoModelos = selectedStore.getGrupoModelos();

        final List<TodosTemplate> templates = PremiseSingleton.getPremise().getContent().getTodosTemplates();
        for (TodosTemplate t : templates) {
            if (t.getGruposModelos() == null || t.getGruposModelos().size() == 0) {
                if (verifyDynamicFormatTemplate(t)) {
                    setThemesTemplateValid(t);
                }
                continue;
            }

            for (Double i : (List<Double>) (List) t.getGruposModelos()) {
                if (i.intValue() == grupoModelos.getId().intValue()) {
                    if (verifyDynamicFormatTemplate(t)) {
                        // Each matching template overwrites the theme fields, so the last match in
                        // template order wins. With no match, the theme keeps its previous values.
                        setThemesTemplateValid(t);
                    }
                }
            }
        }
    }

    /**
     * setThemesTemplateValid
     * Set o tema do template passado
     */
    private void setThemesTemplateValid(TodosTemplate t) {
        // The template must list at least one theme id present in the premise, since getTheme's
        // result is dereferenced here.
        TodosTema temaSelecionado = getTheme(t.getTemas());
        themeId = String.valueOf(temaSelecionado.getId());
        themeLabel = temaSelecionado.getRotulo();
        themeCode = temaSelecionado.getCodigo();
    }

    /**
     * verifyDynamicFormatTemplate
     * Valida se a dinâmica e o formato selecionados são os do template passado
     */
    private boolean verifyDynamicFormatTemplate(TodosTemplate t) {
        // Both ids are kept as strings and parsed here. Each must be numeric, and both must equal
        // the template's dynamic and format ids.
        return Integer.valueOf(dynamicSelectedId).equals(t.getDinamicaId()) && Integer.valueOf(formatSelectedId).equals(t.getFormatoId());
    }

    /**
     * setFormatsTemplateValid
     * Set formato do template passado
     */
    private void setFormatsTemplateValid(TodosTemplate t) {
        // Only templates for the selected dynamic contribute a format, and each format id is added
        // once.
        if (Integer.valueOf(dynamicSelectedId).equals(t.getDinamicaId())) {
            if (!formatsAllowed.contains(t.getFormatoId())) {
                formatsAllowed.add(t.getFormatoId());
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
        Loja store = lojas.stream().filter(t -> t.getId().equals(id))
                .findFirst()
                .orElse(null);

        return store;
    }

    private void findViews() {
        ibtnBack = findViewById(R.id.ibtnBack);
        ibtnNext = findViewById(R.id.ibtnNext);

        lblToolbarTitle = findViewById(R.id.lblToolbarTitle);

        listRadios = findViewById(R.id.listRadios);

        txtValidate = findViewById(R.id.txt_validacao);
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
                if (changeTagType == ChangeTagTypeConstant.CHANGE_FORMAT) {
                    // Only when changeType was CHANGE_FORMAT; every other type continues to the
                    // fields screen.
                    finishFormatChange();
                } else {
                    continueProcessChangeTag();
                }
            }
        });
    }

    private void finishFormatChange() {
        // Updates the stored tag identified by tagID with the new format id, code and label.
        GenericDAO.getInstance(this).updateEtiquetasAlteracaoFormato(String.valueOf(formatSelectedId), formatCode, formatLabel, tagID);

        Intent intent = new Intent();
        // Returns CHANGE_FORMAT rather than FINISH, so a caller must check that key to detect this
        // outcome.
        intent.putExtra("CHANGE_FORMAT", true);
        setResult(RESULT_OK, intent);

        finish();
    }

    private void continueProcessChangeTag() {
        // Change the activity.
        Intent intent = new Intent(this, UpdateTagFieldsActivity.class);

        intent.putExtra("dynamicSelectedId", String.valueOf(dynamicSelectedId));
        intent.putExtra("dynamicCode", dynamicCode);
        intent.putExtra("dynamicLabel", dynamicLabel);

        intent.putExtra("formatSelectedId", String.valueOf(formatSelectedId));
        intent.putExtra("formatCode", formatCode);
        intent.putExtra("formatLabel", formatLabel);

        intent.putExtra("tagID", Integer.valueOf(tagID));

        // String.valueOf on a null String yields the text "null". That is what is sent when no
        // template produced a theme.
        intent.putExtra("themeId", String.valueOf(themeId));
        intent.putExtra("themeLabel", themeLabel);
        intent.putExtra("themeCode", themeCode);

        startActivityForResult(intent, 0);
    }

    private void setLabels() {
        lblToolbarTitle.setText(R.string.new_tag_select_format);
    }
}
