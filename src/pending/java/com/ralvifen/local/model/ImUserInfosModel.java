/*
 * Carries a chat user's id, nickname, profile and flags together with an attached Conversation,
 * and passes them between components as a Parcelable. The Parcel constructor reads back the fields
 * that writeToParcel writes, in the same order. check() tests whether a user has an id but no
 * nickname yet.
 */
package com.ralvifen.local.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import io.rong.imlib.model.Conversation;

@Keep
public class ImUserInfosModel implements Parcelable {
    public String userid;
    public String nickname;
    public String profile;
    public boolean destory;
    public int isOfficial;
    public int gender;
    public int isMute;
    public boolean isOfficialAccount;
    public long totalTime;
    public Conversation conversation;

    /**
     * Reads in the order writeToParcel writes: three strings, a boolean byte, three ints, another
     * boolean byte and the conversation.
     */
    public ImUserInfosModel(Parcel in) {
        userid = in.readString();
        nickname = in.readString();
        profile = in.readString();
        destory = in.readByte() != 0;
        isOfficial = in.readInt();
        gender = in.readInt();
        isMute = in.readInt();
        isOfficialAccount = in.readByte() != 0;
        // Comes back null when null was written, and getConversation returns it unchanged.
        conversation = in.readParcelable(Conversation.class.getClassLoader());

    }

    public static final Creator<ImUserInfosModel> CREATOR = new Creator<ImUserInfosModel>() {
        @Override
        public ImUserInfosModel createFromParcel(Parcel in) {
            return new ImUserInfosModel(in);
        }

        @Override
        public ImUserInfosModel[] newArray(int size) {
            return new ImUserInfosModel[size];
        }
    };

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public boolean isDestory() {
        return destory;
    }

    public void setDestory(boolean destory) {
        this.destory = destory;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * Derives the answer from isOfficial only, so the isOfficialAccount field has no effect here;
     * a value of 1 gives true and anything else gives false.
     */
    public boolean isOfficialAccount() {
        return this.isOfficial == 1;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * True only when a user id is present and the nickname is null or empty; e.g. id "42" with
     * nickname "" gives true, "42" with "abc" gives false, and an empty id always gives false.
     */
    public boolean check() {
        return (!TextUtils.isEmpty(userid)) && ( TextUtils.isEmpty(nickname));
    }

    /**
     * Leaves strings null, booleans false and numbers 0 until the setters or public fields are
     * assigned.
     */
    public ImUserInfosModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(nickname);
        dest.writeString(profile);
        dest.writeByte((byte) (destory ? 1 : 0));
        dest.writeInt(isOfficial);
        dest.writeInt(gender);
        dest.writeInt(isMute);
        dest.writeByte((byte) (isOfficialAccount ? 1 : 0));
        dest.writeParcelable(conversation, flags);
    }
}
