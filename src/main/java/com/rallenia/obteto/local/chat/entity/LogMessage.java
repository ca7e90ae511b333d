/*
 * Holds one free-form expand string for "ZL:LogMessage" messages, which carry flag 0 and are
 * marked INotShow. The string round-trips as Gson JSON keyed "expand" and as a single Parcel
 * string.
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

@MessageTag(value = "ZL:LogMessage", flag = 0)
public class LogMessage extends MessageContentWrapper implements INotShow {

    private String expand;


    public LogMessage() {
    }


    public LogMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        // Gson fills a temporary instance whose expand value is copied below; a null result leaves
        // expand null.
        LogMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, LogMessage.class);
        if (message != null) {
            expand = message.expand;
        }
    }

    public LogMessage(Parcel in) {
        // Mirrors writeToParcel, which writes only expand.
        this.expand = ParcelUtils.readFromParcel(in);
    }


    /**
     * 描述文件内容的对象
     *
     * @return 一系列的标志位
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 {@link Parcel} 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的额外标志，可能是 0 或 {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, expand);
    }

    @Override
    public byte[] encode() {
        // With no @SerializedName on the field, Gson uses the field name "expand" as the key, the
        // same key the byte constructor reads back.
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }


    public static final Parcelable.Creator<LogMessage> CREATOR = new Parcelable.Creator<LogMessage>() {
        @Override
        public LogMessage createFromParcel(Parcel source) {
            return new LogMessage(source);
        }

        @Override
        public LogMessage[] newArray(int size) {
            return new LogMessage[size];
        }
    };
}
