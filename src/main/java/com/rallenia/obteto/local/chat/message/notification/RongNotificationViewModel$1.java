/*
 * Reports the result of setting a notification status by posting an OperationResult to the view
 * model's notificationStatus. Success posts code 0 and failure posts the library's error value.
 */
package com.rallenia.obteto.local.chat.message.notification;

import com.md.imlib.IMClient;
import com.rallenia.obteto.local.chat.entity.OperationResult;

class RongNotificationViewModel$1 extends IMClient.OperationCallback {
    /**
     * Must be assigned before either callback runs, because both callbacks dereference it.
     */
    public RongNotificationViewModel viewModel;

    @Override
    public void onSuccess() {
        viewModel.notificationStatus.postValue(new OperationResult(OperationResult.Action.SET_NOTIFICATION_STATUS, 0));
    }

    @Override
    public void onError(IMClient.ErrorCode errorCode) {
        viewModel.notificationStatus.postValue(new OperationResult(OperationResult.Action.SET_NOTIFICATION_STATUS, errorCode.getValue()));
    }
}
