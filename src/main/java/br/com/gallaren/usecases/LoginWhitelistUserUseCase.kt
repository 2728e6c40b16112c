/*
 * Picks the environment code for a login by scanning the whitelists in the ambients.json asset.
 * The first environment, in file order, that has an entry contained in the login wins. The match
 * is reported to analytics and its code returned uppercased. Read or parse errors are logged, and
 * those errors and logins with no match all yield "SAAS".
 */
package br.com.gallaren.usecases

import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil
import br.com.gallaren.util.LoadAssetsUtil
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsWhiteListEvents
import com.google.gson.Gson
import unnamed.Environments
import java.io.IOException

class LoginWhitelistUserUseCase {

    companion object {
        @JvmStatic
        fun getAmbientByLoginUser(login: String): String {
            try {
                val jsonString = LoadAssetsUtil.loadJsonFromAssets("ambients.json")
                val lista = Gson().fromJson(jsonString, Environments::class.java)

                for (ambientLogin in lista.environmentsLogins) {
                    for (userBlock in ambientLogin.whiteList) {
                        // Case-insensitive substring test: entry "teste" matches login
                        // "Teste.User01", so a short entry can match many logins.
                        if (login.contains(userBlock, true)) {
                            GoogleAnalyticsWhiteListEvents.registerWhitelistLogin(
                                login,
                                ambientLogin.codigo.uppercase()
                            )
                            return ambientLogin.codigo.uppercase()
                        }
                    }
                }
            } catch (iox: IOException) {
                GoogleAnalyticsEventsErrorUtil.registerLogException(iox)
            } catch (ex: Exception) {
                GoogleAnalyticsEventsErrorUtil.registerLogException(ex)
            }
            return "SAAS"
        }
    }
}
