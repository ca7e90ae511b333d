/*
 * Carries an invitation's id, title, cover image URL and start time as chat content. Gson maps
 * each field to a JSON key of the same name, both in encode and in the byte constructor. The
 * Parcel constructor reads the four values in exactly the order that writeToParcel writes them.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:LetsBonInvitationMessage", flag = 3)
public class LetsBonInvitationMessage extends MessageContentWrapper {

    // 邀约ID
    private String bonId;
    // 邀约标题
    private String bonTitle;
    // 邀约封面图片地址
    private String imageUrl;
    // 邀约开始时间
    private long startTime;

    public LetsBonInvitationMessage() {
    }

    public LetsBonInvitationMessage(byte[] data) {
        // Keys missing from the JSON keep their defaults: null for the strings and 0 for
        // startTime. A null Gson result leaves all four that way.
        LetsBonInvitationMessage letsBonMessage = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), LetsBonInvitationMessage.class);
        if (letsBonMessage != null) {
            this.bonId = letsBonMessage.bonId;
            this.bonTitle = letsBonMessage.bonTitle;
            this.imageUrl = letsBonMessage.imageUrl;
            this.startTime = letsBonMessage.startTime;
        }
    }

    /**
     * Plain Parcel reads follow the writeToParcel order: bonId, bonTitle, imageUrl, then
     * startTime. readString restores a null string as null.
     */
    public LetsBonInvitationMessage(Parcel in) {
        bonId = in.readString();
        bonTitle = in.readString();
        imageUrl = in.readString();
        startTime = in.readLong();
    }

    public String getBonId() {
        return bonId;
    }

    public String getBonTitle() {
        return bonTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setBonId(String bonId) {
        this.bonId = bonId;
    }

    public void setBonTitle(String bonTitle) {
        this.bonTitle = bonTitle;
    }

    /**
     * startTime is written as a plain JSON number, and its unit is not fixed here.
     */
    @Override
    public byte[] encode() {
        return (GsonUtils.getINSTANCE().getGson().toJson(this)).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LetsBonInvitationMessage> CREATOR = new Parcelable.Creator<LetsBonInvitationMessage>() {
        @Override
        public LetsBonInvitationMessage createFromParcel(Parcel in) {
            return new LetsBonInvitationMessage(in);
        }

        @Override
        public LetsBonInvitationMessage[] newArray(int size) {
            return new LetsBonInvitationMessage[size];
        }
    };

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    /**
     * A field added here must be read at the same position in the Parcel constructor, or every
     * later value would be read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bonId);
        dest.writeString(bonTitle);
        dest.writeString(imageUrl);
        dest.writeLong(startTime);
    }
}
