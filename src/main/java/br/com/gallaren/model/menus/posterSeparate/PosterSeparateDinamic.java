/*
 * Plain mutable holder with no Gson annotations, filled and read through its setters and getters.
 */
package br.com.gallaren.model.menus.posterSeparate;

import java.util.List;

/**
 * One commercial dynamic offered for a product poster, with its label data and attributes.
 */
public class PosterSeparateDinamic {

    /**
     * Primitive, so it is 0 until setId is called.
     */
    private int id;
    private String codigo;
    private String rotulo;
    private String labeldata;
    /**
     * Null until setAtributosList is called; the setter stores the given list reference, so later
     * changes to that list show here.
     */
    private List<Atributos> atributosList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getRotulo() {
        return rotulo;
    }

    public void setRotulo(String rotulo) {
        this.rotulo = rotulo;
    }

    public String getLabeldata() {
        return labeldata;
    }

    public void setLabeldata(String labeldata) {
        this.labeldata = labeldata;
    }

    public List<Atributos> getAtributosList() {
        return atributosList;
    }

    public void setAtributosList(List<Atributos> atributosList) {
        this.atributosList = atributosList;
    }
}
