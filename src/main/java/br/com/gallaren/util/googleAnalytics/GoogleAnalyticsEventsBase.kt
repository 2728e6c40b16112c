/*
 * Builds the session parameters attached to audit, demote and ESL events: the server host name
 * plus the logged-in client, store and email. Event companions inherit from this class. Each read
 * of baseParamEvents queries the session singletons again, so the values reflect the session at
 * the moment the event is logged.
 */
package br.com.gallaren.util.googleAnalytics

import android.os.Bundle
import br.com.gallaren.model.login.UserSingleton
import br.com.gallaren.service.SelectServerProvider
import br.com.gallaren.view.menus.selectStore.ObserverStore
import br.com.gallaren.view.menus.tags.PremiseSingleton

open class GoogleAnalyticsEventsBase(){

    companion object {

        val baseParamEvents: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString(GABaseConstants.DIMENSION_AMBIENT, SelectServerProvider.getHostName())
                bundle.putString(GABaseConstants.DIMENSION_CLIENT, loggedClientName)
                bundle.putString(GABaseConstants.DIMENSION_STORE, loggedStoreName)
                bundle.putString(GABaseConstants.DIMENSION_EMAIL, loggedEmail)
                return bundle
            }

        val loggedStoreName: String
            get() {
                // With no current store, a fixed message is sent instead of failing, so events
                // logged before a store is chosen still go out.
                if (ObserverStore.getInstance().currentStore == null) {
                    return "Loja não encontrada na sessão"
                }

                return PremiseSingleton.getStoreFromCode(ObserverStore.getInstance().currentStore.id).nome
            }

        /**
         * Client and email fall back to fixed messages when the user content, or its client, is
         * null.
         */
        val loggedClientName: String
            get() = if (UserSingleton.getInstance().content == null || UserSingleton.getInstance().content.cliente == null) {
                "Cliente não encontrado na sessão"
            } else UserSingleton.getInstance().content.cliente.nome

        val loggedEmail: String
            get() = if (UserSingleton.getInstance().content == null) {
                "E-mail não encontrado na sessão"
            } else UserSingleton.getInstance().content.email
    }

}
