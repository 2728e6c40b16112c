/*
 * Asks CommunicateService to register a download for one communicate and exposes the result
 * through LiveData. setContext must run first, because it creates the service. On success the
 * response content goes to communicatesDownloadUrlLD; it may be null. On failure a SingleError
 * goes to singleErrorLD, but only while the session is active.
 */
package br.com.gallaren.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.gallaren.errorModels.SingleError
import br.com.gallaren.model.menus.communication.DownloadCommunicationResponse
import br.com.gallaren.service.communicate.CommunicateService
import br.com.gallaren.service.communicate.IRegisterDownloadCommunicatesCallback
import br.com.gallaren.util.SessionManager

import java.lang.ref.WeakReference

class CommunicationDetailViewModel : ViewModel() {

    private var context: WeakReference<Context>? = null
    private var service: CommunicateService? = null

    val communicatesDownloadUrlLD = MutableLiveData<String>()
    val singleErrorLD = MutableLiveData<SingleError>()

    fun setContext(context: Context) {
        service = CommunicateService()
        this.context = WeakReference(context)
    }

    fun registerDownloadCommunication(idCommunicate: String) {

        // If setContext has not run, service is null and the safe call skips the request, so
        // neither LiveData emits.
        this.service?.registerDownloadCommunicate(idCommunicate, object : IRegisterDownloadCommunicatesCallback {

            override fun onSucess(downloadCommunication: DownloadCommunicationResponse?) {
                // Assigning value directly requires this callback to run on the main thread.
                this@CommunicationDetailViewModel.communicatesDownloadUrlLD.value = downloadCommunication?.content
            }

            override fun onFailure(strMessage: String?) {

                // Failures after the session ends are dropped, so no error reaches observers.
                if (!SessionManager.getInstance().isActive()) {
                    return
                }

                val singleError = SingleError()
                singleError.errorMessage = strMessage

                this@CommunicationDetailViewModel.singleErrorLD.value = singleError
            }

        })
    }

}
