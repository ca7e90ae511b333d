/*
 * A recommendation tip that reuses LinkMessage's payload unchanged and adds only its own message
 * tag. JSON encoding, JSON decoding and parcelling all delegate to LinkMessage.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;

import com.ralvifen.local.chat.bean.LinkMessage;

import io.rong.imlib.MessageTag;

@MessageTag(value = "ZL:RCIMTipRecommendMessage", flag = 1)
public class TipRecommendMessage extends LinkMessage{

    public TipRecommendMessage() {
    }

    public TipRecommendMessage(byte[] data) {
        super(data);
    }

    /**
     * Declared here so a parcel yields a TipRecommendMessage rather than a plain LinkMessage.
     */
    public static final Creator<TipRecommendMessage> CREATOR = new Creator<TipRecommendMessage>() {
        @Override
        public TipRecommendMessage createFromParcel(Parcel source) {
            return new TipRecommendMessage(source);
        }

        @Override
        public TipRecommendMessage[] newArray(int size) {
            return new TipRecommendMessage[size];
        }
    };

    public TipRecommendMessage(Parcel parcel) {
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
