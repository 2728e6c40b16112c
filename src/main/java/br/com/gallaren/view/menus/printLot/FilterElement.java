/*
 * A check element labelled with the department's name that keeps the Departamento for
 * getDepartamento; a null department fails in the constructor.
 */
package br.com.gallaren.view.menus.printLot;

import br.com.gallaren.model.menus.tags.getPremise.Departamento;
import br.com.gallaren.util.filter.elements.CheckElement;

public class FilterElement extends CheckElement {

    private Departamento departamento;

    public FilterElement(Departamento departamento) {
        super(departamento.getNome());
        this.departamento = departamento;
    }

    public Departamento getDepartamento() {
        return departamento;
    }

}
