/*
 * Retrofit interface with one call that POSTs an AuditRequest as the request body and returns the
 * raw response body.
 */
package br.com.gallaren.api;

import br.com.gallaren.model.menus.priceAudit.AuditRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsService {

    @POST("analytics-service/auditoriaprecos")
    Call<ResponseBody> postAudit(@Body AuditRequest body);

}
