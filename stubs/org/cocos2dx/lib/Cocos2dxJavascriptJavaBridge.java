/*
 * Stand-in for the Java side of the Cocos2d-x engine, which is not rebuilt here: the call into the
 * game's JS logs the script it gets, so a run reads there what reached the game.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.i(TAG, value);
        return 0;
    }
}
