/*
 * Carries one handle_status string for messages tagged "ZL:MapSystemText". It moves that string
 * through JSON (the byte constructor and encode) and through a Parcel (the Parcel constructor,
 * writeToParcel and CREATOR). Both JSON directions use the shared Gson instance, so
 * {"handle_status":"done"} decodes to getHandleStatus() returning "done", and encode writes it
 * back under the same key.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:MapSystemText", flag = 3)
public class LocationResultMessage extends MessageContentWrapper {

    /**
     * The JSON key differs from the Java field name; changing this annotation stops existing
     * payloads from filling the field.
     */
    @SerializedName("handle_status")
    private String handleStatus;

    public LocationResultMessage() {
    }


    public LocationResultMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        // Parses into a throwaway instance and copies its one field; a null parse result leaves
        // handleStatus null.
        LocationResultMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, LocationResultMessage.class);
        if (message != null) {
            this.handleStatus = message.handleStatus;
        }
    }

    public LocationResultMessage(Parcel in) {
        // Reads exactly the single string that writeToParcel writes.
        this.handleStatus = ParcelUtils.readFromParcel(in);
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    /**
     * 描述文件内容的对象
     *
     * @return 一系列的标志位
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 {@link Parcel} 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的额外标志，可能是 0 或 {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, handleStatus);
    }

    @Override
    public byte[] encode() {
        // Serialises this object, so the key comes from the @SerializedName annotation and matches
        // what the byte constructor expects.
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }


    public static final Parcelable.Creator<LocationResultMessage> CREATOR = new Parcelable.Creator<LocationResultMessage>() {
        @Override
        public LocationResultMessage createFromParcel(Parcel source) {
            return new LocationResultMessage(source);
        }

        @Override
        public LocationResultMessage[] newArray(int size) {
            return new LocationResultMessage[size];
        }
    };
}
