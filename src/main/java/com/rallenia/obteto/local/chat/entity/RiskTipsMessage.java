/*
 * Defines a risk-tips chat message under the tag "ZL:RiskTips" that carries a MsgRiskTips protobuf
 * body, which is stored by the parent class. encode returns the bytes of an empty JSON object. The
 * Parcel constructor and writeToParcel neither read nor write any field.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.md.im.eh.proto.ObtetoImBody;
import com.md.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "ZL:RiskTips", flag = 1)
@SuppressLint("ParcelCreator")
public class RiskTipsMessage extends CommonProtocoMessage<ObtetoImBody.MsgRiskTips> {

    public RiskTipsMessage(Parcel parcel) {
    }

    /**
     * This is the only constructor here that passes a body to the parent; the Parcel constructor
     * relies on the parent's no-argument constructor.
     */
    public RiskTipsMessage(ObtetoImBody.MsgRiskTips cacheValue) {
        super(cacheValue);
    }

    @Override
    public byte[] encode() {
        // Nothing is put into the object, so the result is the bytes of "{}".
        JSONObject jsonObject = new JSONObject();
        return jsonObject.toString().getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<RiskTipsMessage> CREATOR = new Parcelable.Creator<RiskTipsMessage>() {
        @Override
        public RiskTipsMessage createFromParcel(Parcel source) {
            return new RiskTipsMessage(source);
        }

        @Override
        public RiskTipsMessage[] newArray(int size) {
            return new RiskTipsMessage[size];
        }
    };
}
