/*
 * Reply holding the app configuration as string key-value pairs, such as theme mapped to red.
 */
package com.solmelio.gansu.dao.model.response.config;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class AppConfigBean extends CommonResponse {
    public Map<String, String> config;
}
