/*
 * Carries a report record for "ZL:LogReport" messages: id, operator, message and type strings plus
 * beginTime and endTime longs. The byte constructor decodes Gson JSON into a temporary instance
 * and copies all six fields, and encode writes them back the same way. The Parcel constructor and
 * writeToParcel must keep one six-field order: four strings, then the two longs.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:LogReport", flag = 1)
public class LogReportMessage extends MessageContentWrapper {

    private String id;
    private String operator;
    private String message;
    private String type;
    private long beginTime;
    private long endTime;

    public LogReportMessage() {
    }


    public LogReportMessage(byte[] data) {
        // Any exception during decoding is swallowed, leaving the strings null and both times 0
        // rather than failing construction.
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            // This local variable named message shadows the field of the same name. So below,
            // message.message reads the parsed object's field and this.message writes this
            // instance's field.
            LogReportMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, LogReportMessage.class);
            if (message != null) {
                this.id = message.id;
                this.operator = message.operator;
                this.message = message.message;
                this.type = message.type;
                this.beginTime = message.beginTime;
                this.endTime = message.endTime;
            }
        } catch (Exception ex) {
        }
    }

    public LogReportMessage(Parcel in) {
        this.id = ParcelUtils.readFromParcel(in);
        this.operator = ParcelUtils.readFromParcel(in);
        this.message = ParcelUtils.readFromParcel(in);
        this.type = ParcelUtils.readFromParcel(in);
        // The two longs come after the four strings, in the same position writeToParcel gives
        // them.
        this.beginTime = ParcelUtils.readLongFromParcel(in);
        this.endTime = ParcelUtils.readLongFromParcel(in);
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
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, operator);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, type);
        // Swapping beginTime and endTime here without the same change in the Parcel constructor
        // would silently exchange the two times on the reading side.
        ParcelUtils.writeToParcel(dest, beginTime);
        ParcelUtils.writeToParcel(dest, endTime);
    }

    @Override
    public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<LogReportMessage> CREATOR = new Parcelable.Creator<LogReportMessage>() {
        @Override
        public LogReportMessage createFromParcel(Parcel source) {
            return new LogReportMessage(source);
        }

        @Override
        public LogReportMessage[] newArray(int size) {
            return new LogReportMessage[size];
        }
    };
}
