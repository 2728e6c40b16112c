/*
 * Asynchronous contract for associating a code with a base format in a store and for fetching
 * filtered pages of plates; each call answers through its own success and failure callback.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.associatePlates.PlateFilterResponsePage;
import br.com.gallaren.service.serviceEntities.PlateAssociateResponse;

public interface IRestauranteService {

    void sendAssociate(String storeCode, String baseFormat, String codigo, PlateAssociateServiceCallback
            associateServiceCallback);

    /**
     * page and size choose the result page, and the remaining arguments narrow which plates that
     * page holds.
     */
    void getPlateFilter(int page,
                        int size,
                        String storeCode,
                        boolean talCode,
                        String talHeaderDescritor,
                        PlateServiceCallback callback);

    interface PlateAssociateServiceCallback {
        void onSuccess(PlateAssociateResponse associateResponse);
        void onFailure(String message);
    }

    interface PlateServiceCallback {
        void onSuccess(PlateFilterResponsePage response);
        void onFailure(String message);
    }
}
