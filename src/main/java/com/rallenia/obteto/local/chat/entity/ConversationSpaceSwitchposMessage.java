/*
 * Space position switch message tagged ZL:SpaceSwitchpos and marked INotShow, holding a group id,
 * a user id, a target position and an array of user positions. It is filled from UTF-8 JSON bytes
 * through Gson, from a Parcel, or left empty, and it encodes itself back to JSON with the same
 * Gson helper.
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

@MessageTag(value = "ZL:SpaceSwitchpos", flag = 16)
public class ConversationSpaceSwitchposMessage extends MessageContentWrapper implements INotShow {

    public static final Parcelable.Creator<ConversationSpaceSwitchposMessage> CREATOR =
            new Parcelable.Creator<ConversationSpaceSwitchposMessage>() {
                @Override
                public ConversationSpaceSwitchposMessage createFromParcel(Parcel source) {
                    return new ConversationSpaceSwitchposMessage(source);
                }

                @Override
                public ConversationSpaceSwitchposMessage[] newArray(int size) {
                    return new ConversationSpaceSwitchposMessage[size];
                }
            };
    private String group_id;
    private String user_id;
    private String target_pos;
    private String[] user_pos;

    public ConversationSpaceSwitchposMessage() {
    }
    public ConversationSpaceSwitchposMessage(byte[] data) {
        // Any failure while decoding or parsing is swallowed, which leaves every field null rather
        // than failing message creation.
        try {
            String str = new String(data, StandardCharsets.UTF_8);
            //解析
            ConversationSpaceSwitchposMessage bean = GsonUtils.getINSTANCE().fromJson(str, ConversationSpaceSwitchposMessage.class);
            if (bean != null) {
                this.group_id=bean.group_id;
                this.user_id=bean.user_id;
                this.target_pos=bean.target_pos;
                // The array reference is taken from the parsed instance, not copied.
                this.user_pos=bean.user_pos;
            }
        } catch (Exception e) {
        }
    }

    public ConversationSpaceSwitchposMessage(Parcel in) {
        this.group_id=ParcelUtils.readFromParcel(in);
        this.user_id=ParcelUtils.readFromParcel(in);
        // The parcel order is group_id, user_id, user_pos, target_pos, not the declaration order,
        // and writeToParcel must match it; a null array is written with length -1 and reads back
        // as null.
        this.user_pos=in.createStringArray();
        this.target_pos=ParcelUtils.readFromParcel(in);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, group_id);
        ParcelUtils.writeToParcel(dest, user_id);
        dest.writeStringArray(user_pos);
        ParcelUtils.writeToParcel(dest, target_pos);
    }
}
