/*
 * Carries a single content string as message content tagged ZL:UnityIMMessage and marked with
 * INotShow. encode writes the object as UTF-8 JSON through the shared Gson, and the byte[]
 * constructor reads it back. The Parcel path moves only the same string.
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
 * Unity 私有消息，不在聊天中展示
 */

@MessageTag(value = "ZL:UnityIMMessage", flag = 16)
public class UnityIMMessage extends MessageContentWrapper implements INotShow {

    /**
     * Free-form payload, set through setContent or the constructors; no getter is declared in this
     * class.
     */
    private String content;

    public UnityIMMessage() {

    }


    /**
     * Reads through ParcelUtils, matching writeToParcel; the two
     * formats must agree for a round trip to work.
     */
    public UnityIMMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * Any exception during decoding is caught and dropped, so unreadable bytes produce an instance
     * whose content stays null rather than a thrown error.
     */
    public UnityIMMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            UnityIMMessage o = GsonUtils.getINSTANCE().fromJson(jsonStr, UnityIMMessage.class);
            if (o != null) {
                this.content = o.content;
            }
        } catch (Exception e) {
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        // The JSON written here is the format the byte[] constructor expects.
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

    public static final Parcelable.Creator<UnityIMMessage> CREATOR = new Parcelable.Creator<UnityIMMessage>() {
        @Override
        public UnityIMMessage createFromParcel(Parcel in) {
            return new UnityIMMessage(in);
        }

        @Override
        public UnityIMMessage[] newArray(int size) {
            return new UnityIMMessage[size];
        }
    };
}
