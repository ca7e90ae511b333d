/*
 * Carries a "ZL:poke" notice between two users: the display names and ids of sender and receiver,
 * a describe text, and an isSendReceiver int that starts at 1. JSON goes through Gson in both
 * directions (the byte constructor and encode). The Parcel path writes and reads all six fields in
 * one fixed order.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:poke", flag = 1)
public class PokeMessage  extends MessageContentWrapper {

    private String sender;//发送者展示名称
    private String receiver;//接收者展示名称
    private String senderId;//发送者id
    private String receiverId;//接收者id
    private String describe;
    /**
     * Defaults to 1 and has no setter, so within this class only the Parcel constructor changes
     * it.
     */
    private int isSendReceiver = 1;


    public PokeMessage() {
    }


    public PokeMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        // Gson builds its own temporary instance, whose fields are copied one by one below.
        PokeMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, PokeMessage.class);
        if (message != null) {
            this.sender = message.sender;
            this.receiver = message.receiver;
            this.senderId = message.senderId;
            this.receiverId = message.receiverId;
            // isSendReceiver is not among the copied fields, so a message built from bytes keeps
            // the default 1 whatever the JSON holds.
            this.describe = message.describe;
        }
    }

    /**
     * Five strings, then one int, in the order writeToParcel uses; reordering only one side shifts
     * every later field.
     */
    public PokeMessage(Parcel in) {
        this.sender = ParcelUtils.readFromParcel(in);
        this.receiver = ParcelUtils.readFromParcel(in);
        this.senderId = ParcelUtils.readFromParcel(in);
        this.receiverId = ParcelUtils.readFromParcel(in);
        this.describe = ParcelUtils.readFromParcel(in);
        this.isSendReceiver = ParcelUtils.readIntFromParcel(in);
    }


    public String getReceiverId() {
        return receiverId;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getIsSendReceiver() {
        return isSendReceiver;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    /**
     * 描述文件内容的对象
     *
     * @return 一系列的标志位
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public byte[] encode() {
        // No field carries @SerializedName, so the JSON keys are the Java field names, such as
        // "senderId" and "isSendReceiver".
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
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

    /**
     * 将类的数据写入外部提供的 {@link Parcel} 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的额外标志，可能是 0 或 {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, sender);
        ParcelUtils.writeToParcel(dest, receiver);
        ParcelUtils.writeToParcel(dest, senderId);
        ParcelUtils.writeToParcel(dest, receiverId);
        ParcelUtils.writeToParcel(dest, describe);
        // This is written last as an int, matching the int read at the end of the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, isSendReceiver);

    }

    public static final Parcelable.Creator<PokeMessage> CREATOR = new Parcelable.Creator<PokeMessage>() {
        @Override
        public PokeMessage createFromParcel(Parcel source) {
            return new PokeMessage(source);
        }

        @Override
        public PokeMessage[] newArray(int size) {
            return new PokeMessage[size];
        }
    };
}
