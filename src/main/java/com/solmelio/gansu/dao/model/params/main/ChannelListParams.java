package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class ChannelListParams extends CommonParams {
    private final String jsonPath;

    /** @param jsonPath the static channel JSON to read; empty to call the API (key: code for child channels) */
    public ChannelListParams(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }
}
