package com.pridarel.pay;

/**
 * A pay type that PayApi creates by reflection and finds by getType().
 */
public interface IPayInterface {

    void initCfg(String jsonCfg);

    void doPayReq(OrderBean orderBean);

    void onPayResult(String payType, int status);

    String getType();
}
