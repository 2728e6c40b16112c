/*
 * A drop-down field that lists a store's payment conditions and fetches the fees for the chosen
 * one. Once the adapter is initialized, it finds the cash-value and installments fields by their
 * configured names and loads the conditions. Choosing a condition rebuilds the installments field.
 * Any real change to the condition, installments or cash value builds a request key and asks
 * PosterService for fees. A response fills the fee fields, creating them on first use, and fills
 * any field named like a FeesContentExtra member. The last request's error, shared by several
 * validation hooks, keeps this field, the cash field and the installments field invalid until a
 * later request succeeds.
 */
package br.com.gallaren.adapter.posterFields.fields;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import br.com.gallaren.R;
import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterListFieldBinding;
import br.com.gallaren.model.menus.posterSeparate.CondicaoContent;
import br.com.gallaren.model.menus.posterSeparate.CondicaoPagamentoResponse;
import br.com.gallaren.model.menus.posterSeparate.CondicaoParcela;
import br.com.gallaren.model.menus.posterSeparate.FeesContent;
import br.com.gallaren.model.menus.posterSeparate.FeesContentExtra;
import br.com.gallaren.model.menus.posterSeparate.FeesResponse;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.model.menus.tags.searchTag.Campo;
import br.com.gallaren.service.Poster.GetCondicaoPagamentoCallback;
import br.com.gallaren.service.Poster.GetFeesCallback;
import br.com.gallaren.service.Poster.PosterService;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.posterSeparate.PreviewDadosDinamica;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.listElements.BaseElement;
import br.com.gallaren.view.menus.posterSeparate.posterFields.utils.FieldBuilder;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * field used to select the condition of payment and show its fees.
 */
public class CondicaoPagamentoFieldElement extends ListFieldElement {

    /**
     * Code of the selected condition, set by buildParcelas; recalculateFees throws (and so
     * requests nothing) while it is null or empty, so fees are never fetched before a condition is
     * chosen.
     */
    private String codicaoDePagamentoCodigo;
    /**
     * Key of the last fees request issued; recalculateFees skips the call when the new key is
     * equal to it.
     */
    private String latestFeesInput;
    /**
     * Condition for which the installments field was last built, so reselecting the same element
     * neither rebuilds the field nor recalculates.
     */
    private BaseElement oldSelectedElement;
    /**
     * Installments field, either found by name in searchFields or built by buildParcelas, which
     * deletes the previous one from the adapter before replacing it.
     */
    private BaseFieldElement parcelasElement;
    /**
     * Cash-value field, found in searchFields or created in inflateValorAvista; onFeesResponse
     * also uses it as the anchor after which new fee fields are inflated.
     */
    private MonetaryFieldElement valorAvistaElement;
    /**
     * Fee fields keyed by their configured field name, so later fee responses update the same
     * elements instead of inflating new copies.
     */
    private HashMap<String, BaseFieldElement> feeFieldHashMap = new HashMap<>();
    /**
     * Passed to FieldBuilder.simulateField when fee fields are created.
     */
    private String codigoDinamica;
    private String product;
    /**
     * Sent to both services as a string and part of the fees request key.
     */
    private int storeID;
    /**
     * Names of the related fields, copied from the Campo in the constructor and used to find,
     * create or name those fields.
     */
    private String campoValorAVista;
    private String campoParcelas;
    private String campoTaxaAM;
    private String campoCET;
    private String campoValorTotal;
    private String campoValorParcela;
    private String campoCetAA;

    /**
     * Last cash value read, kept as text so listeners can compare old and new and call
     * recalculateFees only on a real change.
     */
    private String valorAvista;
    /**
     * Starts empty, which recalculateFees rejects, so fees are not requested until an installments
     * value has been read or chosen.
     */
    private String parcela = "";

    /**
     * Null after a successful fees request; on failure it holds the localized failure message,
     * shown on this field and turning the cash and installments fields invalid with "-".
     */
    private String error;
    /**
     * Set in every callback of the conditions request, success or failure, so isLoaded reports
     * that loading has finished, not that it succeeded.
     */
    private boolean loaded = false;

