package com.solmelio.gansu.dao.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

/**
 * Maps static JSON, which has no success flag: success is inferred from the field the caller needs.
 */
public final class ResultParser {
    private static final Gson GSON = new Gson();

    public static VersionUpdateResult parseVersionUpdate(String json) {
        VersionUpdateResult result = parse(json, VersionUpdateResult.class);
        result._success = !TextUtils.isEmpty(result.downloadUrl);
        return result;
    }

    public static SplashADResult parseSplashAd(String json) {
        SplashADResult result = parse(json, SplashADResult.class);
        result._success = !TextUtils.isEmpty(result.imageUrl);
        return result;
    }

    private static <T> T parse(String json, Class<T> cls) {
        try {
            T result = GSON.fromJson(json, cls);
            if (result != null) {
                return result;
            }
        } catch (JsonParseException e) {
            // falls through to an empty result
        }
        return GSON.fromJson("{}", cls);
    }
}
