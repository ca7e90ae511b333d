/*
 * Carries a single content string as a chat message whose wire form is JSON. encode turns this
 * object into UTF-8 JSON with the shared Gson instance. The byte[] constructor parses that JSON
 * into a temporary instance and copies its content across. Inside the app it travels as a
 * Parcelable whose only payload is the content string.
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
 * Flag 16 is the library's status value, used for messages that are delivered but neither stored
 * nor counted as unread.
 */
@MessageTag(value = "ZL:ServerToUnityStatusIMMessage", flag = 16)

public class ServerStatusIMMessage extends MessageContentWrapper implements INotShow {
    public String content;

    public ServerStatusIMMessage() {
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

    public ServerStatusIMMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<ServerStatusIMMessage> CREATOR = new Parcelable.Creator<ServerStatusIMMessage>() {

        @Override
        public ServerStatusIMMessage createFromParcel(Parcel source) {
            return new ServerStatusIMMessage(source);
        }

        @Override
        public ServerStatusIMMessage[] newArray(int size) {
            return new ServerStatusIMMessage[size];
        }

    };

    public ServerStatusIMMessage(byte[] data) {
        // Gson builds a throwaway instance from the decoded text. If the parse returns null,
        // content keeps its default null instead of throwing here.
        ServerStatusIMMessage req = (ServerStatusIMMessage) GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), ServerStatusIMMessage.class);
        if (req != null) {
            content = req.content;
        }
    }
}
