/*
 * Message content that carries a single MessageCenterTopNewBean in two forms: a UTF-8 JSON payload
 * and an Android Parcel. The byte-array constructor decodes the JSON and encode produces it.
 * writeToParcel writes the Parcel form, and CREATOR rebuilds the message through the Parcel
 * constructor. In the JSON the bean sits under the key "content".
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.model.MessageCenterTopNewBean;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 * 顶部通知类别消息
 */
@MessageTag(flag = 0, value = "ZL:InteractiveNotification")
public class InteractiveNotificationMessage extends MessageContentWrapper {

    /**
     * Gson maps this field to the JSON key "content" both when encode writes it and when the
     * byte-array constructor reads it, so a payload shaped like {"content":{...}} fills it.
     */
    @SerializedName("content")
    private MessageCenterTopNewBean messageCenterTopNewBean;

    public InteractiveNotificationMessage() {
    }

    /**
     * Parses the whole payload into a temporary instance and copies only its bean over; if the
     * parse yields null, the field stays null.
     */
    public InteractiveNotificationMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        InteractiveNotificationMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, InteractiveNotificationMessage.class);
        if (null != message) {
            this.messageCenterTopNewBean = message.messageCenterTopNewBean;
        }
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
        // The bean is the only value written, and the Parcel constructor reads it back with
        // readParcelable using the bean class's own class loader.
        ParcelUtils.writeToParcel(dest, messageCenterTopNewBean);
    }

    public InteractiveNotificationMessage(Parcel in) {
        this.messageCenterTopNewBean = in.readParcelable(MessageCenterTopNewBean.class.getClassLoader());
    }

    public MessageCenterTopNewBean getMessageCenterTopNewBean() {
        return messageCenterTopNewBean;
    }

    public void setMessageCenterTopNewBean(MessageCenterTopNewBean messageCenterTopNewBean) {
        this.messageCenterTopNewBean = messageCenterTopNewBean;
    }

    public static final Parcelable.Creator<InteractiveNotificationMessage> CREATOR = new Parcelable.Creator<InteractiveNotificationMessage>() {
        @Override
        public InteractiveNotificationMessage createFromParcel(Parcel source) {
            return new InteractiveNotificationMessage(source);
        }

        @Override
        public InteractiveNotificationMessage[] newArray(int size) {
            return new InteractiveNotificationMessage[size];
        }
    };
}
