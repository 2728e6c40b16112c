/*
 * Gson model of the positivation poster list; content has a setter, so a caller can replace the
 * list after parsing.
 */
package br.com.gallaren.model.menus.positivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of app/lotes/{lots}/loja/{store}/cartazespositivacao: the posters of the lots to
 * positivate.
 */
public class Positivation {

    /**
     * Null when the reply has no content key.
     */
    @SerializedName("content")
    @Expose
    private List<PositivationContent> content;

    public List<PositivationContent> getContent() {
        return content;
    }

    public void setContent(List<PositivationContent> content) {
        this.content = content;
    }
}
