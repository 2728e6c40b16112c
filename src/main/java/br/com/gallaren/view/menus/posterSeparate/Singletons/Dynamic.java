/*
 * Holds one lazily created, shared instance carrying a list of DinamicaComercial items; the list
 * stays null until setContent is called, and each getContent call returns that same stored
 * reference.
 */
package br.com.gallaren.view.menus.posterSeparate.Singletons;

import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;

import java.util.List;

public class Dynamic {

    private static Dynamic Instance;
    private List<DinamicaComercial> content;

    public static Dynamic getInstance( ) {
        if (Instance == null) {
            Instance = new Dynamic( );
        }
        return Instance;
    }

    public List<DinamicaComercial> getContent( ) {
        return content;
    }

    public void setContent(List<DinamicaComercial> content) {
        this.content = content;
    }

}
