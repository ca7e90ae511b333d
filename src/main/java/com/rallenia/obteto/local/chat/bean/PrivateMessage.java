/*
 * Message content tagged "ZL:PrivateMessage" carrying a user id string and an integer status. The
 * byte-array constructor parses a UTF-8 JSON payload into a temporary instance and copies both
 * fields, and encode writes them back as JSON. writeToParcel and the Parcel constructor move them
 * through an Android Parcel in the order userid, then status.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 16, value = "ZL:PrivateMessage")
public class PrivateMessage extends MessageContentWrapper {

    private String userid;
    private int status;


    public PrivateMessage() {

    }

    /**
     * A null parse result leaves userid null and status 0.
     */
    public PrivateMessage(byte[] data) {
        String jsonString = new String(data, StandardCharsets.UTF_8);
        PrivateMessage msg = GsonUtils.getINSTANCE().fromJson(jsonString, PrivateMessage.class);
        if (null != msg) {
            this.userid = msg.userid;
            this.status = msg.status;
        }
    }


    public PrivateMessage(Parcel in) {
        userid = ParcelUtils.readFromParcel(in);
        // status is read with readIntFromParcel because writeToParcel writes it as a boxed Integer
        // through ParcelUtils, so the two calls must change together.
        status = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, Integer.valueOf(status));
    }

    public String getUserid() {
        return userid;
    }

    public int getStatus() {
        return status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Sets the status that getStatus returns and that encode and writeToParcel write out.
     */
    public void setSTtaus(int status) {
        this.status = status;
    }

    public static final Parcelable.Creator<PrivateMessage> CREATOR = new Parcelable.Creator<PrivateMessage>() {
        @Override
        public PrivateMessage createFromParcel(Parcel source) {
            return new PrivateMessage(source);
        }

        @Override
        public PrivateMessage[] newArray(int size) {
            return new PrivateMessage[size];
        }
    };
}
