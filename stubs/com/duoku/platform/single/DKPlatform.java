/*
 * Stand-in for the Baidu channel SDK (sign-in, statistics and billing), which is not rebuilt here.
 * It answers at once: init with function_code 5001, the exit dialog as a player who confirmed the
 * exit, and the pay center unpaid unless a test's own call to setPaidForTest says otherwise.
 */
package com.duoku.platform.single;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
    private static final String TAG = "DKPlatform";
    private static final int PAID = 3010;
    private static final int UNPAID = 3015;
    private static final DKPlatform sInstance = new DKPlatform();
    private static boolean sPaid = false;

    public static DKPlatform getInstance() {
        return sInstance;
    }

    /** For tests only: makes the pay center answer paid (3010) or unpaid. */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode,
            Object a, Object b, Object c, IDKSDKCallBack callback) {
        Log.d(TAG, "init " + mode);
        callback.onResponse("{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        Log.d(TAG, "bdgameInit");
        callback.onResponse("{}");
    }

    public void resumeBaiduMobileStatistic(Activity activity) {
        Log.d(TAG, "resumeBaiduMobileStatistic");
    }

    public void pauseBaiduMobileStatistic(Activity activity) {
        Log.d(TAG, "pauseBaiduMobileStatistic");
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
        Log.d(TAG, "bdgameExit: exit confirmed");
        callback.onResponse("{\"exit\":true}");
    }

    public void invokePayCenterActivity(Context context, GamePropsInfo props, Object a, Object b,
            Object c, Object d, Object e, IDKSDKCallBack callback) {
        Log.d(TAG, "invokePayCenterActivity " + props);
        callback.onResponse("{\"function_status_code\":" + (sPaid ? PAID : UNPAID) + "}");
    }
}
