package com.pridarel.pay;

import org.json.JSONObject;

/**
 * The order that the game sends: goods is the key into the pay type's config, money is in cents.
 */
public class OrderBean {
    private final String goods;
    private final int money;
    private final String body;
    private final String orderid;

    public OrderBean(JSONObject order) {
        goods = order.optString("goods");
        money = order.optInt("money");
        body = order.optString("body");
        orderid = order.optString("orderid");
    }

    public String getGoods() {
        return goods;
    }

    public int getMoney() {
        return money;
    }

    public String getBody() {
        return body;
    }

    public String getOrderid() {
        return orderid;
    }
}
