/*
 * Bridges a Cocos2d-x game's share requests to the MostOne open SDK. onMainCreate must run first
 * to store the activity and initialise the SDK. doShareByParams then parses a JSON string and
 * records the script callback name. It sends the request to the web/game share when a non-empty
 * title is present, and to the image share otherwise. Both share paths run on the UI thread, build
 * SDK media objects and hand them to ShareAction with one listener, which returns the SDK result
 * code to script on the GL thread.
 */
package com.pridarel.thirdparty.youqushare;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mostone.open.sdk.MConfigure;
import com.mostone.open.sdk.ShareAction;
import com.mostone.open.sdk.listener.MShareListener;
import com.mostone.open.sdk.media.MImageData;
import com.mostone.open.sdk.media.MWebData;
import com.mostone.open.sdk.model.BeanMResp;
import com.pridarel.api.NativeHelper;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class YouQuShareHelper {
	private static final String TAG = "YouQuShareHelper";
    private static final String appKey = "YOUR_APP_KEY";

	private static YouQuShareHelper sInstance;
	/**
	 * Set only by onMainCreate, and passed to every ShareAction, so onMainCreate must be called
	 * before any share.
	 */
	private static Activity mActivity;
	/**
	 * Holds the callback name from the latest doShareByParams call; a second share started before
	 * the first result arrives overwrites it, so both results go to the later name.
	 */
	public static String shareCallbackFunc;

	public static YouQuShareHelper getInstance() {
		if (sInstance == null) {
			sInstance = new YouQuShareHelper();
		}
		return sInstance;
	}

	public static void onMainCreate(Context context) {
		// The cast requires the given context to be an Activity, or it throws ClassCastException.
		mActivity = (Activity) context;
		MConfigure.debug(false);
		MConfigure.init(mActivity.getApplication(), appKey);
	}

	public static Activity getActivity() {
		return mActivity;
	}

	private void shareImage(final String params) {
		Cocos2dxHelper.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject jObject = new JSONObject(params);
					String imagePath = "";
					if (jObject.has("imagePath")) {
						imagePath = jObject.getString("imagePath");
					}
					// A missing or empty imagePath shares nothing, so the listener never fires and
					// script gets no callback.
					if (!TextUtils.isEmpty(imagePath)) {
						File file = new File(imagePath);
						MImageData imageData;
						// A path naming an existing file is wrapped as a File; any other string
						// goes to the String constructor unchanged.
						if (file != null && file.exists()) {
							imageData = new MImageData(Cocos2dxActivity.getContext(),file);
						} else {
							imageData =  new MImageData(Cocos2dxActivity.getContext(),imagePath);
						}
						new ShareAction(mActivity).withMedia(imageData).setCallBack(mShareListener).share();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void shareGame(final String params) {
		Cocos2dxHelper.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject jObject = new JSONObject(params);
					String appIcon = "";
					String appName = "";
					String title = "";
					String content = "";
					String returnContent = "";
					String extra = "";
					String downloadPath = "";
					if (jObject.has("appIcon")) {
						appIcon = jObject.getString("appIcon");
					}
					if (jObject.has("appName")) {
						appName = jObject.getString("appName");
					}
					if (jObject.has("title")) {
						title = jObject.getString("title");
					}
					if (jObject.has("content")) {
						content = jObject.getString("content");
					}
					if (jObject.has("returnContent")) {
						returnContent = jObject.getString("returnContent");
					}
					if (jObject.has("extra")) {
						extra = jObject.getString("extra");
					}
					if (jObject.has("downloadPath")) {
						downloadPath = jObject.getString("downloadPath");
					}


					MWebData mWebData =new MWebData();
					mWebData.title = title;
					if(!TextUtils.isEmpty(content)){
						mWebData.content = content;
					}
					if(!TextUtils.isEmpty(appIcon)){
						mWebData.thumbData = new MImageData(Cocos2dxActivity.getContext(),appIcon);
					}
					// returnContent and downloadPath both set gives HTML5AndAPP, only
					// returnContent gives APP, only downloadPath gives HTML5, and neither leaves
					// webType at its MWebData default.
					if(!TextUtils.isEmpty(returnContent)){
						mWebData.androidJumpParam = returnContent;
						mWebData.iOSJumpParam = returnContent;
						if(!TextUtils.isEmpty(downloadPath)){
							mWebData.webLink = downloadPath;
							mWebData.webType = MWebData.WebType.HTML5AndAPP;
						}else{
							mWebData.webType = MWebData.WebType.APP;
						}
					}else{
						if(!TextUtils.isEmpty(downloadPath)) {
							mWebData.webLink = downloadPath;
							mWebData.webType = MWebData.WebType.HTML5;
						}
					}
					new ShareAction(mActivity).withMedia(mWebData).setCallBack(mShareListener).share();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void doShareByParams(final String params,final String callback){
		Cocos2dxHelper.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					shareCallbackFunc = callback;
					JSONObject jObject = new JSONObject(params);
					String title = "";
					if (jObject.has("title")) {
						title = jObject.getString("title");
					}
					// A non-empty title picks the web share, e.g.
					// {"title":"x","imagePath":"a.png"} goes to shareGame and imagePath is
					// ignored.
					if(!TextUtils.isEmpty(title)){
						getInstance().shareGame(params);
					}else{
						getInstance().shareImage(params);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private MShareListener mShareListener = new MShareListener() {
		@Override
		public void onResult(BeanMResp msg) {
			// The code is forwarded to script on the GL thread as a decimal string, e.g. 0 becomes
			// "0".
			final int result = msg.resCode;
			Cocos2dxHelper.runOnGLThread(new Runnable() {

				@Override
				public void run() {
					NativeHelper.callback2JS(shareCallbackFunc, result + "");

				}
			});
		}
	};
}
