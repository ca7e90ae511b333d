/*
 * Extends a voice message with five string fields for an operator, an owner and a prop id, and
 * registers a custom message handler through its tag. The byte[] constructor lets the parent parse
 * the common voice data, then parses the same JSON again for the extra keys. encode builds the
 * full JSON by hand, parent values included. For parceling, the parent writes its part first and
 * the five strings follow, and the Parcel constructor reads in that same sequence.
 */
package com.ralvifen.local.chat.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.ralvifen.local.chat.imhepler.ParrotVoiceMessageHandler;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName ParrotHVoiceMessage
 * @Description 鹦鹉音频消息
 */
@Keep
@MessageTag(value = "ZL:ParrotRecordVoice", flag = MessageTag.ISCOUNTED, messageHandler = ParrotVoiceMessageHandler.class)
public class ParrotHVoiceMessage extends HVoiceCommonMessage {

    /**
     * 操作id
     */
    public String operator_id;

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    /**
     * 房间主id
     */
    public String owner_id;
    public String owner_name;
    public String operator_name;

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String ower_id) {
        this.owner_id = ower_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String ower_name) {
        this.owner_name = ower_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String spacePropId;

    public String getSpacePropId() {
        return spacePropId;
    }

    public void setSpacePropId(String spacePropId) {
        this.spacePropId = spacePropId;
    }

    /**
     * The JSON is parsed twice, once by super(data) and again here. Each extra field is set only
     * when its key exists, so an absent key leaves the field null. A malformed payload is logged
     * and leaves all five fields null.
     */
    public ParrotHVoiceMessage(byte[] data) {
        super(data);
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("operator_id")) {
                setOperator_id(jsonObject.optString("operator_id"));
            }
            if (jsonObject.has("owner_id")) {
                setOwner_id(jsonObject.optString("owner_id"));
            }
            if (jsonObject.has("operator_name")) {
                setOperator_name(jsonObject.optString("operator_name"));
            }
            if (jsonObject.has("owner_name")) {
                setOwner_name(jsonObject.optString("owner_name"));
            }
            if (jsonObject.has("spacePropId")) {
                setSpacePropId(jsonObject.optString("spacePropId"));
            }
        } catch (JSONException e) {
            RLog.e("ParrotHVoiceMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * An empty name or extra and a null Uri are left out, while duration and the two burn values
     * are always written. org.json drops a key when put is given null, so a null operator_id
     * produces no key and decodes back to null. On a JSONException, the keys added before it are
     * still returned.
     */
    @Override public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getName())) {
                jsonObject.put("name", getName());
            }
            if (getLocalPath() != null) {
                jsonObject.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                jsonObject.put("remoteUrl", getMediaUrl().toString());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.put("extra", getExtra());
            }
            jsonObject.put("duration", mDuration);

            jsonObject.put("operator_id", operator_id);
            jsonObject.put("owner_id", owner_id);

            jsonObject.put("owner_name", owner_name);
            jsonObject.put("operator_name", operator_name);
            jsonObject.put("spacePropId", spacePropId);

            if (null != getJSONUserInfo()) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            jsonObject.put("isBurnAfterRead", isDestruct());
            jsonObject.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
            RLog.e("ParrotHVoiceMessage", "JSONException " + e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Builds an outgoing message from a recorded file: the Uri becomes the local path and duration
     * goes straight into the inherited field. The parent's no-arg constructor runs implicitly.
     */
    public ParrotHVoiceMessage(Uri uri, int duration, String operator_id, String operator_name, String owner_id, String owner_name, String spacePropId) {
        setLocalPath(uri);
        mDuration = duration;
        this.operator_id = operator_id;
        this.operator_name = operator_name;
        this.owner_id = owner_id;
        this.owner_name = owner_name;
        this.spacePropId = spacePropId;
    }

    /**
     * The order is operator_id, operator_name, owner_id, owner_name, spacePropId, which differs
     * from the JSON key order. The Parcel constructor must mirror this exact list after super.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        ParcelUtils.writeToParcel(parcel, getOperator_id());
        ParcelUtils.writeToParcel(parcel, getOperator_name());
        ParcelUtils.writeToParcel(parcel, getOwner_id());
        ParcelUtils.writeToParcel(parcel, getOwner_name());
        ParcelUtils.writeToParcel(parcel, getSpacePropId());
    }

    public static final Parcelable.Creator<ParrotHVoiceMessage> CREATOR = new Parcelable.Creator<ParrotHVoiceMessage>() {
        @Override
        public ParrotHVoiceMessage createFromParcel(Parcel parcel) {
            return new ParrotHVoiceMessage(parcel);
        }

        @Override
        public ParrotHVoiceMessage[] newArray(int size) {
            return new ParrotHVoiceMessage[size];
        }
    };

    /**
     * super(in) must consume the parent's values first, so that the five reads below land on the
     * strings written after them.
     */
    public ParrotHVoiceMessage(Parcel in) {
        super(in);
        setOperator_id(ParcelUtils.readFromParcel(in));
        setOperator_name(ParcelUtils.readFromParcel(in));
        setOwner_id(ParcelUtils.readFromParcel(in));
        setOwner_name(ParcelUtils.readFromParcel(in));
        setSpacePropId(ParcelUtils.readFromParcel(in));

    }
}
