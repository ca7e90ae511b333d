/*
 * Holds a user's userid, nickname, profile and int status fields. Equality and hashing use userid
 * alone, so sets, maps and List.contains or remove treat entries sharing a userid as one.
 */
package com.ralvifen.local.model;

import java.util.Objects;

public class UserLikesModel {

    public int apply_status;
    public int cardType;
    public int isFriend;
    public String nickname;
    public String profile;
    public String userid;


    /**
     * Entries with the same userid are equal even when their other fields differ, and two entries
     * with null userid are also equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserLikesModel)) return false;
        UserLikesModel userLikesModel = (UserLikesModel) obj;
        return Objects.equals(userid, userLikesModel.userid);
    }


    /**
     * Matches equals by hashing userid alone, so a null userid hashes to 31. Changing userid while
     * the entry is in a HashSet or is a HashMap key strands it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userid);
    }

    public int getApply_status() {
        return apply_status;
    }

    public int getCardType() {
        return cardType;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile() {
        return profile;
    }

    public String getUserid() {
        return userid;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
