/*
 * Replacement for the share SDK, which no registry serves: only what the project calls.
 * A web page or app link to share.
 */
package com.mostone.open.sdk.media;

public class MWebData {
    public enum WebType {
        HTML5, APP, HTML5AndAPP
    }

    public String title;
    public String content;
    public MImageData thumbData;
    public String androidJumpParam;
    public String iOSJumpParam;
    public String webLink;
    public WebType webType;
}
