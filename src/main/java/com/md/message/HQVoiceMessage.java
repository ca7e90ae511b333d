package com.md.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * High quality voice message: the audio file is uploaded like other media (localPath, mediaUrl),
 * with its length in seconds (duration). On the wire it is JSON with the remote "remoteUrl",
 * "duration", "name" and "extra".
 */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    public HQVoiceMessage() {
    }

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public HQVoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String remoteUrl = json.optString("remoteUrl");
            if (!TextUtils.isEmpty(remoteUrl)) {
                setMediaUrl(Uri.parse(remoteUrl));
            }
            duration = json.optInt("duration");
            setName(json.has("name") ? json.optString("name") : null);
            setExtra(json.has("extra") ? json.optString("extra") : null);
            setDestruct(json.optBoolean("burnAfterRead"));
            setDestructTime(json.optLong("burnDuration"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (getMediaUrl() != null) {
                json.put("remoteUrl", getMediaUrl().toString());
            }
            json.put("duration", duration);
            if (getName() != null) {
                json.put("name", getName());
            }
            if (getExtra() != null) {
                json.put("extra", getExtra());
            }
            if (isDestruct()) {
                json.put("burnAfterRead", true);
                json.put("burnDuration", getDestructTime());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Length of the recording in seconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    protected HQVoiceMessage(Parcel in) {
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        duration = in.readInt();
        setName(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setDestruct(in.readInt() == 1);
        setDestructTime(in.readLong());
    }

    public static final Parcelable.Creator<HQVoiceMessage> CREATOR = new Parcelable.Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel in) {
            return new HQVoiceMessage(in);
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getExtra());
        dest.writeInt(isDestruct() ? 1 : 0);
        dest.writeLong(getDestructTime());
    }
}
