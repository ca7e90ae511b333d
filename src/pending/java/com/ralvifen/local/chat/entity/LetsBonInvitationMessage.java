/*
 * Carries an activity invitation as chat message content. encode turns the object into UTF-8 JSON
 * through the shared Gson instance, and the byte[] constructor reverses it by parsing into a
 * temporary instance and copying its four fields. A second path moves the same four fields through
 * a Parcel, where writeToParcel and the Parcel constructor must use the same order. The tag
 * registers the content under the type name ZL:LetsBonInvitationMessage with the counted flag.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:LetsBonInvitationMessage", flag = MessageTag.ISCOUNTED)
public class LetsBonInvitationMessage extends MessageContentWrapper {

    public LetsBonInvitationMessage() {
    }

    /**
     * Gson writes each field it sees under the field's name, so the field names are also the JSON
     * keys that the byte[] constructor reads back.
     */
    @Override public byte[] encode() {

        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * bon活动标题
     */
    public String bonTitle;

    public String getBonTitle() {
        return bonTitle;
    }

    public void setBonTitle(String bonTitle) {
        this.bonTitle = bonTitle;
    }

    /**
     * bon活动id
     */
    public String bonId;

    public String getBonId() {
        return bonId;
    }

    public void setBonId(String bonId) {
        this.bonId = bonId;
    }

    /**
     * bon图片url
     */
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * bon时间
     */
    public long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Writes bonId, bonTitle, imageUrl and startTime in that order. The Parcel constructor reads
     * them back by position, so reordering only one side would shift every value into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bonId);
        parcel.writeString(bonTitle);
        parcel.writeString(imageUrl);
        parcel.writeLong(startTime);
    }

    /**
     * Gson builds a throwaway instance from the UTF-8 text and only its four fields are copied.
     * When parsing yields null, the strings stay null and startTime stays 0.
     */
    public LetsBonInvitationMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        LetsBonInvitationMessage message = GsonUtils.getInstance().fromJson(jsonStr, LetsBonInvitationMessage.class);
        if (message != null) {
            this.bonId = message.bonId;
            this.bonTitle = message.bonTitle;
            this.imageUrl = message.imageUrl;
            this.startTime = message.startTime;
        }
    }

    public static final Parcelable.Creator<LetsBonInvitationMessage> CREATOR = new Parcelable.Creator<LetsBonInvitationMessage>() {
        @Override public LetsBonInvitationMessage createFromParcel(Parcel parcel) {
            return new LetsBonInvitationMessage(parcel);
        }

        @Override public LetsBonInvitationMessage[] newArray(int size) {
            return new LetsBonInvitationMessage[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    public LetsBonInvitationMessage(Parcel parcel) {
        this.bonId = parcel.readString();
        this.bonTitle = parcel.readString();
        this.imageUrl = parcel.readString();
        this.startTime = parcel.readLong();
    }

}
