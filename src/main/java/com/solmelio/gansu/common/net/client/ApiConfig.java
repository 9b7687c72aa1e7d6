package com.solmelio.gansu.common.net.client;

import okhttp3.OkHttpClient;

/**
 * The base URL that relative paths are resolved against, and the client that every request goes through.
 */
public class ApiConfig {
    public final String baseUrl;
    public final OkHttpClient client;

    public ApiConfig(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }
}
