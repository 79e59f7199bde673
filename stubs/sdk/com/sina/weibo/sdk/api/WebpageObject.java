// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.WebpageObject, which no registry serves.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
}
