/*
 * Connects the game to a vendor SDK: it initialises the SDK when the main activity is created and
 * pauses and resumes its statistics with the activity. It also replaces the quit flow with the
 * SDK's exit dialog. ThirdPartyHelper reaches these static methods by reflection, so their names
 * and parameter types must stay as they are.
 */
package com.pridarel.thirdparty.baidu;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.pridarel.thirdparty.ThirdPartyHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

public class BaiduHelper {
	
	static public void onMainCreate(Context ctx) {
		// Casting a null ctx yields null, which the check below catches; a non-Activity context
		// throws ClassCastException, which the reflective caller receives wrapped and ignores.
		final Activity activity = (Activity)ctx;
		if (activity != null) {
		DKPlatform.getInstance().init(activity, true, DKPlatformSettings.SdkMode.SDK_PAY, null, null, null, new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                Log.d("BaiduHelper", "init success: " + paramString);
                try {
                    JSONObject obj = new JSONObject(paramString);
                    int functionCode = obj.getInt("function_code");
                    // Only this function code triggers the second-stage game init; other responses
                    // are just logged, and a malformed JSON payload is printed and ignored.
                    if (functionCode == 5001) {
                        DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack(){
                            @Override
                            public void onResponse(String s) {
                                Log.d("BaiduHelper", "bggameInit success");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });		
		}
	}
	
	static public void onResume(Context ctx) {
		Activity activity = (Activity)ctx;
		if (activity != null) {
			DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
		}
	}
	
	static public void onPause(Context ctx) {
		Activity activity = (Activity)ctx;
		if (activity != null) {
			DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
		}
	}

    static public boolean handleQuitGame(int listener) {
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        // Returning true whenever an activity exists makes ThirdPartyHelper stop asking other
        // helpers. The exit dialog is shown on the UI thread, and whatever response it sends, the
        // process is then torn down through exitGameProcess.
        boolean ret = (activity != null);
        if (ret) {
            Cocos2dxHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack(){
                    @Override
                        public void onResponse(String s) {
                            ThirdPartyHelper.exitGameProcess(activity);
                        }
                    });
                }
            });
        }
        return ret;
    }
}
