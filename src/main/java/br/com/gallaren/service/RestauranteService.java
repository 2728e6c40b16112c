/*
 * Sends two asynchronous requests to the restaurant endpoint, a paged plate search and a plate
 * association, and reports each outcome to a callback supplied by the caller. Both follow one
 * pattern: an error body becomes a failure message, a normal body becomes a success, and
 * connectivity or timeout failures end with no callback at all. The association path first tries
 * to pull a readable message out of a JSON error before falling back to the raw text.
 */
package br.com.gallaren.service;

import br.com.gallaren.MyApplication;
import br.com.gallaren.model.menus.associatePlates.PlateFilterResponse;
import br.com.gallaren.model.menus.associatePlates.PlateFilterResponseError;
import br.com.gallaren.service.networkErrors.NoConnectivityException;
import br.com.gallaren.service.serviceEntities.PlateAssociateBody;
import br.com.gallaren.service.serviceEntities.PlateAssociateResponse;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestauranteService implements IRestauranteService {

    /**
     * Proxy built per service instance from the cached restaurant Retrofit, which adds the
     * Authorization, X-Origin and X-API-Key headers to every request.
     */
    private ApiRestauranteEndpointService service;

    public RestauranteService() {
        // The first call anywhere builds and caches the restaurant Retrofit, and later services
        // reuse it.
        service = RetrofitConfig.getRetrofitRestauranteInstance(MyApplication.getContext()).create(ApiRestauranteEndpointService.class);
    }

    @Override
    public void getPlateFilter(int page, int size, String id, boolean notP, String name, PlateServiceCallback serviceCallback){
        service.getPlateFilter(page, size, id, notP, name)
                .enqueue(new Callback<PlateFilterResponse>() {
                    @Override
                    public void onResponse(Call<PlateFilterResponse> call, Response<PlateFilterResponse> response) {
                        if (response.errorBody() != null) {
                            try {
                                serviceCallback.onFailure(response.errorBody().string());
                            } catch (Exception e) {
                                serviceCallback.onFailure(e.getMessage());
                            }
                        } else {
                            PlateFilterResponse pfr = response.body();
                            // Only the content list of the page is forwarded to the caller.
                            serviceCallback.onSuccess(pfr.getContent());
                        }
                    }
                    @Override
                    public void onFailure(Call<PlateFilterResponse> call, Throwable tr) {
                        // The empty branch swallows connectivity and timeout failures, so the
                        // caller gets neither success nor failure for them.
                        if (tr instanceof NoConnectivityException || tr instanceof SocketTimeoutException) {
                        } else {
                            serviceCallback.onFailure(tr.getLocalizedMessage());
                        }
                    }
                });
    }

    @Override
    public void sendAssociate(String name, String plateId, String restaurantId, PlateAssociateServiceCallback associateServiceCallback) {
        service.sendAssociate(new PlateAssociateBody(name, plateId, restaurantId))
                .enqueue(new Callback<PlateAssociateResponse>() {
                    @Override
                    public void onResponse(Call<PlateAssociateResponse> call, Response<PlateAssociateResponse> response) {
                        if (response.errorBody()!= null){
                            try {
                                // Read once into ret because the error stream cannot be read
                                // again. The text is then used both for parsing and as the
                                // fallback message.
                                String ret = response.errorBody().string();
                                try {
                                    // This parser only fills fields marked with @Expose in
                                    // PlateFilterResponseError. A JSON body whose message field is
                                    // not exposed, or is absent, still parses, and its message is
                                    // left null.
                                    PlateFilterResponseError commonResponse =
                                            new GsonBuilder()
                                                    .excludeFieldsWithoutExposeAnnotation()
                                                    .create()
                                                    .fromJson(ret, PlateFilterResponseError.class);
                                    // When the JSON parses but the message is null or blank, the
                                    // raw error text is reported.
                                    if(commonResponse !=null && commonResponse.getResponseMessage()!=null && !commonResponse.getResponseMessage().trim().isEmpty()){
                                        associateServiceCallback.onFailure(commonResponse.getResponseMessage());
                                    } else {
                                        associateServiceCallback.onFailure(ret);
                                    }
                                } catch (JsonSyntaxException e) {
                                    associateServiceCallback.onFailure(ret);
                                }
                            } catch (Exception e) {
                                // Reached when reading the error body fails. The stack trace is
                                // printed and the exception message is reported.
                                e.printStackTrace();
                                associateServiceCallback.onFailure(e.getMessage());
                            }
                        }else{
                            // Success passes the whole response object, unlike getPlateFilter,
                            // which unwraps its content.
                            PlateAssociateResponse plateAssociateResponse = response.body();
                            associateServiceCallback
                                    .onSuccess(plateAssociateResponse);
                        }

                    }
                    @Override
                    public void onFailure(Call<PlateAssociateResponse> call, Throwable tr) {
                        if (tr instanceof NoConnectivityException || tr instanceof SocketTimeoutException) {
                        } else {
                            associateServiceCallback.onFailure(tr.getLocalizedMessage());
                        }
                    }
                });
    }
}
