/*
 * Describes one audit entry for printed signage. It holds column-name constants for
 * AUDITORIA_CARTAZ, the entry's codes, store, quantity and date, and a list of TagAuditDynamic
 * values. The static toModel overloads turn AuditTagContent objects into TagAudit objects, taking
 * the codes from the content's modelo and stamping each with the createdDate the caller passes in.
 */
package br.com.gallaren.dao.model;

import br.com.gallaren.model.menus.priceAudit.AuditTagContent;

import java.util.ArrayList;
import java.util.List;

public class TagAudit {

    public static String TABLE = "AUDITORIA_CARTAZ";
    public static String POSTER_ID = "CARTAZ_ID";
    public static String DYNAMIC_CODE = "DINAMICA_CODIGO";
    public static String FORMAT_CODE = "FORMATO_CODIGO";
    public static String THEME_CODE = "TEMA_CODIGO";
    public static String CODE_STORE = "CODIGO_LOJA";
    public static String TYPE_SIGNALING = "TIPO_SINALIZACAO";
    public static String PRINTED_QUANTITY = "QUANTIDADE_IMPRESSAO";
    public static String CREATED_DATE = "DATA_CRIACAO";

    /**
     * Lists the eight column constants in a fixed order, leaving out TABLE; it is private and no
     * method in this class reads it.
     */
    private static String[] columns = {
            POSTER_ID,
            DYNAMIC_CODE,
            FORMAT_CODE,
            THEME_CODE,
            CODE_STORE,
            TYPE_SIGNALING,
            PRINTED_QUANTITY,
            CREATED_DATE
    };

    /**
     * This field has no matching column constant and is filled only through setDescription;
     * neither constructor nor toModel sets it.
     */
    private String description;

    private int posterId;
    private String dynamicCode;
    private String formatCode;
    private String themeCode;
    private String codeStore;
    private String typeSignaling;
    private int printedQuantity;
    private String createdDate;
    /**
     * Starts as an empty list so setDynamics can append right away. The eight-argument constructor
     * and setDynamicsValues replace it with the caller's list, and later appends then go into that
     * same list.
     */
    private List<TagAuditDynamic> dynamicsValues = new ArrayList<>();

    public TagAudit() {
    }

    /**
     * Used when the poster id is known; codeStore stays null and dynamicsValues stays the empty
     * list.
     */
    public TagAudit(int posterId, String dynamicCode, String formatCode, String themeCode, String typeSignaling, int printedQuantity, String createdDate) {
        this.posterId = posterId;
        this.dynamicCode = dynamicCode;
        this.formatCode = formatCode;
        this.themeCode = themeCode;
        this.typeSignaling = typeSignaling;
        this.printedQuantity = printedQuantity;
        this.createdDate = createdDate;
    }

    /**
     * This is the form toModel uses: it carries store code and dynamic values, but posterId is
     * left at 0.
     */
    public TagAudit(String dynamicCode, String formatCode, String themeCode, String typeSignaling, int printedQuantity, List<TagAuditDynamic> dynamicsValues,  String createdDate, String codeStore) {
        this.dynamicCode = dynamicCode;
        this.formatCode = formatCode;
        this.themeCode = themeCode;
        this.typeSignaling = typeSignaling;
        this.printedQuantity = printedQuantity;
        this.createdDate = createdDate;
        this.dynamicsValues = dynamicsValues;
        this.codeStore = codeStore;
    }

    public int getPosterId() {
        return posterId;
    }

    public void setPosterId(int posterId) {
        this.posterId = posterId;
    }

    public String getDynamicCode() {
        return dynamicCode;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    public String getFormatCode() {
        return formatCode;
    }

    public void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    public String getCodeStore() {
        return codeStore;
    }

    public void setCodeStore(String codeStore) {
        this.codeStore = codeStore;
    }

    public String getTypeSignaling() {
        return typeSignaling;
    }

    public void setTypeSignaling(String typeSignaling) {
        this.typeSignaling = typeSignaling;
    }

    public int getPrintedQuantity() {
        return printedQuantity;
    }

    public void setPrintedQuantity(int printedQuantity) {
        this.printedQuantity = printedQuantity;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public List<TagAuditDynamic> getDynamicsValues() {
        return dynamicsValues;
    }

    public void setDynamicsValues(List<TagAuditDynamic> dynamicsValues) {
        this.dynamicsValues = dynamicsValues;
    }

    /**
     * Appends one entry to the current list rather than replacing it, so calling it twice adds two
     * values.
     */
    public void setDynamics(TagAuditDynamic dynamic) {
        this.dynamicsValues.add(dynamic);
    }

    /**
     * Returns null when the content or its modelo is missing. The dynamic, format and theme codes
     * come from the modelo, and the signaling type, quantity, dynamic data and store code come
     * from the content itself. A null quantity throws a NullPointerException at intValue.
     */
    public static TagAudit toModel(AuditTagContent content, String createdDate) {
        if (content == null || content.getModelo() == null) {
            return null;
        }
        return new TagAudit(content.getModelo().getCodigoDinamica(),
                content.getModelo().getCodigoFormato(),
                content.getModelo().getCodigoTema(),
                content.getTipoSinalizacao(),
                content.getQuantidadeImpressao().intValue(),
                TagAuditDynamic.toModel(content.getDadosDinamica()),
                createdDate,
                content.getCodigoLoja());
    }

    /**
     * A null list gives null, but an empty list gives an empty result. Each element maps one to
     * one, so entries without a modelo become null items and the sizes match: three contents with
     * one missing modelo give three entries, one of them null.
     */
    public static List<TagAudit> toModel(List<AuditTagContent> list, String createdDate) {
        if (list == null) {
            return null;
        }
        List<TagAudit> tagAuditList = new ArrayList<>();
        for (AuditTagContent data : list) {
            tagAuditList.add(TagAudit.toModel(data, createdDate));
        }
        return tagAuditList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
