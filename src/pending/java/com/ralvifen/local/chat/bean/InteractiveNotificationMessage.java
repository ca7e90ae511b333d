/*
 * Wraps a single MessageCenterTopNewBean as an interactive notification message. Its JSON key
 * content maps to that bean through SerializedName. Gson turns the whole message into a UTF-8 JSON
 * body, and the byte[] constructor reads it back by parsing a temporary instance. The Parcel pair
 * writes and reads the bean as one typed value. The NONE tag flag means the IM library neither
 * stores nor counts it.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.local.model.MessageCenterTopNewBean;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * Description: 交互消息通知
 */
@MessageTag(value = "ZL:InteractiveNotification", flag = MessageTag.NONE)
public class InteractiveNotificationMessage extends MessageContentWrapper {

    /**
     * Gson builds the nested bean from the JSON object under content; a missing content key leaves
     * this null.
     */
    @SerializedName("content")
    public MessageCenterTopNewBean messageCenterTopNewBean;


    public InteractiveNotificationMessage() {
    }

    @Override
    public byte[] encode() {
        // Gson serializes the bean under the key content because of its SerializedName annotation.
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public MessageCenterTopNewBean getMessageCenterTopNewBean() {
        return messageCenterTopNewBean;
    }

    public void setMessageCenterTopNewBean(MessageCenterTopNewBean messageCenterTopNewBean) {
        this.messageCenterTopNewBean = messageCenterTopNewBean;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, messageCenterTopNewBean);
    }

    public InteractiveNotificationMessage(byte[] data) {
        String json = new String(data, StandardCharsets.UTF_8);
        // Parsing into a separate instance and then copying fills this object. A null result
        // leaves the bean null.
        InteractiveNotificationMessage base = GsonUtils.getInstance().fromJson(json, InteractiveNotificationMessage.class);
        if (base != null) {
            messageCenterTopNewBean = base.messageCenterTopNewBean;
        }
    }

    public InteractiveNotificationMessage(Parcel in) {
        // The bean class is passed so ParcelUtils can rebuild the nested object; this mirrors the
        // single write in writeToParcel.
        this.messageCenterTopNewBean = ParcelUtils.readFromParcel(in, MessageCenterTopNewBean.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the message from a Parcel through this CREATOR, which delegates to the
     * Parcel constructor.
     */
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
