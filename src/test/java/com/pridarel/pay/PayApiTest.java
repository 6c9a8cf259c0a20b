/*
 * PayApiTest drives PayApi.doPayReq for the "baidu" type and reads two things from the log: what
 * reached the pay center and the script sent to the JS bridge. The pay center answers unpaid
 * unless a test calls setPaidForTest.
 */
package com.pridarel.pay;

import static org.junit.Assert.assertEquals;
import static pridarel.guiyangmajiang.baidu.AppActivityTest.messages;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoku.platform.single.DKPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pridarel.guiyangmajiang.baidu.AppActivity;

/** The game's pay through the Baidu pay center, back to its JS callback. */
@RunWith(RobolectricTestRunner.class)
public class PayApiTest {

    /**
     * money 1999 is in cents and reaches the pay center as price=19.99. goods gold60 maps to
     * prop-60 through the config that start() sets.
     */
    private static final String ORDER =
            "{\"goods\":\"gold60\",\"money\":1999,\"body\":\"60 gold\",\"orderid\":\"o-7\"}";

    @Before
    public void start() {
        // The activity is started first so the Baidu SDK has been initialised before any pay call.
        Robolectric.setupActivity(AppActivity.class);
        PayApi.initCfg("baidu", "{\"gold60\":\"prop-60\"}");
    }

    @After
    public void unpaid() {
        // The paid flag is static, so it is reset to keep it from leaking into later tests.
        DKPlatform.setPaidForTest(false);
    }

    private static String lastPayCenterCall() {
        List<String> dk = messages("DKPlatform");
        // The pay center call is the newest DKPlatform message, after the init messages.
        return dk.get(dk.size() - 1);
    }

    private static List<String> pay(String order) {
        PayApi.doPayReq("baidu", order, "onPayDone");
        // onPayResult posts to the main looper, so the JS call only appears after the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        return messages("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void unpaidCodeReachesCallbackUnchanged() {
        List<String> js = pay(ORDER);

        assertEquals("invokePayCenterActivity propsId=prop-60 price=19.99 title=60 gold"
                + " userData=o-7 thirdPay=qpfangshua", lastPayCenterCall());
        assertEquals(List.of("onPayDone(\"{\\\"payType\\\":\\\"baidu\\\",\\\"status\\\":3015}\");"), js);
    }

    @Test
    public void paidBecomesStatusZero() {
        DKPlatform.setPaidForTest(true);

        // The pay center answers 3010 here, and the game is expected to receive status 0.
        assertEquals(List.of("onPayDone(\"{\\\"payType\\\":\\\"baidu\\\",\\\"status\\\":0}\");"), pay(ORDER));
    }

    @Test
    public void goodsMissingFromConfigPaysWithEmptyPropsId() {
        // With gold99 not in the config, the pay still goes ahead with an empty propsId.
        pay(ORDER.replace("gold60", "gold99"));

        assertEquals("invokePayCenterActivity propsId= price=19.99 title=60 gold userData=o-7"
                + " thirdPay=qpfangshua", lastPayCenterCall());
    }
}
