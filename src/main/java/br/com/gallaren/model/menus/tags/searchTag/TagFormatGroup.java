/*
 * Bundles one Formato with the label entries printed in it and totals their print quantities. The
 * entries are kept either as EtiquetaImpressaoPojo rows or as PosterSeparatePojo rows. Each list
 * has its own label method and its own total method, so callers must use the pair that matches the
 * list they filled.
 */
package br.com.gallaren.model.menus.tags.searchTag;

import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.model.menus.tags.getPremise.Formato;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TagFormatGroup implements Serializable {

    @SerializedName("formato")
    @Expose
    private Formato formato;

    @SerializedName("Etiquetas")
    private List<EtiquetaImpressaoPojo> tagsGroupByFormat;

    /**
     * Has no annotation, so a default Gson uses the field name tagsGroupByPoster as the key.
     */
    private List<PosterSeparatePojo> tagsGroupByPoster;

    public Formato getFormato() {
        return formato;
    }

    public void setFormato(Formato formato) {
        this.formato = formato;
    }

    public List<EtiquetaImpressaoPojo> getTagsGroupByFormat() {
        return tagsGroupByFormat;
    }

    public List<PosterSeparatePojo> getTagsGroupByPoster() {
        return tagsGroupByPoster;
    }

    /**
     * Reads only the first entry, so the list must be non-null and non-empty or get(0) throws.
     * Appending an empty string turns a null label into the text null.
     */
    public String getFormatoRotuloTeste() {
        return tagsGroupByFormat.get(0).getFormatoRotulo() + "";
    }

    public String getFormatoRotuloTeste2() {
        return tagsGroupByPoster.get(0).getFormatoRotulo() + "";
    }

    /**
     * Returns 0 for a null or empty list; otherwise it adds up every entry's quantity, so entries
     * of 2 and 3 copies give 5.
     */
    public int getQuantityPrints() {
        int quantidade = 0;
        if (tagsGroupByFormat == null) {
            return quantidade;
        }

        for (int j = 0; j < tagsGroupByFormat.size(); j++) {
            quantidade += tagsGroupByFormat.get(j).getQuantidadeImpressao();
        }

        return quantidade;
    }

    /**
     * Computes the same total as getQuantityPrints, but over tagsGroupByPoster, returning 0 when
     * that list is null.
     */
    public int getQuantityPrints2() {
        int quantidade = 0;
        if (tagsGroupByPoster == null) {
            return quantidade;
        }

        for (int j = 0; j < tagsGroupByPoster.size(); j++) {
            quantidade += tagsGroupByPoster.get(j).getQuantidadeImpressao();
        }

        return quantidade;
    }

    public void setTagsGroupByFormat(List<EtiquetaImpressaoPojo> tagsGroupByFormat) {
        this.tagsGroupByFormat = tagsGroupByFormat;
    }

    public void setTagsGroupByPoster(List<PosterSeparatePojo> tagsGroupByPoster) {
        this.tagsGroupByPoster = tagsGroupByPoster;
    }

}
