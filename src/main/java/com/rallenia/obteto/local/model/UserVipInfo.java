/*
 * Maps a JSON object holding a user's VIP records: a userid plus a vips array whose elements Gson
 * turns into VipsDTO objects through snake_case @SerializedName keys. Both classes only hold data,
 * with plain getters and setters and no derived values or parcel support.
 */
package com.rallenia.obteto.local.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserVipInfo {
    @SerializedName("userid")
    private String userid;
    /**
     * vips stays null if the JSON has no vips key or gives it as null, while an empty array yields
     * an empty list, so callers must handle both cases before iterating.
     */
    @SerializedName("vips")
    private List<VipsDTO> vips;

    public String getUserid() {
        return userid;
    }

    public List<VipsDTO> getVips() {
        return vips;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVips(List<VipsDTO> vips) {
        this.vips = vips;
    }

    /**
     * Being static nested lets Gson create it without an enclosing UserVipInfo instance. It
     * declares no constructor, so the implicit no-arg one is used and the field initializers run.
     */
    public static class VipsDTO {
        @SerializedName("sub_status")
        private int subStatus;
        @SerializedName("sub_period_type")
        private int subPeriodType;
        @SerializedName("present_product_id")
        private String presentProductId;
        @SerializedName("present_period_type")
        private int presentPeriodType;

        /**
         * The explicit 0 equals the int default, so presentSource and vipCurrentUserStatus read 0
         * whenever their keys are missing.
         */
        @SerializedName("present_source")
        private int presentSource = 0;

        @SerializedName("vip_current_user_status")
        private int vipCurrentUserStatus = 0;

        /**
         * vipExpireAt and vipRightsExpireAt are longs, so values beyond the int range from the
         * JSON are kept whole, and a missing key leaves 0.
         */
        @SerializedName("vip_expire_at")
        private long vipExpireAt;
        @SerializedName("vip_type")
        private int vipType;

        /**
         * These keys map to primitive booleans, so a missing user_vip_status or
         * user_vip_grace_status reads as false rather than null.
         */
        @SerializedName("user_vip_status")
        private boolean userVipStatus;

        @SerializedName("vip_rights_expire_at")
        private long vipRightsExpireAt;
        @SerializedName("user_vip_grace_status")
        private boolean userVipGraceStatus;

        public int getPresentPeriodType() {
            return presentPeriodType;
        }

        public String getPresentProductId() {
            return presentProductId;
        }

        public int getPresentSource() {
            return presentSource;
        }

        public int getSubPeriodType() {
            return subPeriodType;
        }

        public int getSubStatus() {
            return subStatus;
        }

        public int getVipCurrentUserStatus() {
            return vipCurrentUserStatus;
        }

        public long getVipExpireAt() {
            return vipExpireAt;
        }

        public long getVipRightsExpireAt() {
            return vipRightsExpireAt;
        }

        public int getVipType() {
            return vipType;
        }

        public boolean isUserVipGraceStatus() {
            return userVipGraceStatus;
        }

        public boolean isUserVipStatus() {
            return userVipStatus;
        }

        public void setPresentPeriodType(int presentPeriodType) {
            this.presentPeriodType = presentPeriodType;
        }

        public void setPresentProductId(String presentProductId) {
            this.presentProductId = presentProductId;
        }

        public void setPresentSource(int presentSource) {
            this.presentSource = presentSource;
        }

        public void setSubPeriodType(int subPeriodType) {
            this.subPeriodType = subPeriodType;
        }

        public void setSubStatus(int subStatus) {
            this.subStatus = subStatus;
        }

        public void setUserVipGraceStatus(boolean userVipGraceStatus) {
            this.userVipGraceStatus = userVipGraceStatus;
        }

        public void setUserVipStatus(boolean userVipStatus) {
            this.userVipStatus = userVipStatus;
        }

        public void setVipCurrentUserStatus(int vipCurrentUserStatus) {
            this.vipCurrentUserStatus = vipCurrentUserStatus;
        }

        public void setVipExpireAt(long vipExpireAt) {
            this.vipExpireAt = vipExpireAt;
        }

        public void setVipRightsExpireAt(long vipRightsExpireAt) {
            this.vipRightsExpireAt = vipRightsExpireAt;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }
    }
}