    /**
     * Builds an empty list with no Campo, so no related fields are looked up and no conditions are
     * fetched.
     */
    public CondicaoPagamentoFieldElement(IAdapter adapter, Context context) {
        super(adapter, new ArrayList<>(), context);
    }

    /**
     * Reads the related field names from the Campo and defers the lookups and the network call
     * until the adapter has initialized its elements.
     */
    public CondicaoPagamentoFieldElement(String codigoDinamica, String product,
                                         IAdapter adapter, int storeID, Campo campo, Context context) {
        super(adapter, campo, context);
        super.setFieldType("CondicaoPagamento");
        this.codigoDinamica = codigoDinamica;
        this.product = product;
        this.storeID = storeID;

        this.campoValorAVista = campo.getCampoValorAVista();
        this.campoParcelas = campo.getCampoParcelas();
        this.campoTaxaAM = campo.getCampoTaxaAM();
        this.campoCET = campo.getCampoCET();
        this.campoValorTotal = campo.getCampoValorTotal();
        this.campoValorParcela = campo.getCampoValorParcela();
        this.campoCetAA = campo.getCampoCetAA();

        // searchFields runs first so that, when the conditions response reaches
        // inflateValorAvista, a cash field already in the form is known and a second one is not
        // created.
        runAfterInitialization(() -> {
            searchFields();
            getCondicoes(storeID);
        });
    }

    /**
     * Requests the conditions for the store and adds one CondElement per non-null entry, titled
     * with its name; null response, null content and null entries are skipped without error.
     */
    private void getCondicoes(int storeID) {
        PosterService.getCondicaoPagamento(storeID + "", new GetCondicaoPagamentoCallback() {
            @Override
            public void onSucess(CondicaoPagamentoResponse condicaoPagamentoResponse) {
                if (condicaoPagamentoResponse != null) {
                    List<CondicaoContent> content = condicaoPagamentoResponse.getContent();

                    if (content != null) {
                        for (CondicaoContent i : content) {
                            if (i != null) {
                                CondElement condElement = new CondElement(i);
                                condElement.setTittle(i.getNome());
                                addElement(condElement);
                            }
                        }
                    }

                }
                // Called even when nothing was added; it returns at once on an empty list, so no
                // cash field is created without conditions.
                inflateValorAvista();
                loaded = true;
            }

            @Override
            public void onFailure(String error) {
                // On failure no element is added and no cash field is created, but loading is
                // still marked done.
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                loaded = true;
            }

            @Override
            public void onProductFailure(SaveTagErrorResponse[] response) {
                Toast.makeText(getContext(), "failure", Toast.LENGTH_SHORT).show();
                loaded = true;
            }
        });
    }

    /**
     * Keeps the service content with the list item so buildParcelas can cast the selected item
     * back and read its code and installments.
     */
    private static class CondElement extends BaseElement {
        CondicaoContent condicaoContent;

        public CondElement(CondicaoContent condicaoContent) {
            Objects.requireNonNull(condicaoContent, "content can't be null");
            this.condicaoContent = condicaoContent;
        }
    }

