/*
 * Keeps one shared set of boolean permission flags, each tied to a feature code by a FeatureName
 * annotation. A static block scans the class once by reflection and records every annotated field
 * as a FeatureField. setAccessGroups resets all flags to false, then sets to true each field whose
 * code appears in any feature of any access group, so the result is the union across groups. The
 * have and is methods only read the flags, which stay false until setAccessGroups has run.
 */
package br.com.gallaren.featurePermissions;

import br.com.gallaren.model.login.Feature;
import br.com.gallaren.model.login.GruposAcesso;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FeaturePermissionsSingleton {

    private static FeaturePermissionsSingleton permissions;

    /**
     * Filled once by the static block and shared by the clearing and setting passes.
     */
    private static final List<FeatureField> FEATURE_FIELDS = new ArrayList<>();

    @FeatureName("AC-APP-POSITIVAR")
    private boolean acPositivate;

    @FeatureName("AC-APP-SUBSTITUIR-POSITIVADA")
    private boolean acPositivateAgain;

    @FeatureName("MN-APP-ATIVIDADES")
    private boolean mnAppActivities;

    /**
     * Carries the same code as mnAppActivities, so both flags are set together. Being static, its
     * value lives at class level and is written without an instance.
     */
    @FeatureName("MN-APP-ATIVIDADES")
    private static boolean haveAppPermission;

    @FeatureName("MN-SINALIZACAO-COMUNICADOS-ANGULAR")
    private boolean mnAppComunicados;

    @FeatureName("MN-APP-ETQ-AVULSA")
    private boolean mnLooseTag;

    @FeatureName("MN-APP-AUDITORIA-BLUETOOTH")
    private boolean mnAppAuditoriaBlueetooth;

    @FeatureName("MN-APP-ETIQUETA-AVULSA-BLUETOOTH")
    private boolean mnAppEtiquetaAvulsaBluetooth;

    @FeatureName("MN-APP-CARTAZ_AVULSO")
    private boolean mnPosterSeparate;

    @FeatureName("AC-APP-PERMITE-IMPRESSAO-CARTAZ_LOTE")
    private boolean mLotPoster;

    @FeatureName("AC-APP-PERMITE-IMPRESSAO-ETIQUETA_LOTE")
    private boolean mLotLabel;

    @FeatureName("AC-APP-PERMITE-DOWNLOAD")
    private boolean acDownload;

    @FeatureName("AC-APP-PERMITE-ALTERAR-PRECO")
    private boolean acChangePrice;

    @FeatureName("AC-APP-PERMITE-ALTERAR-DINAMICA")
    private boolean acChangeDynamic;

    @FeatureName("AC-APP-PERMITE-ALTERAR-FORMATO")
    private boolean acChangeFormat;

    @FeatureName("AC-APP-PERMITE-ALTERAR-TEMA")
    private boolean acChangeTheme;

    @FeatureName("AC-APP-PERMITE-HISTORICO")
    private boolean mnHistorico;

    @FeatureName("MN-APP-AUDITORIA")
    private boolean mnAudit;

    @FeatureName("MN-APP-FACING")
    private boolean mnFacing;

    @FeatureName("MN-APP-ASSOCIA-PRATO")
    private boolean mnAssociaPrato;

    @FeatureName("MN-APP-ASSOCIA-ESL")
    private boolean mnAssociateESL;

    @FeatureName("MN-APP-SOLICITACAO-REBAIXA")
    private boolean mnDemote;

    @FeatureName("AC-APP-PERMITE-CONFERENCIA-ETIQUETA")
    private boolean acAppPermiteConferenciaEtiqueta;

    @FeatureName("AC-CTZ-ETQ-ALTERAR-CAMPOS-DINAMICA")
    private boolean acCtzEtqAlterarCamposDinamica;

    @FeatureName("AC-CTZ-ETQ-ALTERAR-CAMPOS-DINAMICA-VAZIOS")
    private boolean acCtzEtqAlterarCamposVazios;

    static {

        // Only fields declared in this class are scanned; fields without FeatureName are skipped.
        for (Field field : FeaturePermissionsSingleton.class.getDeclaredFields()) {
            FeatureName featureName = field.getAnnotation(FeatureName.class);
            if (featureName != null) {
                // Only the first code of each annotation is registered, so each annotation must
                // list at least one code, and any further codes are never matched.
                FEATURE_FIELDS.add(new FeatureField(field, featureName.value()[0]));
            }
        }
    }

    private FeaturePermissionsSingleton() {
    }

    public static FeaturePermissionsSingleton getInstance() {
        if (permissions == null) {
            permissions = new FeaturePermissionsSingleton();
        }
        return permissions;
    }

    private void setFeatures(List<Feature> featureList) {
        for (Feature feature : featureList) {
            setPermission(feature.getCodigo());
        }
    }

    /**
     * Example: if one group has the feature MN-APP-AUDITORIA and another has
     * AC-APP-PERMITE-DOWNLOAD, mnAudit and acDownload end up true and every other flag false.
     * Codes that match no field change nothing.
     */
    public void setAccessGroups(List<GruposAcesso> acessoList) {
        // Clearing first means that flags granted by an earlier call do not survive when the new
        // groups lack them.
        clearPermissions();
        for (GruposAcesso acesso : acessoList) {
            setFeatures(acesso.getFeatures());
        }
    }

    private void clearPermissions() {
        for (FeatureField f : FEATURE_FIELDS) {
            f.setValue(this, false);
        }
    }

    private void setPermission(String name) {

        // The loop does not stop at the first match, so every field sharing the code is set; the
        // comparison ignores case.
        for (FeatureField f : FEATURE_FIELDS) {
            if (f.compareName(name)) {
                f.setValue(this, true);
            }
        }
    }

    /**
     * Reads the static flag tied to MN-APP-ATIVIDADES, which holds the same value as
     * mnAppActivities after setAccessGroups.
     */
    public boolean haveHaveAppPermission() {
        return haveAppPermission;
    }

    /*
     * Public methods for accessing permissions
     */

    public boolean haveAcPositivatePermission() {
        return acPositivate;
    }

    public boolean haveAcPositivateAgainPermission() {
        return acPositivateAgain;
    }

    public boolean haveMnAppActivitiesPermission() {
        return mnAppActivities;
    }

    public boolean haveMnLooseTagPermission() {
        return mnLooseTag;
    }

    public boolean haveMnAuditPermission() {
        return mnAudit;
    }

    public boolean haveMnAppAuditoriaBlueetooth() {
        return mnAppAuditoriaBlueetooth;
    }

    public boolean haveMnAppEtiquetaAvulsaBluetooth() {
        return mnAppEtiquetaAvulsaBluetooth;
    }

    public boolean haveMnFacingPermission() {
        return mnFacing;
    }

    public boolean haveMnPosterPermission() {
        return mnPosterSeparate;
    }

    public boolean haveLotPosterPermission() {
        return mLotPoster;
    }

    public boolean haveLotLabelPermission() {
        return mLotLabel;
    }

    public boolean haveDownloadPermission() {
        return acDownload;
    }

    public boolean haveMnHistoryPermission() {
        return mnHistorico;
    }

    public boolean haveAcChangePrice() {
        return acChangePrice;
    }

    public boolean haveAcChangeDynamic() {
        return acChangeDynamic;
    }

    public boolean haveAcChangeFormat() {
        return acChangeFormat;
    }

    public boolean haveMnDemotePermission() {
        return mnDemote;
    }

    public boolean haveAcChangeTheme() {
        return acChangeTheme;
    }

    public boolean haveMnAssociateESL() {
        return mnAssociateESL;
    }

    public boolean haveAcAppPermiteConferenciaEtiqueta() {
        return acAppPermiteConferenciaEtiqueta;
    }

    public boolean haveAcCtzEtqAlterarCamposDinamica() {
        return acCtzEtqAlterarCamposDinamica;
    }

    public boolean haveAcCtzEtqAlterarCamposVazios() {
        return acCtzEtqAlterarCamposVazios;
    }

    public boolean isMnAssociaPrato() {
        return mnAssociaPrato;
    }

    /**
     * True only when both the communications code and AC-APP-PERMITE-DOWNLOAD were granted. For
     * example, groups holding only MN-SINALIZACAO-COMUNICADOS-ANGULAR yield false.
     */
    public boolean haveMnCommunicationPermission() {
        return mnAppComunicados && acDownload;
    }
}
