/*
 * Message type registered under the tag "ZL:LinkTipsCenterMessage" that adds no fields to
 * LinkMessage. Every constructor, encode and writeToParcel delegate to the parent, so its JSON and
 * Parcel layouts are exactly LinkMessage's.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;

@MessageTag(flag = 1, value = "ZL:LinkTipsCenterMessage")
public class LinkTipsCenterMessage extends LinkMessage {

    public LinkTipsCenterMessage() {
    }

    public LinkTipsCenterMessage(byte[] data) {
        super(data);
    }

    public LinkTipsCenterMessage(Parcel in) {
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
     * A CREATOR of its own makes unparceling produce a LinkTipsCenterMessage instead of the
     * LinkMessage that the inherited CREATOR builds.
     */
    public static final Parcelable.Creator<LinkTipsCenterMessage> CREATOR = new Parcelable.Creator<LinkTipsCenterMessage>() {
        @Override
        public LinkTipsCenterMessage createFromParcel(Parcel source) {
            return new LinkTipsCenterMessage(source);
        }

        @Override
        public LinkTipsCenterMessage[] newArray(int size) {
            return new LinkTipsCenterMessage[size];
        }
    };
}
