/*
 * Carries a message tagged "ZL:failmsg" with a name, an int status, text, an id and a from field,
 * and moves it in two forms. encode turns the object into UTF-8 JSON, and the byte[] constructor
 * parses that JSON back. writeToParcel and the Parcel constructor pass the same five fields
 * through an Android Parcel in one fixed order. ofMessage builds an instance that holds only the
 * text.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:failmsg", flag = 1)
public class FailMessage extends MessageContentWrapper {


    /**
     * msg_id :
     * from :
     * name :
     * msg: 重发内容
     */
    private String msg_id;
    private String from;

    private String name;
    private int status;
    private String msg;

    /**
     * Reads the fields in the exact order writeToParcel writes them: name, status, msg, msg_id,
     * from. Reordering either side shifts every later value into the wrong field.
     */
    public FailMessage(Parcel in) {
        this.name = ParcelUtils.readFromParcel(in);
        this.status = ParcelUtils.readIntFromParcel(in);
        this.msg = ParcelUtils.readFromParcel(in);
        this.msg_id = ParcelUtils.readFromParcel(in);
        this.from = ParcelUtils.readFromParcel(in);

    }

    public FailMessage() {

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

    /**
     * Parses the JSON into a temporary instance and copies its fields over. If the parse returns
     * null or throws, the exception is swallowed and every field keeps its default: null strings
     * and status 0.
     */
    public FailMessage(byte[] data) {
        try {
            String json = new String(data, StandardCharsets.UTF_8);
            FailMessage fileMessage = GsonUtils.getINSTANCE().fromJson(json, FailMessage.class);
            if (fileMessage != null) {
                this.name = fileMessage.name;
                this.status = fileMessage.status;
                this.msg = fileMessage.msg;
                this.msg_id = fileMessage.msg_id;
                this.from = fileMessage.from;
            }
        } catch (Exception e) {

        }
    }


    /**
     * Leaves status at 0 and name, msg_id and from at null.
     */
    public static FailMessage ofMessage(String msg) {
        FailMessage message = new FailMessage();
        message.setMsg(msg);
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, status);
        ParcelUtils.writeToParcel(dest, msg);
        ParcelUtils.writeToParcel(dest, msg_id);
        ParcelUtils.writeToParcel(dest, from);

    }


}
