/*
 * An input-status message tagged "ZL:InputStatus" with MessageTag.NONE that carries one
 * inputStatus string. It implements INotShow. obtain builds an instance from a status value.
 * encode and the byte[] constructor convert the object to and from UTF-8 JSON through the shared
 * Gson instance. writeToParcel and the Parcel constructor carry the same single field.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.local.unity.bean.INotShow;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:InputStatus", flag = MessageTag.NONE)
public class InputStatusMessage extends MessageContentWrapper implements INotShow {
    public String inputStatus;


    /**
     * The same as calling the no-argument constructor followed by setInputStatus.
     */
    public static InputStatusMessage obtain(String inputStatus) {
        InputStatusMessage obj = new InputStatusMessage();
        obj.setInputStatus(inputStatus);
        return obj;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getInputStatus() {
        return inputStatus;
    }

    public void setInputStatus(String inputStatus) {
        this.inputStatus = inputStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.inputStatus);
    }

    public InputStatusMessage() {
    }

    public InputStatusMessage(byte[] data) {
        // Every decoding or parsing exception is dropped, so bad input gives a message whose
        // inputStatus is null.
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            InputStatusMessage bean = (InputStatusMessage) GsonUtils.getInstance().fromJson(jsonStr, InputStatusMessage.class);
            if (bean != null) {
                this.inputStatus = bean.inputStatus;
            }
        } catch (Exception ignored) {
        }
    }

    public InputStatusMessage(Parcel in) {
        // Reads the one string that writeToParcel stored.
        this.inputStatus = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<InputStatusMessage> CREATOR = new Parcelable.Creator<InputStatusMessage>() {
        @Override
        public InputStatusMessage createFromParcel(Parcel source) {
            return new InputStatusMessage(source);
        }

        @Override
        public InputStatusMessage[] newArray(int size) {
            return new InputStatusMessage[size];
        }
    };
}
