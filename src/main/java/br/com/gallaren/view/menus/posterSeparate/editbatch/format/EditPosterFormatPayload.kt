/*
 * Request body for the format change: the poster ids and the target format id, which may be null.
 */
package br.com.gallaren.view.menus.posterSeparate.editbatch.format

data class EditPosterFormatPayload (
    val idCartazes: List<Int>,
    val idFormato:Int?
)
