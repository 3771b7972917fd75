/*
 * Builds an OkHttp client that gives up after 15 seconds on each of the connect, read and write
 * phases; each call returns a new client instance.
 */
package com.eltalio.etuoke.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttp {
    private static final long TIMEOUT_SECONDS = 15;

    public static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }
}
