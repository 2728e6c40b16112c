/*
 * Turns the field definitions (Campo) of a commercial dynamic, held in the Dynamic singleton, into
 * UI field elements and links each element to a PreviewDadosDinamica entry. simulateField and
 * getFieldsForDynamic find the DinamicaComercial by code, walk its groups and fields, and pass
 * each chosen Campo to buildField. buildField asks convert for an element class by field name and
 * type, copies the Campo attributes, merges the element with finalDataList, then sets editability
 * from feature permissions, the read-only flag and the user's access groups. finalDataList is
 * shared state that grows: any field not yet in it gets a new entry appended during the merge.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.utils;

import android.content.Context;

import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;
import br.com.gallaren.adapter.posterFields.fields.CondicaoPagamentoFieldElement;
import br.com.gallaren.adapter.posterFields.fields.DateFieldElement;
import br.com.gallaren.adapter.posterFields.fields.DecimalFieldElement;
import br.com.gallaren.adapter.posterFields.fields.IAdapter;
import br.com.gallaren.adapter.posterFields.fields.ListFieldElement;
import br.com.gallaren.adapter.posterFields.fields.MonetaryFieldElement;
import br.com.gallaren.adapter.posterFields.fields.NumericFieldElement;
import br.com.gallaren.adapter.posterFields.fields.PercentualFieldElement;
import br.com.gallaren.adapter.posterFields.fields.TextAreaFieldElement;
import br.com.gallaren.adapter.posterFields.fields.TextFieldElement;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.login.GruposAcesso;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.tags.searchTag.Campo;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.model.menus.tags.searchTag.ExclusaoPorGrupo;
import br.com.gallaren.model.menus.tags.searchTag.Grupo;
import br.com.gallaren.util.Stack;
import br.com.gallaren.view.menus.posterSeparate.PreviewDadosDinamica;
import br.com.gallaren.view.menus.posterSeparate.Singletons.Dynamic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FieldBuilder {

    /**
     * Builds the one field named nomeCampo from dynamic codigoDinamica, using the adapter view
     * model's preview list as the data list; the first match that convert accepts is returned.
     */
    public static BaseFieldElement simulateField(String nomeCampo, String codigoDinamica, String nomeDinamica, IAdapter adapter, int elementPosition, Context context) {
        Campo cmp;
        BaseFieldElement fieldElement;

        List<DinamicaComercial> dinamicaComerciaisDinamicas = Dynamic.getInstance().getContent();
        for (DinamicaComercial dinamica : dinamicaComerciaisDinamicas) {
            if (dinamica != null && dinamica.getCodigo().equals(codigoDinamica) && dinamica.getGrupos() != null) {
                List<Grupo> grupos = dinamica.getGrupos();
                for (Grupo grupo : grupos) {
                    if (grupo != null && grupo.getCampos() != null) {
                        // Reset per group, so cmp only ever refers to a field of the group being
                        // scanned.
                        cmp = null;
                        for (Campo campo : grupo.getCampos()) {
                            if (campo.getNome().equals(nomeCampo)) {
                                cmp = campo;
                                // The view model's preview list is passed as finalDataList, so if
                                // no entry has this field's name, buildField appends a new one to
                                // it.
                                fieldElement = FieldBuilder.buildField(codigoDinamica, nomeDinamica, adapter, elementPosition, context, adapter.getViewModel().getPreviewDadosDinamicaList(), campo);
                                if (fieldElement != null) {
                                    fieldElement.setName(nomeCampo);
                                    fieldElement.setDisplayReport(cmp.getExibirRelatorio());
                                    fieldElement.setFieldType(cmp.getTipo());
                                    fieldElement.setValidateList(cmp.getValidacao());
                                    fieldElement.setName(cmp.getNome());
                                    fieldElement.setMandatoryField(cmp.getObrigatorio());
                                    // Looks through the view model's preview list again and copies
                                    // the value of the first entry with this name onto the
                                    // element, relinking the element to that entry.
                                    for (PreviewDadosDinamica previewDadosDinamica : adapter.getViewModel().getPreviewDadosDinamicaList()) {
                                        if (previewDadosDinamica.getNomeCampo().equals(fieldElement.getName())) {
                                            fieldElement.setValueFromField(previewDadosDinamica.getValor());
                                            fieldElement.setOutputDadosDinamica(previewDadosDinamica);
                                            break;
                                        }
                                    }
                                    // Stops at the first built element, so later groups or
                                    // dynamics with the same field name are never searched.
                                    return fieldElement;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when no dynamic has the code, no field has the name, or convert rejected every
        // match.
        return null;
    }

    /**
     * The dynamic to match is taken from obj, not from the dinamica argument, which is only
     * forwarded as the name that CondicaoPagamento fields receive.
     */
    public static List<BaseFieldElement> getFieldsForDynamic(String dinamica, IAdapter adapter, int elementPosition, PosterSeparate obj, Context context, List<PreviewDadosDinamica> finalDataList) {
        Campo cmp;
        BaseFieldElement fieldElement;
        String codigo = obj.getDinamicaComercial().getCodigo();
        List<BaseFieldElement> result = new ArrayList<>();

        List<DinamicaComercial> dinamicaComerciaisDinamicas = Dynamic.getInstance().getContent();
        for (DinamicaComercial dinamicaComercial : dinamicaComerciaisDinamicas) {
            if (dinamicaComercial == null) continue;
            if (!dinamicaComercial.getCodigo().equals(codigo)) continue;
            if (dinamicaComercial.getGrupos() == null) continue;
            List<Grupo> grupos = dinamicaComercial.getGrupos();

            for (Grupo grupo : grupos) {
                if (grupo == null) continue;
                if (grupo.getCampos() == null) continue;

                for (Campo campo : grupo.getCampos()) {
                    cmp = null;
                    // Only fields whose subTipo is exactly "comum" and that are visible become
                    // elements; every other field is skipped.
                    if (campo.getSubTipo().equals("comum")) {
                        if (campo.getVisible()) {
                            cmp = campo;
                        }
                    }

                    if (cmp == null) continue;

                    fieldElement = buildField(codigo, dinamica, adapter, elementPosition, context, finalDataList, cmp);

                    // A null from buildField means convert refused the field (an excluded name,
                    // BuscaProduto or an unknown type), so it is dropped from the result.
                    if (fieldElement != null) {
                        result.add(fieldElement);
                    }
                }
            }
        }

        // Sort fields by their position in finalDataList
        Collections.sort(result, (o1, o2) -> {
            // buildField links every returned element to an entry, either found or newly appended
            // to the end of finalDataList, so missing fields sort after known ones; with list [a,
            // b] and fields c (appended, index 2) and a (index 0), the order is a, c.
            PreviewDadosDinamica pdd1 = o1.getOutputDadosDinamica();
            PreviewDadosDinamica pdd2 = o2.getOutputDadosDinamica();
            if (pdd1 != null && pdd2 != null) {
                return Integer.compare(finalDataList.indexOf(pdd1), finalDataList.indexOf(pdd2));
            } else {
                return -1;
            }
        });

        return result;
    }

    /**
     * Order matters: the merge runs before the read-only check because the merged value decides
     * whether an empty field stays editable.
     */
    private static BaseFieldElement buildField(String codigo, String nomeDinamica, IAdapter adapter, int elementPosition, Context context, List<PreviewDadosDinamica> finalDataList, Campo cmp) {
        BaseFieldElement fieldElement;
        fieldElement = convert(codigo, nomeDinamica, adapter, elementPosition, cmp, context);
        if (fieldElement != null) {
            fieldElement.setDisplayReport(cmp.getExibirRelatorio());
            fieldElement.setFieldType(cmp.getTipo());
            fieldElement.setValidateList(cmp.getValidacao());
            fieldElement.setName(cmp.getNome());
            fieldElement.setMandatoryField(cmp.getObrigatorio());
            fieldElement.setDesbloqueioPorGrupoAcesso(cmp.getDesbloqueioPorGrupoAcesso());

            String value = mergeWithFinalDataListAndGetValue(finalDataList, cmp, fieldElement);
            determineIFFieldShouldBeReadOnly(cmp, fieldElement, value);
        } else {
            // Fields that convert refuses are only printed to standard output, and the null goes
            // back to the caller.
            System.out.println("CAMPO INVALIDO:" + cmp.toString());
        }
        return fieldElement;
    }

    /**
     * Returns the first entry whose name equals the field's name, or null if none does.
     */
    private static PreviewDadosDinamica findPreviewDadosDinamica(List<PreviewDadosDinamica> finalDataList, Campo cmp) {
        PreviewDadosDinamica previewDadosDinamica = null;
        for (PreviewDadosDinamica dinamicaFromApi : finalDataList) {
            if (dinamicaFromApi.getNomeCampo().equals(cmp.getNome())) {
                previewDadosDinamica = dinamicaFromApi;
                break;
            }
        }
        return previewDadosDinamica;
    }

    /**
     * The first entry with a matching name wins; its value is pushed into the element, the element
     * is linked to it, and the value is returned.
     */
    public static String mergeWithFinalDataListAndGetValue(List<PreviewDadosDinamica> finalDataList, Campo cmp, BaseFieldElement fieldElement) {
        for (PreviewDadosDinamica dinamicaFromApi : finalDataList) {
            if (dinamicaFromApi.getNomeCampo().equals(cmp.getNome())) {
                fieldElement.setValueFromField(dinamicaFromApi.getValor());
                fieldElement.setOutputDadosDinamica(dinamicaFromApi);
                return dinamicaFromApi.getValor();
            }
        }

        // No entry exists, so one is built from the Campo and appended to the caller's list; later
        // lookups by this name will find it. Returning null makes the read-only check treat the
        // field as empty.
        PreviewDadosDinamica dinamica = PreviewDadosDinamica.from(cmp);
        finalDataList.add(dinamica);
        fieldElement.setOutputDadosDinamica(dinamica);
        return null;
    }

    /**
     * Editability is decided in three steps: a base state from permissions, then readOnly forces
     * it off, then any matching access group forces it back on. For example, with neither
     * permission and readOnly true, a user in a listed group still gets an editable field.
     */
    private static void determineIFFieldShouldBeReadOnly(Campo cmp, BaseFieldElement fieldElement, String value) {
        //"haveAcCtzEtqAlterarCamposDinamica" is our conditional to edit.
        if (FeaturePermissionsSingleton.getInstance().haveAcCtzEtqAlterarCamposDinamica()) {
            fieldElement.setActive(true);
        } else {
            //Additional check if field is empty or valued at 0.
            if (FeaturePermissionsSingleton.getInstance().haveAcCtzEtqAlterarCamposVazios()) {
                //Values that we might want to consider being "Not full"
                fieldElement.setActive((value == null ||
                        value.isEmpty() ||
                        value.equals("0") ||
                        value.equals("0.0") ||
                        value.equals("0.00") ||
                        value.equals("0,0") ||
                        value.equals("0,00")));
            } else {
                fieldElement.setActive(false);
            }
        }

        // Applied after the permission checks so that it overrides them; only the group unlock
        // below can reverse it.
        if (cmp.getReadOnly())
            fieldElement.setActive(false);
        // Checa por permissões de grupo exclusivo
        if (fieldElement.getDesbloqueioPorGrupoAcesso() == null) return;
        UserSingleton userSingleton = UserSingleton.getInstance();
        if (userSingleton == null) return;
        List<GruposAcesso> gruposAcesso = userSingleton.getContent().getGruposAcesso();
        if (gruposAcesso == null) return;
        // The first listed group id found among the user's groups unlocks the field and ends the
        // method; null ids and null groups are skipped.
        for (ExclusaoPorGrupo id : fieldElement.getDesbloqueioPorGrupoAcesso()) {
            if (id == null) continue;
            for (GruposAcesso ga : gruposAcesso) {
                if (ga == null) continue;
                if (ga.getId() == id.id) {
                    fieldElement.setActive(true);
                    return;
                }
            }
        }
    }

    /**
     * Same rules as the private overload, but with no Campo there is no readOnly check, and the
     * groups must already be set on the element.
     */
    public static void determineIFFieldShouldBeReadOnly(BaseFieldElement fieldElement, String value) {
        //"haveAcCtzEtqAlterarCamposDinamica" is our conditional to edit.
        if (FeaturePermissionsSingleton.getInstance().haveAcCtzEtqAlterarCamposDinamica()) {
            fieldElement.setActive(true);
        } else {
            //Additional check if field is empty or valued at 0.
            if (FeaturePermissionsSingleton.getInstance().haveAcCtzEtqAlterarCamposVazios()) {
                //Values that we might want to consider being "Not full"
                fieldElement.setActive((value == null ||
                        value.isEmpty() ||
                        value.equals("0") ||
                        value.equals("0.0") ||
                        value.equals("0.00") ||
                        value.equals("0,0") ||
                        value.equals("0,00")));
            } else {
                fieldElement.setActive(false);
            }
        }
        // Checa por permissões de grupo exclusivo
        if (fieldElement.getDesbloqueioPorGrupoAcesso() == null) return;
        UserSingleton userSingleton = UserSingleton.getInstance();
        if (userSingleton == null) return;
        List<GruposAcesso> gruposAcesso = userSingleton.getContent().getGruposAcesso();
        if (gruposAcesso == null) return;
        for (ExclusaoPorGrupo id : fieldElement.getDesbloqueioPorGrupoAcesso()) {
            if (id == null) continue;
            for (GruposAcesso ga : gruposAcesso) {
                if (ga == null) continue;
                if (ga.getId() == id.id) {
                    fieldElement.setActive(true);
                    return;
                }
            }
        }
    }

    public static BaseFieldElement convert(String dinamicaCodigo, String dinamicaNome, IAdapter adapter, int elementPosition, Campo cmp, Context context) {
        // These three names never become elements, whatever their type, because the name check
        // runs before the type switch.
        switch (cmp.getNome()) {
            //DONOTREMOVE
            case "produtoDepartamento":
            case "produtoDepartamentoCodigo":
            case "codigoBarras":
                return null;

        }

        // Type names are matched as exact, case-sensitive strings.
        switch (cmp.getTipo()) {
            case "Lista":
                return new ListFieldElement(adapter, cmp, context);
            case "BuscaProduto":
                return null;
            case "Texto":
                return new TextFieldElement(adapter, cmp, context);
            case "TextArea":
                return new TextAreaFieldElement(adapter, cmp, context);
            case "Decimal":
                return new DecimalFieldElement(adapter, cmp, context);
            case "Monetario":
                return new MonetaryFieldElement(adapter, cmp, context);
            case "Percentual":
                return new PercentualFieldElement(adapter, cmp, context);
            case "Numerico":
                return new NumericFieldElement(adapter, cmp, context);
            case "Data":
                return new DateFieldElement(adapter, cmp, context);
            case "CondicaoPagamento":
                // CondicaoPagamento is the only type that also receives the dynamic's code, its
                // name and the element position.
                return new CondicaoPagamentoFieldElement(dinamicaCodigo, dinamicaNome, adapter, elementPosition, cmp, context);
            default:
                // Unknown types are dumped through Stack and yield null, which buildField then
                // reports as an invalid field.
                Stack.dump("Unregistered type " + cmp.getTipo() + " dump " + cmp.toString());
                return null;
        }
    }
}
