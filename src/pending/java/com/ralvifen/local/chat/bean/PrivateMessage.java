/*
 * Carries a user id and an integer status as chat message content tagged by name. The fields go to
 * UTF-8 JSON in encode and come back in the byte-array constructor, and pass through parcels with
 * writeToParcel paired with the Parcel constructor that CREATOR invokes.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:PrivateMessage", flag = 16)
public class PrivateMessage extends MessageContentWrapper {
    public String userid;
    /**
     * A primitive, so it stays 0 when the JSON lacks it or the parse result is null.
     */
    public int status;

    public int getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public void setSTtaus(int status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        // status is written through ParcelUtils as an int and read back with readIntFromParcel, so
        // both sides must keep the int form and this order.
        ParcelUtils.writeToParcel(dest, status);
    }

    public PrivateMessage() {
    }

    public PrivateMessage(byte[] bytes) {
        PrivateMessage message = (PrivateMessage) GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), PrivateMessage.class);
        if (message != null) {
            this.userid = message.userid;
            this.status = message.status;
        }
    }

    public PrivateMessage(Parcel dest) {
        this.userid = ParcelUtils.readFromParcel(dest);
        this.status = ParcelUtils.readIntFromParcel(dest);
    }

    public static final Parcelable.Creator<PrivateMessage> CREATOR = new Parcelable.Creator<PrivateMessage>() {
        @Override
        public PrivateMessage createFromParcel(Parcel in) {
            return new PrivateMessage(in);
        }

        @Override
        public PrivateMessage[] newArray(int size) {
            return new PrivateMessage[size];
        }
    };
}
