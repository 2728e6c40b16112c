/*
 * Loads filtered communicates through CommunicateService and exposes them through LiveData.
 * setContext must be called before getCommunicates, since it creates the service. A successful
 * response posts its nested resultado list, or null if any level is missing. A failure posts a
 * SingleError only while the session is active.
 */
package br.com.gallaren.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.gallaren.errorModels.SingleError
import br.com.gallaren.model.menus.communication.FiltroComunicadosModel
import br.com.gallaren.model.menus.communication.FiltroComunicadosResponse
import br.com.gallaren.model.menus.communication.Resultado
import br.com.gallaren.service.communicate.CommunicateService
import br.com.gallaren.service.communicate.IGetCommunicatesCallback
import br.com.gallaren.util.SessionManager
import br.com.gallaren.view.menus.selectStore.ObserverStore

import java.lang.ref.WeakReference

class CommunicationViewModel : ViewModel() {

    private var context: WeakReference<Context>? = null
    private var service: CommunicateService? = null
    /**
     * Read once, when the view model is built, from the store selected at that moment. Later store
     * changes do not update it.
     */
    var storeID: Int = ObserverStore.getInstance().currentStore.id

    val communicatesLD = MutableLiveData<List<Resultado>>()
    val singleErrorLD = MutableLiveData<SingleError>()

    fun setContext(context: Context) {
        service = CommunicateService()
        this.context = WeakReference(context)
    }

    fun getCommunicates(filter: FiltroComunicadosModel) {

        // Does nothing if setContext has not created the service yet.
        this.service?.getCommunicates(filter, object : IGetCommunicatesCallback {
            override fun onSucess(communicateContent: FiltroComunicadosResponse?) {
                // A missing content or resultado posts null rather than an empty list, so
                // observers must handle null.
                this@CommunicationViewModel.communicatesLD.value = communicateContent?.content?.resultado
            }

            override fun onFailure(strMessage: String?) {

                // Errors that arrive after the session ends are ignored.
                if (!SessionManager.getInstance().isActive()) {
                    return
                }

                val singleError = SingleError()
                singleError.errorMessage = strMessage

                this@CommunicationViewModel.singleErrorLD.value = singleError
            }
        })
    }

}
