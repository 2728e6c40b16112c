/*
 * Declares one Retrofit GET that fetches a JSON list of Version entries.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.versions.Version;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiEndPointInterfaceAmazon {

    @GET("demo/versions.json")
    Call<List<Version>> getVersions();
}
