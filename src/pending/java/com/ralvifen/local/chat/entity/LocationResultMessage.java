/*
 * Holds the answer to a location request as one status string, with constants for accept ("1") and
 * reject ("2"). encode and the byte[] constructor go through Gson, where the annotation fixes the
 * JSON key. writeToParcel and the Parcel constructor move the same string through ParcelUtils.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 ************************************************************
 * @package: com.ralvifen.local.chat.entity
 * @description: 请求位置信息回复消息
 ************************************************************
 */
@MessageTag(value = "ZL:MapSystemText", flag = MessageTag.ISCOUNTED)
public class LocationResultMessage extends MessageContentWrapper {


    public static final String STATUS_ACCEPT = "1";//同意
    public static final String STATUS_REJECT = "2";//拒绝

    /**
     * Gson writes and reads this field under the key handle_status rather than its Java name, so
     * incoming JSON must use that key.
     */
    @SerializedName("handle_status")
    public String handleStatus;

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public LocationResultMessage() {
    }

    @Override public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * This is the only value in the parcel, and the Parcel constructor reads exactly one value
     * back.
     */
    @Override public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, handleStatus);
    }

    /**
     * Parses into a temporary instance and copies the status. If parsing returns null,
     * handleStatus stays null and matches neither constant.
     */
    public LocationResultMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        LocationResultMessage message = GsonUtils.getInstance().fromJson(jsonStr, LocationResultMessage.class);
        if (message != null) {
            this.handleStatus = message.handleStatus;
        }
    }

    public static final Parcelable.Creator<LocationResultMessage> CREATOR = new Parcelable.Creator<LocationResultMessage>() {
        @Override public LocationResultMessage createFromParcel(Parcel parcel) {
            return new LocationResultMessage(parcel);
        }

        @Override public LocationResultMessage[] newArray(int size) {
            return new LocationResultMessage[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    public LocationResultMessage(Parcel in) {
        this.handleStatus = ParcelUtils.readFromParcel(in);
    }


}
