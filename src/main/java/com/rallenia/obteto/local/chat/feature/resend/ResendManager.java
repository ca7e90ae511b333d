package com.rallenia.obteto.local.chat.feature.resend;

import com.md.imlib.ICallback;
import com.md.imlib.IMClient;
import com.md.imlib.model.Message;
import com.rallenia.obteto.common.chat.ChatServiceManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Sends a message again after it failed for a passing reason (the send failed or the client was
 * still connecting). Each message is resent once; while the resend runs, isResending is true and
 * the chat list shows the spinner instead of the warning.
 */
public class ResendManager {

    private static final ResendManager instance = new ResendManager();

    /**
     * Ids of the messages whose resend has not finished yet.
     */
    private final Set<Integer> resendingIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * Ids of the messages that were resent already; a second failure is final.
     */
    private final Set<Integer> resentIds = Collections.synchronizedSet(new HashSet<>());

    private ResendManager() {
    }

    public static ResendManager getInstance() {
        return instance;
    }

    public boolean isResending(int messageId) {
        return resendingIds.contains(messageId);
    }

    /** A failed message whose resend is not under way has failed for good (the video row's fail mark; from its caller). */
    public boolean isResendFailed(int messageId) {
        return !resendingIds.contains(messageId);
    }

    public void addResendMessage(Message message, IMClient.ErrorCode errorCode, AddResendMessageCallBack callBack) {
        if (message == null || !isResendErrorCode(errorCode) || !resentIds.add(message.getMessageId())) {
            callBack.onComplete(message, errorCode);
            return;
        }
        final int messageId = message.getMessageId();
        resendingIds.add(messageId);
        ChatServiceManager.getInstance().sendMessage(message, null, null, false, new ICallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message msg) {
            }

            @Override
            public void onSuccess(Message msg) {
                resendingIds.remove(messageId);
                callBack.onComplete(msg, null);
            }

            @Override
            public void onError(Message msg, IMClient.ErrorCode e) {
                resendingIds.remove(messageId);
                callBack.onComplete(msg, e);
            }
        });
    }

    private boolean isResendErrorCode(IMClient.ErrorCode errorCode) {
        return errorCode == IMClient.ErrorCode.RC_MSG_SEND_FAIL || errorCode == IMClient.ErrorCode.BIZ_ERROR_CONNECTING;
    }

    public interface AddResendMessageCallBack {
        void onComplete(Message message, IMClient.ErrorCode errorCode);
    }
}
