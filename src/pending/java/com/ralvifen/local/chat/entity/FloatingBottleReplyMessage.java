/*
 * Defines a chat message content for a reply to a floating bottle: the bottle and comment ids, the
 * reply text, a userid, the user and the comment being replied to, and a long time. encode
 * serializes it as UTF-8 JSON, and the byte[] constructor copies each decoded field back.
 * writeToParcel and the Parcel constructor carry the seven fields in one fixed order.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 1, value = "ZL:FloatingBottleReply")
public class FloatingBottleReplyMessage extends MessageContentWrapper {

    public String bottle_id; //漂流瓶id
    public String comment_id;//评论id
    public String content; //回复内容
    public String userid;
    public String reply_userid; //回复谁的内容
    public String reply_comment_id; //回复谁的评论id
    /**
     * This is a long, parceled last and read back with the long reader; when it is absent from the
     * JSON it stays 0.
     */
    public long time;
    
    public FloatingBottleReplyMessage() {
    }

    @Override
    public byte[] encode() {
        // Gson reads the seven public fields of this object, and the getters play no part in the
        // JSON.
        String json = GsonUtils.getInstance().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public String getBottle_id() {
        return bottle_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getReply_comment_id() {
        return reply_comment_id;
    }

    public String getReply_userid() {
        return reply_userid;
    }

    public long getTime() {
        return time;
    }

    public String getUserid() {
        return userid;
    }

    public void setBottle_id(String bottle_id) {
        this.bottle_id = bottle_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReply_comment_id(String reply_comment_id) {
        this.reply_comment_id = reply_comment_id;
    }

    public void setReply_userid(String reply_userid) {
        this.reply_userid = reply_userid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings are written and then time. FloatingBottleReplyMessage(Parcel) reads them in
        // exactly this order, so a new field has to be added at the same position in both methods.
        ParcelUtils.writeToParcel(dest, bottle_id);
        ParcelUtils.writeToParcel(dest, comment_id);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, reply_userid);
        ParcelUtils.writeToParcel(dest, reply_comment_id);
        ParcelUtils.writeToParcel(dest, time);
    }

    public FloatingBottleReplyMessage(byte[] data) {
        String json = new String(data, StandardCharsets.UTF_8);
        // Nothing is caught here; if decoding returns null, every field keeps its default, which
        // is null for the strings and 0 for time.
        FloatingBottleReplyMessage info = GsonUtils.getInstance().fromJson(json, FloatingBottleReplyMessage.class);
        if (info != null) {
            bottle_id = info.bottle_id;
            comment_id = info.comment_id;
            content = info.content;
            userid = info.userid;
            reply_userid = info.reply_userid;
            reply_comment_id = info.reply_comment_id;
            time = info.time;
        }
    }

    public FloatingBottleReplyMessage(Parcel in) {
        bottle_id = ParcelUtils.readFromParcel(in);
        comment_id = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        userid = ParcelUtils.readFromParcel(in);
        reply_userid = ParcelUtils.readFromParcel(in);
        reply_comment_id = ParcelUtils.readFromParcel(in);
        // time is the only numeric field and the last one written, so it is the only one read with
        // readLongFromParcel.
        time = ParcelUtils.readLongFromParcel(in);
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
}
