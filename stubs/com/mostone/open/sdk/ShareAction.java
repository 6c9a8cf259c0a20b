/*
 * Replacement for the share SDK, which no registry serves: only what the project calls.
 * share() hands the media on as an Android share Intent (ACTION_SEND) and answers resCode 0 when
 * it was started, 1 when starting it failed.
 */
package com.mostone.open.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mostone.open.sdk.listener.MShareListener;
import com.mostone.open.sdk.media.MImageData;
import com.mostone.open.sdk.media.MWebData;
import com.mostone.open.sdk.model.BeanMResp;

public class ShareAction {
    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND);
    private MShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(MWebData web) {
        String text = web.content == null ? "" : web.content;
        if (!TextUtils.isEmpty(web.webLink)) {
            text = TextUtils.isEmpty(text) ? web.webLink : text + "\n" + web.webLink;
        }
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, web.title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    public ShareAction withMedia(MImageData image) {
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, image.uri);
        return this;
    }

    public ShareAction setCallBack(MShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        BeanMResp resp = new BeanMResp();
        try {
            activity.startActivity(intent);
            resp.resCode = 0;
        } catch (RuntimeException e) {
            resp.resCode = 1;
        }
        if (listener != null) {
            listener.onResult(resp);
        }
    }
}
