/*
 * Gson response whose nullable content string is the only field readable outside the class; the
 * other fields are private.
 */
package br.com.gallaren.model.menus.communication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DownloadCommunicationResponse {

	@Expose
	@SerializedName("content") val content : String? = null
	@Expose
	@SerializedName("responseCode") private val responseCode : String? = null
	@Expose
	@SerializedName("responseMessage") private val responseMessage : String? = null
}
