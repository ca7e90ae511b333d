/*
 * Carries a message tagged "ZL:FloatingSayHi" with sender and receiver strings and their ids.
 * encode serializes the object as UTF-8 JSON. The byte[] constructor parses that JSON into a
 * temporary instance and copies the four strings. The Parcel constructor and writeToParcel pass
 * the same four strings through an Android Parcel in one order.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FloatingSayHi", flag = 1)
public class FloatingSayHiMessage extends MessageContentWrapper {

    private String sender;
    private String senderId;
    private String receiver;
    private String receiverId;

    public FloatingSayHiMessage() {
    }

    /**
     * Any exception while decoding or parsing is swallowed, and so is a null result, leaving all
     * four fields null. A bad payload therefore yields an empty message instead of an error.
     */
    public FloatingSayHiMessage(byte[] data) {
        try {
            String json = new String(data, StandardCharsets.UTF_8);
            FloatingSayHiMessage message = GsonUtils.getINSTANCE().fromJson(json, FloatingSayHiMessage.class);
            if (message != null) {
                this.sender = message.sender;
                this.senderId = message.senderId;
                this.receiver = message.receiver;
                this.receiverId = message.receiverId;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads sender, senderId, receiver, receiverId in the order writeToParcel writes them. Since
     * all four are strings, swapping two lines would silently exchange their values.
     */
    public FloatingSayHiMessage(Parcel in) {
        this.sender = ParcelUtils.readFromParcel(in);
        this.senderId = ParcelUtils.readFromParcel(in);
        this.receiver = ParcelUtils.readFromParcel(in);
        this.receiverId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, sender);
        ParcelUtils.writeToParcel(dest, senderId);
        ParcelUtils.writeToParcel(dest, receiver);
        ParcelUtils.writeToParcel(dest, receiverId);
    }
}
