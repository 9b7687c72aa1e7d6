/*
 * Decodes static version and splash-ad JSON into result objects that are never null, then sets
 * _success from whether the URL callers need is present. Malformed, empty or null input gives an
 * object with default fields, so it reports failure.
 */
package com.solmelio.gansu.dao.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

/** Static JSON has no success flag: it is inferred from the field that callers need. */
public final class ResultParser {
    private static final Gson GSON = new Gson();

    public static VersionUpdateResult parseVersionUpdate(String json) {
        VersionUpdateResult result = parse(json, VersionUpdateResult.class);
        // {versionCode:2} alone gives false, and so does an empty downloadUrl.
        result._success = !TextUtils.isEmpty(result.downloadUrl);
        return result;
    }

    public static SplashADResult parseSplashAd(String json) {
        SplashADResult result = parse(json, SplashADResult.class);
        result._success = !TextUtils.isEmpty(result.imageUrl);
        return result;
    }

    /**
     * Gson returns null for empty input or a literal null and throws JsonParseException for bad
     * syntax; both cases become a default instance.
     */
    private static <T> T parse(String json, Class<T> cls) {
        T result = null;
        try {
            result = GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            // malformed: an empty result
        }
        return result != null ? result : GSON.fromJson("{}", cls);
    }
}
