/*
 * Wraps one content string under the tag "ZL:ServerToUnityBusinessIMMessage", marked with
 * INotShow. It is decoded from UTF-8 JSON through the shared Gson instance, parceled as just that
 * string, and encoded back to UTF-8 JSON.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.unity.bean.INotShow;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 * 服务器转发给 unity 的业务消息，不在聊天中展示。
 */
@MessageTag(value = "ZL:ServerToUnityBusinessIMMessage", flag = 1)
public class ServerToUnityBusinessIMMessage extends MessageContentWrapper implements INotShow {
    private String content;

    /**
     * Reads the one string written by writeToParcel. Adding a field means updating both methods in
     * the same order.
     */
    public ServerToUnityBusinessIMMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
    }

    public ServerToUnityBusinessIMMessage() {
    }

    /**
     * Gson builds a temporary instance and its content is copied over. A null parse result, for
     * example from empty input, leaves content null.
     */
    public ServerToUnityBusinessIMMessage(byte[] jsonStr) {
        ServerToUnityBusinessIMMessage object = com.rallenia.obteto.xarc.xbase.utils.GsonUtils
                .getINSTANCE().fromJson(new String(jsonStr, StandardCharsets.UTF_8), ServerToUnityBusinessIMMessage.class);
        if (object != null) {
            this.content = object.content;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Serializes this object with the shared Gson instance in the same charset the byte[]
        // constructor decodes with.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Parcelable.Creator<ServerToUnityBusinessIMMessage> CREATOR = new Parcelable.Creator<ServerToUnityBusinessIMMessage>() {
        @Override
        public ServerToUnityBusinessIMMessage createFromParcel(Parcel source) {
            return new ServerToUnityBusinessIMMessage(source);
        }

        @Override
        public ServerToUnityBusinessIMMessage[] newArray(int size) {
            return new ServerToUnityBusinessIMMessage[size];
        }
    };
}
