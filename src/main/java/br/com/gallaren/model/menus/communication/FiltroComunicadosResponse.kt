/*
 * Gson response whose content holds a CommunicationContent page; numeroExecucao, responseCode and
 * responseMessage are private and stay null when absent.
 */
package br.com.gallaren.model.menus.communication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FiltroComunicadosResponse {

	@Expose
	@SerializedName("content") val content : CommunicationContent? = null
	@Expose
	@SerializedName("numeroExecucao") private val numeroExecucao : String? = null
	@Expose
	@SerializedName("responseCode") private val responseCode : String? = null
	@Expose
	@SerializedName("responseMessage") private val responseMessage : String? = null
}
