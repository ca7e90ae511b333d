/*
 * Holds a chat tip with an optional text key and a group id, and registers it with the Rong IM
 * message tag "ZL:ChatTipWarnMsg". The message has two encoded forms. One is a Parcel, written by
 * writeToParcel and read back by the Parcel constructor in the same field order. The other is
 * UTF-8 JSON bytes, produced by encode and parsed by the byte[] constructor. getShowText turns the
 * key into display text and falls back to a fixed warning string.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvifen.common.YacBaseApplication;
import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.common.utils.StringResKt;
import com.ralvifen.local.MainApp;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;
import com.rallenia.obteto.R;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:ChatTipWarnMsg", flag = 1)
public class ChatTipWarnMsg extends MessageContentWrapper {

    @SerializedName("key")
    public String key;
    @SerializedName("group_id")
    public String groupId;

    public ChatTipWarnMsg() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads the fields in this order, key then groupId, so changing one
        // order without the other swaps the two values.
        ParcelUtils.writeToParcel(parcel, key);
        ParcelUtils.writeToParcel(parcel, groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChatTipWarnMsg(Parcel in) {
        this.key = ParcelUtils.readFromParcel(in);
        this.groupId = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<ChatTipWarnMsg> CREATOR = new Parcelable.Creator<ChatTipWarnMsg>() {
        @Override
        public ChatTipWarnMsg createFromParcel(Parcel source) {
            return new ChatTipWarnMsg(source);
        }

        @Override
        public ChatTipWarnMsg[] newArray(int size) {
            return new ChatTipWarnMsg[size];
        }
    };

    @Override
    public byte[] encode() {
        // Gson names the JSON keys "key" and "group_id" from the SerializedName annotations and
        // leaves out the static CREATOR field.
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public ChatTipWarnMsg(byte[] bytes) {
        ChatTipWarnMsg info = GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), ChatTipWarnMsg.class);
        // When the parse yields null, both fields stay null and getShowText shows the default
        // warning.
        if (info != null) {
            this.key = info.key;
            this.groupId = info.groupId;
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getShowText() {
        // A null key and an empty key both pick the default warning text.
        if (TextUtils.isEmpty(key)) {
            return YacBaseApplication.context.getString(R.string.backend_secruity_chat_tips_warning);
        }
        // Any non-empty key goes to StringResKt.getString, so the result depends on how that
        // helper resolves the key.
        return StringResKt.getString(MainApp.Companion.getContext(), key);
    }
}
