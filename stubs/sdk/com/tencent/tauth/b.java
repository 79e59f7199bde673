// Stand-in for the QQ share SDK's IUiListener (com.tencent.tauth.b), which no registry serves.
package com.tencent.tauth;

public interface b {
    /** onCancel */
    void a();

    /** onError */
    void a(d error);

    /** onComplete */
    void a(Object response);
}
