/*
 * Carries a single actionType string, marked with INotShow, and moves it between JSON bytes and
 * Parcels. encode() and the byte[] constructor use the same Gson instance, so the key is
 * "actionType" in both directions. The Parcel form holds just that one string.
 */
package com.rallenia.obteto.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 * Description : 被动动作 消息
 */
@MessageTag(value = "ZL:PassiveAction", flag = 16)
public class PassiveActionMessage extends MessageContentWrapper implements INotShow {

    public static final Parcelable.Creator<PassiveActionMessage> CREATOR = new Parcelable.Creator<PassiveActionMessage>() {
        @Override
        public PassiveActionMessage[] newArray(int size) {
            return new PassiveActionMessage[size];
        }

        @Override
        public PassiveActionMessage createFromParcel(Parcel in) {
            return new PassiveActionMessage(in);
        }
    };
    private String actionType;

    public PassiveActionMessage(String actionType) {
        this.actionType = actionType;
    }

    /**
     * If Gson returns null, actionType stays null rather than failing.
     */
    public PassiveActionMessage(byte[] data) {
        PassiveActionMessage bean = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), PassiveActionMessage.class);
        if (bean != null) {
            this.actionType = bean.actionType;
        }
    }

    /**
     * Reads the single string that writeToParcel writes; a field added later needs matching reads
     * and writes in the same order.
     */
    public PassiveActionMessage(Parcel in) {
        this.actionType = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.actionType);
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
