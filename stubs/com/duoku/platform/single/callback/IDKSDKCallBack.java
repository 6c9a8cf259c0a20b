/*
 * Stand-in for the Baidu channel SDK (sign-in, statistics and billing), which is not rebuilt here:
 * the callback through which it answers, as a JSON string.
 */
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
    void onResponse(String paramString);
}
