/*
 * Defines a server status message under the tag "ZL:ServerToUnityStatusIMMessage" that carries one
 * content string and implements INotShow. An instance is built from UTF-8 JSON bytes through the
 * shared Gson instance, from a Parcel, or empty. encode serializes it back to UTF-8 JSON.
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

@MessageTag(value = "ZL:ServerToUnityStatusIMMessage", flag = 16)
public class ServerStatusIMMessage extends MessageContentWrapper implements INotShow {
    private String content;

    /**
     * Reads the single string that writeToParcel writes, so the two methods must stay in step.
     */
    public ServerStatusIMMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
    }

    public ServerStatusIMMessage() {
    }

    /**
     * Gson parses into a temporary instance and only its content is copied over. If Gson returns
     * null, for example on empty input, content stays null.
     */
    public ServerStatusIMMessage(byte[] jsonStr) {
        ServerStatusIMMessage object = com.rallenia.obteto.xarc.xbase.utils.GsonUtils
                .getINSTANCE().fromJson(new String(jsonStr, StandardCharsets.UTF_8), ServerStatusIMMessage.class);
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
        // The output is UTF-8, like the input of the byte[] constructor, so encoded bytes can be
        // passed back into that constructor.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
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
}
