package br.com.gallaren.dao.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One dynamic value of an audited tag, a row of AUDITORIA_DINAMICA_CARTAZ: the field name and its
 * value, tied to the AUDITORIA_CARTAZ row by CARTAZ_ID.
 */
public class TagAuditDynamic {

    public static String TABLE = "AUDITORIA_DINAMICA_CARTAZ";
    public static String POSTER_ID = "CARTAZ_ID";
    public static String FIELD_NAME = "CAMPO";
    public static String VALUE = "VALOR";

    private String posterId;
    private String field;
    private String value;

    public TagAuditDynamic(String posterId, String field, String value) {
        this.posterId = posterId;
        this.field = field;
        this.value = value;
    }

    /**
     * One value per entry of the tag's dynamic data, not yet tied to a poster. Returns null for a
     * null map.
     */
    public static List<TagAuditDynamic> toModel(Map<String, String> dynamicData) {
        if (dynamicData == null) {
            return null;
        }
        List<TagAuditDynamic> dynamics = new ArrayList<>();
        for (Map.Entry<String, String> entry : dynamicData.entrySet()) {
            dynamics.add(new TagAuditDynamic(null, entry.getKey(), entry.getValue()));
        }
        return dynamics;
    }

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }
}
