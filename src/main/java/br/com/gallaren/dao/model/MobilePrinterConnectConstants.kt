/*
 * Holds the table and column names for stored portable printer connections, one column per
 * MobilePrinterConnect property, readable without an instance.
 */
package br.com.gallaren.dao.model

class MobilePrinterConnectConstants {
        companion object {
                const val TABLE_NAME = "IMPRESSORA_PORTATIL_CONEXAO"
                const val ID = "ID"
                const val NAME = "NOME"
                const val ADDRESS = "ENDERECO"
                const val TYPE = "TIPO"
                const val IS_CONNECT = "ESTA_CONECTADA"
                const val STORE_ID = "LOJA_ID"
                const val DATE_LAST_CONNECTION = "DATA_ULTIMA_CONEXAO"
        }
}
