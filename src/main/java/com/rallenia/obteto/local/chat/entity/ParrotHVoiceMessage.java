/*
 * Extends the HVoiceCommonMessage voice message with five strings for "ZL:ParrotRecordVoice":
 * operator and owner ids and names, plus spacePropId. Decoding from bytes lets the parent parse
 * the shared fields, then re-reads the same JSON for the five extras; encode writes the shared
 * fields and the extras into one JSON object. The Parcel path appends the extras after the
 * parent's own data, so the parent is written and read first and the five strings keep one order.
 * A third constructor builds an outgoing message from a local file Uri, a duration and the five
 * strings.
 */
package com.rallenia.obteto.local.chat.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.local.chat.imhepler.ParrotVoiceMessageHandler;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ZL:ParrotRecordVoice", flag = 3,messageHandler = ParrotVoiceMessageHandler.class)
@Keep
public class ParrotHVoiceMessage  extends HVoiceCommonMessage {



    private String operator_id ;
    private String operator_name ;
    private String owner_id ;
    private String owner_name ;
    private String spacePropId;

    public ParrotHVoiceMessage(byte[] data) {
        super(data);
        // The same bytes the parent just consumed are parsed again here. A JSON error leaves all
        // five extras null but keeps whatever the parent already set.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Checking has() first keeps a missing key as null, instead of the empty string
            // optString would return for it.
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
        }
    }

    public ParrotHVoiceMessage(Parcel in) {
        // super(in) must run first so the parent consumes its share of the Parcel before these
        // five reads.
        super(in);
        // The read order (operator_id, operator_name, owner_id, owner_name, spacePropId) mirrors
        // writeToParcel.
        setOperator_id(ParcelUtils.readFromParcel(in));
        setOperator_name(ParcelUtils.readFromParcel(in));
        setOwner_id(ParcelUtils.readFromParcel(in));
        setOwner_name(ParcelUtils.readFromParcel(in));
        setSpacePropId(ParcelUtils.readFromParcel(in));

    }

    public ParrotHVoiceMessage(Uri localPath, int duration,String operator_id,String operator_name,String owner_id,String owner_name,String spacePropId) {
        // Sets the parent's local path and the inherited mDuration directly; other parent fields
        // keep whatever super() leaves them.
        super();
        setLocalPath(localPath);
        this.mDuration = duration;
        this.operator_id = operator_id;
        this.operator_name = operator_name;
        this.owner_id = owner_id;
        this.owner_name = owner_name;
        this.spacePropId = spacePropId;

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            // name, localPath, remoteUrl, extra and user are written only when present, so absent
            // values produce no key at all.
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

            // Duration and the five extras are always put, but org.json drops a key whose value is
            // null. For example, a null owner_name yields no "owner_name" key, and the byte
            // constructor's has() check then leaves it null again.
            jsonObject.put("duration", (mDuration));
            jsonObject.put("operator_id", operator_id);
            jsonObject.put("owner_id", owner_id);
            jsonObject.put("owner_name", owner_name);
            jsonObject.put("operator_name", operator_name);
            jsonObject.put("spacePropId", spacePropId);

            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }

            // The burn-after-read flag and its duration are written on every encode, under the
            // keys isBurnAfterRead and burnDuration.
            jsonObject.put("isBurnAfterRead",isDestruct());
            jsonObject.put("burnDuration",getDestructTime());

        } catch (JSONException e) {
        }
        // Encodes explicitly as UTF-8, the same charset the byte constructor decodes with.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getOperator_id() {
        return operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public String getSpacePropId() {
        return spacePropId;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setSpacePropId(String spacePropId) {
        this.spacePropId = spacePropId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first, then the five extras, in exactly the order the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest,getOperator_id());
        ParcelUtils.writeToParcel(dest,getOperator_name());
        ParcelUtils.writeToParcel(dest,getOwner_id());
        ParcelUtils.writeToParcel(dest,getOwner_name());
        ParcelUtils.writeToParcel(dest,getSpacePropId());

    }

    public static final Parcelable.Creator<ParrotHVoiceMessage> CREATOR = new Parcelable.Creator<ParrotHVoiceMessage>() {

        @Override
        public ParrotHVoiceMessage createFromParcel(Parcel source) {
            return new ParrotHVoiceMessage(source);
        }

        @Override
        public ParrotHVoiceMessage[] newArray(int size) {
            return new ParrotHVoiceMessage[size];
        }
    };
}
