/*
 * Reuses every field, encoding and parcel step of LinkMessage, adding only a persisted message tag
 * so link content can be sent as its own tagged type; its own CREATOR is needed so parcels rebuild
 * this subclass rather than the parent.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "ZL:LinkTipsMessage", flag = MessageTag.ISPERSISTED)
public class LinkTipsMessage extends LinkMessage {
    public LinkTipsMessage() {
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
     * Delegates JSON parsing, including LinkMessage's catch on failure, to the parent.
     */
    public LinkTipsMessage(byte[] bytes) {
        super(bytes);
    }

    public LinkTipsMessage(Parcel dest) {
        super(dest);
    }

    public static final Parcelable.Creator<LinkTipsMessage> CREATOR = new Parcelable.Creator<LinkTipsMessage>() {
        @Override
        public LinkTipsMessage createFromParcel(Parcel in) {
            return new LinkTipsMessage(in);
        }

        @Override
        public LinkTipsMessage[] newArray(int size) {
            return new LinkTipsMessage[size];
        }
    };
}
