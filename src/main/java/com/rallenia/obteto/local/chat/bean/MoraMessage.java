/*
 * Message content tagged "ZL:RockPaperScissors" that holds one integer, moraType. obtain builds an
 * instance, encode turns it into UTF-8 JSON, and the byte-array constructor reads such JSON back.
 * writeToParcel and the Parcel constructor carry the same single value through an Android Parcel.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:RockPaperScissors", flag = 1)
public class MoraMessage extends MessageContentWrapper {

    private int moraType;

    public MoraMessage() {
    }

    /**
     * Any parsing failure is swallowed, so a malformed payload yields a message whose moraType is
     * 0, while a payload such as {"moraType":2} gives 2.
     */
    public MoraMessage(byte[] data) {
        try {
            String jsonString = new String(data, StandardCharsets.UTF_8);
            MoraMessage msg = GsonUtils.getINSTANCE().fromJson(jsonString, MoraMessage.class);
            if (null != msg) {
                this.moraType = msg.moraType;
            }
        } catch (Exception ignored) {
        }
    }

    public MoraMessage(Parcel in) {
        // Reads through ParcelUtils, as writeToParcel writes the boxed Integer, so both keep the
        // same layout.
        this.moraType = ParcelUtils.readIntFromParcel(in);
    }

    /**
     * Factory that builds a fresh message with only moraType set; for example, obtain(1) returns a
     * message whose moraType is 1.
     */
    public static MoraMessage obtain(int moraType) {
        MoraMessage moraMessage = new MoraMessage();
        moraMessage.setMoraType(moraType);
        return moraMessage;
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
        ParcelUtils.writeToParcel(dest, Integer.valueOf(moraType));
    }

    public static final Parcelable.Creator<MoraMessage> CREATOR = new Parcelable.Creator<MoraMessage>() {
        @Override
        public MoraMessage createFromParcel(Parcel source) {
            return new MoraMessage(source);
        }

        @Override
        public MoraMessage[] newArray(int size) {
            return new MoraMessage[size];
        }
    };


    public int getMoraType() {
        return moraType;
    }

    public void setMoraType(int moraType) {
        this.moraType = moraType;
    }
}
