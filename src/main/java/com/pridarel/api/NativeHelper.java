package com.pridarel.api;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class NativeHelper {

	/**
	 * Calls the game's JS function func with arg as its string argument. Callers run it on the GL
	 * thread.
	 */
	public static void callback2JS(String func, String arg) {
		Cocos2dxJavascriptJavaBridge.evalString(func + "(" + JSONObject.quote(arg) + ");");
	}
}
