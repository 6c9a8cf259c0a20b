/*
 * Stand-in for the Baidu channel SDK (sign-in, statistics and billing), which is not rebuilt here:
 * only the setting that the project passes.
 */
package com.duoku.platform.single;

public class DKPlatformSettings {
    public enum SdkMode {
        SDK_PAY
    }
}
