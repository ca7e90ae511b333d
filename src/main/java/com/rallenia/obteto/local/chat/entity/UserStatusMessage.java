/*
 * Carries a user status code, a jyEndTime value and a ModuleStatusBean as instant-message content
 * tagged "ZL:UserStatus". The data can travel in two ways. encode turns it into JSON bytes, and
 * the byte-array constructor reads those bytes back. writeToParcel writes it to a Parcel, and
 * CREATOR rebuilds it through the Parcel constructor. The JSON keys come from the SerializedName
 * annotations, so encode and the byte constructor stay matched while both use the same GsonUtils
 * instance.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.local.model.ModuleStatusBean;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:UserStatus")
public class UserStatusMessage extends MessageContentWrapper {
    ///用户状态
    @SerializedName("user_status")
    private int userStatus;
    /**
     * Stored and copied as a plain long; nothing in this class reads its units.
     */
    @SerializedName("jy_end_time")
    private long jyEndTime;
    ///模块状态
    @SerializedName("module_status")
    private ModuleStatusBean moduleStatus;

    /**
     * Builds an outgoing message straight from values, with no checks; moduleStatus may be null.
     */
    public UserStatusMessage(int userStatus, long jyEndTime, ModuleStatusBean moduleStatus) {
        this.userStatus = userStatus;
        this.jyEndTime = jyEndTime;
        this.moduleStatus = moduleStatus;
    }

    /**
     * Decodes the bytes as UTF-8 JSON into a temporary instance, then copies its three fields. If
     * parsing yields null, or a key is absent, the fields keep their defaults of 0, 0 and null.
     */
    public UserStatusMessage(byte[] data) {
        super();
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        LogUtils.e("message json", jsonStr);
        UserStatusMessage bean = GsonUtils.getINSTANCE().fromJson(jsonStr, UserStatusMessage.class);
        if (bean != null) {
            this.userStatus = bean.userStatus;
            this.jyEndTime = bean.jyEndTime;
            this.moduleStatus = bean.moduleStatus;
        }
    }

    /**
     * Reads in the same order that writeToParcel writes: int, long, then the bean. Changing the
     * order on only one side breaks the pairing.
     */
    public UserStatusMessage(Parcel in) {
        this.userStatus = ParcelUtils.readIntFromParcel(in);
        this.jyEndTime = ParcelUtils.readLongFromParcel(in);
        this.moduleStatus = ParcelUtils.readFromParcel(in, ModuleStatusBean.class);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Gson reads the fields directly, so the bytes hold the user_status, jy_end_time and
        // module_status keys that the byte constructor expects.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userStatus);
        ParcelUtils.writeToParcel(dest, jyEndTime);
        ParcelUtils.writeToParcel(dest, moduleStatus);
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
}
