/*
 * Carries a reply message tagged "ZL:FloatingBottleReply" holding bottle and comment ids, the
 * reply text, the sender and replied-to user ids, the replied-to comment id and a long time value.
 * encode serializes the object to UTF-8 JSON. The byte[] constructor parses that JSON into a
 * temporary instance and copies its seven fields over. writeToParcel and the Parcel constructor
 * carry the same seven fields through an Android Parcel, six strings and then the long.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FloatingBottleReply", flag = 1)
public class FloatingBottleReplyMessage extends MessageContentWrapper {

    private String bottle_id;
    private String comment_id;
    private String content;
    private String userid;
    private String reply_userid;
    private String reply_comment_id;
    private long time;


    /**
     * The read order bottle_id, comment_id, content, userid, reply_userid, reply_comment_id, time
     * must match writeToParcel exactly, because a Parcel stores values by position. Adding a field
     * on one side only would shift every later read.
     */
    public FloatingBottleReplyMessage(Parcel in) {
        this.bottle_id = ParcelUtils.readFromParcel(in);
        this.comment_id = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.userid = ParcelUtils.readFromParcel(in);
        this.reply_userid = ParcelUtils.readFromParcel(in);
        this.reply_comment_id = ParcelUtils.readFromParcel(in);
        this.time = ParcelUtils.readLongFromParcel(in);

    }

    public FloatingBottleReplyMessage() {
    }

    public static final Parcelable.Creator<FloatingBottleReplyMessage> CREATOR = new Parcelable.Creator<FloatingBottleReplyMessage>() {
        @Override
        public FloatingBottleReplyMessage createFromParcel(Parcel source) {
            return new FloatingBottleReplyMessage(source);
        }

        @Override
        public FloatingBottleReplyMessage[] newArray(int size) {
            return new FloatingBottleReplyMessage[size];
        }
    };

    /**
     * Nothing is caught here, so an exception from decoding or parsing is thrown to the caller. If
     * the parse yields null the instance stays empty, with time 0.
     */
    public FloatingBottleReplyMessage(byte[] data) {
        String utf8String = new String(data, StandardCharsets.UTF_8);
        FloatingBottleReplyMessage secondMessage;
        secondMessage = GsonUtils.getINSTANCE().fromJson(utf8String, FloatingBottleReplyMessage.class);
        if (secondMessage != null) {
            this.bottle_id = secondMessage.bottle_id;
            this.comment_id = secondMessage.comment_id;
            this.content = secondMessage.content;
            this.userid = secondMessage.userid;
            this.reply_userid = secondMessage.reply_userid;
            this.reply_comment_id = secondMessage.reply_comment_id;
            this.time = secondMessage.time;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, bottle_id);
        ParcelUtils.writeToParcel(dest, comment_id);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, reply_userid);
        ParcelUtils.writeToParcel(dest, reply_comment_id);
        ParcelUtils.writeToParcel(dest, time);

    }
}
