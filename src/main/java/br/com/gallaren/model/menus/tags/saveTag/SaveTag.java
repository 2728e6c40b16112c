package br.com.gallaren.model.menus.tags.saveTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved tag or poster of the reply to GallarenAPI/api/cartazes/salvarlista: its id and how
 * many copies to print.
 */
public class SaveTag {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("quantidadeImpressao")
    @Expose
    private Integer quantidadeImpressao;

    public Integer getId() {
        return id;
    }

    public Integer getQuantidadeImpressao() {
        return quantidadeImpressao;
    }
}
