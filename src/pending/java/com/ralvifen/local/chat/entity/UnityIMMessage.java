/*
 * Wraps one string, content, as an IM message that also implements INotShow. The string travels as
 * UTF-8 JSON through encode and the byte[] constructor, and as a single ParcelUtils string through
 * the parcel pair.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.local.unity.bean.INotShow;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * Unity透传消息实体类
 */
@MessageTag(flag = 16, value = "ZL:UnityIMMessage")
public class UnityIMMessage extends MessageContentWrapper implements INotShow {

    public String content;

    public UnityIMMessage() {
    }

    /**
     * Swallows any exception from decoding or parsing, and ignores a null parse result. In both
     * cases content stays null, so a bad payload gives an empty message instead of a thrown error.
     */
    public UnityIMMessage(byte[] data) {
        try {
            UnityIMMessage unityIMMessage = GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), UnityIMMessage.class);
            if (unityIMMessage != null) {
                this.content = unityIMMessage.content;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads through ParcelUtils, as writeToParcel writes through ParcelUtils. Both sides must
     * stay on compatible encodings.
     */
    public UnityIMMessage(Parcel parcel) {
        content = ParcelUtils.readFromParcel(parcel);
    }

    @Override
    public byte[] encode() {
        // Produces the JSON object whose content key the byte[] constructor reads back.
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
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Android rebuilds parcelled instances through this field, which calls the one-string Parcel
     * constructor.
     */
    public static final Creator<UnityIMMessage> CREATOR = new Creator<UnityIMMessage>() {
        @Override
        public UnityIMMessage createFromParcel(Parcel source) {
            return new UnityIMMessage(source);
        }

        @Override
        public UnityIMMessage[] newArray(int size) {
            return new UnityIMMessage[size];
        }
    };
}
