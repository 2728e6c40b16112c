/*
 * Holds the whitelist login event name and the key that carries the attempted login value.
 */
package br.com.gallaren.util.googleAnalytics

class GAWhitelistConstants {

    companion object {

        //Events
        const val EVENT_NAME                                = "WhitelistLogin"

        //Dimensions
        const val DIMENSION_LOGIN_TRY                       = "TentativaLogin"
    }

}
