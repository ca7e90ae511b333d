/*
 * Delivers a user status update: an integer status, a long jy end time and a ModuleStatusBean. The
 * byte[] constructor logs the raw JSON, parses it into a temporary instance and copies the three
 * fields. encode writes JSON with the snake_case keys from the SerializedName annotations, so the
 * same keys round-trip. The Parcel constructor and writeToParcel carry the fields in a fixed
 * order.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.common.utils.LogUtils;
import com.ralvifen.local.model.ModuleStatusBean;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * Gives no flag, so the annotation's default flag applies to this message type.
 */
@MessageTag(value = "ZL:UserStatus")
public class UserStatusMessage extends MessageContentWrapper {

    /**
     * user_status
     * 用户状态
     */
    @SerializedName(value = "user_status")
    public int userStatus;
    /**
     * jy_end_time
     * 禁言截至时间
     */
    @SerializedName(value = "jy_end_time")
    public long jyEndTime;
    /**
     * module_status
     * 模块状态
     */
    @SerializedName(value = "module_status")
    public ModuleStatusBean moduleStatus;

    /**
     * Logs the payload text at error level before parsing it. If Gson returns null, userStatus and
     * jyEndTime stay 0 and moduleStatus stays null.
     */
    public UserStatusMessage(byte[] data) {
        LogUtils.e("message json", new String(data, StandardCharsets.UTF_8));
        UserStatusMessage userStatus = GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), UserStatusMessage.class);
        if (userStatus != null) {
            this.userStatus = userStatus.userStatus;
            this.jyEndTime = userStatus.jyEndTime;
            this.moduleStatus = userStatus.moduleStatus;
        }
    }

    /**
     * Stores the three values exactly as given, without any checks, for messages built locally.
     */
    public UserStatusMessage(int userStatus, long jyEndTime, ModuleStatusBean moduleStatus) {
        this.userStatus = userStatus;
        this.jyEndTime = jyEndTime;
        this.moduleStatus = moduleStatus;
    }

    /**
     * Reads with ParcelUtils in the order userStatus, jyEndTime, moduleStatus. writeToParcel
     * must emit the same sequence.
     */
    public UserStatusMessage(Parcel in) {
        userStatus = ParcelUtils.readIntFromParcel(in);
        jyEndTime = ParcelUtils.readLongFromParcel(in);
        moduleStatus = ParcelUtils.readFromParcel(in, ModuleStatusBean.class);
    }

    public static final Parcelable.Creator<UserStatusMessage> CREATOR = new Parcelable.Creator<UserStatusMessage>() {
        @Override
        public UserStatusMessage createFromParcel(Parcel source) {
            return new UserStatusMessage(source);
        }

        @Override
        public UserStatusMessage[] newArray(int size) {
            return new UserStatusMessage[size];
        }
    };

    /**
     * Gson writes userStatus as user_status, jyEndTime as jy_end_time and moduleStatus as
     * module_status, the keys the byte[] constructor reads.
     */
    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userStatus);
        ParcelUtils.writeToParcel(dest, jyEndTime);
        ParcelUtils.writeToParcel(dest, moduleStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getJyEndTime() {
        return jyEndTime;
    }

    public ModuleStatusBean getModuleStatus() {
        return moduleStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setJyEndTime(long jyEndTime) {
        this.jyEndTime = jyEndTime;
    }

    public void setModuleStatus(ModuleStatusBean moduleStatus) {
        this.moduleStatus = moduleStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
