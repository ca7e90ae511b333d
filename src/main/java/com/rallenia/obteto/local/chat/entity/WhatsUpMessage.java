/*
 * "What's up" summary message tagged "ZL:WhatsUp" with flag 3. It holds a count, an isNewMessage
 * int, and group name, nickname and profile strings. The fields have no SerializedName
 * annotations, so JSON keys equal the field names. encode and the byte constructor pair up for
 * JSON, and writeToParcel and the Parcel constructor pair up for Parcels. The setters let callers
 * build or change an instance before it is sent.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.unity.bean.INotShow;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:WhatsUp", flag = 3)
public class WhatsUpMessage extends MessageContentWrapper implements INotShow {
    /**
     * Stored uncapped; only getCount limits it to 999.
     */
    private int count;
    ///是否是新消息
    private int isNewMessage;
    private String groupName;
    private String nickName;
    private String profile;

    public WhatsUpMessage() {
    }

    public WhatsUpMessage(byte[] data) {
        super();
        // Decodes UTF-8 JSON and copies all five fields. If the result is null, every field keeps
        // its default of 0 or null.
        WhatsUpMessage bean = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), WhatsUpMessage.class);
        if (bean != null) {
            this.count = bean.count;
            this.isNewMessage = bean.isNewMessage;
            this.groupName = bean.groupName;
            this.nickName = bean.nickName;
            this.profile = bean.profile;
        }
    }

    /**
     * Reads two ints and then three strings, in the order writeToParcel writes them; the three
     * strings can't be told apart, so swapping them would go unnoticed.
     */
    public WhatsUpMessage(Parcel in) {
        count = ParcelUtils.readIntFromParcel(in);
        isNewMessage = ParcelUtils.readIntFromParcel(in);
        groupName = ParcelUtils.readFromParcel(in);
        nickName = ParcelUtils.readFromParcel(in);
        profile = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<WhatsUpMessage> CREATOR = new Parcelable.Creator<WhatsUpMessage>() {
        @Override
        public WhatsUpMessage createFromParcel(Parcel in) {
            return new WhatsUpMessage(in);
        }

        @Override
        public WhatsUpMessage[] newArray(int size) {
            return new WhatsUpMessage[size];
        }
    };

    public int getIsNewMessage() {
        return isNewMessage;
    }

    public void setIsNewMessage(int isNewMessage) {
        this.isNewMessage = isNewMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Gson serializes the raw count field. A stored 1500 is therefore encoded as 1500 even
        // though getCount returns 999.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public int getCount() {
        // Caps the count at 999 for display. For example, 1500 becomes 999 and 42 stays 42;
        // negative values pass through unchanged.
        return Math.min(count, 999);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw, uncapped count, so a round trip through a Parcel keeps values above 999.
        ParcelUtils.writeToParcel(dest, count);
        ParcelUtils.writeToParcel(dest, isNewMessage);
        ParcelUtils.writeToParcel(dest, groupName);
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, profile);
    }
}
