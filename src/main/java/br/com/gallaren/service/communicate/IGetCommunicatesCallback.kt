/*
 * Receives a filter result from CommunicateService: the possibly null body, or an error message.
 */
package br.com.gallaren.service.communicate

import br.com.gallaren.model.menus.communication.FiltroComunicadosResponse

interface IGetCommunicatesCallback {

    fun onSucess(communicateContent: FiltroComunicadosResponse?)

    fun onFailure(strMessage: String?)
}
