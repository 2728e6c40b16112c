package br.com.gallaren.model.menus.posterSeparate;

import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;

import java.util.Comparator;

public class FormatComparator implements Comparator<TodosFormato> {

    @Override
    public int compare(TodosFormato comparacao, TodosFormato model) {
        // A null rotulo on the first argument throws NullPointerException.
        return comparacao.getRotulo().compareTo(model.getRotulo());
    }
}
