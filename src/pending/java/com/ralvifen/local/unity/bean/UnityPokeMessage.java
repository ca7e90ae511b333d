/*
 * Carries three strings in two forms. encode() and the byte[] constructor convert them to and from
 * JSON through Gson, while writeToParcel and the Parcel constructor handle the Parcel form. The
 * Parcel pair must keep the same field order, and CREATOR rebuilds an instance from a Parcel by
 * calling that constructor.
 */
package com.ralvifen.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * Poke notification carried through the message tag "ZL:poke". It encodes as UTF-8 JSON of sender,
 * receiver and describe.
 */
@MessageTag(flag = 1,value = "ZL:poke")
public class UnityPokeMessage extends MessageContentWrapper {
    public String sender;
    public String receiver;
    public String describe;

    /**
     * Leaves sender, receiver and describe null until the setters fill them, so a poke built this
     * way must be populated before encode() is called.
     */
    public UnityPokeMessage() {
    }

    @Override
    public byte[] encode() {
        //返回要发送出去的内容
        String jsonStr = GsonUtils.getInstance().getGson().toJson(this);
        // The field names become the JSON keys that Gson reads back in the byte[] constructor, so
        // renaming sender, receiver or describe changes what a receiver can decode.
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getDescribe() {
        return describe;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Reads in the same order writeToParcel writes: sender, receiver, describe.
     */
    public UnityPokeMessage(Parcel in) {
        this.sender = ParcelUtils.readFromParcel(in);
        this.receiver = ParcelUtils.readFromParcel(in);
        this.describe = ParcelUtils.readFromParcel(in);
    }

    /**
     * If the JSON decodes to null, all three fields stay null.
     */
    public UnityPokeMessage(byte[] data) {
        // Decoding as UTF-8 matches the charset that encode() writes with.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        UnityPokeMessage unityPokeMessage = GsonUtils.getInstance().fromJson(jsonStr, UnityPokeMessage.class);
        if(unityPokeMessage != null){
            this.sender = unityPokeMessage.sender;
            this.receiver = unityPokeMessage.receiver;
            this.describe = unityPokeMessage.describe;
        }
    }


    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read back by position, not by name, so any reorder here must be repeated in
        // the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.sender);
        ParcelUtils.writeToParcel(dest, this.receiver);
        ParcelUtils.writeToParcel(dest, this.describe);
    }

    public static final Parcelable.Creator<UnityPokeMessage> CREATOR = new Parcelable.Creator<UnityPokeMessage>() {
        @Override
        public UnityPokeMessage createFromParcel(Parcel in) {
            return new UnityPokeMessage(in);
        }

        @Override
        public UnityPokeMessage[] newArray(int size) {
            return new UnityPokeMessage[size];
        }
    };
}
