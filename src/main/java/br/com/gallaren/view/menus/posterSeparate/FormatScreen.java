/*
 * Holds a format title and a quantity, both final and set once by the constructor.
 */
package br.com.gallaren.view.menus.posterSeparate;

public class FormatScreen {

    public final String titleFormat;
    public final int quantityFormat;

    public int setQuantityFormat(String q) {
        return this.quantityFormat;
    }

    public String setTitleFormat(String t) {
        return this.titleFormat;
    }


    public FormatScreen(String titleFormat, int quantityFormat) {
        this.titleFormat = titleFormat;
        this.quantityFormat = quantityFormat;
    }

    public String getTitleFormat() {
        return titleFormat;
    }
    public int getQuantityFormat() {
        return quantityFormat;
    }
}
