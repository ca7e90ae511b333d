/*
 * Holds a chat user's id, nickname, profile, gender and status flags together with an attached
 * Conversation, and moves them between Android components as a Parcelable. The Parcel constructor
 * must read in the same order that writeToParcel writes. totalTime is set only through its setter
 * because neither parcel method carries it, so a rebuilt instance starts with 0.
 */
package com.rallenia.obteto.local.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.md.imlib.model.Conversation;

@Keep
public class ImUserInfosModel implements Parcelable {

    private String userid;
    private String nickname;
    private String profile;
    /**
     * gender is public, and it travels in the parcel between isOfficial and isMute.
     */
    public int gender;
    private boolean destory;
    private int isOfficial;
    private int isMute;
    /**
     * This field is written to and read from the parcel, but isOfficialAccount() computes its
     * answer from isOfficial instead.
     */
    private boolean isOfficialAccount;
    private Conversation conversation;
    private long totalTime;

    public ImUserInfosModel(Parcel in) {
        userid = in.readString();
        nickname = in.readString();
        profile = in.readString();
        destory = in.readByte() != 0;
        isOfficial = in.readInt();
        gender = in.readInt();
        isMute = in.readInt();
        isOfficialAccount = in.readByte() != 0;
        // Conversation is read last, after the two flag bytes and three ints, matching
        // writeToParcel; a null conversation round-trips as null.
        conversation = in.readParcelable(Conversation.class.getClassLoader());
    }

    /**
     * Returns true only when userid has text and nickname is null or empty. For example, userid
     * "42" with nickname "" gives true, while userid "42" with nickname "x" gives false, and so
     * does an empty userid.
     */
    public boolean check() {
        return !TextUtils.isEmpty(userid) && TextUtils.isEmpty(nickname);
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

    public Conversation getConversation() {
        return conversation;
    }

    public int getIsMute() {
        return isMute;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile() {
        return profile;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isDestory() {
        return destory;
    }

    /**
     * isOfficial of 1 gives true; 0 or any other value gives false.
     */
    public boolean isOfficialAccount() {
        return isOfficial == 1;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setDestory(boolean destory) {
        this.destory = destory;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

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
        // flags is forwarded so the nested Conversation is written under the same flags.
        dest.writeParcelable(conversation, flags);
    }
}
