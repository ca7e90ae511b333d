/*
 * Message content holding a numeric status and a user id, convertible two ways: to and from UTF-8
 * JSON bytes through encode and the byte[] constructor, and to and from an Android Parcel through
 * writeToParcel, the Parcel constructor and CREATOR. The Parcel reader must take the fields in the
 * same order the writer puts them: status first, then userid.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:UserStatusForGroupMessage", flag = 0)
public class UserStatusForGroupMessage extends MessageContentWrapper {

    private int status;
    private String userid;

    public UserStatusForGroupMessage() {
    }

    public UserStatusForGroupMessage(byte[] data) {
        // Parses the bytes into a throwaway instance and copies its two fields across; if the
        // parser yields null, status stays 0 and userid stays null.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        UserStatusForGroupMessage userStatusMessage = GsonUtils.getINSTANCE().fromJson(jsonStr, UserStatusForGroupMessage.class);
        if (userStatusMessage != null) {
            this.status = userStatusMessage.status;
            this.userid = userStatusMessage.userid;
        }
    }

    @Override
    public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public UserStatusForGroupMessage(Parcel in) {
        status = ParcelUtils.readIntFromParcel(in);
        userid = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<UserStatusForGroupMessage> CREATOR = new Parcelable.Creator<UserStatusForGroupMessage>() {
        @Override
        public UserStatusForGroupMessage createFromParcel(Parcel in) {
            return new UserStatusForGroupMessage(in);
        }

        @Override
        public UserStatusForGroupMessage[] newArray(int size) {
            return new UserStatusForGroupMessage[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status is boxed to Integer for this write, and the Parcel constructor reads it back with
        // readIntFromParcel, so changing the order or type on either side breaks decoding.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(status));
        ParcelUtils.writeToParcel(dest, userid);
    }
}
