/*
 * Chat message content holding one string, built with obtain and sent either as UTF-8 JSON through
 * encode or through a Parcel. The byte[] constructor parses that JSON back, and the Parcel
 * constructor reads the single string that writeToParcel writes.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:TxtPersistedMsg", flag = 1)
public class TextPersistedMessage extends MessageContentWrapper {

    public TextPersistedMessage() {
    }

    public TextPersistedMessage(Parcel parcel) {
        content = ParcelUtils.readFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TextPersistedMessage(byte[] data) {
        // Any exception while decoding or parsing is swallowed and content stays null, so callers
        // of getContent must allow for null.
        try {
            TextPersistedMessage message = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), TextPersistedMessage.class);
            if (message != null) {
                content = message.content;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Factory that sets content on a new instance; a null argument simply leaves content null.
     */
    public static TextPersistedMessage obtain(String content) {
        TextPersistedMessage model = new TextPersistedMessage();
        model.setContent(content);
        return model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Parcelable.Creator<TextPersistedMessage> CREATOR = new Parcelable.Creator<TextPersistedMessage>() {

        @Override
        public TextPersistedMessage createFromParcel(Parcel source) {
            return new TextPersistedMessage(source);
        }

        @Override
        public TextPersistedMessage[] newArray(int size) {
            return new TextPersistedMessage[size];
        }
    };

    private String content;
}
