/*
 * A persisted message tagged "ZL:FloatingOfflinePhotoGet" whose only payload is the content
 * string. It works like the offline-end message. Gson turns the whole object into UTF-8 JSON in
 * encode, and the byte[] constructor copies content out of a parsed bean. The Parcel constructor
 * reads back the single string that writeToParcel writes.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FloatingOfflinePhotoGet", flag = MessageTag.ISPERSISTED)
public class FloatingOfflinePhotoGetMessage extends MessageContentWrapper {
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

    public FloatingOfflinePhotoGetMessage() {
    }

    /**
     * The JSON is decoded into a throwaway instance and only content is taken from it. A null
     * result leaves content null, and a parse exception is not caught.
     */
    public FloatingOfflinePhotoGetMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        FloatingOfflinePhotoGetMessage bean = (FloatingOfflinePhotoGetMessage) GsonUtils.getInstance().fromJson(jsonStr, FloatingOfflinePhotoGetMessage.class);
        if (bean != null) {
            this.content = bean.content;
        }
    }

    public FloatingOfflinePhotoGetMessage(Parcel in) {
        // The parcel holds just this one value, so no ordering can go wrong.
        this.content = ParcelUtils.readFromParcel(in);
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
}
