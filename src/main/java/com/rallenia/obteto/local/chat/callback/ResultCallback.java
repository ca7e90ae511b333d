/*
 * Reports an outcome: a failure with code and message, or a typed success result.
 */
package com.rallenia.obteto.local.chat.callback;

public interface ResultCallback<Result> {

    void onFail(int code, String erroMessage);

    void onSuccess(Result result);
}
