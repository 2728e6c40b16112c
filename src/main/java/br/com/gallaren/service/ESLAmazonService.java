/*
 * Wraps the device-link and price-update calls in an asynchronous callback API. The constructor
 * builds one Retrofit proxy that both methods reuse. Each method packs its arguments into a
 * request body, enqueues the call, and maps the result to the caller's callback. A server error
 * body is parsed for a message, a response code of "000" means success, and a thrown error is
 * logged before it is reported. A network failure is passed on without a message.
 */
package br.com.gallaren.service;

import br.com.gallaren.service.serviceEntities.AssociateBody;
import br.com.gallaren.service.serviceEntities.AssociateResponse;
import br.com.gallaren.service.serviceEntities.UpdatePriceShowRoomBody;
import br.com.gallaren.service.serviceEntities.UpdatePriceShowRoomResponse;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;
import br.com.gallaren.view.networkError.NetworkHandlerCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Response;

public class ESLAmazonService implements IESLAmazonService {

    private ApiESLAmazonEndpointInterface service;

    public ESLAmazonService() {
        // The proxy is created once per service instance and uses whatever base URL
        // RetrofitConfig's ESL instance provides.
        service = RetrofitConfig.getRetrofitESLAmazonInstance().create(ApiESLAmazonEndpointInterface.class);
    }

    /**
     * Returns at once; the outcome arrives later on associateCallBack from the enqueued call.
     */
    @Override
    public void sendAssociate(String macId, String storeCode, String number, String deviceSize, final AssociateCallBack associateCallBack) {
        service.sendAssociate(new AssociateBody(macId, storeCode, number, deviceSize)).enqueue(new NetworkHandlerCallback<AssociateResponse>() {
           @Override
           public void onResponse(Call<AssociateResponse> call, Response<AssociateResponse> response) {
               // Retrofit sets errorBody only for responses that are not 2xx, so this branch
               // handles server-side failures.
               if (response.errorBody() != null && !response.errorBody().toString().isEmpty()) {
                   try {
                       // string() consumes the body, so it is read once and the same text is used
                       // both for parsing and as the fallback message.
                       String errorBodyString = response.errorBody().string();
                       // Only fields marked @Expose in AssociateResponse are filled from the error
                       // JSON.
                       Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                       final AssociateResponse errorResponse = gson.fromJson(errorBodyString,AssociateResponse.class);
                       // Gson returns null for an empty body. In that case the raw text, here an
                       // empty string, is passed as the message.
                       if(errorResponse != null) {
                           associateCallBack.onCallbackError(errorResponse.getResponseMessage());
                       } else {
                           associateCallBack.onCallbackError(errorBodyString);
                       }
                   } catch (Exception e) {
                       // Malformed JSON or a failed read ends up here, and the exception message
                       // is reported instead.
                       e.printStackTrace();
                       associateCallBack.onCallbackError(e.getMessage());
                   }
               } else if (response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode().equals("000")){
                   associateCallBack.onCallbackSuccess(response.body());
               } else {
                   // With no body the message is null, so implementations of onCallbackError must
                   // accept null.
                   associateCallBack.onCallbackError(response.body() != null ? response.body().getResponseMessage() : null);
               }
           }

           @Override
           public void onError(Call<AssociateResponse> call, Throwable throwable) {
               // The failure is logged before the callback runs, so it is recorded even if the
               // callback throws.
               GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, throwable);
               associateCallBack.onCallbackError(throwable.getLocalizedMessage());
           }

           @Override
           public void onNetworkFailure(Call<AssociateResponse> call, Throwable throwable) {
               // No message is given, and the callback decides how to show the connectivity
               // problem.
               associateCallBack.onNetworkFailure();
           }
       });
    }

    /**
     * Follows the same response rules as sendAssociate: the error body is parsed for a message,
     * "000" means success, and a missing body gives a null message.
     */
    @Override
    public void updatePrice(String macId, String storeCode, String itemCode, Double listPrice, Double offerPrice, Double itemTotalVigencyInDays, Double itemCurrentVigencyInDays, final UpdatePriceCallBack updatePriceCallback) {
        service.updatePrice(new UpdatePriceShowRoomBody(macId, storeCode, itemCode, listPrice, offerPrice, itemTotalVigencyInDays, itemCurrentVigencyInDays)).enqueue(new NetworkHandlerCallback<UpdatePriceShowRoomResponse>() {
           @Override
           public void onResponse(Call<UpdatePriceShowRoomResponse> call, Response<UpdatePriceShowRoomResponse> response) {
               // Retrofit sets errorBody only for responses that are not 2xx.
               if (response.errorBody() != null && !response.errorBody().toString().isEmpty()) {
                   try {
                       String errorBodyString = response.errorBody().string();
                       Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                       final UpdatePriceShowRoomResponse errorResponse = gson.fromJson(errorBodyString,UpdatePriceShowRoomResponse.class);
                       // If Gson returns null for an empty error body, the raw text is used
                       // instead.
                       if(errorResponse != null) {
                           updatePriceCallback.onCallbackError(errorResponse.getResponseMessage());
                       } else {
                           updatePriceCallback.onCallbackError(errorBodyString);
                       }
                   } catch (Exception e) {
                       e.printStackTrace();
                       updatePriceCallback.onCallbackError(e.getMessage());
                   }
               } else if (response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode().equals("000")) {
                   updatePriceCallback.onCallbackSuccess(response.body());
               } else {
                   updatePriceCallback.onCallbackError(response.body() != null ? response.body().getResponseMessage() : null);
               }
           }

           @Override
           public void onError(Call<UpdatePriceShowRoomResponse> call, Throwable throwable) {
               // The error is logged before it is reported to the callback.
               GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, throwable);
               updatePriceCallback.onCallbackError(throwable.getLocalizedMessage());
           }

           @Override
           public void onNetworkFailure(Call<UpdatePriceShowRoomResponse> call, Throwable t) {
               updatePriceCallback.onNetworkFailure();
           }
       });
    }

}
