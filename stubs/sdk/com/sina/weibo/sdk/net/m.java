// Stand-in for the Weibo SDK's request parameters WeiboParameters (com.sina.weibo.sdk.net.m), which no
// registry serves.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;

public class m {
    final String appKey;
    final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public m(String appKey) {
        this.appKey = appKey;
    }

    /** put */
    public void b(String key, String value) {
        params.put(key, value);
    }
}
