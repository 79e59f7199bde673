// Stand-in for the Weibo SDK's auth token Oauth2AccessToken (com.sina.weibo.sdk.a.b), which no
// registry serves.
package com.sina.weibo.sdk.a;

public class b {
    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    private long expiresTime;

    public void b(String uid) { this.uid = uid; }

    public void c(String token) { this.token = token; }

    public void d(String refreshToken) { this.refreshToken = refreshToken; }

    public void a(long expiresTime) { this.expiresTime = expiresTime; }

    public String c() { return uid; }

    public String d() { return token; }

    public String e() { return refreshToken; }

    public long f() { return expiresTime; }
}
