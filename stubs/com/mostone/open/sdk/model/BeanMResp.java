/*
 * Replacement for the share SDK, which no registry serves: only what the project calls.
 * resCode is 0 when the share was handed on.
 */
package com.mostone.open.sdk.model;

public class BeanMResp {
    public int resCode;
}
