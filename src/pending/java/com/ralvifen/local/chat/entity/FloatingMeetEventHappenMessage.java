/*
 * Defines a chat message content holding a single content string and marks it with INotShow.
 * encode and the byte[] constructor round-trip it as UTF-8 JSON, and writeToParcel and the Parcel
 * constructor carry that one string.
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

@MessageTag(flag = 1, value = "ZL:FloatingMeetEventHappen")
public class FloatingMeetEventHappenMessage extends MessageContentWrapper implements INotShow {

    public String content;

    public FloatingMeetEventHappenMessage() {
    }

    @Override
    public byte[] encode() {
        // Gson writes the single public field content, and the resulting UTF-8 bytes are what the
        // byte[] constructor decodes.
        String json = GsonUtils.getInstance().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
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
        // With one field there is no order to keep yet, but any field added must be written here
        // and read in the Parcel constructor at matching positions.
        ParcelUtils.writeToParcel(dest, content);
    }

    public FloatingMeetEventHappenMessage(byte[] data) {
        String json = new String(data, StandardCharsets.UTF_8);
        // No exception is caught; if decoding yields null, content stays null.
        FloatingMeetEventHappenMessage info = GsonUtils.getInstance().fromJson(json, FloatingMeetEventHappenMessage.class);
        if (info != null) {
            content = info.content;
        }
    }

    public FloatingMeetEventHappenMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<FloatingMeetEventHappenMessage> CREATOR = new Parcelable.Creator<FloatingMeetEventHappenMessage>() {
        @Override
        public FloatingMeetEventHappenMessage createFromParcel(Parcel source) {
            return new FloatingMeetEventHappenMessage(source);
        }

        @Override
        public FloatingMeetEventHappenMessage[] newArray(int size) {
            return new FloatingMeetEventHappenMessage[size];
        }
    };
}
