/*
 * Registers a LinkMessage under its own tag, ZL:RCIMTipRecommendMessage, so this kind can be told
 * apart from the parent while sharing all of its encoding and parcelling. Every constructor and
 * override only delegates to LinkMessage. The class keeps its own CREATOR so that unparcelling
 * yields this subclass rather than the parent.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;
import com.rallenia.obteto.local.chat.bean.LinkMessage;

@MessageTag(value = "ZL:RCIMTipRecommendMessage", flag = 1)
public class TipRecommendMessage extends LinkMessage {


    public TipRecommendMessage(Parcel in) {
        super(in);
    }

    public TipRecommendMessage(byte[] data) {
        super(data);
    }

    public TipRecommendMessage() {
        super();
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


    public static final Parcelable.Creator<TipRecommendMessage> CREATOR = new Parcelable.Creator<TipRecommendMessage>() {
        @Override
        public TipRecommendMessage createFromParcel(Parcel in) {
            return new TipRecommendMessage(in);
        }

        @Override
        public TipRecommendMessage[] newArray(int size) {
            return new TipRecommendMessage[size];
        }
    };

}
