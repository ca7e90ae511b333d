/*
 * Chat message content registered under its own tag that reuses LinkMessage for everything it
 * sends. The parcel and byte[] constructors, encode and writeToParcel all delegate to the parent.
 * The participant id and name accessors read and write fields declared in a superclass, and this
 * class writes nothing of its own to the Parcel.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;

@MessageTag(value = "ZL:RichTipMessage", flag = 1)
public class RichTipMessage extends LinkMessage {

    public RichTipMessage() {
    }

    public RichTipMessage(Parcel parcel) {
        super(parcel);
    }

    public RichTipMessage(byte[] data) {
        super(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return super.encode();
    }

    public String getParticipantsId() {
        return participantsId;
    }

    public String getParticipantsName() {
        return participantsName;
    }

    public void setParticipantsId(String participantsId) {
        this.participantsId = participantsId;
    }

    public void setParticipantsName(String participantsName) {
        this.participantsName = participantsName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's fields, matching the parcel constructor, which reads only
        // through super.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<RichTipMessage> CREATOR = new Parcelable.Creator<RichTipMessage>() {

        @Override
        public RichTipMessage createFromParcel(Parcel source) {
            return new RichTipMessage(source);
        }

        @Override
        public RichTipMessage[] newArray(int size) {
            return new RichTipMessage[size];
        }
    };

}
