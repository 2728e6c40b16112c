/*
 * Declares Retrofit calls for linking a device and registering a price, which ESLAmazonService
 * wraps. The link call fixes awaitLink=false in its query string.
 */
package br.com.gallaren.service;

import br.com.gallaren.service.serviceEntities.AssociateBody;
import br.com.gallaren.service.serviceEntities.AssociateResponse;
import br.com.gallaren.service.serviceEntities.UpdatePriceShowRoomBody;
import br.com.gallaren.service.serviceEntities.UpdatePriceShowRoomResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiESLAmazonEndpointInterface {

    @POST("esl/link-device?awaitLink=false")
    Call<AssociateResponse> sendAssociate(@Body AssociateBody associate);

    @POST("demo/cadastrar-preco")
    Call<UpdatePriceShowRoomResponse> updatePrice(@Body UpdatePriceShowRoomBody priceBody);


}
