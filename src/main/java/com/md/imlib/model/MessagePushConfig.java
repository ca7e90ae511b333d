package com.md.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;

/**
 * Push notification settings sent with a message: title, text, app data and the per-platform
 * configs. Built with {@link Builder}.
 */
public class MessagePushConfig implements Parcelable {
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private IOSConfig iOSConfig;
    private AndroidConfig androidConfig;

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public IOSConfig getIOSConfig() {
        return iOSConfig;
    }

    public AndroidConfig getAndroidConfig() {
        return androidConfig;
    }

    public static class Builder {
        private final MessagePushConfig config = new MessagePushConfig();

        public Builder setPushTitle(String pushTitle) {
            config.pushTitle = pushTitle;
            return this;
        }

        public Builder setPushContent(String pushContent) {
            config.pushContent = pushContent;
            return this;
        }

        public Builder setPushData(String pushData) {
            config.pushData = pushData;
            return this;
        }

        public Builder setIOSConfig(IOSConfig iOSConfig) {
            config.iOSConfig = iOSConfig;
            return this;
        }

        public Builder setAndroidConfig(AndroidConfig androidConfig) {
            config.androidConfig = androidConfig;
            return this;
        }

        public MessagePushConfig build() {
            return config;
        }
    }

    @Override
    public String toString() {
        return "MessagePushConfig{pushTitle='" + pushTitle + "', pushContent='" + pushContent
                + "', pushData='" + pushData + "'}";
    }

    public MessagePushConfig() {
    }

    protected MessagePushConfig(Parcel in) {
        pushTitle = ParcelUtils.readFromParcel(in);
        pushContent = ParcelUtils.readFromParcel(in);
        pushData = ParcelUtils.readFromParcel(in);
        iOSConfig = ParcelUtils.readFromParcel(in, IOSConfig.class);
        androidConfig = ParcelUtils.readFromParcel(in, AndroidConfig.class);
    }

    public static final Parcelable.Creator<MessagePushConfig> CREATOR = new Parcelable.Creator<MessagePushConfig>() {
        @Override
        public MessagePushConfig createFromParcel(Parcel in) {
            return new MessagePushConfig(in);
        }

        @Override
        public MessagePushConfig[] newArray(int size) {
            return new MessagePushConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, pushTitle);
        ParcelUtils.writeToParcel(dest, pushContent);
        ParcelUtils.writeToParcel(dest, pushData);
        ParcelUtils.writeToParcel(dest, iOSConfig);
        ParcelUtils.writeToParcel(dest, androidConfig);
    }
}
