/*
 * Runs a one-field-per-screen wizard that edits the stored field values of an existing tag. It
 * loads the tag's previously saved values from the DAO, requests the commercial dynamic through
 * the view model, and builds one wizard step for each field flagged to be shown, prefilled with
 * its old value. Back and next buttons move a one-based step counter, copying the input box into
 * the current field before each move and swapping the input mask for the new field's type. After
 * the last step, it updates the tag record and rewrites every field row of the dynamic for that
 * tag.
 */
package br.com.gallaren.view.menus.tags;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.DadosDinamicaPojo;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.model.menus.tags.searchTag.Campo;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercialResponse;
import br.com.gallaren.model.menus.tags.searchTag.Grupo;
import br.com.gallaren.util.ConvertersTagFields;
import br.com.gallaren.util.DateUtil;
import br.com.gallaren.util.masks.DataMask;
import br.com.gallaren.util.masks.MonetaryMask;
import br.com.gallaren.util.masks.NumericMask;
import br.com.gallaren.util.masks.TextMask;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.viewmodel.DinamicaComercialViewModel;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpdateTagFieldsActivity extends StoreFooterActivity {

    /**
     * Wizard steps in display order; step n edits element n-1. Mask watchers for number and date
     * fields receive this whole list as well as their own entry.
     */
    private List<FieldTagApi> fieldsApi = new ArrayList<>();

    private TextView fieldTitle;
    private TextInputEditText fieldValue;
    private DataMask dataMaskWatch;
    private MonetaryMask monetaryMaskTextWatch;
    private NumericMask numericMaskTextWatch;
    private TextMask textMaskWatch;

    private TextView txtValidacao;
    private CustomProgressDialog progressDialog;

    private DinamicaComercialViewModel dinamicaComercialVM;

    private Context context;

    private String dynamicSelectedId;
    private String formatSelectedId;
    private String dynamicCode;
    private String dynamicLabel;
    private String formatCode;
    private String formatLabel;

    private String themeId;
    private String themeLabel;
    private String themeCode;

    /**
     * Rows saved earlier for this tag, used to prefill steps and as a fallback for fields without
     * a step.
     */
    private List<DadosDinamicaPojo> oldDataDynamic;
    /**
     * Last dynamic received from the view model; finishUpdatePrices walks its groups, so saving
     * needs a dynamic to have arrived first.
     */
    private DinamicaComercial dinamicaAlterada;

    /**
     * Replaced in setIntentsParameters by the "tagID" extra, or by -1 when the intent lacks it.
     */
    private int tagID = 1;
    public static final String DD_MM_YYYY = "dd/MM/yyyy";
    public static final String DECIMAL_DIGITS = "0123456789,.";
    public static final String NUMERICS_DIGITS = "0123456789";

    //Toolbar
    private ImageButton ibtnBack;
    private Button ibtnNext;
    private TextView lblToolbarTitle;
    private ProgressBar progressFieldsBar;

    //Date picker selection
    private int mYear, mMonth, mDay;
    private Button btnDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_tag_fields);

        // Order matters: the progress dialog must exist before the observers can dismiss it, and
        // before loadFieldsDynamic shows it. The old rows are loaded before the request, so they
        // are ready when the fields arrive.
        setIntentsParameters();
        findViews();
        addListeners();
        setLabels();
        initializeComponents();
        loadLabelData();
        configureLiveData();
        loadFieldsDynamic();
    }

    private void setIntentsParameters() {
        Intent intent = getIntent();
        this.dynamicSelectedId = intent.getStringExtra("dynamicSelectedId");
        this.formatSelectedId = intent.getStringExtra("formatSelectedId");
        this.dynamicCode = intent.getStringExtra("dynamicCode");
        this.dynamicLabel = intent.getStringExtra("dynamicLabel");
        this.formatCode = intent.getStringExtra("formatCode");
        this.formatLabel = intent.getStringExtra("formatLabel");

        this.themeId = intent.getStringExtra("themeId");
        this.themeLabel = intent.getStringExtra("themeLabel");
        this.themeCode = intent.getStringExtra("themeCode");

        // The numeric ids read above are parsed with Integer.valueOf only when saving, so they
        // must be numeric strings by then.
        tagID = getIntent().getIntExtra("tagID", -1);
    }

    private void loadLabelData() {
        oldDataDynamic = GenericDAO.getInstance(getApplication()).getDadosDinamica(String.valueOf(tagID));
    }

    private void initializeComponents() {
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), Boolean.FALSE);
        context = this;
    }

    private void configureLiveData() {
        dinamicaComercialVM = new ViewModelProvider(this).get(DinamicaComercialViewModel.class);

        dinamicaComercialVM.setContext(this);

        // Dismisses the dialog on every error emission, and shows a toast only when the error is
        // non-null.
        Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                progressDialog.dismiss();

                if (singleError != null) {
                    Toast.makeText(UpdateTagFieldsActivity.this, singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
                }

            }
        };

        dinamicaComercialVM.getSingleErrorLD().observe(this, singleErrorObserver);

        Observer<Premise> premiseObserver = new Observer<Premise>() {
            @Override
            public void onChanged(Premise premise) {
                // Stores the premise in a static holder where other code can read it; this screen
                // does not read it.
                PremiseSingleton.setPremise(premise);
            }
        };
        dinamicaComercialVM.getPremiseLD().observe(this, premiseObserver);

        Observer<DinamicaComercialResponse> dinamicaObserver = new Observer<DinamicaComercialResponse>() {
            @Override
            public void onChanged(DinamicaComercialResponse retorno) {
                // Empty content means no wizard is built, so the user can only go back.
                if (retorno.getContent() == null) {
                    Toast.makeText(UpdateTagFieldsActivity.this, R.string.data_not_found, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    return;
                }
                dinamicaAlterada = retorno.getContent();
                loadsFieldsInWizardComponent(dinamicaAlterada);
                progressDialog.dismiss();
            }
        };
        dinamicaComercialVM.getDinamicaComercialLD().observe(this, dinamicaObserver);
    }

    private void loadsFieldsInWizardComponent(DinamicaComercial dinamica) {
        // Only fields with exibirRelatorio set become steps. The others are still saved later,
        // from their old rows. A prefill is matched by field name; a MONETARIO value is converted
        // to display form before it goes into the step.
        for (Grupo grupo : dinamica.getGrupos()) {
            for (Campo campo : grupo.getCampos()) {
                if (campo.getExibirRelatorio()) {

                    FieldTagApi fieldTag = createFieldFromDynamic(campo);
                    DadosDinamicaPojo dadosAntigosDinamicas = getDadosDinamicasAntigaPeloNome(campo.getNome());

                    if (dadosAntigosDinamicas != null) {
                        if (dadosAntigosDinamicas.getTipo().toUpperCase().equals("MONETARIO")) {
                            fieldTag.setValue(ConvertersTagFields.ConvertTagFieldStringMonetary(dadosAntigosDinamicas.getValor()));
                        } else {
                            fieldTag.setValue(dadosAntigosDinamicas.getValor());
                        }
                    }
                    fieldsApi.add(fieldTag);
                }
            }
        }

        // With no visible fields, totalStep stays 0, so the next button changes nothing and back
        // finishes the screen.
        if (fieldsApi.size() > 0) {
            setupWizard();
        }
    }

    private DadosDinamicaPojo getDadosDinamicasAntigaPeloNome(String nome) {
        if (oldDataDynamic == null) {
            return null;
        }
        // Returns the first stored row whose field name equals nome, or null if there is none or
        // nothing was loaded.
        return oldDataDynamic.stream()
                .filter(dados -> dados.getNomeCampo().equals(nome)).findFirst()
                .orElse(null);
    }

    private FieldTagApi getFieldFromName(String nome) {
        if (fieldsApi == null) {
            return null;
        }
        // Matches on the step's title, which createFieldFromDynamic fills from the field name
        // rather than its label.
        return fieldsApi.stream()
                .filter(fieldTag -> fieldTag.getTitle().equals(nome)).findFirst()
                .orElse(null);
    }

    private FieldTagApi createFieldFromDynamic(Campo campo) {
        return new FieldTagApi(
                campo.getNome(),
                campo.getRotulo(),
                campo.getTipo().toUpperCase(),
                campo.getTamanhoMinimo(),
                campo.getTamanhoMaximo(),
                campo.getValidacao(),
                campo.getPrecisao(),
                campo.getValorMinimo(),
                campo.getValorMaximo(),
                campo.getObrigatorio(),
                campo.getExibirRelatorio());
    }

    private void loadFieldsDynamic() {
        progressDialog.show();
        // The result arrives asynchronously through dinamicaObserver, which hides the progress
        // dialog.
        dinamicaComercialVM.getDinamicaComercial(dynamicSelectedId);
    }

    private void findViews() {
        ibtnBack = findViewById(R.id.ibtnBack);
        ibtnNext = findViewById(R.id.ibtnNext);
        lblToolbarTitle = findViewById(R.id.lblToolbarTitle);
        progressFieldsBar = findViewById(R.id.progressBar);

        fieldTitle = findViewById(R.id.fieldTitle);
        fieldValue = findViewById(R.id.fieldValue);
        txtValidacao = findViewById(R.id.txt_validacao);
    }

    private void addListeners() {
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first step, back leaves the screen without saving. Otherwise it goes one
                // field back and keeps what was typed.
                if (step == 1) {
                    finish();
                } else {
                    goToPrevStep();
                }
            }
        });


        ibtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextStep();
            }
        });
    }

    private void setPreSelectedDate() {
        String preDate = fieldValue.getText().toString();
        // Opens the picker on the date already in the box when it parses as dd/MM/yyyy. Otherwise,
        // or if parsing still fails, it opens on today.
        if (DateUtil.isValidDate(preDate)) {
            SimpleDateFormat formatter = new SimpleDateFormat(DD_MM_YYYY);
            try {
                Date preDateTime = formatter.parse(preDate);
                Calendar c = Calendar.getInstance();
                c.setTime(preDateTime);
                setDefaultDatePick(c);
            } catch (ParseException e) {
                setCurrentDate();
            }
        } else {
            setCurrentDate();
        }
    }

    private void setDefaultDatePick(Calendar c) {
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    private void setCurrentDate() {
        Calendar c = Calendar.getInstance();
        setDefaultDatePick(c);
    }

    private void setLabels() {
        lblToolbarTitle.setText(R.string.new_tag_update_fields);
    }

    /**
     * One-based current step, kept as a double so that getPercentAnswer divides without
     * truncating. It is cast to int for list indexes.
     */
    private double step = 1;
    private double totalStep;

    private void goToNextStep() {
        // Saves the visible text into the current step before leaving it, so values survive moving
        // back and forth.
        updateObjectField();
        if (step < totalStep) {
            // Called before the increment, so the label fits the step being entered. With 3 steps,
            // pressing next on step 2 sees 2 == 3-1, shows the save label, then moves to step 3.
            // Pressing next on step 3 saves.
            setTextStepButton();
            step++;
            configureFieldView();
        } else if (step == totalStep) {
            finishUpdatePrices();
        }

    }

    private void setTextStepButton() {
        if (step == totalStep - 1) {
            ibtnNext.setText(getString(R.string.save));
        } else {
            ibtnNext.setText(getString(R.string.avancar));
        }
    }

    private void finishUpdatePrices() {
        progressDialog.show();
        EtiquetaImpressaoPojo entidade = new EtiquetaImpressaoPojo();
        // Integer.valueOf throws NumberFormatException if an id extra is null or not numeric.
        entidade.setFormatoId(Integer.valueOf(formatSelectedId));
        entidade.setFormatoCodigo(formatCode);
        entidade.setFormatoRotulo(formatLabel);
        entidade.setDinamicaComercialId(Integer.valueOf(dynamicSelectedId));
        entidade.setDinamicaComercialCodigo(dynamicCode);
        entidade.setDinamicaComercialRotulo(dynamicLabel);
        entidade.setDataCriacao(DateUtil.getCurrentTimestampString());
        entidade.setTemaId(Integer.valueOf(themeId));
        entidade.setTemaCodigo(themeCode);
        entidade.setTemaRotulo(themeLabel);

        GenericDAO.getInstance(this).updateEtiquetasAlteracaoPreco(entidade, tagID);

        // Clears the tag's stored field rows before the loop inserts one row per field of every
        // group. This includes fields that had no step, which keep their old value or get an empty
        // one.
        GenericDAO.getInstance(getApplicationContext()).deleteDadoDinamica(String.valueOf(tagID));

        for (Grupo grupo : dinamicaAlterada.getGrupos()) {
            for (Campo campo : grupo.getCampos()) {
                DadosDinamicaPojo dadosDinamicasAntigos = getDadosDinamicasAntigaPeloNome(campo.getNome());
                DadosDinamicaPojo inserir = prepareDinamicaPojo(campo, getFieldFromName(campo.getNome()), dadosDinamicasAntigos);
                GenericDAO.getInstance(getApplicationContext()).insertDadosDinamica(inserir);
            }
        }

        progressDialog.dismiss();
        Intent intent = new Intent();
        // The caller receives RESULT_OK with FINISH set to true.
        intent.putExtra("FINISH", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void goToPrevStep() {
        // Also resets the button label, because leaving the last step must turn the save label
        // back into advance.
        if (step > 0) {
            updateObjectField();
            ibtnNext.setText(getString(R.string.avancar));
            step--;
            configureFieldView();
        }
    }

    private void setupWizard() {
        // The step count is fixed here, from the fields built so far.
        totalStep = fieldsApi.size();
        configureFieldView();
    }

    private DadosDinamicaPojo prepareDinamicaPojo(Campo campo, FieldTagApi fieldTag, DadosDinamicaPojo oldPojo) {
        DadosDinamicaPojo dinamicaPojo = new DadosDinamicaPojo();

        // Flags are stored as 1 or 0. The subtype and type must be non-null, because they are
        // uppercased without a check.
        if (campo.getSubTipo().toUpperCase().equals("PRODUTO")) {
            dinamicaPojo.setEhCampoProduto(1);
        } else {
            dinamicaPojo.setEhCampoProduto(0);
        }

        if (campo.getExibirRelatorio()) {
            dinamicaPojo.setExibirRelatorio(1);
        } else {
            dinamicaPojo.setExibirRelatorio(0);
        }

        dinamicaPojo.setEtiquetaId(tagID);
        dinamicaPojo.setNomeCampo(campo.getNome());
        dinamicaPojo.setRotuloCampo(campo.getRotulo());
        dinamicaPojo.setTipo(campo.getTipo());

        // Edited value first, then the previously stored one, else empty
        if (fieldTag != null) {
            // Money and decimal text is stored in the converter's double form. If the converter
            // yields 12.5, the value saved is "12.5"; a result of 0 is saved as an empty string.
            if ((campo.getTipo().toUpperCase().equals("MONETARIO"))
                    || (campo.getTipo().toUpperCase().equals("DECIMAL"))) {
                dinamicaPojo.setValor(ConvertersTagFields.ConvertTagFieldMonetaryToDouble(fieldTag.getValue()).doubleValue() != 0 ? String.valueOf(ConvertersTagFields.ConvertTagFieldMonetaryToDouble(fieldTag.getValue())) : "");
            } else {
                dinamicaPojo.setValor(fieldTag.getValue());
            }
        } else {
            if (oldPojo != null) {
                dinamicaPojo.setValor(oldPojo.getValor());
            } else {
                dinamicaPojo.setValor("");
            }
        }
        dinamicaPojo.setEtiquetaId(dinamicaPojo.getEtiquetaId());
        // Each row records the store that is current in ObserverStore at the moment of saving.
        dinamicaPojo.setProdutoLoja(String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()));
        return dinamicaPojo;
    }

    private void updateObjectField() {
        if (fieldsApi.isEmpty()) {
            return;
        }
        // With step 2, the text goes to element 1 of fieldsApi.
        fieldsApi.get((int) step - 1).setValue(fieldValue.getText().toString());
    }

    private void configureFieldView() {
        FieldTagApi fieldTag = fieldsApi.get((int) step - 1);
        String tipo = fieldTag.getTypeField();

        fieldTitle.setText(fieldTag.getLabel());

        // The attributes and click listener from the previous field's type are reset, and old
        // watchers are removed. Otherwise they would react to the setText done by the new type's
        // setup.
        resetFields();

        removeTextsWatch();

        loadDynamicTypeFields(fieldTag, tipo);

        fieldValue.setVisibility(View.VISIBLE);

        updateProgressbar();
    }

    private void loadDynamicTypeFields(FieldTagApi fieldTag, String tipo) {
        // The checks use contains and run in this order, so a type containing DATA is always
        // treated as a date. A type matching none of them gets no mask, and the text in the box is
        // not replaced.
        if (tipo.contains("DATA")) {
            setDateField(fieldTag);
        } else if (tipo.contains("NUMERICO") || tipo.contains("PERCENTUAL")) {
            setNumericField(fieldTag);
        } else if (tipo.contains("MONETARIO") || tipo.contains("DECIMAL")) {
            setMonetaryField(fieldTag);
        } else if (tipo.contains("BUSCAPRODUTO") || tipo.contains("TEXTO") || tipo.contains("TEXTAREA")) {
            setTextField(fieldTag);
        }
    }

    private void setTextField(FieldTagApi fieldTag) {
        textMaskWatch = new TextMask(fieldValue, ibtnNext, txtValidacao, fieldTag.getValidations(), fieldTag.getMinLength(), fieldTag.getMaxLength(), context);
        fieldValue.addTextChangedListener(textMaskWatch);
        fieldValue.setText(fieldTag.getValue());
    }

    private void setMonetaryField(FieldTagApi fieldTag) {
        // Only digits, comma and period can be typed, and the mask validates the value against the
        // field's minimum and maximum.
        fieldValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        fieldValue.setKeyListener(DigitsKeyListener.getInstance(DECIMAL_DIGITS));
        monetaryMaskTextWatch = new MonetaryMask(fieldValue, ibtnNext, txtValidacao, fieldTag.getValidations(), fieldTag.getMinValue(), fieldTag.getMaxValue(), fieldsApi, fieldTag, context);
        fieldValue.addTextChangedListener(monetaryMaskTextWatch);
        setNumberInitialValue(fieldTag);
    }

    private void setNumericField(FieldTagApi fieldTag) {
        fieldValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        fieldValue.setKeyListener(DigitsKeyListener.getInstance(NUMERICS_DIGITS));
        numericMaskTextWatch = new NumericMask(fieldValue, ibtnNext, txtValidacao, fieldTag.getValidations(), fieldTag.getMinValue(), fieldTag.getMaxValue(), fieldsApi, fieldTag, context);
        fieldValue.addTextChangedListener(numericMaskTextWatch);
        setNumberInitialValue(fieldTag);
    }

    private void setDateField(FieldTagApi fieldTag) {
        // The box can't take focus, so no keyboard opens; a tap opens the date picker, and the
        // chosen date is written back as dd/MM/yyyy.
        fieldValue.setFocusable(false);
        dataMaskWatch = new DataMask(fieldValue, ibtnNext, txtValidacao, fieldTag.getValidations(), fieldTag.isObrigatorio(), fieldsApi, fieldTag, context);
        fieldValue.addTextChangedListener(dataMaskWatch);
        fieldValue.setText(fieldTag.getValue());
        fieldValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current text each time the picker opens, so the picker starts on the
                // latest chosen date.
                setPreSelectedDate();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                setDateCalendar(year, monthOfYear, dayOfMonth);
                            }

                            private void setDateCalendar(int year, int month, int day) {
                                Calendar c = Calendar.getInstance();
                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, month);
                                c.set(Calendar.DAY_OF_MONTH, day);

                                SimpleDateFormat formatter = new SimpleDateFormat(DD_MM_YYYY);
                                fieldValue.setText(formatter.format(c.getTime()));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    /**
     * The parameter shadows the EditText field, which is why the view is reached through
     * this.fieldValue. An empty stored value shows as "0".
     */
    private void setNumberInitialValue(FieldTagApi fieldValue) {
        if (TextUtils.isEmpty(fieldValue.getValue())) {
            this.fieldValue.setText("0");
        } else {
            this.fieldValue.setText(fieldValue.getValue());
        }
    }

    private void resetFields() {
        // Undoes what setDateField changes (focus and the click listener) and sets the input type
        // back to plain text, before the next type's setup runs.
        fieldValue.setFilters(new InputFilter[]{});
        fieldValue.setFocusable(true);
        fieldValue.setFocusableInTouchMode(true);
        fieldValue.setOnClickListener(null);
        fieldValue.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void removeTextsWatch() {
        // Watchers are null until their type is first shown, so each removal is guarded.
        if (monetaryMaskTextWatch != null)
            fieldValue.removeTextChangedListener(monetaryMaskTextWatch);
        if (numericMaskTextWatch != null)
            fieldValue.removeTextChangedListener(numericMaskTextWatch);
        if (textMaskWatch != null)
            fieldValue.removeTextChangedListener(textMaskWatch);
        if (dataMaskWatch != null)
            fieldValue.removeTextChangedListener(dataMaskWatch);
    }

    private void updateProgressbar() {
        this.progressFieldsBar.setProgress((int) getPercentAnswer());
    }

    private double getPercentAnswer() {
        // For example, step 2 of 4 gives 2/4*100 = 50, and the last step gives 100.
        return step / totalStep * 100;
    }

}
