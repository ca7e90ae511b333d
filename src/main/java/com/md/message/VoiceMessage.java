package com.md.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.md.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Voice message of the older kind: the audio at uri with its length in seconds (duration) and an
 * extra string. On the wire it is JSON with "uri", "duration" and "extra".
 */
@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    public VoiceMessage() {
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public VoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String uriString = json.optString("uri");
            if (!TextUtils.isEmpty(uriString)) {
                uri = Uri.parse(uriString);
            }
            duration = json.optInt("duration");
            setExtra(json.has("extra") ? json.optString("extra") : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (uri != null) {
                json.put("uri", uri.toString());
            }
            json.put("duration", duration);
            if (getExtra() != null) {
                json.put("extra", getExtra());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /** Length of the recording in seconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    protected VoiceMessage(Parcel in) {
        uri = ParcelUtils.readFromParcel(in, Uri.class);
        duration = in.readInt();
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public static final Parcelable.Creator<VoiceMessage> CREATOR = new Parcelable.Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel in) {
            return new VoiceMessage(in);
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uri);
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getExtra());
    }
}
