/*
 * Sends one print-tag request built by buildBody and reports the outcome to the listener. A
 * successful reply calls onSuccess with a null Uri whatever its payload, because nothing is
 * downloaded. A failed request is resent with the same body while tryCount is below 3, so up to
 * four requests go out before a fatal onError.
 */
package br.com.gallaren.util.tagGenerator.workers

import android.app.Activity

import br.com.gallaren.model.login.AuthenticationSingleton
import br.com.gallaren.service.ServiceCallback
import br.com.gallaren.service.serviceEntities.PosterBody
import br.com.gallaren.service.serviceEntities.PrintTagBody
import br.com.gallaren.util.tagGenerator.base.Listener
import br.com.gallaren.util.tagGenerator.base.Mode
import br.com.gallaren.util.tagGenerator.base.THandler

class PrintTHandler(activity: Activity, posters: List<PosterBody>, printers: Map<String, Int>?, mode: Mode, format: String?, orderBy: String?, ascOrder: Boolean, printTheme: Boolean, listener: Listener) : THandler(activity, posters, printers, mode, format, orderBy, ascOrder, printTheme, listener) {

    private fun log(msg: String) {
        println("TAGGen[PrintTHandler]:$msg")
    }

    override fun start() {
        postPrintTagDownload(buildBody(), 0)
    }

    private fun postPrintTagDownload(body: PrintTagBody, tryCount: Int) {
        //1 - send POST print tag
        log("postPrintTagDownload()")
        // Returns without sending when checkCancel reports true, and this check also runs before
        // each resend.
        if (checkCancel()) return
        val accessToken = AuthenticationSingleton.getInstance().accessToken
        service.printTag(accessToken, body, object : ServiceCallback {
            override fun onCallbackSuccess(payload: Any?, payloadType: Int) {
                listener.onSuccess(null)
            }

            override fun onCallbackError(error: String?, payloadType: Int) {
                if (tryCount < 3) {
                    postPrintTagDownload(body, tryCount + 1)
                } else {
                    listener.onError("Step[postPrintTagDownload:onCallbackError]:$error", null, this@PrintTHandler, true)
                }
            }
        })
    }
}
