// Stand-in for the Weibo SDK's request parameters com.sina.weibo.sdk.net.WeiboParameters, which no
// registry serves.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;

public class WeiboParameters {
    final String appKey;
    final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public WeiboParameters(String appKey) {
        this.appKey = appKey;
    }

    /**
     * This stub takes only String values. The SDK also has put overloads for other value types.
     */
    public void put(String key, String value) {
        params.put(key, value);
    }
}
