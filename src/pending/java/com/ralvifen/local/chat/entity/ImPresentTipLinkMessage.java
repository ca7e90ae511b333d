/*
 * A persisted message tagged "ZL:IMPresentTipLinkMessage" that reuses LinkMessage entirely. Its
 * encoding, decoding and parceling all delegate to the superclass, so its fields and wire layout
 * are the same as LinkMessage's.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.local.chat.bean.LinkMessage;

import io.rong.imlib.MessageTag;

@MessageTag(value = "ZL:IMPresentTipLinkMessage", flag = MessageTag.ISPERSISTED)
public class ImPresentTipLinkMessage extends LinkMessage {
    public ImPresentTipLinkMessage() {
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

    public ImPresentTipLinkMessage(byte[] data) {
        super(data);
    }

    public ImPresentTipLinkMessage(Parcel in) {
        super(in);
    }

    /**
     * Having its own CREATOR means unparceling builds this subclass, not a plain LinkMessage, so
     * the distinct tag type is kept.
     */
    public static final Parcelable.Creator<ImPresentTipLinkMessage> CREATOR = new Parcelable.Creator<ImPresentTipLinkMessage>() {
        @Override
        public ImPresentTipLinkMessage createFromParcel(Parcel source) {
            return new ImPresentTipLinkMessage(source);
        }

        @Override
        public ImPresentTipLinkMessage[] newArray(int size) {
            return new ImPresentTipLinkMessage[size];
        }
    };
}
