/*
 * Writes error messages to the Android log under one fixed tag.
 */
package com.solmelio.gansu.common.util;

import android.util.Log;

public final class LogUtil {
    public static void logError(String message) {
        Log.e("gansu", message);
    }
}
