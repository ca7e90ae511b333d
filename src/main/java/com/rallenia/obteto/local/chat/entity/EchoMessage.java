/*
 * Echo greeting message tagged ZL:EchoGreeting whose body holds an echo payload: a serialized
 * protobuf whose kind follows the body's type, where 0 is text, 1 audio and 2 a picture. Each
 * getter checks the type and parses the payload again on every call, returning an empty string
 * when the type differs or parsing fails. Only the audio result is cached, and setMessage clears
 * that cache. encode writes this object through Gson, and echoUIState tracks whether the echo is
 * shown expanded.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.protobuf.InvalidProtocolBufferException;
import com.md.im.MDLog;
import com.md.im.eh.proto.ObtetoImBody;
import com.md.im.transport.protocol.MdImBody;
import com.md.imlib.MessageTag;
import com.md.message.HQVoiceMessage;
import com.rallenia.obteto.common.utils.GsonUtil;
import com.rallenia.obteto.local.chat.bean.UnityData;
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

import utils.UserInfoServiceManager;

@MessageTag(value = "ZL:EchoGreeting", flag = 3)
@SuppressLint({"ParcelCreator"})
public class EchoMessage extends CommonProtocoMessage<ObtetoImBody.MsgEcho> {

    @Expose(serialize = true)
    public String data;//json.
    @Expose(serialize = true)
    public String messageName = "ZL:EchoGreeting";
    @Expose(serialize = true)
    public String uid = UserInfoServiceManager.INSTANCE.getUserId();
    @Expose(serialize = false)
    private HQVoiceMessage hqVoiceMessage;
    @Expose(serialize = false)
    private int echoUIState;

    private Uri mLocalPath;

    public EchoMessage(ObtetoImBody.MsgEcho message) {
        super(message);
        UnityData unityData = new UnityData();
        unityData.type = message.getType();
        unityData.u3dData = message.getU3DData();
        String data = GsonUtil.INSTANCE.getGson().toJson(unityData);
        this.data = data;
    }

    public EchoMessage(ObtetoImBody.MsgEcho message, int echoUIState) {
        super(message);
        this.echoUIState = echoUIState;
    }

    public String getEchoContent() {
        // Without braces the try is the whole body of the if, so any other type or a null body
        // skips straight to the empty result.
        if (this.message != null && this.message.getType() == 0)
            try {
                MdImBody.MsgText s = MdImBody.MsgText.parseFrom(this.message.getEchoData());
                return s.getContent();
            } catch (InvalidProtocolBufferException e) {
                MDLog.d("EchoMessage", "getEchoContent: " + e.getMessage());
            }
        return "";
    }

    public String getEchoThumbUrl() {
        if (this.message != null && this.message.getType() == 2) {
            try {
                MdImBody.MsgPic s = MdImBody.MsgPic.parseFrom(this.message.getEchoData());
                return s.getThumbUrl();
            } catch (InvalidProtocolBufferException e) {
                MDLog.d("EchoMessage", "getEchoPic: " + e.getMessage());
            }
        }
        return "";
    }

    public String getEchoPicName() {
        if (this.message != null && this.message.getType() == 2) {
            try {
                MdImBody.MsgPic s = MdImBody.MsgPic.parseFrom(this.message.getEchoData());
                return s.getPicName();
            } catch (InvalidProtocolBufferException e) {
                MDLog.d("EchoMessage", "getEchoPic: " + e.getMessage());
            }
        }
        return "";
    }

    public int getEchoUIState() {
        return echoUIState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HQVoiceMessage getEchoVoice() {
        // A null cache, whether never filled or left null by a failed parse or conversion,
        // triggers a fresh parse on the next call.
        if (this.hqVoiceMessage != null)
            return this.hqVoiceMessage;
        if (this.message != null && this.message.getType() == 1)
            try {
                MdImBody.MsgAudio s = MdImBody.MsgAudio.parseFrom(this.message.getEchoData());
                this.hqVoiceMessage = (HQVoiceMessage)
                        MessageConverter.INSTANCE.convertToMessageContent(1005, s, null, null);
            } catch (InvalidProtocolBufferException e) {
                MDLog.d("EchoMessage", "getEchoVoice: " + e.getMessage());
            }
        return this.hqVoiceMessage;
    }

    @Override
    public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);

    }

    public String getEchoLocation() {
        if (this.message != null) {
            if (!TextUtils.isEmpty(this.message.getEchoCard().getLocation()))
                return this.message.getEchoCard().getLocation();
            // An exact 0.0 for both coordinates counts as no location; otherwise latitude 31.2 and
            // longitude 121.5 give 31.2,121.5.
            if (this.message.getEchoCard().getLatitude() != 0.0D || this.message.getEchoCard().getLongitude() != 0.0D)
                return this.message.getEchoCard().getLatitude() + "," + this.message.getEchoCard().getLongitude();
        }
        return "";
    }

    public String getVoiceEmotionColor2() {
        String voiceEmotionColor = getMessage().getEchoCard().getVoiceEmotionColor();
        return TextUtils.isEmpty(voiceEmotionColor) ? "#59FFA9" : voiceEmotionColor;
    }

    public Uri getLocalPath() {
        return this.mLocalPath;
    }

    public boolean isShowable() {
        return true;
    }

    public boolean isEchoExpanded() {
        return (this.echoUIState == 1);
    }

    public boolean isSameShowOff(EchoMessage other) {
        // Two echoes match when their cards carry the same showOff id, which includes the case
        // where both ids are empty strings.
        return this.message.getEchoCard().getShowOffId().equals(other.message.getEchoCard().getShowOffId());
    }

    public void setEchoUIState(int echoUIState) {
        this.echoUIState = echoUIState;
    }

    @Override
    public void setMessage(ObtetoImBody.MsgEcho message) {
        super.setMessage(message);
        this.hqVoiceMessage = null;
    }

    public void setLocalPath(Uri mLocalPath) {
        this.mLocalPath = mLocalPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}
