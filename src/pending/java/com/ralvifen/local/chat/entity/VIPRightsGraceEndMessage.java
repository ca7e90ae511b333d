/*
 * Carries a VIP rights grace-end event as a user id string, an integer VIP type and a long st
 * value. The byte[] constructor logs the raw JSON, parses it and copies the three fields. encode
 * writes the JSON keys userid, vip_type and st. The Parcel constructor and writeToParcel move the
 * same three values through ParcelUtils as a string, an int and a long.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.common.utils.LogUtils;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:VIPRightsGraceEndMessage", flag = 16)
public class VIPRightsGraceEndMessage extends MessageContentWrapper {

    /**
     * userid
     * 用户id
     */
    @SerializedName(value = "userid")
    public String userid;
    /**
     * vip_type
     * vip类型
     */
    @SerializedName(value = "vip_type")
    public int vipType;
    /**
     * Travels through JSON under the key st and through parcels as a plain long. This class
     * applies no interpretation to it.
     */
    @SerializedName(value = "st")
    public long st;

    public VIPRightsGraceEndMessage() {
    }

    /**
     * Logs the payload text at error level before parsing it. If the parse result is null, userid
     * stays null and vipType and st stay 0.
     */
    public VIPRightsGraceEndMessage(byte[] data) {
        LogUtils.e("message json", new String(data, StandardCharsets.UTF_8));
        VIPRightsGraceEndMessage vipRightsGraceEndMessage = GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), VIPRightsGraceEndMessage.class);
        if (vipRightsGraceEndMessage != null) {
            this.userid = vipRightsGraceEndMessage.userid;
            this.vipType = vipRightsGraceEndMessage.vipType;
            this.st = vipRightsGraceEndMessage.st;
        }
    }

    /**
     * Reads a string, an int and a long in that order. writeToParcel must write the same order or
     * every read shifts.
     */
    public VIPRightsGraceEndMessage(Parcel in) {
        userid = ParcelUtils.readFromParcel(in);
        vipType = ParcelUtils.readIntFromParcel(in);
        st = ParcelUtils.readLongFromParcel(in);
    }

    public static final Parcelable.Creator<VIPRightsGraceEndMessage> CREATOR = new Parcelable.Creator<VIPRightsGraceEndMessage>() {
        @Override
        public VIPRightsGraceEndMessage createFromParcel(Parcel source) {
            return new VIPRightsGraceEndMessage(source);
        }

        @Override
        public VIPRightsGraceEndMessage[] newArray(int size) {
            return new VIPRightsGraceEndMessage[size];
        }
    };

    /**
     * Produces the JSON that the byte[] constructor expects, with keys taken from the
     * SerializedName annotations.
     */
    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, vipType);
        ParcelUtils.writeToParcel(dest, st);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getSt() {
        return st;
    }

    public String getUserid() {
        return userid;
    }

    public int getVipType() {
        return vipType;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
