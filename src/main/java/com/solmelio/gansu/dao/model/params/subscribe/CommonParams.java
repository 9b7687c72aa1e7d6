package com.solmelio.gansu.dao.model.params.subscribe;

import com.solmelio.gansu.dao.settings.AppSettings;

import java.util.HashMap;
import java.util.Map;

/** A request's parameters, starting with siteId. Used as is for subscribe (keys: userId, id). */
public class CommonParams {
    /**
     * Putting a key again replaces its value, siteId included.
     */
    private final Map<String, String> map = new HashMap<>();

    public CommonParams() {
        // First use loads site.properties; a null siteId is stored as null.
        put("siteId", AppSettings.getSiteId());
    }

    public void put(String key, String value) {
        map.put(key, value);
    }

    public Map<String, String> getMap() {
        return map;
    }
}
