/*
 * Defines a chat message content describing a failure, with a name, an int status, a text, and the
 * id and sender it refers to. encode and the byte[] constructor carry it as UTF-8 JSON. Its parcel
 * form has a field order pinned by the comment on writeToParcel.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 1, value = "ZL:failmsg")
public class FailMessage extends MessageContentWrapper {

    public String name;
    /**
     * Because status is a primitive, a message built without it, or decoded from JSON that lacks
     * it, reports 0 rather than null.
     */
    public int status;
    public String msg;

    public String msg_id;
    public String from;

    public FailMessage() {
    }

    /**
     * Only msg is set, so status stays 0 and every other field stays null; for example,
     * obtain("timeout") encodes with msg "timeout" and status 0.
     */
    public static FailMessage obtain(String content) {
        FailMessage model = new FailMessage();
        model.setMsg(content);
        return model;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getFrom() { return from; }

    public String getMsg() {
        return msg;
    }

    public String getMsg_id() { return msg_id; }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setFrom(String from) { this.from = from; }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_id(String msg_id) { this.msg_id = msg_id; }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * status is written as an int between strings. FailMessage(Parcel) reads it as an int at
     * the same position, so neither order may change on its own.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, status);
        ParcelUtils.writeToParcel(dest, msg);
        ParcelUtils.writeToParcel(dest, msg_id);
        ParcelUtils.writeToParcel(dest, from);
    }

    public FailMessage(byte[] data) {
        // Exceptions are caught and dropped, so unreadable data leaves status at 0 and the strings
        // null instead of failing construction.
        try {
            FailMessage info = GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), FailMessage.class);
            if (info != null) {
                name = info.name;
                status = info.status;
                msg = info.msg;
                msg_id = info.msg_id;
                from = info.from;
            }
        } catch (Exception e) {
        }
    }

    /**
     * There are five reads, matching writeToParcel one for one, so a field added on one side must
     * be added at the same position on the other.
     */
    public FailMessage(Parcel in) {
        name = ParcelUtils.readFromParcel(in);
        status = ParcelUtils.readIntFromParcel(in);
        msg = ParcelUtils.readFromParcel(in);
        msg_id = ParcelUtils.readFromParcel(in);
        from = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<FailMessage> CREATOR = new Parcelable.Creator<FailMessage>() {
        @Override
        public FailMessage createFromParcel(Parcel source) {
            return new FailMessage(source);
        }

        @Override
        public FailMessage[] newArray(int size) {
            return new FailMessage[size];
        }
    };
}
