/*
 * Notice that a membership's rights have ended, tagged "ZL:VIPRightsGraceEndMessage" with flag 16.
 * It carries a user id string, an int vipType and a long st. encode writes these as JSON with the
 * userid, vip_type and st keys, and the byte constructor reads them back. writeToParcel and the
 * Parcel constructor mirror each other, with CREATOR as the entry point.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 * @desc 会员权益结束通知
 */
@MessageTag(value = "ZL:VIPRightsGraceEndMessage", flag = 16)
public class VIPRightsGraceEndMessage extends MessageContentWrapper {
    ///用户ID
    @SerializedName("userid")
    private String userid;
    ///会员类型
    @SerializedName("vip_type")
    private int vipType;
    /**
     * Sent and read under the key "st" as a long; this class never reads its value.
     */
    @SerializedName("st")
    private long st;

    public VIPRightsGraceEndMessage() {
    }

    /**
     * Parses UTF-8 JSON into a temporary instance and copies its fields. A null parse result
     * leaves userid null and the two numbers at 0.
     */
    public VIPRightsGraceEndMessage(byte[] bytes) {
        super();
        String jsonStr = new String(bytes, StandardCharsets.UTF_8);
        LogUtils.e("message json", jsonStr);
        VIPRightsGraceEndMessage bean = GsonUtils.getINSTANCE().fromJson(jsonStr, VIPRightsGraceEndMessage.class);
        if (bean != null) {
            this.userid = bean.userid;
            this.vipType = bean.vipType;
            this.st = bean.st;
        }
    }

    /**
     * Order must match writeToParcel exactly: String, int, long. A mismatch would read the wrong
     * kinds of values.
     */
    public VIPRightsGraceEndMessage(Parcel in) {
        this.userid = ParcelUtils.readFromParcel(in);
        this.vipType = ParcelUtils.readIntFromParcel(in);
        this.st = ParcelUtils.readLongFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Uses the same Gson instance as the byte constructor, so a message encoded here decodes
        // back to equal field values.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, userid);
        ParcelUtils.writeToParcel(parcel, vipType);
        ParcelUtils.writeToParcel(parcel, st);
    }

    public static final Parcelable.Creator<VIPRightsGraceEndMessage> CREATOR = new Parcelable.Creator<VIPRightsGraceEndMessage>() {
        @Override
        public VIPRightsGraceEndMessage createFromParcel(Parcel in) {
            return new VIPRightsGraceEndMessage(in);
        }

        @Override
        public VIPRightsGraceEndMessage[] newArray(int size) {
            return new VIPRightsGraceEndMessage[size];
        }
    };
}
