/*
 * Holds one inputStatus string sent as an input-status signal and marked INotShow.
 * createWithStatus builds an instance for sending. encode emits UTF-8 Gson JSON that the byte
 * constructor parses, and the Parcel pair carries the same single string.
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

/**
 * description：输入状态消息
 *
 */
@MessageTag(value = "ZL:InputStatus", flag = 0)
public class InputStatusMessage extends MessageContentWrapper implements INotShow {

    private String inputStatus;


    public InputStatusMessage() {
    }

    /**
     * Malformed data, or a null Gson result from empty input, leaves inputStatus null. Exceptions
     * are dropped here, so construction never fails on bad bytes.
     */
    public InputStatusMessage(byte[] data) {
        try {
            InputStatusMessage InputStatusMessage = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), InputStatusMessage.class);
            if (InputStatusMessage != null) {
                this.inputStatus = InputStatusMessage.inputStatus;
            }
        } catch (Exception e) {

        }
    }

    public InputStatusMessage(Parcel in) {
        inputStatus = ParcelUtils.readFromParcel(in);
    }

    /**
     * Builds an instance through the no-arg constructor and the setter.
     */
    public static InputStatusMessage createWithStatus(String inputStatus){
        InputStatusMessage inputStatusMessage = new InputStatusMessage();
        inputStatusMessage.setInputStatus(inputStatus);
        return inputStatusMessage;
    }

    public String getInputStatus() {
        return inputStatus;
    }

    public void setInputStatus(String inputStatus) {
        this.inputStatus = inputStatus;
    }

    /**
     * The JSON key is the field name inputStatus, which the byte constructor relies on.
     */
    @Override
    public byte[] encode() {
        return (GsonUtils.getINSTANCE().getGson().toJson(this)).getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<InputStatusMessage> CREATOR = new Parcelable.Creator<InputStatusMessage>() {
        @Override
        public InputStatusMessage createFromParcel(Parcel in) {
            return new InputStatusMessage(in);
        }

        @Override
        public InputStatusMessage[] newArray(int size) {
            return new InputStatusMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, inputStatus);

    }

}