    /**
     * Looks up the existing cash and installments fields and attaches change listeners and
     * validation hooks to them; fields not found stay null and are created later.
     */
    private void searchFields() {
        // search for campoValorAVista
        valorAvistaElement = (MonetaryFieldElement) getAdapter().findElement(campoValorAVista);
        if (valorAvistaElement != null) {
            valorAvista = valorAvistaElement.getValueForValidation();
            // Compares against the stored value so recalculateFees runs only when the cash value
            // really changes, not on every notification.
            valorAvistaElement.addOnChangeListener(new OnChangeListener() {
                @Override
                public void onChanged() {
                    String oldValue = valorAvista;
                    valorAvista = valorAvistaElement.getValueForValidation();

                    if (oldValue == null || !oldValue.equals(valorAvista)) {
                        recalculateFees();
                    }
                }
            });

            // Replaces the cash field's own validation: while a fees error exists it is marked "-"
            // and reported invalid, otherwise its error is cleared and it passes.
            valorAvistaElement.setInternalValidationSubstitute(new InternalValidationSubstitute() {
                @Override
                public boolean runInternalValidation(BaseFieldElement fieldElement) {
                    if (error != null) {
                        fieldElement.setInternalValidationError("-");
                    } else {
                        fieldElement.setInternalValidationError(null);
                    }
                    return error == null;
                }
            });
        }

        // search for campoParcelas
        parcelasElement = getAdapter().findElement(campoParcelas);
        if (parcelasElement != null) {
            parcela = parcelasElement.getValueForValidation();
            // A list field reports the chosen installments as the title of its selected item; any
            // other field type is read through getValueForValidation.
            if (parcelasElement instanceof ListFieldElement) {
                ListFieldElement listFieldElement = (ListFieldElement) parcelasElement;
                listFieldElement.addOnChangeListener(new OnChangeListener() {
                    @Override
                    public void onChanged() {
                        String oldValue = parcela;
                        parcela = listFieldElement.getSelectedElement().getTittle();

                        if (oldValue == null || !oldValue.equals(parcela)) {
                            recalculateFees();
                        }
                    }
                });
            } else {
                parcelasElement.addOnChangeListener(new OnChangeListener() {
                    @Override
                    public void onChanged() {
                        String oldValue = parcela;
                        parcela = parcelasElement.getValueForValidation();

                        if (oldValue == null || !oldValue.equals(parcela)) {
                            recalculateFees();
                        }
                    }
                });
            }

            // Same hook as for the cash field, tying the installments field's validity to the last
            // fees request.
            parcelasElement.setInternalValidationSubstitute(new InternalValidationSubstitute() {
                @Override
                public boolean runInternalValidation(BaseFieldElement fieldElement) {
                    if (error != null) {
                        fieldElement.setInternalValidationError("-");
                    } else {
                        fieldElement.setInternalValidationError(null);
                    }
                    return error == null;
                }
            });
        }
    }

    /**
     * Creates a cash-value field only when conditions were loaded and none was found by name, then
     * places it after the installments field.
     */
    private void inflateValorAvista() {
        if (getElementList().isEmpty()) {
            return;
        }

        if (valorAvistaElement == null) {
            MonetaryFieldElement valorAvista = new MonetaryFieldElement(getAdapter(), "0", getContext());
            valorAvistaElement = valorAvista;
            // Limits the created cash field to a minimum of 0.01 and a maximum of 999999.99.
            valorAvista.setMinValue(BigDecimal.valueOf(0.01f));
            valorAvista.setMaxValue(BigDecimal.valueOf(999999.99));

            valorAvista.setHint(getContext().getString(R.string.cash_value));
            valorAvista.setName(campoValorAVista);

            valorAvista.addOnChangeListener(new OnChangeListener() {
                @Override
                public void onChanged() {
                    String oldValue = CondicaoPagamentoFieldElement.this.valorAvista;
                    CondicaoPagamentoFieldElement.this.valorAvista = valorAvista.getValueForValidation();

                    if (oldValue == null || !oldValue.equals(CondicaoPagamentoFieldElement.this.valorAvista)) {
                        recalculateFees();
                    }
                }
            });

            // Prefills from stored preview data: the first entry whose field name matches supplies
            // the value and becomes the field's output binding.
            for (PreviewDadosDinamica i : getAdapter().getViewModel().getPreviewDadosDinamicaList()) {
                if (i.getNomeCampo().equals(campoValorAVista)) {
                    valorAvista.setValueFromField(i.getValor());
                    valorAvista.setOutputDadosDinamica(i);
                    break;
                }
            }

            valorAvistaElement = valorAvista;
            // Reads the value back so the first change comparison has a baseline; FieldBuilder
            // then receives that value to decide whether the field is read-only.
            CondicaoPagamentoFieldElement.this.valorAvista = valorAvistaElement.getValueForValidation();
            // set the field to be imutable if needed
            FieldBuilder.determineIFFieldShouldBeReadOnly(valorAvistaElement, CondicaoPagamentoFieldElement.this.valorAvista);

            // An inflation failure is only printed; the element stays assigned and keeps its
            // listener and validation hook.
            try {
                getAdapter().inflateAfter(valorAvistaElement, parcelasElement);
            } catch (Exception e) {
                e.printStackTrace();
            }

            valorAvistaElement.setInternalValidationSubstitute(new InternalValidationSubstitute() {
                @Override
                public boolean runInternalValidation(BaseFieldElement fieldElement) {
                    if (error != null) {
                        fieldElement.setInternalValidationError("-");
                    } else {
                        fieldElement.setInternalValidationError(null);
                    }
                    return error == null;
                }
            });
        }


    }


