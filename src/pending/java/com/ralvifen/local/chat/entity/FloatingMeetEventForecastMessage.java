/*
 * Defines a chat message content carrying a userid, a meet type, an offset in seconds and a long
 * ct. encode and the byte[] constructor round-trip it as UTF-8 JSON. writeToParcel and the Parcel
 * constructor carry the two strings followed by the two longs in one fixed order.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 1, value = "ZL:FloatingMeetEventForecast")
public class FloatingMeetEventForecastMessage extends MessageContentWrapper {

    public String userid;
    public String meet_type;
    /**
     * This is a long, and a JSON payload without it decodes to 0.
     */
    public long happen_after_sec; //事件发生在多少时间后
    public long ct;

    public FloatingMeetEventForecastMessage() {
    }

    @Override
    public byte[] encode() {
        // Gson serializes the four public fields of this object; the getters and setters are not
        // involved.
        String json = GsonUtils.getInstance().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public long getCt() {
        return ct;
    }

    public long getHappen_after_sec() {
        return happen_after_sec;
    }

    public String getMeet_type() {
        return meet_type;
    }

    public String getUserid() {
        return userid;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public void setHappen_after_sec(long happen_after_sec) {
        this.happen_after_sec = happen_after_sec;
    }

    public void setMeet_type(String meet_type) {
        this.meet_type = meet_type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, meet_type);
        // Both longs follow the two strings, with happen_after_sec before ct. The Parcel
        // constructor reads two strings and then two longs, so swapping either pair here must be
        // mirrored there.
        ParcelUtils.writeToParcel(dest, happen_after_sec);
        ParcelUtils.writeToParcel(dest, ct);
    }

    public FloatingMeetEventForecastMessage(byte[] data) {
        String json = new String(data, StandardCharsets.UTF_8);
        // No exception is caught; a null result leaves the two strings null and both longs at 0.
        FloatingMeetEventForecastMessage info = GsonUtils.getInstance().fromJson(json, FloatingMeetEventForecastMessage.class);
        if (info != null) {
            userid = info.userid;
            meet_type = info.meet_type;
            happen_after_sec = info.happen_after_sec;
            ct = info.ct;
        }
    }

    public FloatingMeetEventForecastMessage(Parcel in) {
        userid = ParcelUtils.readFromParcel(in);
        meet_type = ParcelUtils.readFromParcel(in);
        // The long reader matches the long values written at these two positions by writeToParcel.
        happen_after_sec = ParcelUtils.readLongFromParcel(in);
        ct = ParcelUtils.readLongFromParcel(in);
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
}
