/*
 * Carries one content string as a chat message. encode serializes it to UTF-8 JSON with the shared
 * Gson instance, and the byte[] constructor parses JSON into a temporary object and copies content
 * over. The Parcel form holds the content string alone: writeToParcel writes it and the Parcel
 * constructor reads it back from the same position.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.local.unity.bean.INotShow;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * Flag 1 is the library's persisted value, so the message is stored but does not raise the unread
 * count.
 */
@MessageTag(value = "ZL:ServerToUnityBusinessIMMessage", flag = 1)
public class ServerToUnityBusinessIMMessage extends MessageContentWrapper implements INotShow {
    public String content;

    public ServerToUnityBusinessIMMessage() {
        super();
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return this.content;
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
        ParcelUtils.writeToParcel(dest, content);
    }

    public ServerToUnityBusinessIMMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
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

    public ServerToUnityBusinessIMMessage(byte[] data) {
        // If the parse returns null, content stays null. Otherwise only content is taken from the
        // temporary object, which is then dropped.
        ServerToUnityBusinessIMMessage req = (ServerToUnityBusinessIMMessage) GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), ServerToUnityBusinessIMMessage.class);
        if (req != null) {
            content = req.content;
        }
    }
}
