/*
 * YouQuShareHelperTest calls YouQuShareHelper.doShareByParams with JSON share parameters and
 * inspects the ACTION_SEND intent that the share starts. When a title is given, the share is a web
 * page whose text joins content and link. Without one, the share is the image file at imagePath.
 * The JS callback receives the share result code.
 */
package com.pridarel.thirdparty.youqushare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import pridarel.guiyangmajiang.baidu.AppActivity;

/** The game's share through the share SDK, back to its JS callback. */
@RunWith(RobolectricTestRunner.class)
public class YouQuShareHelperTest {

    private static Intent share(AppActivity activity, String params) {
        YouQuShareHelper.doShareByParams(params, "onShareDone");
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns the intent that ShareAction passed to startActivity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void titleSharesWebPageAndReportsZero() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);

        Intent sent = share(activity, "{\"title\":\"Majiang\",\"content\":\"Come play\","
                + "\"downloadPath\":\"https://example.org/get\"}");

        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Majiang", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The content and the link are joined by a newline. If the content were empty, the text
        // would be the link alone.
        assertEquals("Come play\nhttps://example.org/get", sent.getStringExtra(Intent.EXTRA_TEXT));
        // resCode 0 means the intent was started. It reaches JS quoted as the string "0".
        assertEquals("onShareDone(\"0\");",
                ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
    }

    @Test
    public void noTitleSharesImageFile() throws Exception {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // A real file is used so that the expected Uri.fromFile value matches the one the share
        // builds.
        File image = File.createTempFile("shot", ".png");
        image.deleteOnExit();

        Intent sent = share(activity, "{\"imagePath\":\"" + image.getPath() + "\"}");

        assertEquals("image/*", sent.getType());
        assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
