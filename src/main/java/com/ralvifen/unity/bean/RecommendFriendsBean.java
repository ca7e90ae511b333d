/*
 * Describes one recommended user through is_friend, nickname, profile, rec_reason, userid and a
 * recommend_strategy list, each with a getter and setter.
 */
package com.ralvifen.unity.bean;

import java.util.List;

public class RecommendFriendsBean {

    /**
     * is_friend is a boxed Integer, so it is null when never set, and unboxing it into an int then
     * throws a NullPointerException.
     */
    public Integer is_friend;
    public String nickname;

    /**
     * This is the only constructor, so every instance must be created with a nickname; the other
     * fields stay null until their setters run.
     */
    public RecommendFriendsBean(String nickname) {
        this.nickname = nickname;
    }

    public String profile;
    public String rec_reason;
    public String userid;
    public List<String> recommend_strategy;

    public Integer getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(Integer is_friend) {
        this.is_friend = is_friend;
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

    public String getRec_reason() {
        return rec_reason;
    }

    public void setRec_reason(String rec_reason) {
        this.rec_reason = rec_reason;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public List<String> getRecommend_strategy() {
        return recommend_strategy;
    }

    public void setRecommend_strategy(List<String> recommend_strategy) {
        this.recommend_strategy = recommend_strategy;
    }
}
