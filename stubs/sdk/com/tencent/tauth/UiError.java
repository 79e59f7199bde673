// Stand-in for the QQ share SDK's com.tencent.tauth.UiError, which no registry serves.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
}
