/*
 * Carries one content string as message content tagged ZL:UserFloatingInfo. encode turns the
 * object into UTF-8 JSON and the byte[] constructor decodes it. The Parcel constructor and
 * writeToParcel move the same string between components.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 * 用户漂浮信息
 */
@MessageTag(value = "ZL:UserFloatingInfo", flag = 1)
public class UserFloatingInfoMessage extends MessageContentWrapper {

    /**
     * No getter or setter is declared here, so only the constructors fill it.
     */
    private String content;


    /**
     * Reads the single string that writeToParcel writes.
     */
    public UserFloatingInfoMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public UserFloatingInfoMessage() {
    }

    /**
     * Copies content only when the decode returns non-null. Unlike the Unity message, this
     * constructor does not catch decode exceptions.
     */
    public UserFloatingInfoMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        UserFloatingInfoMessage o = GsonUtils.getINSTANCE().fromJson(jsonStr, UserFloatingInfoMessage.class);
        if (o != null) {
            this.content = o.content;
        }
    }

    @Override
    public byte[] encode() {
        String jsonStr = GsonUtils.getINSTANCE().getGson().toJson(this);
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Parcelable.Creator<UserFloatingInfoMessage> CREATOR = new Parcelable.Creator<UserFloatingInfoMessage>() {
        @Override
        public UserFloatingInfoMessage createFromParcel(Parcel in) {
            return new UserFloatingInfoMessage(in);
        }

        @Override
        public UserFloatingInfoMessage[] newArray(int size) {
            return new UserFloatingInfoMessage[size];
        }
    };
}
