package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.md.im.transport.protocol.MdImBody;
import com.md.imlib.MessageTag;

/**
 * Both encode and writeToParcel drop the bubble payload, so this content can't be sent or
 * parcelled with its data.
 */
@MessageTag(value = "ZL:Bubble", flag = 3)
@SuppressLint({"ParcelCreator"})
public class BubbleMessage extends CommonProtocoMessage<MdImBody.MsgBubble> {


    public BubbleMessage(MdImBody.MsgBubble message) {
        super(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
