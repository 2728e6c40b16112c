/*
 * Holds a preview result read from JSON: a URL plus the poster template and label data as base64
 * text, each bound by @SerializedName and exposed through plain accessors.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PosterPrevisualizeContent {
    /**
     * Null when the JSON lacks this key.
     */
    @SerializedName("urlPreviewGeracao")
    @Expose
    private String urlPreviewGeracao;
    @SerializedName("templateCartazBase64")
    @Expose
    private String templateCartazBase64;
    /**
     * Kept as the encoded string; nothing here decodes it, so callers must base64-decode before
     * use.
     */
    @SerializedName("labelDataBase64Content")
    @Expose
    private String labelDataBase64Content;
    
    public String getLabelDataBase64Content() {
		return labelDataBase64Content;
	}
    
    public void setLabelDataBase64Content(String labelDataBase64Content) {
		this.labelDataBase64Content = labelDataBase64Content;
	}

    public String getTemplateCartazBase64() {
		return templateCartazBase64;
	}

	public void setTemplateCartazBase64(String templateCartazBase64) {
		this.templateCartazBase64 = templateCartazBase64;
	}

    public String getUrlPreviewGeracao() {
        return urlPreviewGeracao;
    }
    
    public void setUrlPreviewGeracao(String urlPreviewGeracao) {
        this.urlPreviewGeracao = urlPreviewGeracao;
    }

}
