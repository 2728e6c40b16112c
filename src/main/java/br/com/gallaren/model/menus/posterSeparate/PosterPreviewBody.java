/*
 * Pairs two base64 strings, a payload and a template, under the JSON keys Gson uses; values are
 * stored as given, never encoded, decoded or checked here.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PosterPreviewBody {
	@SerializedName("base64Payload")
	@Expose
	private String base64Payload;
	@SerializedName("base64Template")
	@Expose
	private String base64Template;

	public String getBase64Payload() {
		return base64Payload;
	}

	public void setBase64Payload(String base64Payload) {
		this.base64Payload = base64Payload;
	}

	public String getBase64Template() {
		return base64Template;
	}

	public void setBase64Template(String base64Template) {
		this.base64Template = base64Template;
	}
}
