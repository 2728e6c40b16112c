package br.com.gallaren.model.components;

/**
 * One format of the audited tags to print: its code, the label shown for it, the summed quantity
 * and the signaling type.
 */
public class SignalingFormatGroup {

    private String code;
    private String label;
    private int quantity;
    private int type;

    public SignalingFormatGroup(String code, int quantity, int type) {
        this.code = code;
        this.quantity = quantity;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getType() {
        return type;
    }
}
