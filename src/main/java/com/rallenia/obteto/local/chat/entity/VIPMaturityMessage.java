/*
 * Membership-expiry notice registered under "ZL:VIPMaturityMessage" with flag 1. It adds no
 * fields. Byte decoding, encoding and parceling are all handed to LinkMessage, so its JSON and
 * Parcel forms are exactly the parent's.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;
import com.rallenia.obteto.local.chat.bean.LinkMessage;

/**
 * 会员到期
 */
@MessageTag(value = "ZL:VIPMaturityMessage", flag = 1)
public class VIPMaturityMessage extends LinkMessage {
    public VIPMaturityMessage() {
    }

    public VIPMaturityMessage(byte[] bytes) {
        super(bytes);
    }

    public VIPMaturityMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return super.encode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<VIPMaturityMessage> CREATOR = new Parcelable.Creator<VIPMaturityMessage>() {
        @Override
        public VIPMaturityMessage createFromParcel(Parcel in) {
            // Lets the platform rebuild this concrete type from a Parcel; the constructor only
            // forwards to super(in).
            return new VIPMaturityMessage(in);
        }

        @Override
        public VIPMaturityMessage[] newArray(int size) {
            return new VIPMaturityMessage[size];
        }
    };
}
