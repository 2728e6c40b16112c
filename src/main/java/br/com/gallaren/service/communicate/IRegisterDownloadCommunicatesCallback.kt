/*
 * Receives a download registration result from CommunicateService: the possibly null body, or an
 * error message.
 */
package br.com.gallaren.service.communicate

import br.com.gallaren.model.menus.communication.DownloadCommunicationResponse

interface IRegisterDownloadCommunicatesCallback {

    fun onSucess(communicateContent: DownloadCommunicationResponse?)

    fun onFailure(strMessage: String?)
}
