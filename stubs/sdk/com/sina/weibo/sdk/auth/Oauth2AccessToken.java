// Stand-in for the Weibo SDK's auth token com.sina.weibo.sdk.auth.Oauth2AccessToken, which no
// registry serves.
package com.sina.weibo.sdk.auth;

/**
 * Plain holder for user id, tokens and expiry time; strings default empty.
 */
public class Oauth2AccessToken {
    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    private long expiresTime;

    public void setUid(String uid) { this.uid = uid; }

    public void setToken(String token) { this.token = token; }

    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }

    public void setExpiresTime(long expiresTime) { this.expiresTime = expiresTime; }

    public String getUid() { return uid; }

    public String getToken() { return token; }

    public String getRefreshToken() { return refreshToken; }

    public long getExpiresTime() { return expiresTime; }
}
