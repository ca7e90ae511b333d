/*
 * Carries a single content string as an IM message. encode writes this object as UTF-8 JSON, and
 * the byte[] constructor parses that JSON and copies content. The Parcel constructor and
 * writeToParcel move the same string through ParcelUtils.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:UserFloatingInfo", flag = 1)
public class UserFloatingInfoMessage extends MessageContentWrapper {

    public UserFloatingInfoMessage() {
    }

    /**
     * Nothing here catches errors from the parse. If the parse result is null, content stays null.
     */
    public UserFloatingInfoMessage(byte[] data) {
        UserFloatingInfoMessage userFloatingInfoMessage = GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), UserFloatingInfoMessage.class);
        if (userFloatingInfoMessage != null) {
            this.content = userFloatingInfoMessage.content;
        }
    }

    public UserFloatingInfoMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * Rebuilds instances from a parcel through the Parcel constructor, which reads the single
     * string that writeToParcel writes.
     */
    public static final Parcelable.Creator<UserFloatingInfoMessage> CREATOR = new Parcelable.Creator<UserFloatingInfoMessage>() {
        @Override
        public UserFloatingInfoMessage createFromParcel(Parcel source) {
            return new UserFloatingInfoMessage(source);
        }

        @Override
        public UserFloatingInfoMessage[] newArray(int size) {
            return new UserFloatingInfoMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String content;


    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }
}
