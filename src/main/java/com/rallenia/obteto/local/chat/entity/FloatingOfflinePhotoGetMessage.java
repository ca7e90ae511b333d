/*
 * Carries one content string under the tag "ZL:FloatingOfflinePhotoGet", in the same shape as the
 * other single-string floating messages. encode produces UTF-8 JSON from the object. The byte[]
 * constructor parses that JSON into a temporary instance and then copies content across. The
 * Parcel constructor and writeToParcel move the string through an Android Parcel.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FloatingOfflinePhotoGet", flag = 1)
public class FloatingOfflinePhotoGetMessage extends MessageContentWrapper {
    private String content;

    public FloatingOfflinePhotoGetMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
    }

    public FloatingOfflinePhotoGetMessage() {
    }

    public static final Parcelable.Creator<FloatingOfflinePhotoGetMessage> CREATOR = new Parcelable.Creator<FloatingOfflinePhotoGetMessage>() {
        @Override
        public FloatingOfflinePhotoGetMessage createFromParcel(Parcel source) {
            return new FloatingOfflinePhotoGetMessage(source);
        }

        @Override
        public FloatingOfflinePhotoGetMessage[] newArray(int size) {
            return new FloatingOfflinePhotoGetMessage[size];
        }
    };

    /**
     * If parsing yields null, content stays null. Nothing catches a parse failure, so it is thrown
     * to the caller.
     */
    public FloatingOfflinePhotoGetMessage(byte[] data) {
        String utf8String = new String(data, StandardCharsets.UTF_8);
        FloatingOfflinePhotoGetMessage message;
        message = GsonUtils.getINSTANCE().fromJson(utf8String, FloatingOfflinePhotoGetMessage.class);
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
     * This single write must pair with the single readFromParcel in the Parcel constructor,
     * because values are matched by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }
}
