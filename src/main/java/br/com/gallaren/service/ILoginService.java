/*
 * Retrofit endpoint declarations for login, the logged-in user, dashboards, system parameters and
 * the signaling premise. Each method returns a Call that the caller must execute or enqueue, and
 * the paths are relative, so they resolve against the Retrofit base URL.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.login.Authentication;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.User;
import br.com.gallaren.model.menus.dashboardList.Dashboard;
import br.com.gallaren.model.menus.dashboardStores.DashboardStores;
import br.com.gallaren.model.menus.tags.getPremise.Premise;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ILoginService {

    @GET("GallarenSecurity/api/usuariologado")
    Call<User> getUser();

    @GET("GallarenApi/api/app/dashboard/loja/{store}")
    Call<Dashboard> getDashboard(@Path("store") String store);

    @GET("GallarenApi/api/app/lojas")
    Call<DashboardStores> getDashboardStores();

    @GET("GallarenApi/api/parametros?ordenadoPor=chave&ordemCrescente=true")
    Call<SystemParam> getSystemParams();

    @GET("GallarenAPI/api/cartazes/obterpremissasinalizacao/Etiqueta?id=null")
    Call<Premise> getPremise();

    /**
     * FormUrlEncoded sends the map entries as form fields in the POST body rather than as a JSON
     * object.
     */
    @FormUrlEncoded
    @POST("GallarenSecurity/api/security/token")
    Call<Authentication> getAuth(@FieldMap Map<String, String> params);
}
