/*
 * Builds and caches one Retrofit instance per base URL, each with the OkHttp client, Gson parsing
 * and RxJava2 Observable results, then returns a service from it. The cache is a static map shared
 * by every caller.
 */
package com.eltalio.etuoke.api;

import com.eltalio.etuoke.network.OkHttp;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApi {
    private static HashMap<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized <T> T createApi(Class<T> service, String baseUrl) {
        Retrofit retrofit;
        if (!retrofits.containsKey(baseUrl)) {
            synchronized (RestApi.class) {
                retrofit = new Retrofit.Builder()
				      .baseUrl(baseUrl)
				      .client(OkHttp.createHttpClient())
				      .addConverterFactory(GsonConverterFactory.create())
				      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				      .build();
			  retrofits.put(baseUrl, retrofit);
            }
        } else {
            // A hit reuses the cached Retrofit and its client, but retrofit.create still makes a
            // new service proxy on each call.
            retrofit = Objects.requireNonNull(retrofits.get(baseUrl));
        }
        return retrofit.create(service);
    }
}
