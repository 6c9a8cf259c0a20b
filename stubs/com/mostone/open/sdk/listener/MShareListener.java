/*
 * Replacement for the share SDK, which no registry serves: only what the project calls.
 */
package com.mostone.open.sdk.listener;

import com.mostone.open.sdk.model.BeanMResp;

public interface MShareListener {
    void onResult(BeanMResp msg);
}
