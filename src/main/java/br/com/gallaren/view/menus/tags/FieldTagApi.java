package br.com.gallaren.view.menus.tags;

import java.util.List;

/**
 * One step of the tag field wizard: a commercial dynamic field with its limits and the value being
 * typed. The title is the field name and is read directly by the masks.
 */
public class FieldTagApi {

    public String title;
    private String label;
    private String typeField;
    private int minLength;
    private int maxLength;
    private List<String> validations;
    private int precision;
    private double minValue;
    private double maxValue;
    private boolean obrigatorio;
    private boolean exibirRelatorio;
    private String value;

    public FieldTagApi(String title, String label, String typeField, int minLength, int maxLength,
                       List<String> validations, int precision, double minValue, double maxValue,
                       boolean obrigatorio, boolean exibirRelatorio) {
        this.title = title;
        this.label = label;
        this.typeField = typeField;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.validations = validations;
        this.precision = precision;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.obrigatorio = obrigatorio;
        this.exibirRelatorio = exibirRelatorio;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getTypeField() {
        return typeField;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public List<String> getValidations() {
        return validations;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public boolean isObrigatorio() {
        return obrigatorio;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
