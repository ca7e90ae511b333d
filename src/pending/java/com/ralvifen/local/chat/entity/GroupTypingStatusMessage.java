/*
 * A status message tagged "ZL:GroupTypingStatus" with the STATUS flag that carries a single
 * contentType string. It implements INotShow. encode writes the object as UTF-8 JSON through the
 * shared Gson instance. The byte[] constructor copies contentType out of a parsed bean and ignores
 * any failure. The Parcel path writes and reads the same single string.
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

@MessageTag(value = "ZL:GroupTypingStatus", flag = MessageTag.STATUS)
public class GroupTypingStatusMessage extends MessageContentWrapper implements INotShow {
    public String contentType;

    /**
     * No no-argument constructor is declared, so callers build the message from a content type
     * string, raw bytes or a Parcel.
     */
    public GroupTypingStatusMessage(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.contentType);
    }

    public GroupTypingStatusMessage(byte[] data) {
        // Any exception while decoding is swallowed, so bad input leaves contentType null.
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            GroupTypingStatusMessage bean = (GroupTypingStatusMessage) GsonUtils.getInstance().fromJson(jsonStr, GroupTypingStatusMessage.class);
            if (bean != null) {
                this.contentType = bean.contentType;
            }
        } catch (Exception ignored) {
        }
    }

    public GroupTypingStatusMessage(Parcel in) {
        // Matches the single value written by writeToParcel.
        this.contentType = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<GroupTypingStatusMessage> CREATOR = new Parcelable.Creator<GroupTypingStatusMessage>() {
        @Override
        public GroupTypingStatusMessage createFromParcel(Parcel source) {
            return new GroupTypingStatusMessage(source);
        }

        @Override
        public GroupTypingStatusMessage[] newArray(int size) {
            return new GroupTypingStatusMessage[size];
        }
    };
}
