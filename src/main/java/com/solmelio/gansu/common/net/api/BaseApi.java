/*
 * Keeps the Android context and the shared API configuration for subclasses that build requests.
 */
package com.solmelio.gansu.common.net.api;

import android.content.Context;

import com.solmelio.gansu.common.net.client.ApiConfig;

public class BaseApi {
    protected Context context;
    protected ApiConfig config;

    public BaseApi(Context context, ApiConfig config) {
        this.context = context;
        this.config = config;
    }
}
