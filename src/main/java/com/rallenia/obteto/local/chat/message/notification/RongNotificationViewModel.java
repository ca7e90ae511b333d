/*
 * Holds LiveData for notification settings screens to observe. One value is the result of status
 * operations, posted by the companion callback class. The other is quiet-hours info, made of a
 * time range and a duration in hours.
 */
package com.rallenia.obteto.local.chat.message.notification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rallenia.obteto.local.chat.entity.OperationResult;

public class RongNotificationViewModel extends AndroidViewModel {

    /**
     * The callback class fills this with postValue, so updates can come from a background callback
     * thread.
     */
    public final MutableLiveData<OperationResult> notificationStatus = new MutableLiveData<>();
    public final MutableLiveData<RongNotificationViewModel.NotificationQuietInfo> quietHours = new MutableLiveData<>();

    public RongNotificationViewModel(@NonNull Application application) {
        super(application);
    }

    public static class NotificationQuietInfo {
        public final String timeRange;
        public final int durationHours;

        public NotificationQuietInfo(String timeRange, int durationHours) {
            this.timeRange = timeRange;
            this.durationHours = durationHours;
        }
    }
}
