/*
 * A VIP maturity notice that uses LinkMessage's payload and serialization unchanged. This class
 * adds only its own tag and a CREATOR, so parcels rebuild the subclass.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;

import com.ralvifen.local.chat.bean.LinkMessage;

import io.rong.imlib.MessageTag;

@MessageTag(value = "ZL:VIPMaturityMessage", flag = 1)
public class VIPMaturityMessage extends LinkMessage{

    public VIPMaturityMessage() {
    }

    /**
     * Hands JSON decoding to LinkMessage, so this message accepts the same payload format
     * LinkMessage does.
     */
    public VIPMaturityMessage(byte[] data) {
        super(data);
    }

    public static final Creator<VIPMaturityMessage> CREATOR = new Creator<VIPMaturityMessage>() {
        @Override
        public VIPMaturityMessage createFromParcel(Parcel source) {
            return new VIPMaturityMessage(source);
        }

        @Override
        public VIPMaturityMessage[] newArray(int size) {
            return new VIPMaturityMessage[size];
        }
    };

    public VIPMaturityMessage(Parcel parcel) {
        super(parcel);
    }

    @Override
    public byte[] encode() {
        return super.encode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
