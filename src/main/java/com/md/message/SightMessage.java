package com.md.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Short video message: the video file (localPath, uploaded to mediaUrl), its length in seconds
 * (duration), the thumbnail shown in the chat (thumbUri) and the uploaded cover (base64). On the
 * wire it is JSON with "sightUrl", "duration", "content" (the cover), "name" and "extra".
 */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private Uri thumbUri;
    private String base64;
    private int duration;

    public SightMessage() {
    }

    /** A message for the video at localUri with this thumbnail; duration in seconds. */
    public static SightMessage obtain(Uri thumbUri, Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.thumbUri = thumbUri;
        message.setLocalPath(localUri);
        message.duration = duration;
        message.setName(localUri == null ? null : localUri.getLastPathSegment());
        return message;
    }

    /**
     * A message for the video at localUri; its first frame is saved as a JPEG in the cache folder
     * and becomes the thumbnail. Without a readable frame the message has no thumbnail.
     */
    public static SightMessage obtain(Context context, Uri localUri, int duration) {
        Uri thumb = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, localUri);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                File file = new File(context.getCacheDir(), "sight_thumb_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                thumb = Uri.fromFile(file);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return obtain(thumb, localUri, duration);
    }

    public SightMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String sightUrl = json.optString("sightUrl");
            if (!TextUtils.isEmpty(sightUrl)) {
                setMediaUrl(Uri.parse(sightUrl));
            }
            duration = json.optInt("duration");
            base64 = json.has("content") ? json.optString("content") : null;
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
                json.put("sightUrl", getMediaUrl().toString());
            }
            json.put("duration", duration);
            if (base64 != null) {
                json.put("content", base64);
            }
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

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    /** The uploaded cover picture. */
    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    /** Length of the video in seconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    protected SightMessage(Parcel in) {
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        thumbUri = ParcelUtils.readFromParcel(in, Uri.class);
        base64 = ParcelUtils.readFromParcel(in);
        duration = in.readInt();
        setName(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setDestruct(in.readInt() == 1);
        setDestructTime(in.readLong());
    }

    public static final Parcelable.Creator<SightMessage> CREATOR = new Parcelable.Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            return new SightMessage(in);
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, thumbUri);
        ParcelUtils.writeToParcel(dest, base64);
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getExtra());
        dest.writeInt(isDestruct() ? 1 : 0);
        dest.writeLong(getDestructTime());
    }
}
