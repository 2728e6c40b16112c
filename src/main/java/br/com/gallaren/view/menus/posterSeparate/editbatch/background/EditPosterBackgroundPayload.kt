/*
 * Groups the idCartazes list with a nullable idTema as one value.
 */
package br.com.gallaren.view.menus.posterSeparate.editbatch.background

data class EditPosterBackgroundPayload(
        val idCartazes: List<Int>,
        val idTema: Int?
)
