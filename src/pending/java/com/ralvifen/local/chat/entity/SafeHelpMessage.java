/*
 * Registers a separate message type under the "ZL:safehelp" tag and reuses LinkMessage for
 * everything else. encode, writeToParcel and both data constructors pass straight to the
 * superclass, so the byte and Parcel formats are whatever LinkMessage defines.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;

import com.ralvifen.local.chat.bean.LinkMessage;

import io.rong.imlib.MessageTag;

@MessageTag(value = "ZL:safehelp", flag = 3)
public class SafeHelpMessage extends LinkMessage {


    public SafeHelpMessage() {

    }

    public SafeHelpMessage(byte[] data) {
        super(data);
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

    public SafeHelpMessage(Parcel in) {
        super(in);
    }

    /**
     * CREATOR is declared here so that unparcelling yields a SafeHelpMessage rather than an
     * instance of the superclass.
     */
    public static final Creator<SafeHelpMessage> CREATOR = new Creator<SafeHelpMessage>() {
        @Override
        public SafeHelpMessage createFromParcel(Parcel source) {
            return new SafeHelpMessage(source);
        }

        @Override
        public SafeHelpMessage[] newArray(int size) {
            return new SafeHelpMessage[size];
        }
    };
}
