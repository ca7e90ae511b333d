/*
 * Carries a poke between two users: display names, ids, a description text and an int flag
 * isSendReceiver that starts at 1. encode serializes the object with the shared Gson, and the
 * byte[] constructor parses into a temporary instance and copies the five string fields from it.
 * The tag uses the persisted flag instead of the counted one. Parcel writes and reads go through
 * ParcelUtils in one fixed order, with the int last.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:poke", flag = MessageTag.ISPERSISTED)
public class PokeMessage extends MessageContentWrapper {

    public PokeMessage() {
    }

    @Override public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String sender;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String receiver;

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String senderId;

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String receiverId;

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String describe;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Int flag initialised to 1. It is written to and read from the parcel as an int through
     * ParcelUtils.
     */
    public int isSendReceiver = 1;

    public int isSendReceiver() {
        return isSendReceiver;
    }

    public void setSendReceiver(int isSendReceiver) {
        this.isSendReceiver = isSendReceiver;
    }

    /**
     * Writes sender, receiver, senderId, receiverId and describe, then the int. The Parcel
     * constructor reads by position, so both lists must change together.
     */
    @Override public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, sender);
        ParcelUtils.writeToParcel(parcel, receiver);
        ParcelUtils.writeToParcel(parcel, senderId);
        ParcelUtils.writeToParcel(parcel, receiverId);
        ParcelUtils.writeToParcel(parcel, describe);
        ParcelUtils.writeToParcel(parcel, isSendReceiver);
    }

    /**
     * The parsed object is discarded after its string fields are copied across. If the parse
     * returns null, every string stays null.
     */
    public PokeMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        PokeMessage object = GsonUtils.getInstance().fromJson(jsonStr, PokeMessage.class);
        if (object != null) {
            this.sender = object.sender;
            this.receiver = object.receiver;
            this.senderId = object.senderId;
            this.receiverId = object.receiverId;
            this.describe = object.describe;
        }
    }

    public static final Parcelable.Creator<PokeMessage> CREATOR = new Parcelable.Creator<PokeMessage>() {
        @Override public PokeMessage createFromParcel(Parcel parcel) {
            return new PokeMessage(parcel);
        }

        @Override public PokeMessage[] newArray(int size) {
            return new PokeMessage[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order as the write. The last value uses readIntFromParcel to pair with the
     * int written for isSendReceiver.
     */
    public PokeMessage(Parcel parcel) {
        this.sender = ParcelUtils.readFromParcel(parcel);
        this.receiver = ParcelUtils.readFromParcel(parcel);
        this.senderId = ParcelUtils.readFromParcel(parcel);
        this.receiverId = ParcelUtils.readFromParcel(parcel);
        this.describe = ParcelUtils.readFromParcel(parcel);
        this.isSendReceiver = ParcelUtils.readIntFromParcel(parcel);
    }

}
