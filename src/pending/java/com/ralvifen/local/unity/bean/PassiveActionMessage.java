/*
 * Message content carrying one action type string, registered under the tag ZL:PassiveAction and
 * marked as INotShow. It travels as UTF-8 JSON written and parsed with the shared Gson instance.
 * Between components it travels as a Parcel holding just that string.
 */
package com.ralvifen.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:PassiveAction", flag = 16)
public class PassiveActionMessage extends MessageContentWrapper implements INotShow {

    public String actionType;

    public PassiveActionMessage(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Decodes the wire bytes by parsing them into a temporary instance and copying its actionType;
     * if Gson yields null, actionType stays null.
     */
    public PassiveActionMessage(byte[] bytes) {
        PassiveActionMessage bean = GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), PassiveActionMessage.class);
        if (null != bean) {
            this.actionType = bean.actionType;
        }
    }

    /**
     * Serializes this object with Gson, so the bytes constructor can read actionType back from the
     * same JSON.
     */
    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<PassiveActionMessage> CREATOR = new Parcelable.Creator<PassiveActionMessage>() {
        @Override
        public PassiveActionMessage createFromParcel(Parcel source) {
            return new PassiveActionMessage(source);
        }

        @Override
        public PassiveActionMessage[] newArray(int size) {
            return new PassiveActionMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, actionType);
    }

    /**
     * Reads the single string that writeToParcel wrote.
     */
    public PassiveActionMessage(Parcel in) {
        this.actionType = ParcelUtils.readFromParcel(in);
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
