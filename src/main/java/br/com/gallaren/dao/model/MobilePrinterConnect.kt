/*
 * Holds one portable printer connection record and stores the connected state as an integer 0 or
 * 1; the secondary constructors fill the missing fields with 0 or an empty date.
 */
package br.com.gallaren.dao.model

data class MobilePrinterConnect (
        val id: Int,
        val name: String,
        val address: String?,
        val type: Int,
        var isConnect: Int,
        val storeId: Int,
        val dateLastConnect: String?,
) {
        private var isConnectBoolean = false

        constructor(id: Int, name: String, address: String) : this(id, name, address, 0, 0, 0, "")

        constructor(name: String, address: String, type: Int, isConnect: Int, storeId: Int, dateLastConnect: String) : this(0, name, address, type, isConnect, storeId, dateLastConnect)

        fun setConnectBoolean(isConnectBoolean: Boolean) {
                this.isConnectBoolean = isConnectBoolean
                this.isConnect = if (isConnectBoolean) 1 else 0
        }

        /**
         * Derives the result from isConnect, so it also reflects a value given to a constructor.
         */
        fun isConnectBoolean(): Boolean {
                return isConnect == 1
        }
}
