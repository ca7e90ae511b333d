/*
 * A voice chat message that adds a duration to the media fields inherited from
 * MediaMessageContent. It has two round trips. encode and the byte[] constructor convert the
 * fields to and from a UTF-8 JSON object. writeToParcel and the Parcel constructor copy the same
 * eight values in a fixed order. getFileUrl and setFileUrl only delegate to the inherited media
 * URL, so the JSON key "remoteUrl" and the third parcel slot both hold that one value. Fields that
 * are missing from the input keep their defaults instead of failing the decode.
 */
package com.rallenia.obteto.local.chat.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.im.MDLog;
import com.md.imlib.model.UserInfo;
import com.md.message.MediaMessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class HVoiceCommonMessage extends MediaMessageContent {
    public static final String TAG = "HVoiceCommonMessage";
    /**
     * Public and read directly by encode. It stays 0 when the JSON has no "duration" key.
     */
    public int mDuration;

    /**
     * @return 获取语音消息时长
     */
    public int getDuration() {
        return mDuration;
    }

    /**
     * 设置语音消息时长
     */
    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    /**
     * @return 获取语音消息地址
     */
    public Uri getFileUrl() {
        return getMediaUrl();
    }

    /**
     * 设置语音消息地址
     */
    public void setFileUrl(Uri uri) {
        setMediaUrl(uri);
    }


    /**
     * 消息内容序列化
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The name, local path, remote URL, extra and user keys are written only when they
            // have a value, and the decoder skips any key that is absent. Duration and the two
            // burn-after-read values are written every time.
            if (!TextUtils.isEmpty(getName())) {
                jsonObj.put("name", this.getName());
            }
            if (this.getLocalPath() != null) {
                jsonObj.put("localPath", this.getLocalPath().toString());
            }
            if (this.getMediaUrl() != null) {
                jsonObj.put("remoteUrl", this.getMediaUrl().toString());
            }
            if (!TextUtils.isEmpty(this.getExtra())) {
                jsonObj.put("extra", this.getExtra());
            }
            jsonObj.put("duration", this.mDuration);
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());
        } catch (JSONException e) {
            MDLog.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }


    public HVoiceCommonMessage() {
    }

    public HVoiceCommonMessage(byte[] data) {
        // Decodes with UTF-8 to match the charset encode uses.
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("name")) {
                this.setName(jsonObj.optString("name"));
            }

            if (jsonObj.has("localPath")) {
                this.setLocalPath(Uri.parse(jsonObj.optString("localPath")));
            }

            if (jsonObj.has("remoteUrl")) {
                // Goes through setFileUrl, which stores the inherited media URL that encode reads
                // back with getMediaUrl.
                this.setFileUrl(Uri.parse(jsonObj.optString("remoteUrl")));
            }

            if (jsonObj.has("extra")) {
                this.setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("duration")) {
                this.setDuration(jsonObj.optInt("duration"));
            }

            if (jsonObj.has("user")) {
                // getJSONObject, getBoolean and getLong throw when the value has the wrong type.
                // The jump to the catch then skips every later key, but fields already set are
                // kept.
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("isBurnAfterRead")) {
                this.setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }
            if (jsonObj.has("burnDuration")) {
                this.setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            MDLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these eight values in exactly this order. The destruct flag
        // is written as an Integer 1 or 0 because it is read back with readIntFromParcel.
        ParcelUtils.writeToParcel(dest, this.getName());
        ParcelUtils.writeToParcel(dest, this.getLocalPath());
        ParcelUtils.writeToParcel(dest, this.getFileUrl());
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, Integer.valueOf(this.getDuration()));
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, Integer.valueOf(this.isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, Long.valueOf(this.getDestructTime()));
    }

    public HVoiceCommonMessage(Parcel in) {
        this.setName(ParcelUtils.readFromParcel(in));
        this.setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        this.setFileUrl(ParcelUtils.readFromParcel(in, Uri.class));
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.setDuration(ParcelUtils.readIntFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // Any stored integer other than 1 reads back as false.
        this.setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }


    /**
     * Android looks up this field by name to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<HVoiceCommonMessage> CREATOR = new Parcelable.Creator<HVoiceCommonMessage>() {
        @Override
        public HVoiceCommonMessage createFromParcel(Parcel source) {
            return new HVoiceCommonMessage(source);
        }

        @Override
        public HVoiceCommonMessage[] newArray(int size) {
            return new HVoiceCommonMessage[size];
        }
    };

}
