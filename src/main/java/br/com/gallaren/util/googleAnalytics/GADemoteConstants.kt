/*
 * Holds the demote request event name and status key. Success has a constant here, while the
 * failure function writes its status as a literal.
 */
package br.com.gallaren.util.googleAnalytics

class GADemoteConstants {

    companion object {

        //Events
        const val EVENT_NAME                                = "Solicitacao_Rebaixa"

        //Dimensions
        const val STATUS                                    = "Status"
        const val STATUS_SUCCESS                            = "Sucesso"
    }
}
