/*
 * Callback for uploads; postRequest calls onFail when a sendType 1 send fails.
 */
package com.ralvifen.framework.mobile.logservice.message;

public interface ReqCallBack {
    void onSucceed();

    void onFail();
}
