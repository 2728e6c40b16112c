/*
 * Asynchronous contract for demote work: looking one up, submitting a DemoteForm, uploading its
 * photo, and listing rejected, pending and approved entries page by page. Each outcome is
 * delivered through a callback.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.demoteList.DemoteForm;
import br.com.gallaren.model.menus.demoteList.PhotoDemoteResponse;
import br.com.gallaren.model.menus.demoteList.RebaixaResponse;

import okhttp3.MultipartBody;

public interface IPromoService {

    void getRebaixa(String code, RebaixaCallBack callback);

    void postDemote(DemoteForm demote, DemoteFormCallBack callback);

    /**
     * Paging and ordering arrive as strings, so callers format the numbers themselves; the three
     * list methods share the generic ServiceCallback.
     */
    void getRebaixasReprovadas(String fetchSize,
                               String orderBy,
                               String orderDe,
                               String page,
                               String size,
                        ServiceCallback callback);

    void getRebaixasPendentes(String token,
                              String fetchSize,
                              String orderBy,
                              String orderDie,
                              String page,
                              String size,
                              ServiceCallback callback);

    void getRebaixasAprovadas(String token, String storeCode, String page, String size, String orderBy, ServiceCallback callback);

    /**
     * The photo is a prebuilt multipart part, so the caller sets its form-data name and media
     * type.
     */
    void postPhoto(String token, MultipartBody.Part body, PhotoFormCallBack callback);

    interface PhotoFormCallBack {
        void onSucess(PhotoDemoteResponse photoDemoteResponse);
        void onFailure(String message);
    }

    interface DemoteFormCallBack {
        void onSucess(RebaixaResponse rebaixaResponse);
        /**
         * Unlike the other failure callbacks, this one also returns a RebaixaResponse next to the
         * message.
         */
        void onFailure(RebaixaResponse rebaixaResponse, String message);
    }

    interface RebaixaCallBack {
        void onCallbackSuccess(RebaixaResponse response);
        void onCallbackError(String message);
    }
}
