/*
 * Holds one dynamic field of a loose poster: its name, label and value, two flags, and the poster
 * and store it belongs to. The static strings name the DINAMICA_CARTAZ table and its columns, and
 * the private fields mirror those columns one to one through plain getters and setters.
 */
package br.com.gallaren.dao.model;

/**
 * One dynamic field of a loose poster, a row of the DINAMICA_CARTAZ table. The repository reads
 * the columns by position, in the order of the constants below.
 */
public class DynamicPoster {

    /**
     * Every column constant holds the same text as its own name, so queries can refer to a column
     * through the constant rather than a literal.
     */
    public static String TABLE = "DINAMICA_CARTAZ";
    public static String POSTER_ID = "POSTER_ID";
    public static String FIELD_NAME = "FIELD_NAME";
    public static String LABEL_NAME = "LABEL_NAME";
    public static String FIELD_VALUE = "FIELD_VALUE";
    public static String IS_PRODUCT_FIELD = "IS_PRODUCT_FIELD";
    public static String TYPE = "TYPE";
    public static String STORE_ID = "STORE_ID";
    public static String SHOW_REPORT = "SHOW_REPORT";

    /**
     * The poster id is kept as an int, while the store id is kept as text.
     */
    private int posterID;
    private String fieldName;
    private String labelName;
    private String fieldValue;
    /**
     * Until a setter is called, both boolean flags are false, Java's default for a boolean field.
     */
    private boolean isProductField;
    private String type;
    private String storeId;
    private boolean showReport;

    public int getPosterID() {
        return posterID;
    }

    public void setPosterID(int posterID) {
        this.posterID = posterID;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * Because the getter is named getIsProductField, bean tools that derive property names from
     * getters see a property called isProductField.
     */
    public boolean getIsProductField() {
        return isProductField;
    }

    public void setIsProductField(boolean isProductField) {
        this.isProductField = isProductField;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public boolean getShowReport() {
        return showReport;
    }

    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
    }
}
