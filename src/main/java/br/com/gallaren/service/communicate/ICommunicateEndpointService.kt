/*
 * Declares the two POST calls used by CommunicateService: filtering communications with criteria
 * in the body, and registering a download by id in the path. Each takes the Content-Type header
 * from the caller.
 */
package br.com.gallaren.service.communicate

import br.com.gallaren.model.menus.communication.DownloadCommunicationResponse
import br.com.gallaren.model.menus.communication.FiltroComunicadosModel
import br.com.gallaren.model.menus.communication.FiltroComunicadosResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ICommunicateEndpointService {
    /**
     * Relative paths, resolved against the base URL of the Retrofit instance that builds this
     * interface.
     */
    @POST("GallarenApi/api/comunicados/filtrar")
    fun getCommunicates(
        @Header("Content-Type") contentType: String,
        @Body body: FiltroComunicadosModel?
    ): Call<FiltroComunicadosResponse>?

    @POST("GallarenApi/api/comunicados/download/{id}")
    fun registerDownloadCommunicate(
        @Header("Content-Type") contentType: String,
        @Path("id") id: String
    ): Call<DownloadCommunicationResponse>?
}
