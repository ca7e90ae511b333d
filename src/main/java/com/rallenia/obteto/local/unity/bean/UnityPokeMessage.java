/*
 * Holds a poke as three strings, sender, receiver and describe, sent as an IM message. encode
 * turns the instance into UTF-8 JSON that the byte constructor reads back, and writeToParcel pairs
 * with the Parcel constructor for Android parceling.
 */
package com.rallenia.obteto.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:poke", flag = 1)
public class UnityPokeMessage extends MessageContentWrapper {

    public static final Parcelable.Creator<UnityPokeMessage> CREATOR = new Parcelable.Creator<UnityPokeMessage>() {
        @Override
        public UnityPokeMessage createFromParcel(Parcel source) {
            return new UnityPokeMessage(source);
        }

        @Override
        public UnityPokeMessage[] newArray(int size) {
            return new UnityPokeMessage[size];
        }
    };

    private String sender;
    private String receiver;
    private String describe;

    public UnityPokeMessage() {
        super();
    }

    /**
     * Copies the three fields from the parsed JSON; when parsing yields null, all of them stay
     * null.
     */
    public UnityPokeMessage(byte[] data) {
        UnityPokeMessage unityPokeMessage = GsonUtils.getINSTANCE().fromJson(new String(data,
                StandardCharsets.UTF_8),UnityPokeMessage.class);
        if (unityPokeMessage != null) {
            sender = unityPokeMessage.sender;
            receiver = unityPokeMessage.receiver;
            describe = unityPokeMessage.describe;
        }
    }

    /**
     * Reads sender, receiver and describe in the order writeToParcel writes them, so both methods
     * must change together.
     */
    public UnityPokeMessage(Parcel in) {
        super();
        sender = ParcelUtils.readFromParcel(in);
        receiver = ParcelUtils.readFromParcel(in);
        describe = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        // Gson writes the three instance fields by name, which is the shape the byte constructor
        // expects.
        return (GsonUtils.getINSTANCE().getGson().toJson(this)).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,sender);
        ParcelUtils.writeToParcel(dest,receiver);
        ParcelUtils.writeToParcel(dest,describe);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescribe() {
        return describe;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSender() {
        return sender;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
