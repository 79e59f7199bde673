// Stand-in for the QQ share SDK's com.tencent.tauth.IUiListener, which no registry serves.
package com.tencent.tauth;

public interface IUiListener {
    void onCancel();

    void onError(UiError error);

    void onComplete(Object response);
}
