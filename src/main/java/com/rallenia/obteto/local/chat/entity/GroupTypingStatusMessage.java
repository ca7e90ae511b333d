/*
 * Carries one contentType string as a group typing-status signal, marked INotShow. It travels as
 * UTF-8 JSON through Gson and, between processes, as a single parcelled string read back in the
 * same order.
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
 * description：输入状态消息
 *
 */
@MessageTag(value = "ZL:GroupTypingStatus", flag = 16)
public class GroupTypingStatusMessage extends MessageContentWrapper implements INotShow {

    private String contentType;

    public GroupTypingStatusMessage(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Any parse failure is swallowed, and so is a null Gson result. Either way contentType stays
     * null rather than construction failing.
     */
    public GroupTypingStatusMessage(byte[] data) {
        try {
            GroupTypingStatusMessage groupTypingStatusMessage = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), GroupTypingStatusMessage.class);
            if (groupTypingStatusMessage != null) {
                this.contentType = groupTypingStatusMessage.contentType;
            }
        } catch (Exception e) {

        }
    }

    public GroupTypingStatusMessage(Parcel in) {
        contentType = ParcelUtils.readFromParcel(in);
    }

    /**
     * Gson writes contentType under its field name, the same key the byte constructor reads back.
     */
    @Override
    public byte[] encode() {
        return (GsonUtils.getINSTANCE().getGson().toJson(this)).getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<GroupTypingStatusMessage> CREATOR = new Parcelable.Creator<GroupTypingStatusMessage>() {
        @Override
        public GroupTypingStatusMessage createFromParcel(Parcel in) {
            return new GroupTypingStatusMessage(in);
        }

        @Override
        public GroupTypingStatusMessage[] newArray(int size) {
            return new GroupTypingStatusMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, contentType);
    }
}
