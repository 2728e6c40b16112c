/*
 * Holds the event name and the parameter keys that the audit event functions put into the
 * analytics bundle next to the shared base keys.
 */
package br.com.gallaren.util.googleAnalytics

class GAAuditConstants {

    companion object {

        //Events
        const val EVENT_NAME                                = "Auditoria"

        //Dimensions
        const val DIMENSION_QUANTITY_AUDIT_PRICES           = "QuantidadePrecosAuditados"
        const val DIMENSION_QUANTITY_AUDIT_CORRECT_PRICES   = "QuantidadePrecosCorretos"
        const val DIMENSION_QUANTITY_AUDIT_NOT_FOUNDED_PRICES   = "QuantidadePrecosNaoEncontrados"
    }

}