    private void recalculateFees() {
        // Save stays blocked while fees are being fetched. Each service callback, the catch below
        // and a repeated key release it again.
        setShouldBlockSaveButton(true);
        try {

            // A missing or "0" cash value marks the field "Invalido!" and returns without a
            // request; with no cash field at all it throws into the catch below instead.
            if (valorAvista == null || valorAvista.isEmpty() || valorAvista.equals("0")) {
                if (valorAvistaElement != null) {
                    valorAvistaElement.setError("Invalido!");
                    return;
                } else {
                    throw new RuntimeException("valorAvista can't be empty or null");
                }
            }
            // Each missing input throws, which the catch below prints before releasing the save
            // button, so incomplete inputs never reach the service.
            if (parcela == null || parcela.isEmpty()) {
                throw new RuntimeException("parcela can't be empty or null");
            }



            if (product == null || product.isEmpty()) {
                throw new RuntimeException("product can't be empty or null");
            }
            if (codicaoDePagamentoCodigo == null || codicaoDePagamentoCodigo.isEmpty()) {
                throw new RuntimeException("codicaoDePagamentoCodigo can't be empty or null");
            }

            // product type from the "produtoTipo" field, "0" when there is none
            String tipoProduto = "0";
            // Only a TextFieldElement named "produtoTipo" supplies the product type; any other
            // element type keeps the default.
            BaseFieldElement element = getAdapter().findElement("produtoTipo");
            if (element instanceof TextFieldElement) {
                tipoProduto = ((TextFieldElement) element).getValue();
            }

            // Joins every request parameter with dashes, e.g. code "A1", store 7, installments
            // "12", cash "1500", type "0", product "P" give "A1-7-12-1500-0-P".
            String calculateFeesKey = codicaoDePagamentoCodigo + "-" + storeID + "-" + parcela + "-" + valorAvista + "-" + tipoProduto + "-" + product;
            // The key is stored before the response arrives, so after a failure the same inputs
            // are not sent again until one of them changes.
            if (latestFeesInput == null || !latestFeesInput.equals(calculateFeesKey)) {
                latestFeesInput = calculateFeesKey;

                // Progress dialog shown for the request and dismissed in each of its three
                // callbacks.
                CustomProgressDialog progressDialog = new CustomProgressDialog(getAdapter().getActivity(), getContext().getString(R.string.loading), false);
                progressDialog.show();

                PosterService.getFees(codicaoDePagamentoCodigo, storeID + "", parcela, valorAvista, tipoProduto, product, new GetFeesCallback() {
                    @Override
                    public void onSucess(FeesResponse feesResponse) {
                        // The error is cleared before revalidate so the hooks on the cash and
                        // installments fields pass again.
                        error = null;
                        setShouldBlockSaveButton(false);
                        onFeesResponse(feesResponse);
                        progressDialog.dismiss();
                        getAdapter().revalidate();
                    }

                    @Override
                    public void onFailure(String error) {
                        // The service message is not shown; the stored error is always the
                        // localized fees-failed text, and fee fields keep their previous values.
                        CondicaoPagamentoFieldElement.this.error = getContext().getResources().getString(R.string.feesfailed);
                        setShouldBlockSaveButton(false);
                        progressDialog.dismiss();
                        getAdapter().revalidate();
                    }

                    @Override
                    public void onProductFailure(SaveTagErrorResponse[] responses) {
                        CondicaoPagamentoFieldElement.this.error = getContext().getResources().getString(R.string.feesfailed);
                        setShouldBlockSaveButton(false);
                        progressDialog.dismiss();
                        getAdapter().revalidate();
                    }
                });
            } else {
                setShouldBlockSaveButton(false);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            setShouldBlockSaveButton(false);
        }


    }

    /**
     * Writes the fees into their fields: total value, annual CET, monthly CET into campoCET,
     * monthly interest into campoTaxaAM, then installment value and any extra members. Each fee
     * field is taken from the cache or, on first use, built by FieldBuilder.simulateField and
     * inflated after the cash field, or at the end when there is none. A response with null
     * content changes nothing but the preview.
     */
    private void onFeesResponse(FeesResponse feesResponse) {

        // Anchor captured once so every fee field created in this call is inserted relative to the
        // same cash field.
        BaseFieldElement after = valorAvistaElement;
        FeesContent feesContent = feesResponse.getContent();

        if (feesContent != null) {

            BaseFieldElement valorTotalElement = feesFieldHashMapComputeIfAbsent(
                    campoValorTotal, (Function<String, BaseFieldElement>) s -> {
                        BaseFieldElement element = FieldBuilder.simulateField(campoValorTotal, codigoDinamica, product,
                                getAdapter(), storeID, getContext());
                        if (element != null) {
                            try {
                                if (after == null) {
                                    getAdapter().inflate(element);
                                } else {
                                    getAdapter().inflateAfter(element, after);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return element;
                    });
            // simulateField may return null; that field is then skipped and, as nothing usable is
            // cached, creation is tried again on the next response.
            if (valorTotalElement != null) {
                valorTotalElement.setValueFromField(feesContent.getValorTotal() + "");
            }

            BaseFieldElement cetAAElement = feesFieldHashMapComputeIfAbsent(
                    campoCetAA, (Function<String, BaseFieldElement>) s -> {
                        BaseFieldElement element = FieldBuilder.simulateField(campoCetAA, codigoDinamica,
                                product, getAdapter(), storeID, getContext());
                        if (element != null) {
                            try {

                                if (after == null) {
                                    getAdapter().inflate(element);
                                } else {
                                    getAdapter().inflateAfter(element, after);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return element;
                    });

            if (cetAAElement != null) {
                cetAAElement.setValueFromField(feesContent.getCetAA() + "");
            }

            BaseFieldElement cetElement = feesFieldHashMapComputeIfAbsent(
                    campoCET, (Function<String, BaseFieldElement>) s -> {
                        BaseFieldElement element = FieldBuilder.simulateField(campoCET, codigoDinamica, product,
                                getAdapter(), storeID, getContext());

                        if (element != null) {
                            try {

                                if (after == null) {
                                    getAdapter().inflate(element);
                                } else {
                                    getAdapter().inflateAfter(element, after);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        return element;
                    });

            if (cetElement != null) {
                cetElement.setValueFromField(feesContent.getCetAM() + "");
            }

            BaseFieldElement campoTaxaAMElement = feesFieldHashMapComputeIfAbsent(
                    campoTaxaAM, (Function<String, BaseFieldElement>) s -> {
                        BaseFieldElement element = FieldBuilder.simulateField(campoTaxaAM,
                                codigoDinamica, product, getAdapter(), storeID, getContext());
                        if (element != null) {
                            try {

                                if (after == null) {
                                    getAdapter().inflate(element);
                                } else {
                                    getAdapter().inflateAfter(element, after);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return element;
                    });
            if (campoTaxaAMElement != null) {
                campoTaxaAMElement.setValueFromField(feesContent.getJurosAM() + "");
            }


            // An installment-value field already in the form is updated and refreshed in place;
            // only when none exists is one created through the cache, then notified of the change.
            try {
                BaseFieldElement valorParcelaElement = getAdapter().findElement(campoValorParcela);
                if (valorParcelaElement != null) {
                    valorParcelaElement.setValueFromField(feesContent.getValorParcela() + "");
                    getAdapter().refreshElement(valorParcelaElement);
                } else {
                    valorParcelaElement = feesFieldHashMapComputeIfAbsent(
                            campoValorParcela, (Function<String, BaseFieldElement>) s -> {
                                BaseFieldElement element = FieldBuilder.simulateField(campoValorParcela, codigoDinamica,
                                        product, getAdapter(), storeID, getContext());
                                if (element != null) {

                                    try {
                                        if (after == null) {
                                            getAdapter().inflate(element);
                                        } else {
                                            getAdapter().inflateAfter(element, after);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                return element;
                            });
                    if (valorParcelaElement != null) {
                        valorParcelaElement.setValueFromField(feesContent.getValorParcela() + "");
                        valorParcelaElement.notifyChange();
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            // Uses reflection over the declared members of FeesContentExtra: each member whose
            // name matches a form field writes its value into that field. A primitive int is read
            // with getFloat, so 3 is written as "3.0". Any other member type throws a
            // RuntimeException that the IllegalAccessException catch does not handle.
            if (feesContent.getExtra() != null) {
                // set all the fields that match names
                Class<FeesContentExtra> feesContentExtra = FeesContentExtra.class;
                for (Field i : feesContentExtra.getDeclaredFields()) {
                    try {
                        // search if there is a item with that ID on the list
                        BaseFieldElement field = getAdapter().findElement(i.getName());
                        if (field != null) {
                            if (!i.isAccessible()) {
                                i.setAccessible(true);
                            }
                            if (i.getType() == Float.class || i.getType() == float.class) {
                                field.setValueFromField(i.getFloat(feesContent.getExtra()) + "");
                            } else if (i.getType() == Integer.class || i.getType() == int.class) {
                                field.setValueFromField(i.getFloat(feesContent.getExtra()) + "");
                            } else if (i.getType() == String.class) {
                                field.setValueFromField((String) i.get(feesContent.getExtra()) + "");
                            } else {
                                throw new RuntimeException("Invalid field type " + i.getType());
                            }

                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

            }


        }

        // update the preview
        getAdapter().refreshPreview();

    }

    /**
     * Returns the cached field for the name or creates it with the function. API 24 and later use
     * HashMap.computeIfAbsent, which stores no null result; older versions store it, but a cached
     * null still makes the function run again on the next call.
     */
    public BaseFieldElement feesFieldHashMapComputeIfAbsent(String s,
                                                            Function<? super String, ? extends BaseFieldElement> function) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return feeFieldHashMap.computeIfAbsent(s, function);
        } else {
            BaseFieldElement variable = feeFieldHashMap.get(s);
            if (variable == null) {
                variable = function.apply(s);
                feeFieldHashMap.put(s, variable);
            }
            return variable;
        }
    }

    /**
     * Rebuilds the installments field and recalculates only when the selection differs from the
     * last one handled; clearing the selection resets that, so selecting the same item again later
     * rebuilds.
     */
    @Override
    public void setSelectedElement(BaseElement selectedElement) {
        super.setSelectedElement(selectedElement);
        if (selectedElement != null) {

            if (oldSelectedElement != null) {
                if (oldSelectedElement != selectedElement) {
                    try {
                        // buildParcelas must run first because it sets the condition code and
                        // default installments that recalculateFees requires; if it throws, the
                        // old selection is kept and no fees are requested.
                        buildParcelas(selectedElement);
                        oldSelectedElement = selectedElement;
                        recalculateFees();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    buildParcelas(selectedElement);
                    oldSelectedElement = selectedElement;
                    recalculateFees();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

        } else {
            if (oldSelectedElement != null) {
                oldSelectedElement = null;
            }

        }
    }

    /**
     * depending on the provided option, build new field of parcelas
     *
     * @param selectedElement - the selected option of cond de pagamento
     */
    private void buildParcelas(BaseElement selectedElement) {

        //remove old
        if (parcelasElement != null) {
            // Removes the previous installments field, including one found by name in
            // searchFields, so only the field for the new condition remains.
            getAdapter().delete(parcelasElement);
            parcelasElement = null;
        }

        // Selections are assumed to be CondElement; another element type throws
        // ClassCastException, which setSelectedElement catches.
        CondElement condElement = (CondElement) selectedElement;
        codicaoDePagamentoCodigo = condElement.condicaoContent.getCodigo();

        // Without a list of installments, a free numeric field starting at "12" is built, named
        // like the configured installments field and inflated right after this field.
        if (condElement.condicaoContent.getParcelas() == null || condElement.condicaoContent.getParcelas().isEmpty()) {
            // build a simple BaseFieldElement that accept just numbers
            NumericFieldElement numericFieldElement = new NumericFieldElement(getAdapter(), "12", getContext());
            numericFieldElement.setHint(getContext().getString(R.string.installments));
            numericFieldElement.setName(this.campoParcelas);

            numericFieldElement.addOnChangeListener(new OnChangeListener() {
                @Override
                public void onChanged() {
                    String oldValue = parcela;
                    parcela = numericFieldElement.getValueForValidation();

                    if (oldValue == null || !oldValue.equals(parcela)) {
                        recalculateFees();
                    }
                }
            });

            // Prefills from stored preview data when an entry has the installments field's name,
            // so a stored value replaces the "12" default.
            for (PreviewDadosDinamica i : getAdapter().getViewModel().getPreviewDadosDinamicaList()) {
                if (i.getNomeCampo().equals(campoParcelas)) {
                    numericFieldElement.setValueFromField(i.getValor());
                    numericFieldElement.setOutputDadosDinamica(i);
                    break;
                }
            }

            try {
                getAdapter().inflateAfter(numericFieldElement, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            parcelasElement = numericFieldElement;
            // Read back after prefill so the fees request uses the value actually shown.
            parcela = numericFieldElement.getValueForValidation();
            // set the field to be imutable if needed
            FieldBuilder.determineIFFieldShouldBeReadOnly(parcelasElement, parcela);

            parcelasElement.setInternalValidationSubstitute(new InternalValidationSubstitute() {
                @Override
                public boolean runInternalValidation(BaseFieldElement fieldElement) {
                    if (error != null) {
                        fieldElement.setInternalValidationError("-");
                    } else {
                        fieldElement.setInternalValidationError(null);
                    }
                    return error == null;
                }
            });

        } else {
            // Offers each installment number as a list item; the first one becomes the default,
            // e.g. installments 3, 6 and 12 give items "3", "6", "12" and parcela "3".
            List<BaseElement> list = new ArrayList<>();
            int n = 0;
            for (CondicaoParcela i : condElement.condicaoContent.getParcelas()) {
                BaseElement simpleBox = new BaseElement();
                simpleBox.setTittle(i.getNumeroParcela() + "");
                list.add(simpleBox);

                if (n == 0) {
                    parcela = i.getNumeroParcela() + "";
                }
                n++;
            }

            ListFieldElement listFieldElement = new ListFieldElement(getAdapter(), list, getContext());
            listFieldElement.setHint(getContext().getString(R.string.installments));
            listFieldElement.setName(this.campoParcelas);

            listFieldElement.addOnChangeListener(new OnChangeListener() {
                @Override
                public void onChanged() {
                    String oldValue = parcela;
                    parcela = listFieldElement.getSelectedElement().getTittle();

                    if (oldValue == null || !oldValue.equals(parcela)) {
                        recalculateFees();
                    }
                }
            });

            for (PreviewDadosDinamica i : getAdapter().getViewModel().getPreviewDadosDinamicaList()) {
                if (i.getNomeCampo().equals(campoParcelas)) {
                    listFieldElement.setValueFromField(i.getValor());
                    // The stored value replaces the default only if it selected an item in the
                    // list.
                    if (listFieldElement.getSelectedElement() != null) parcela = listFieldElement.getValueForValidation();
                    listFieldElement.setOutputDadosDinamica(i);
                    break;
                }
            }

            try {
                getAdapter().inflateAfter(listFieldElement, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            parcelasElement = listFieldElement;

            // The read-only decision and the validation hook both follow the same rules as the
            // numeric branch.
            FieldBuilder.determineIFFieldShouldBeReadOnly(parcelasElement, parcela);
            parcelasElement.setInternalValidationSubstitute(new InternalValidationSubstitute() {
                @Override
                public boolean runInternalValidation(BaseFieldElement fieldElement) {
                    if (error != null) {
                        fieldElement.setInternalValidationError("-");
                    } else {
                        fieldElement.setInternalValidationError(null);
                    }
                    return error == null;
                }
            });

        }
    }

    @Override
    public ViewHolder newHolder(LayoutInflater inflater, ViewGroup parent) {
        // Uses the same list-field layout and view holder as a plain list field.
        ItemPosterListFieldBinding binding = ItemPosterListFieldBinding.inflate(inflater, parent, false);
        return new ListFieldViewHolder(binding);
    }

    @Override
    public boolean runInternalValidation() {
        setInternalValidationError(error);
        return error == null;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }
}
