/*
 * Holds a quick-type chat message made of a flicker payload, text, status, nickname, type, image
 * and virtual status. An instance is built in one of three ways: from JSON bytes through the
 * shared Gson instance, from a Parcel, or empty and then filled by setters. encode turns it back
 * into UTF-8 JSON. The Parcel constructor and writeToParcel must keep the same field order,
 * because a Parcel is read back in the order it was written.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 * Description: chat-UI - Quick(快捷)类型消息体
 */
@MessageTag(value = "ZL:quick", flag = 3)
public class QuickMessage extends MessageContentWrapper {
    private FlickerMessage flicker;
    private String text;
    private String status;
    private String nickname;
    /**
     * Defaults to 0 when the JSON has no value for it or the Gson parse yields null.
     */
    private int type;
    private String img;
    private String virtual_status;

    public QuickMessage() {
        status = null;
    }

    public QuickMessage(byte[] jsonStr) {
        // Gson builds a temporary instance, and its fields are then copied onto this one. If Gson
        // returns null, for example on empty input, every field keeps its default, so type stays 0
        // and the strings stay null.
        QuickMessage quickMessage = GsonUtils.getINSTANCE().fromJson(new String(jsonStr, StandardCharsets.UTF_8), QuickMessage.class);
        if (quickMessage != null) {
            this.flicker = quickMessage.flicker;
            this.text = quickMessage.text;
            this.status = quickMessage.status;
            this.type = quickMessage.type;
            this.nickname = quickMessage.nickname;
            this.img = quickMessage.img;
            this.virtual_status = quickMessage.virtual_status;
        }
    }

    /**
     * Reads in the exact order writeToParcel writes: flicker, text, status, type, nickname, img,
     * virtual_status. Moving a line in only one of the two methods shifts every later value into
     * the wrong field.
     */
    public QuickMessage(Parcel in) {
        this.flicker = ParcelUtils.readFromParcel(in, FlickerMessage.class);
        this.text = ParcelUtils.readFromParcel(in);
        this.status = ParcelUtils.readFromParcel(in);
        this.type = ParcelUtils.readIntFromParcel(in);
        this.nickname = ParcelUtils.readFromParcel(in);
        this.img = ParcelUtils.readFromParcel(in);
        this.virtual_status = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FlickerMessage getFlicker() {
        return flicker;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public String getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }

    public String getVirtualStatus() {
        return virtual_status;
    }

    @Override
    public byte[] encode() {
        // Serializes the whole object, nested flicker included, with the shared Gson instance as
        // UTF-8. This is the same charset the byte[] constructor decodes with, so encode output
        // can be passed back into that constructor.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * text and img have no setters, so they only get values from JSON or a Parcel, while the
     * fields set here can be changed after decoding.
     */
    public void setFlicker(FlickerMessage flicker) {
        this.flicker = flicker;
    }

    public void setStatus(String newStatus) {
        this.status = newStatus;
    }

    public void setVirtualStatus(String virtualStatus){
        this.virtual_status = virtualStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, flicker);
        ParcelUtils.writeToParcel(dest, text);
        ParcelUtils.writeToParcel(dest, status);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, img);
        ParcelUtils.writeToParcel(dest, virtual_status);
    }

    public static final Parcelable.Creator<QuickMessage> CREATOR = new Parcelable.Creator<QuickMessage>() {
        @Override
        public QuickMessage createFromParcel(Parcel source) {
            return new QuickMessage(source);
        }

        @Override
        public QuickMessage[] newArray(int size) {
            return new QuickMessage[size];
        }
    };
}
