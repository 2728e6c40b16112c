/*
 * Holds the event name under which ESL tag associations are logged.
 */
package br.com.gallaren.util.googleAnalytics

class GAESLConstants {
    companion object {

        //Events
        const val EVENT_NAME                                = "AssociacaoESL"

    }
}
