/*
 * Holds a reply's four string fields, and only responseCode is declared nullable.
 */
package br.com.gallaren.model.menus.posterSeparate

data class ChangeFormatResponse(
    val responseCode: String?,
    val responseMessage: String,
    val numeroExecucao: String,
    val content: String
)
