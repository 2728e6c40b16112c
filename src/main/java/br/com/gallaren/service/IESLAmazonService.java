/*
 * Asynchronous contract for ESL calls that push a product's prices for a store and associate a
 * code with a base format. Each call reports back through its own callback with one of three
 * outcomes: a parsed response, a server error message, or a network failure.
 */
package br.com.gallaren.service;

import br.com.gallaren.service.serviceEntities.AssociateResponse;
import br.com.gallaren.service.serviceEntities.UpdatePriceShowRoomResponse;

public interface IESLAmazonService {

    void updatePrice(String token,
                     String storeCode,
                     String productCode,
                     Double price,
                     Double salePrice,
                     Double internalPrice,
                     Double cost,
                     UpdatePriceCallBack callBack);

    void sendAssociate(String token,
                       String storeCode,
                       String baseFormat,
                       String codigo,
                       AssociateCallBack callBack);

    interface UpdatePriceCallBack {
        void onCallbackSuccess(UpdatePriceShowRoomResponse response);

        void onCallbackError(String message);

        /**
         * Carries no message, unlike onCallbackError, so callers handle lost connectivity on a
         * separate path.
         */
        void onNetworkFailure();
    }

    interface AssociateCallBack {
        void onCallbackSuccess(AssociateResponse response);

        void onCallbackError(String message);

        void onNetworkFailure();
    }


}
