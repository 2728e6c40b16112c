/*
 * Sends the two communications requests through the Retrofit endpoint and hands results to caller
 * callbacks asynchronously. Both methods map outcomes the same way: an HTTP error body becomes
 * onFailure with its responseMessage field, and a normal response passes its body to onSucess.
 * Transport failures are logged to analytics; connectivity loss and timeouts open the
 * network-error screen instead of calling back, so the caller gets no notification in those cases.
 */
package br.com.gallaren.service.communicate

import android.content.Context
import android.content.Intent
import br.com.gallaren.MyApplication
import br.com.gallaren.model.menus.communication.DownloadCommunicationResponse
import br.com.gallaren.model.menus.communication.FiltroComunicadosModel
import br.com.gallaren.model.menus.communication.FiltroComunicadosResponse
import br.com.gallaren.service.RetrofitConfig
import br.com.gallaren.service.networkErrors.NoConnectivityException
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil
import br.com.gallaren.view.networkError.NetworkErrorScreen
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class CommunicateService {

    /**
     * Resolved once per instance; the !! throws NullPointerException if RetrofitConfig returns
     * null.
     */
    var service: ICommunicateEndpointService = RetrofitConfig.getCommunicateService()!!

    fun getCommunicates(filter: FiltroComunicadosModel?, callback: IGetCommunicatesCallback) {
        val comunicados = service.getCommunicates(
            "application/json",
            filter
        )

        // Safe call: if the endpoint yields no Call, nothing is sent and the callback never runs.
        comunicados?.enqueue(object : Callback<FiltroComunicadosResponse> {
            override fun onResponse(
                call: Call<FiltroComunicadosResponse>,
                response: Response<FiltroComunicadosResponse>
            ) {
                // Retrofit fills errorBody only for non-2xx responses, so a 2xx with an empty body
                // still reaches onSucess as null.
                if (response.errorBody() != null) {
                    try {
                        // For an error body {"responseMessage":"Invalid filter"} the callback
                        // receives "Invalid filter"; string() consumes the body, so it is read
                        // only here.
                        callback.onFailure(
                            JSONObject(response.errorBody()!!.string()).getString("responseMessage")
                        )
                    } catch (e: Exception) {
                        // Reached when the body is not JSON or lacks responseMessage, so the
                        // parser's message is passed on instead.
                        callback.onFailure(e.message)
                    }
                } else {
                    callback.onSucess(response.body())
                }
            }

            override fun onFailure(call: Call<FiltroComunicadosResponse>, t: Throwable) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t)
                // Only these two types go to the error screen; every other throwable reaches the
                // callback.
                if (t is NoConnectivityException || t is SocketTimeoutException) {
                    connectionErrorHandler()
                } else {
                    callback.onFailure(t.localizedMessage)
                }
            }
        })
    }

    fun registerDownloadCommunicate(id:String, callback: IRegisterDownloadCommunicatesCallback){
        val registerDownloadResponse = service.registerDownloadCommunicate(
            "application/json",
            id
        )

        // Same response and failure mapping as getCommunicates, with the id sent in the URL path.
        registerDownloadResponse?.enqueue(object : Callback<DownloadCommunicationResponse> {
            override fun onResponse(
                call: Call<DownloadCommunicationResponse>,
                response: Response<DownloadCommunicationResponse>
            ) {
                if (response.errorBody() != null) {
                    try {
                        callback.onFailure(
                            JSONObject(response.errorBody()!!.string()).getString("responseMessage")
                        )
                    } catch (e: Exception) {
                        callback.onFailure(e.message)
                    }
                } else {
                    callback.onSucess(response.body())
                }
            }

            override fun onFailure(call: Call<DownloadCommunicationResponse>, t: Throwable) {
                GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t)
                if (t is NoConnectivityException || t is SocketTimeoutException) {
                    connectionErrorHandler()
                } else {
                    callback.onFailure(t.localizedMessage)
                }
            }
        })
    }

    private fun connectionErrorHandler(){
        val context: Context = MyApplication.getContext()
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an Activity.
        Intent(context, NetworkErrorScreen::class.java).also { noInternet ->
            noInternet.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(noInternet)
        }
    }
}
