/*
 * Maps a JSON payload of a userid and a list of VipsDTO entries through Gson's @SerializedName
 * keys. Each VipsDTO is a flat record of int, long, boolean and String values, with a plain getter
 * and setter per field. No method here combines or checks them, so any reading of status or expiry
 * is left to callers.
 */
package com.ralvifen.local.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserVipInfo {

    @SerializedName("userid")
    public String userid;
    /**
     * Null if the key is absent, otherwise one entry per array element in payload order. Nothing
     * here prevents two entries with the same vipType.
     */
    @SerializedName("vips")
    public List<VipsDTO> vips;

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
     * Every field but presentProductId is a primitive, so a missing key leaves 0 or false and
     * cannot be told apart from a zero or false the payload actually sent.
     */
    public static class VipsDTO {

        @SerializedName("vip_type")
        public int vipType;
        @SerializedName("user_vip_status")
        public boolean userVipStatus;
        /**
         * The explicit 0 matches the Java default. Because VipsDTO has the implicit no-arg
         * constructor, Gson runs it, and the field stays 0 when the key is absent.
         */
        @SerializedName("vip_current_user_status")
        public int vipCurrentUserStatus = 0;
        @SerializedName("user_vip_grace_status")
        public boolean userVipGraceStatus;
        /**
         * Stored as a raw long with no unit or conversion applied here. A value of 0 means the key
         * was absent or was sent as 0.
         */
        @SerializedName("vip_expire_at")
        public long vipExpireAt;
        @SerializedName("vip_rights_expire_at")
        public long vipRightsExpireAt;
        @SerializedName("sub_status")
        public int subStatus;
        @SerializedName("sub_period_type")
        public int subPeriodType;
        /**
         * Like vipCurrentUserStatus, this keeps its explicit 0 when present_source is missing from
         * the payload.
         */
        @SerializedName("present_source")
        public int presentSource = 0;
        /**
         * The only object-typed field in VipsDTO, so it is null rather than empty when the key is
         * absent.
         */
        @SerializedName("present_product_id")
        public String presentProductId;
        @SerializedName("present_period_type")
        public int presentPeriodType;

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
