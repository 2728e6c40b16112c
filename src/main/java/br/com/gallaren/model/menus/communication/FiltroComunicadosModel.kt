/*
 * Request filter mapped by Gson that carries ids, a date range given as strings, two flags, and
 * paging and sort settings.
 */
package br.com.gallaren.model.menus.communication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so a caller can change the filter after building it; equals compares
 * formatosIds by array reference, not by contents.
 */
data class FiltroComunicadosModel (

	@Expose
	@SerializedName("lojaId") var lojaId : Int,
	@Expose
	@SerializedName("formatosIds") var formatosIds : Array<Int?>?,
	@Expose
	@SerializedName("dataUltimaImpressaoInicio") var dataUltimaImpressaoInicio : String?,
	@Expose
	@SerializedName("dataUltimaImpressaoFim") var dataUltimaImpressaoFim : String?,
	@Expose
	@SerializedName("nomeLoteComunicados") var nomeLoteComunicados : String?,
	@Expose
	@SerializedName("impresso") var impresso : Boolean,
	@Expose
	@SerializedName("vigente") var vigente : Boolean?,
	@Expose
	@SerializedName("paginaAtual") var paginaAtual : Int,
	@Expose
	@SerializedName("registrosPorPagina") var registrosPorPagina : Int,
	@Expose
	@SerializedName("ordenadoPor") var ordenadoPor : String,
	@Expose
	@SerializedName("ordemCrescente") var ordemCrescente : Boolean
)
