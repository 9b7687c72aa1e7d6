/*
 * Pairs the base URL that RequestBuilder resolves paths against with the OkHttp client that sends
 * its calls.
 */
package com.solmelio.gansu.common.net.client;

import okhttp3.OkHttpClient;

public class ApiConfig {
    public final String baseUrl;
    public final OkHttpClient client;

    public ApiConfig(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }
}
