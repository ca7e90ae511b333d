/*
 * Wraps a single content string as a tagged message body. obtain builds one from a string, and
 * encode writes it as UTF-8 JSON through Gson. The byte-array constructor parses such JSON back,
 * while writeToParcel and the Parcel constructor move content through a Parcel.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:TxtPersistedMsg", flag = 1)
public class TextPersistedMessage extends MessageContentWrapper {

    public String content;

    /**
     * Factory equivalent to the no-argument constructor followed by setContent.
     */
    public static TextPersistedMessage obtain(String content) {
        TextPersistedMessage textMessage = new TextPersistedMessage();
        textMessage.setContent(content);
        return textMessage;
    }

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

    /**
     * Used by Android to rebuild instances through the Parcel constructor below.
     */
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only content, the single field the Parcel constructor reads back.
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Any failure while decoding or parsing is swallowed, as is a null parse result, leaving
     * content null rather than throwing to the caller.
     */
    public TextPersistedMessage(byte[] data) {
        try {
            String localData = new String(data, StandardCharsets.UTF_8);
            TextPersistedMessage textMessage = GsonUtils.getInstance().fromJson(localData, TextPersistedMessage.class);

            if (textMessage != null) {
                content = textMessage.content;
            }
        } catch (Exception ignored) {
        }
    }

    public TextPersistedMessage(Parcel in) {
        // Reads with ParcelUtils, as writeToParcel does. The two must keep
        // the same string encoding for the round trip to hold.
        content = ParcelUtils.readFromParcel(in);
    }

    public TextPersistedMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
