/*
 * Sends a log report (id, operator, message, type and a begin/end time pair) as a chat message
 * tagged ZL:LogReport with the persisted flag rather than the counted one. encode turns the object
 * into UTF-8 JSON through the shared Gson instance, and the byte[] constructor parses that JSON
 * and copies each field onto the new instance. For Parcel transfer, writeToParcel and the Parcel
 * constructor move the same six fields through ParcelUtils in one fixed order. CREATOR sends
 * Parcel input to that constructor.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 ************************************************************
 * @package: com.ralvifen.local.chat.entity
 * @description: 日志上报信息
 ************************************************************
 */
@MessageTag(value = "ZL:LogReport", flag = MessageTag.ISPERSISTED)
public class LogReportMessage extends MessageContentWrapper {
    /**
     * Log report carried as a persisted message; all six fields round-trip through both JSON and
     * Parcel.
     */
    public String id;
    public String operator;
    public String message;
    public String type;
    /**
     * beginTime and endTime are plain longs, so a missing JSON key leaves them at 0. No unit or
     * ordering between them is checked here.
     */
    public long beginTime;
    public long endTime;

    /**
     * Leaves every string null and both times 0 until the setters fill them. Gson can also use
     * this constructor when the byte[] constructor parses into a temporary instance.
     */
    public LogReportMessage() {
    }

    /**
     * No field carries SerializedName, so the JSON keys match the field names, and these are the
     * keys the byte[] constructor reads back.
     */
    @Override public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getOperator() {
        return operator;
    }

    public String getType() {
        return type;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Order here is id, operator, message, type, beginTime, endTime and must match the Parcel
     * constructor.
     */
    @Override public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, id);
        ParcelUtils.writeToParcel(parcel, operator);
        ParcelUtils.writeToParcel(parcel, message);
        ParcelUtils.writeToParcel(parcel, type);
        // The two longs go through the long overload of ParcelUtils, so the reader must use
        // readLongFromParcel for them rather than readFromParcel.
        ParcelUtils.writeToParcel(parcel, beginTime);
        ParcelUtils.writeToParcel(parcel, endTime);
    }

    /**
     * Any parse exception is swallowed, leaving a message with null strings and zero times rather
     * than failing the receive path.
     */
    public LogReportMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            // Parsing into a separate instance and copying from it means a null result, such as
            // from empty input, leaves this object's defaults in place.
            LogReportMessage logReportMessage = GsonUtils.getInstance().fromJson(jsonStr, LogReportMessage.class);
            if (logReportMessage != null) {
                this.id = logReportMessage.id;
                this.operator = logReportMessage.operator;
                this.message = logReportMessage.message;
                this.type = logReportMessage.type;
                this.beginTime = logReportMessage.beginTime;
                this.endTime = logReportMessage.endTime;
            }
        } catch (Exception ignored) {
        }
    }

    public static final Parcelable.Creator<LogReportMessage> CREATOR = new Parcelable.Creator<LogReportMessage>() {
        @Override public LogReportMessage createFromParcel(Parcel parcel) {
            return new LogReportMessage(parcel);
        }

        @Override public LogReportMessage[] newArray(int size) {
            return new LogReportMessage[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public LogReportMessage(Parcel parcel) {
        this.id = ParcelUtils.readFromParcel(parcel);
        this.operator = ParcelUtils.readFromParcel(parcel);
        this.message = ParcelUtils.readFromParcel(parcel);
        this.type = ParcelUtils.readFromParcel(parcel);
        // Reading either long with the wrong type would shift the parcel position for every field
        // after it.
        this.beginTime = ParcelUtils.readLongFromParcel(parcel);
        this.endTime = ParcelUtils.readLongFromParcel(parcel);
    }


}
