/*
 * A persisted chat message tagged "ZL:FloatingOfflineEnd" that carries a single string, content.
 * encode serializes the whole object to UTF-8 JSON with the shared Gson instance. The byte[]
 * constructor parses that JSON into a temporary instance and copies content from it. The Parcel
 * path writes and reads content alone.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FloatingOfflineEnd", flag = MessageTag.ISPERSISTED)
public class FloatingOfflineEndMessage extends MessageContentWrapper {
    public String content;


    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.content);
    }

    public FloatingOfflineEndMessage() {
    }

    /**
     * A constructor cannot replace this, so the JSON is parsed into a separate bean and its field
     * is copied over. If the parse yields null, content stays null. Nothing is caught here, so any
     * exception from the parse reaches the caller.
     */
    public FloatingOfflineEndMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        FloatingOfflineEndMessage bean = (FloatingOfflineEndMessage) GsonUtils.getInstance().fromJson(jsonStr, FloatingOfflineEndMessage.class);
        if (bean != null) {
            this.content = bean.content;
        }
    }

    public FloatingOfflineEndMessage(Parcel in) {
        // Reads the one string that writeToParcel wrote.
        this.content = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<FloatingOfflineEndMessage> CREATOR = new Parcelable.Creator<FloatingOfflineEndMessage>() {
        @Override
        public FloatingOfflineEndMessage createFromParcel(Parcel source) {
            return new FloatingOfflineEndMessage(source);
        }

        @Override
        public FloatingOfflineEndMessage[] newArray(int size) {
            return new FloatingOfflineEndMessage[size];
        }
    };
}
