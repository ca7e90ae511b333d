/*
 * Carries a message tagged "ZL:FloatingMeetEventForecast" with a user id, a meet type string and
 * two long values, happen_after_sec and ct. encode turns the object into UTF-8 JSON. The byte[]
 * constructor parses that JSON into a temporary instance and copies the four fields. writeToParcel
 * and the Parcel constructor move the same fields through an Android Parcel in one fixed order.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FloatingMeetEventForecast", flag = 1)
public class FloatingMeetEventForecastMessage extends MessageContentWrapper {

    private String userid;
    private String meet_type;
    private long happen_after_sec;
    private long ct;

    /**
     * Reads userid, meet_type, happen_after_sec, ct in writeToParcel's order. The two longs use
     * readLongFromParcel, so changing a field's type means changing both the read and the matching
     * write.
     */
    public FloatingMeetEventForecastMessage(Parcel in) {
        this.userid = ParcelUtils.readFromParcel(in);
        this.meet_type = ParcelUtils.readFromParcel(in);
        this.happen_after_sec = ParcelUtils.readLongFromParcel(in);
        this.ct = ParcelUtils.readLongFromParcel(in);
    }

    public FloatingMeetEventForecastMessage() {
    }

    public static final Parcelable.Creator<FloatingMeetEventForecastMessage> CREATOR = new Parcelable.Creator<FloatingMeetEventForecastMessage>() {
        @Override
        public FloatingMeetEventForecastMessage createFromParcel(Parcel source) {
            return new FloatingMeetEventForecastMessage(source);
        }

        @Override
        public FloatingMeetEventForecastMessage[] newArray(int size) {
            return new FloatingMeetEventForecastMessage[size];
        }
    };

    /**
     * With a null parse result all fields stay at their defaults, both longs at 0. Exceptions from
     * decoding or parsing are not caught here.
     */
    public FloatingMeetEventForecastMessage(byte[] data) {
        String utf8String = new String(data, StandardCharsets.UTF_8);
        FloatingMeetEventForecastMessage message;
        message = GsonUtils.getINSTANCE().fromJson(utf8String, FloatingMeetEventForecastMessage.class);
        if (message != null) {
            this.userid = message.userid;
            this.meet_type = message.meet_type;
            this.happen_after_sec = message.happen_after_sec;
            this.ct = message.ct;
        }

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, meet_type);
        ParcelUtils.writeToParcel(dest, happen_after_sec);
        ParcelUtils.writeToParcel(dest, ct);
    }
}
