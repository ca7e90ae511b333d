/*
 * Carries a single content string under the tag "ZL:FloatingOfflineEnd". encode writes the object
 * as UTF-8 JSON, and the byte[] constructor parses that JSON into a temporary instance and copies
 * content. The Parcel constructor and writeToParcel carry the same string through an Android
 * Parcel.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FloatingOfflineEnd", flag = 1)
public class FloatingOfflineEndMessage extends MessageContentWrapper {


    private String content;

    public FloatingOfflineEndMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
    }

    public FloatingOfflineEndMessage() {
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

    /**
     * A null parse result leaves content null. Exceptions from decoding or parsing are not caught
     * and reach the caller.
     */
    public FloatingOfflineEndMessage(byte[] data) {
        String utf8String = new String(data, StandardCharsets.UTF_8);
        FloatingOfflineEndMessage message;
        message = GsonUtils.getINSTANCE().fromJson(utf8String, FloatingOfflineEndMessage.class);
        if (message != null) {
            this.content = message.content;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }


    /**
     * Writes one string, matching the single read in the Parcel constructor, so both sides must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }
}
