/*
 * Holds the analytics event name, the parameter keys (the DIMENSION_ values) and the parameter
 * values used when logging signaling events; GoogleAnalyticsSignalingEvents combines them into
 * each logged event.
 */
package br.com.gallaren.util

class GASignalingConstants {

    companion object {

        //Event Parameters Constants
        const val EVENT_NAME = "CriacaoSinalizacao"
        const val DIMENSION_SIGNALING = "Sinalizacao"
        const val DIMENSION_OUT = "Saida"
        const val DIMENSION_QUANTITY = "Quantidade"

        //Values Constants
        const val SIGNALING_TAG = "Etiqueta"
        const val SIGNALING_POSTER = "Cartaz"
        const val SIGNALING_COMMUNICATE = "Comunicado"
        const val OUT_DOWNLOAD = "Download"
        const val OUT_SAVE = "Salvar"
        const val OUT_CLOUD_PRINT = "Cloud_Print"
        const val OUT_THERMAL_PRINT = "Impressora_Termica"
        const val VALOR_NAO_ENCONTRADO = "Valor_Nao_Encontrado"
    }


}
