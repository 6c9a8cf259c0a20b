/*
 * Pay channel that turns an order into an SDK pay-center call and reports the outcome to PayApi.
 * initCfg must first supply a JSON object mapping goods names to SDK product ids. doPayReq then
 * looks up the product, converts the amount and opens the pay screen, and RechargeCallback maps
 * the SDK status onto the result passed to onPayResult.
 */
package com.pridarel.thirdparty.baidu;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.pridarel.pay.IPayInterface;
import com.pridarel.pay.OrderBean;
import com.pridarel.pay.PayApi;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPay implements IPayInterface {

    static final String PAY_TYPE = "baidu";
    private JSONObject mJsonCfg = null;
    IDKSDKCallBack RechargeCallback = new IDKSDKCallBack() {
        @Override
        public void onResponse(final String paramString) {
            try {
                JSONObject obj = new JSONObject(paramString);
                // A response that is not JSON or lacks this key is printed and never reported, so
                // PayApi gets no result for it; codes other than 3010 pass through unchanged.
                int statusCode = obj.getInt("function_status_code");
                // 3010 is the SDK's success code; report it as 0
                if (statusCode == 3010) {
                    statusCode = 0;
                }
                onPayResult(PAY_TYPE, statusCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public BaiduPay() {
        // getInstance returns whichever instance was constructed most recently.
        sInstance = this;
    }

    public static BaiduPay getInstance() {
        return sInstance;
    }

    private static BaiduPay sInstance = null;

    @Override
    public void initCfg(String jsonCfg) {
        try {
            mJsonCfg = new JSONObject(jsonCfg);
        } catch (JSONException e) {
            mJsonCfg = null;
        }
    }

    @Override
    public void doPayReq(OrderBean orderBean) {
        String propsID = "";
        try {
            // A goods name missing from the config leaves propsID as the empty string, and the
            // request still goes ahead.
            propsID = mJsonCfg.getString(orderBean.getGoods());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Money is treated as cents: 600 becomes 6.0f and then the string "6.0", and 1 becomes
        // "0.01".
        GamePropsInfo props = new GamePropsInfo(propsID,
                (orderBean.getMoney()/(float)100) + "",
                orderBean.getBody(), orderBean.getOrderid());
        props.setThirdPay("qpfangshua");
        DKPlatform.getInstance().invokePayCenterActivity(Cocos2dxActivity.getContext(), props, null, null, null, null, null, RechargeCallback);
    }

    @Override
    public void onPayResult(String payType, int status) {
        PayApi.onPayResult(payType, status);
    }

    @Override
    public String getType() {
        return PAY_TYPE;
    }
}
