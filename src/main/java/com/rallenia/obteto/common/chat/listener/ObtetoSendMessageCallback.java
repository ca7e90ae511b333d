/*
 * Extends the IM library's send-message callback with an error method that also carries an extra
 * string.
 */
package com.rallenia.obteto.common.chat.listener;

import com.md.imlib.ICallback;
import com.md.imlib.IMClient;
import com.md.imlib.model.Message;

public interface ObtetoSendMessageCallback extends ICallback.ISendMessageCallback {

    void onError(Message message, IMClient.ErrorCode errorCode, String extra);

}
