// Stand-in for the QQ share SDK's UiError (com.tencent.tauth.d), which no registry serves.
package com.tencent.tauth;

public class d {
    public int a;
    public String b;
    public String c;
}
