/*
 * Defines a chat message content holding a group id, a user id, an array of positions and a target
 * position, and marks it with the INotShow interface. encode serializes it to UTF-8 JSON and the
 * byte[] constructor restores it. The parcel form writes the fields one by one in a fixed order
 * that the Parcel constructor mirrors.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.local.unity.bean.INotShow;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 16, value = "ZL:SpaceSwitchpos")
public class ConversationSpaceSwitchposMessage extends MessageContentWrapper implements INotShow {

    public String group_id;
    public String user_id;
    public String[] user_pos;
    public String target_pos;

    public ConversationSpaceSwitchposMessage() {
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, group_id);
        ParcelUtils.writeToParcel(dest, user_id);
        // The array goes through Parcel directly rather than through ParcelUtils.
        // createStringArray in the Parcel constructor must read it at this same third position,
        // and a null array comes back as null.
        dest.writeStringArray(user_pos);
        ParcelUtils.writeToParcel(dest, target_pos);
    }

    public ConversationSpaceSwitchposMessage(byte[] data) {
        // Any failure, including null data, is swallowed and leaves all four fields null, so a
        // malformed payload yields an empty message instead of an exception.
        try {
            ConversationSpaceSwitchposMessage info = GsonUtils.getInstance()
                    .fromJson(new String(data, StandardCharsets.UTF_8), ConversationSpaceSwitchposMessage.class);
            if (info != null) {
                group_id = info.group_id;
                user_id = info.user_id;
                target_pos = info.target_pos;
                user_pos = info.user_pos;
            }
        } catch (Exception ignored) {
        }
    }

    public ConversationSpaceSwitchposMessage(Parcel in) {
        group_id = ParcelUtils.readFromParcel(in);
        user_id = ParcelUtils.readFromParcel(in);
        user_pos = in.createStringArray();
        target_pos = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<ConversationSpaceSwitchposMessage> CREATOR = new Parcelable.Creator<ConversationSpaceSwitchposMessage>() {
        @Override
        public ConversationSpaceSwitchposMessage createFromParcel(Parcel source) {
            return new ConversationSpaceSwitchposMessage(source);
        }

        @Override
        public ConversationSpaceSwitchposMessage[] newArray(int size) {
            return new ConversationSpaceSwitchposMessage[size];
        }
    };

}
