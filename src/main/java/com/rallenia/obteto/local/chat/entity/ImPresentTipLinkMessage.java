/*
 * Registers LinkMessage content under its own message tag. Every constructor, encode and
 * writeToParcel delegates to LinkMessage unchanged, so the JSON and parcel layouts are the
 * parent's.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;
import com.rallenia.obteto.local.chat.bean.LinkMessage;

@MessageTag(value = "ZL:IMPresentTipLinkMessage", flag = 1)
public class ImPresentTipLinkMessage extends LinkMessage {

    public ImPresentTipLinkMessage() {
        super();
    }

    public ImPresentTipLinkMessage(byte[] data) {
        super(data);
    }

    public ImPresentTipLinkMessage(Parcel in) {
        super(in);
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

    /**
     * A Creator of its own is needed so that unparcelling yields this subclass rather than a plain
     * LinkMessage.
     */
    public static final Parcelable.Creator<ImPresentTipLinkMessage> CREATOR = new Parcelable.Creator<ImPresentTipLinkMessage>() {
        @Override
        public ImPresentTipLinkMessage createFromParcel(Parcel in) {
            return new ImPresentTipLinkMessage(in);
        }

        @Override
        public ImPresentTipLinkMessage[] newArray(int size) {
            return new ImPresentTipLinkMessage[size];
        }
    };
}
