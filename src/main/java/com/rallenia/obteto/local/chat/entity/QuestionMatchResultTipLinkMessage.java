/*
 * Defines a chat message type registered under the tag "ZL:questionMatchResult" that adds nothing
 * of its own to LinkMessage. Its JSON constructor, Parcel constructor, encode and writeToParcel
 * all hand off to the parent, so its encoded and parceled form is exactly LinkMessage's.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;
import com.rallenia.obteto.local.chat.bean.LinkMessage;

@MessageTag(value = "ZL:questionMatchResult", flag = 1)
public class QuestionMatchResultTipLinkMessage extends LinkMessage {
    public QuestionMatchResultTipLinkMessage() {
    }

    public QuestionMatchResultTipLinkMessage(byte[] jsonStr) {
        super(jsonStr);
    }

    public QuestionMatchResultTipLinkMessage(Parcel data) {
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

    /**
     * CREATOR rebuilds instances through the Parcel constructor, so whatever the parent's
     * writeToParcel writes is what super(data) reads back.
     */
    public static final Parcelable.Creator<QuestionMatchResultTipLinkMessage> CREATOR = new Parcelable.Creator<QuestionMatchResultTipLinkMessage>() {
        @Override
        public QuestionMatchResultTipLinkMessage createFromParcel(Parcel source) {
            return new QuestionMatchResultTipLinkMessage(source);
        }

        @Override
        public QuestionMatchResultTipLinkMessage[] newArray(int size) {
            return new QuestionMatchResultTipLinkMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
