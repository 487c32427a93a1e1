/*
 * Stand-in for SafeDK, which is not served here: the app calls it where the SafeDK build tool
 * wrapped its calls. Only the members the app calls.
 */
package com.safedk.android.utils;

import android.util.Log;

/** SafeDK's log: writes to the Android log. */
public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
