/*
 * A persisted say-hi message tagged "ZL:FloatingSayHi" that carries a sender and a receiver, each
 * as a display string plus an id string. encode serializes the object to UTF-8 JSON through the
 * shared Gson instance. The byte[] constructor parses it back into a temporary bean and copies all
 * four fields. The Parcel path stores the same four strings in a fixed order.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FloatingSayHi", flag = MessageTag.ISPERSISTED)
public class FloatingSayHiMessage extends MessageContentWrapper {
    /**
     * These four field names serve directly as the JSON keys, and the same fields fill the four
     * parcel slots.
     */
    public String sender;
    public String senderId;
    public String receiver;
    public String receiverId;

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public FloatingSayHiMessage() {
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order sender, senderId, receiver, receiverId, which the Parcel
        // constructor repeats.
        ParcelUtils.writeToParcel(dest, this.sender);
        ParcelUtils.writeToParcel(dest, this.senderId);
        ParcelUtils.writeToParcel(dest, this.receiver);
        ParcelUtils.writeToParcel(dest, this.receiverId);
    }

    public FloatingSayHiMessage(byte[] data) {
        // Any exception from decoding, parsing or the cast is swallowed. Bad input therefore gives
        // a message whose four fields are all null, not an error.
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            FloatingSayHiMessage bean = (FloatingSayHiMessage) GsonUtils.getInstance().fromJson(jsonStr, FloatingSayHiMessage.class);
            if (bean != null) {
                this.sender = bean.sender;
                this.senderId = bean.senderId;
                this.receiver = bean.receiver;
                this.receiverId = bean.receiverId;
            }
        } catch (Exception ignored) {
        }
    }

    public FloatingSayHiMessage(Parcel in) {
        // These fields are written and read with ParcelUtils. The read order must
        // match the write order.
        this.sender = ParcelUtils.readFromParcel(in);
        this.senderId = ParcelUtils.readFromParcel(in);
        this.receiver = ParcelUtils.readFromParcel(in);
        this.receiverId = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<FloatingSayHiMessage> CREATOR = new Parcelable.Creator<FloatingSayHiMessage>() {
        @Override
        public FloatingSayHiMessage createFromParcel(Parcel source) {
            return new FloatingSayHiMessage(source);
        }

        @Override
        public FloatingSayHiMessage[] newArray(int size) {
            return new FloatingSayHiMessage[size];
        }
    };
}
