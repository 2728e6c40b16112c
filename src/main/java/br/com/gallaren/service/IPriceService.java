/*
 * Asynchronous contract for price lookups and paged price and offer audits; results arrive through
 * per-call callbacks rather than return values, and failures come back as a message string.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.menus.demoteList.PrecoResponse;
import br.com.gallaren.model.menus.priceAudit.OfferAuditResponse;
import br.com.gallaren.model.menus.priceAudit.PrecoAuditResponse;

public interface IPriceService {

    void getPrice(String token,
                  String storeCode,
                  String productCode,
                  PriveServiceCallBack priceServiceCallback);

    /**
     * page and size are forwarded as the paging parameters of the audit request.
     */
    void getAuditPrices(String token,
                        int page,
                        int size,
                        PriceAuditServiceCallBack priceAuditServiceCallBack);

    /**
     * Uses the same paging as getAuditPrices but for offers, and answers through
     * OfferAuditServiceCallBack.
     */
    void getAuditOffers(String token,
                        int page,
                        int size,
                        OfferAuditServiceCallBack serviceCallBack);

    interface PriveServiceCallBack {
        void onSucess(PrecoResponse response);
        void onFailure(String message);
    }

    interface PriceAuditServiceCallBack {
        void onSuccess(PrecoAuditResponse response);
        void onFailure(String message);
    }

    interface OfferAuditServiceCallBack {
        void onSuccess(OfferAuditResponse response);
        void onFailure(String message);
    }
}
