/*
 * PayApi connects the game's pay calls to the pay types it holds: the static block fills sPays
 * once, and initCfg and doPayReq pick an entry by comparing getType() with the payType string. A
 * pay type answers through onPayResult, which builds a small JSON result and hands it to
 * NativeHelper on the GL thread. The only state shared between a request and its answer is
 * sCallback. A request started before an earlier one has answered therefore sends both answers to
 * the newer callback. An unknown payType makes initCfg and doPayReq do nothing.
 */
package com.pridarel.pay;

import com.pridarel.api.NativeHelper;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's entry to paying. Creates each pay type listed below by reflection; a class that
 * cannot be loaded in this build is skipped. The result goes to the JS callback of the last
 * doPayReq.
 */
public class PayApi {

    private static String[] payClasses = {
        "com.pridarel.thirdparty.baidu.BaiduPay"
    };

    private static final List<IPayInterface> sPays = new ArrayList<IPayInterface>();
    private static String sCallback;

    static {
        for (String clsName : payClasses) {
            try {
                // Loading a class that does not implement IPayInterface throws ClassCastException.
                // A class with no usable no-argument constructor also fails. Both are swallowed
                // like a missing class, so sPays may end up empty.
                sPays.add((IPayInterface) Class.forName(clsName).newInstance());
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private static IPayInterface getPay(String payType) {
        for (IPayInterface pay : sPays) {
            // If two entries share a type, the first one in payClasses wins. A null payType
            // matches nothing.
            if (pay.getType().equals(payType)) {
                return pay;
            }
        }
        return null;
    }

    public static void initCfg(String payType, String jsonCfg) {
        IPayInterface pay = getPay(payType);
        if (pay != null) {
            pay.initCfg(jsonCfg);
        }
    }

    public static void doPayReq(String payType, String orderJson, String callback) {
        // The callback is stored before the lookup, so a request for an unknown type or with bad
        // JSON still replaces it.
        sCallback = callback;
        IPayInterface pay = getPay(payType);
        if (pay != null) {
            try {
                // Fields missing from the order become empty strings or 0 through OrderBean's opt
                // calls. Malformed JSON is only printed, and the game gets no answer.
                pay.doPayReq(new OrderBean(new JSONObject(orderJson)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void onPayResult(final String payType, final int status) {
        // sCallback is read when the runnable runs, not when it is posted.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject result = new JSONObject();
                    result.put("payType", payType);
                    result.put("status", status);
                    NativeHelper.callback2JS(sCallback, result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
