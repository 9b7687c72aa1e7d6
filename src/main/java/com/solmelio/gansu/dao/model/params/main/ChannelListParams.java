package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * Sends only siteId unless keys are put; jsonPath stays out of the map.
 */
public class ChannelListParams extends CommonParams {
    private final String jsonPath;

    /** @param jsonPath static channel JSON; empty calls the API (key: code, for children) */
    public ChannelListParams(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }
}
