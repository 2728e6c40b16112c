/*
 * Holds the parameter keys shared across event types, plus the string values that identify which
 * feature an event came from.
 */
package br.com.gallaren.util.googleAnalytics

class GABaseConstants {


    companion object {


        /**
         * The base bundle getter fills the store, client, email and ambient keys. Each event
         * function sets quantity and feature itself.
         */
        const val DIMENSION_STORE       =  "Loja"
        const val DIMENSION_CLIENT      =  "Cliente"
        const val DIMENSION_EMAIL       =  "Email"
        const val DIMENSION_AMBIENT     =  "Ambiente"
        const val DIMENSION_QUANTITY    =  "Quantidade"
        const val DIMENSION_FEATURE     =  "Feature"

        //FEATURES
        const val FEATURE_TAGS_LOT          =  "Etiquetas_Em_Lote"
        const val FEATURE_SINGLE_TAGS       =  "Etiquetas_Avulsas"
        const val FEATURE_SINGLE_THERMAL_TAGS       =  "Etiquetas_Avulsas_Termica"
        const val FEATURE_POSTERS_LOT       =  "Cartazes_Em_Lote"
        const val FEATURE_SINGLE_POSTERS    =  "Cartazes_Avulsos"
        const val FEATURE_AUDIT_TAGS        =  "Auditoria_De_Etiquetas"
        const val FEATURE_HISTORY_LOT       =  "Historico_De_Lotes"
        const val FEATURE_HISTORY_SINGLE    =  "Historico_De_Avulsos"
        /**
         * The thermal audit event writes this value, which separates it from the regular tag audit
         * logged under the same event name.
         */
        const val FEATURE_THERMAL_AUDIT     =  "Auditoria_Termica"
        const val FEATURE_THERMAL_DEMO     =  "Auditoria_Termica_Demo"



    }

}
