/*
 * Carries a match notification made of an id, two unread counters and a score, decoded from and
 * encoded to JSON with the same Gson instance. The SerializedName keys keep both directions
 * symmetric. The fields also travel through a Parcel in one fixed order.
 */
package com.rallenia.obteto.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:BoopMatchNotify", flag = 0)
public class BoopMatchNotifyMessage extends MessageContentWrapper {
    /**
     * Delegates to the Parcel constructor, whose read order must mirror writeToParcel.
     */
    public static final Parcelable.Creator<BoopMatchNotifyMessage> CREATOR = new Parcelable.Creator<BoopMatchNotifyMessage>() {
        @Override
        public BoopMatchNotifyMessage[] newArray(int size) {
            return new BoopMatchNotifyMessage[size];
        }

        @Override
        public BoopMatchNotifyMessage createFromParcel(Parcel in) {
            return new BoopMatchNotifyMessage(in);
        }
    };
    /**
     * Maps the snake_case JSON keys; score has no annotation, so its key is "score".
     */
    @SerializedName("show_off_id")
    private String showOffId;
    @SerializedName("unread_num")
    private int unreadNum;
    @SerializedName("total_unread_num")
    private int totalUnreadNum;
    private int score;

    /**
     * Parses the UTF-8 JSON into a temporary bean and copies its four fields. On a null parse,
     * showOffId stays null and the three counters stay 0.
     */
    public BoopMatchNotifyMessage(byte[] data) {
        BoopMatchNotifyMessage bean = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), BoopMatchNotifyMessage.class);
        if (bean != null) {
            this.showOffId = bean.showOffId;
            this.unreadNum = bean.unreadNum;
            this.totalUnreadNum = bean.totalUnreadNum;
            this.score = bean.score;
        }
    }

    /**
     * Reads a string and then three ints, matching the writes in writeToParcel.
     */
    public BoopMatchNotifyMessage(Parcel in) {
        this.showOffId = ParcelUtils.readFromParcel(in);
        this.unreadNum = ParcelUtils.readIntFromParcel(in);
        this.totalUnreadNum = ParcelUtils.readIntFromParcel(in);
        this.score = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public byte[] encode() {
        // Uses the annotated names, so the output decodes again through the byte[] constructor.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getShowOffId() {
        return showOffId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.showOffId);
        ParcelUtils.writeToParcel(dest, this.unreadNum);
        ParcelUtils.writeToParcel(dest, this.totalUnreadNum);
        ParcelUtils.writeToParcel(dest, this.score);
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public int getTotalUnreadNum() {
        return totalUnreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public void setTotalUnreadNum(int totalUnreadNum) {
        this.totalUnreadNum = totalUnreadNum;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setShowOffId(String showOffId) {
        this.showOffId = showOffId;
    }
}
