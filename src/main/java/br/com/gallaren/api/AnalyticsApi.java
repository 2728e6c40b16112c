/*
 * Sends price-audit requests without waiting for a result. The Retrofit service is built once,
 * from the application context, when the class loads. Each call is queued asynchronously with a
 * callback that ignores the response.
 */
package br.com.gallaren.api;

import br.com.gallaren.MyApplication;
import br.com.gallaren.model.menus.priceAudit.AuditRequest;
import br.com.gallaren.service.RetrofitConfig;

public class AnalyticsApi {

    private static AnalyticsService service = RetrofitConfig.getRetrofitInstance(MyApplication.getContext()).create(AnalyticsService.class);

    public static void postAudit(AuditRequest request) {
        service.postAudit(request).enqueue(new EmptyCallback<>());
    }

}
