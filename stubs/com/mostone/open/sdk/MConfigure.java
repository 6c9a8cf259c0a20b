/*
 * Replacement for the share SDK, which no registry serves: only what the project calls.
 * init logs the app key it is configured with.
 */
package com.mostone.open.sdk;

import android.app.Application;
import android.util.Log;

public class MConfigure {
    private static final String TAG = "MConfigure";
    private static boolean sDebug = false;

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    public static void init(Application application, String appKey) {
        Log.d(TAG, "init " + application.getPackageName() + " appKey=" + appKey + " debug=" + sDebug);
    }
}
