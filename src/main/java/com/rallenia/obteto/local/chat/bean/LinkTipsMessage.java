/*
 * A LinkMessage subtype tagged "ZL:LinkTipsMessage" that has no fields of its own. Its
 * constructors, encode and writeToParcel all delegate to LinkMessage, so its JSON and Parcel forms
 * are the parent's unchanged.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;

@MessageTag(flag = 1, value = "ZL:LinkTipsMessage")
public class LinkTipsMessage extends LinkMessage {

    public LinkTipsMessage() {
    }

    public LinkTipsMessage(byte[] data) {
        super(data);
    }

    public LinkTipsMessage(Parcel in) {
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
     * Declared here so that a parceled LinkTipsMessage comes back as this type rather than as a
     * plain LinkMessage.
     */
    public static final Parcelable.Creator<LinkTipsMessage> CREATOR = new Parcelable.Creator<LinkTipsMessage>() {
        @Override
        public LinkTipsMessage createFromParcel(Parcel source) {
            return new LinkTipsMessage(source);
        }

        @Override
        public LinkTipsMessage[] newArray(int size) {
            return new LinkTipsMessage[size];
        }
    };
}
