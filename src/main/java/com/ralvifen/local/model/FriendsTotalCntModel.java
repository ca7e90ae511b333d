/*
 * Gson holder for a friends count, an upper-limit flag and a surplus count, plus a local flag. The
 * mapped fields are boxed, so an absent key leaves them null, and callers must check for null
 * before unboxing.
 */
package com.ralvifen.local.model;

import com.google.gson.annotations.SerializedName;

public class FriendsTotalCntModel {
    @SerializedName("friends_count")
    public Integer friendsCount;
    @SerializedName("is_upper_limit")
    public Boolean isUpperLimit;
    @SerializedName("surplus_count")
    public Integer surplusCount;

    public boolean onlyCheckGroupGuide = false;

    public Integer getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(Integer friendsCount) {
        this.friendsCount = friendsCount;
    }

    public Boolean getIsUpperLimit() {
        return isUpperLimit;
    }

    public void setIsUpperLimit(Boolean isUpperLimit) {
        this.isUpperLimit = isUpperLimit;
    }

    public Integer getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(Integer surplusCount) {
        this.surplusCount = surplusCount;
    }

    public boolean isOnlyCheckGroupGuide() {
        return onlyCheckGroupGuide;
    }

    public void setOnlyCheckGroupGuide(boolean onlyCheckGroupGuide) {
        this.onlyCheckGroupGuide = onlyCheckGroupGuide;
    }
}
