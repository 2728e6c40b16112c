/*
 * Gson-mapped wrapper whose only field, under the JSON key "content", holds a list of
 * FacingBodyContent; it stays null when that key is absent.
 */
package br.com.gallaren.model.menus.facing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacingBody {

    @SerializedName("content")
    @Expose
    private List<FacingBodyContent> content = null;

    public List<FacingBodyContent> getContent() {
        return content;
    }

    public void setContent(List<FacingBodyContent> content) {
        this.content = content;
    }

}
