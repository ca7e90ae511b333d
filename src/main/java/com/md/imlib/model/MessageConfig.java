/*
 * Holds one flag, whether a message's notification is suppressed, and passes it between Android
 * components as a Parcelable. The Builder copies its flag into a new instance through the setter,
 * and parceling stores the flag as a single byte.
 */
package com.md.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageConfig implements Parcelable {
    private static final String TAG = MessageConfig.class.getSimpleName();
    private boolean disableNotification;//是否开启静默模式
    public MessageConfig() {

    }

    /**
     * Reads the byte written by writeToParcel, where any nonzero value means true; fields added
     * later must be read in the same order they are written.
     */
    public MessageConfig(Parcel in) {
        disableNotification = in.readByte() != 0;
    }

    public static final Creator<MessageConfig> CREATOR = new Creator<MessageConfig>() {
        @Override
        public MessageConfig createFromParcel(Parcel in) {
            return new MessageConfig(in);
        }

        @Override
        public MessageConfig[] newArray(int size) {
            return new MessageConfig[size];
        }
    };

    public static class Builder {
        private boolean disableNotification;
        public Builder setDisableNotification(boolean disable){
            this.disableNotification=disable;
            return this;
        }
        /**
         * Each call returns a new instance, so one Builder can produce several configs.
         */
        public MessageConfig build(){
            MessageConfig messageConfig=new MessageConfig();
            messageConfig.setDisableNotification(this.disableNotification);
            return messageConfig;
        }
    }

    public boolean isDisableNotification() {
        return disableNotification;
    }

    public void setDisableNotification(boolean disableNotification) {
        this.disableNotification = disableNotification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores true as 1 and false as 0.
        dest.writeByte((byte) (disableNotification ? 1 : 0));
    }
}
