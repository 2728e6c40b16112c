/*
 * Wraps each ITagService call in a static method that enqueues it and hands the result to a
 * callback passed in by the caller. Every method splits its outcome the same way. An HTTP error
 * body becomes a failure, and anything else is passed on as success. A connectivity exception or
 * socket timeout opens NetworkErrorScreen and does not call the callback. Any other transport
 * error passes its localized message to onFailure.
 */
package br.com.gallaren.service.Tag;

import android.content.Context;
import android.content.Intent;

import br.com.gallaren.MyApplication;
import br.com.gallaren.model.menus.priceAudit.AuditTagResponse;
import br.com.gallaren.model.menus.priceAudit.SearchTagList;
import br.com.gallaren.model.menus.tags.getPremise.StoreResponse;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.service.Poster.SaveTagCallback;
import br.com.gallaren.service.RetrofitConfig;
import br.com.gallaren.service.networkErrors.NoConnectivityException;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.view.networkError.NetworkErrorScreen;

import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TagService {
    /**
     * A single proxy is created when the class loads and is shared by all four methods.
     */
    static ITagService service = RetrofitConfig.getTagService();



    /**
     * Asynchronous. The call returns at once, and exactly one callback method runs later, unless
     * the failure is a connection error.
     */
    public static void saveTag(List<SaveTagBody> etiquetas, final SaveTagCallback callback){
        Call<List<SaveTag>> call = service.saveTag("application/json",etiquetas);

        call.enqueue(new Callback<List<SaveTag>>() {
            @Override
            public void onResponse(Call<List<SaveTag>> call, Response<List<SaveTag>> response) {

                // Retrofit sets errorBody only for non-2xx responses. A 2xx response with an empty
                // body still reaches onSucess, with null.
                if(response.errorBody() != null){
                    try {

                        // The error body is parsed as a JSON array of SaveTagErrorResponse. Its
                        // char stream is consumed here, so it cannot be read a second time.
                        callback.onProductFailure((new Gson().fromJson(response.errorBody().charStream(), SaveTagErrorResponse[] .class)));

                    }catch (Exception e){
                        // Reached when the body cannot be read or is not a JSON array, for example
                        // a plain-text error page. The exception message is forwarded instead.
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    callback.onSucess(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<SaveTag>> call, Throwable t) {
                // The caller's callback is not invoked in this branch, so any loading state the
                // caller shows is not cleared by it.
                if(t instanceof NoConnectivityException || t instanceof SocketTimeoutException){
                    connectionErrorHandler();
                }else {
                    callback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Same flow as saveTag. The error body is passed on as raw text rather than being parsed.
     */
    public static void getTagsStore(String idLoja, List<String> etiquetas, final GetTagStoreCallback callback){
        Call<AuditTagResponse> call = service.getTagsStore(idLoja,etiquetas);
        call.enqueue(new Callback<AuditTagResponse>() {
            @Override
            public void onResponse(Call<AuditTagResponse> call, Response<AuditTagResponse> response) {
                if (response.errorBody() != null ) {
                    try {
                        // ResponseBody.string() reads the whole body and can throw IOException,
                        // which the catch below turns into a failure message.
                        callback.onFailure(response.errorBody().string());
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }

                } else {
                    // On a 2xx response this may be null if the server sent no content.
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<AuditTagResponse> call, Throwable t) {
                if(t instanceof NoConnectivityException || t instanceof SocketTimeoutException){
                    connectionErrorHandler();
                }else {
                    callback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * prioridadePesquisa is boxed. When it is null, Retrofit leaves that query parameter out of
     * the URL.
     */
    public static void searchTagsList( String lojaCodigo,  String produto, String tipo, Integer prioridadePesquisa, final SearchTagCallback callback){
        Call<SearchTagList> call = service.searchTagList(lojaCodigo,produto,tipo,prioridadePesquisa);
        call.enqueue(new Callback<SearchTagList>() {
            @Override
            public void onResponse(Call<SearchTagList> call, Response<SearchTagList> response) {
                if (response.errorBody() != null ) {
                    try {
                        callback.onFailure(response.errorBody().string());
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }

                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<SearchTagList> call, Throwable t) {
                if(t instanceof NoConnectivityException || t instanceof SocketTimeoutException){
                    connectionErrorHandler();
                }else {
                    callback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }



    /**
     * The id is inserted into the URL path, so Retrofit URL-encodes it as a path segment.
     */
    public static void getStore(String id, final StoreCallback callback ){
        Call<StoreResponse>call =service.getStore(id);
        call.enqueue(new Callback<StoreResponse>() {
            @Override
            public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
                if (response.errorBody() != null ) {
                    try {
                        callback.onFailure(response.errorBody().string());
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<StoreResponse> call, Throwable t) {
                if(t instanceof NoConnectivityException || t instanceof SocketTimeoutException){
                    connectionErrorHandler();
                }else {
                    callback.onFailure(t.getLocalizedMessage());
                }
            }
        });
    }



    /**
     * Uses the application context because no Activity is available in these static callbacks.
     */
    private static void connectionErrorHandler() {
        Context myContext = MyApplication.getContext();

        Intent atividade = new Intent( myContext, NetworkErrorScreen.class );
        // Android requires NEW_TASK when starting an activity from a non-Activity context, and
        // throws otherwise.
        atividade.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        myContext.startActivity( atividade );
    }
}
