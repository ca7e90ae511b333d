/*
 * A chat message registered under the tag ZL:ChatTipWarnMsg that carries a group id and a key for
 * a warning tip. Its wire form is UTF-8 JSON. The byte[] constructor parses that JSON with Gson
 * into a throwaway instance and copies the two fields across, and encode produces the same JSON
 * from this object. getShowText turns the key into display text and falls back to one fixed
 * warning string when there is no key.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 * 风险警告提醒
 */
@MessageTag(value = "ZL:ChatTipWarnMsg", flag = 1)
public class ChatTipWarnMsg extends MessageContentWrapper {

    /**
     * Maps the JSON key group_id, which both the byte[] constructor and encode use.
     */
    @SerializedName("group_id")
    private String groupId;

    /**
     * Passed to StringResKt.getString by getShowText. When it is null or empty, the fixed warning
     * string is shown instead.
     */
    @SerializedName("key")
    private String key;

    public ChatTipWarnMsg() {
    }

    /**
     * When the parse yields null, both fields stay null, so getShowText shows the fixed warning.
     */
    public ChatTipWarnMsg(byte[] data) {
        ChatTipWarnMsg warnMsg = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), ChatTipWarnMsg.class);
        if (warnMsg != null) {
            this.key = warnMsg.key;
            this.groupId = warnMsg.groupId;
        }
    }

    /**
     * Reads key and then groupId, the same order writeToParcel writes them.
     */
    public ChatTipWarnMsg(Parcel in) {
        super();
        this.key = ParcelUtils.readFromParcel(in);
        this.groupId = ParcelUtils.readFromParcel(in);
    }

    /**
     * Gson writes the fields under their JSON names (group_id and key), so the byte[] constructor
     * can read the result back.
     */
    @Override
    public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getKey() {
        return key;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so both cases take the fixed resource
     * branch.
     */
    public String getShowText() {
        if (TextUtils.isEmpty(key)) {
            return YacBaseApplication.context.getString(R.string.backend_secruity_chat_tips_warning);
        } else {
            return StringResKt.getString(MainApp.Companion.getInstance(), key);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The order (key, then groupId) must match the Parcel constructor, or the two strings swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, key);
        ParcelUtils.writeToParcel(dest, groupId);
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
}
