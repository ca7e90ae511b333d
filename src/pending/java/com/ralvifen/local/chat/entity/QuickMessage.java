/*
 * Carries a quick message with a nickname, an image string, text, a status, an int type, a virtual
 * status and a nested FlickerMessage. encode serializes the whole object with the shared Gson, so
 * the nested flicker is written as a JSON object. The byte[] constructor parses into a temporary
 * instance and copies all seven fields. writeToParcel and the Parcel constructor move the same
 * seven values through ParcelUtils in one matching order.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:quick", flag = MessageTag.ISCOUNTED)
public class QuickMessage extends MessageContentWrapper {

    public QuickMessage() {
    }

    @Override public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String nickname;
    public String img;
    public FlickerMessage flicker;
    public String text;
    /**
     * status defaults to null and type to 0, and a freshly constructed or unparsed message keeps
     * these values.
     */
    public String status = null;
    public int type = 0;
    public String virtual_status;

    public FlickerMessage getFlicker() {
        return flicker;
    }

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getVirtual_status() {
        return virtual_status;
    }

    public void setFlicker(FlickerMessage flicker) {
        this.flicker = flicker;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVirtual_status(String virtual_status) {
        this.virtual_status = virtual_status;
    }

    /**
     * The order is flicker, text, status, type, nickname, img, virtual_status, not the declaration
     * order. The Parcel constructor must read in exactly this order, or values shift into the
     * wrong fields.
     */
    @Override public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, flicker);
        ParcelUtils.writeToParcel(parcel, text);
        ParcelUtils.writeToParcel(parcel, status);
        ParcelUtils.writeToParcel(parcel, type);
        ParcelUtils.writeToParcel(parcel, nickname);
        ParcelUtils.writeToParcel(parcel, img);
        ParcelUtils.writeToParcel(parcel, virtual_status);
    }

    /**
     * Copies all seven fields from the parsed instance, the nested flicker included. On a null
     * parse result the defaults stay, with type 0 and status null.
     */
    public QuickMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        QuickMessage object = GsonUtils.getInstance().fromJson(jsonStr, QuickMessage.class);
        if (object != null) {
            this.flicker = object.flicker;
            this.text = object.text;
            this.status = object.status;
            this.type = object.type;
            this.nickname = object.nickname;
            this.img = object.img;
            this.virtual_status = object.virtual_status;
        }
    }

    public static final Parcelable.Creator<QuickMessage> CREATOR = new Parcelable.Creator<QuickMessage>() {
        @Override public QuickMessage createFromParcel(Parcel parcel) {
            return new QuickMessage(parcel);
        }

        @Override public QuickMessage[] newArray(int size) {
            return new QuickMessage[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    /**
     * flicker is read with its class passed in so that ParcelUtils can rebuild the nested object.
     * type is the one int and uses readIntFromParcel.
     */
    public QuickMessage(Parcel parcel) {
        this.flicker = ParcelUtils.readFromParcel(parcel, FlickerMessage.class);
        this.text = ParcelUtils.readFromParcel(parcel);
        this.status = ParcelUtils.readFromParcel(parcel);
        this.type = ParcelUtils.readIntFromParcel(parcel);
        this.nickname = ParcelUtils.readFromParcel(parcel);
        this.img = ParcelUtils.readFromParcel(parcel);
        this.virtual_status = ParcelUtils.readFromParcel(parcel);
    }

}
