package com.md.message;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Animated GIF picture: the local file it is sent from (localPath), the uploaded copy (mediaUrl),
 * its size in bytes and its width and height in pixels. On the wire it is JSON with the remote
 * "remoteUrl", "gifDataSize", "width", "height" and "extra"; the local Uri stays on the device.
 */
@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {

    private long gifDataSize;
    private int width;
    private int height;
    private String extra;

    public GIFMessage() {
    }

    /** A message for the GIF file at localUri, with its size and dimensions read from the file. */
    public static GIFMessage obtain(Uri localUri) {
        GIFMessage message = new GIFMessage();
        message.setLocalPath(localUri);
        if (localUri != null && localUri.getPath() != null) {
            File file = new File(localUri.getPath());
            message.gifDataSize = file.length();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            message.width = options.outWidth;
            message.height = options.outHeight;
        }
        return message;
    }

    public GIFMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String remoteUrl = json.optString("remoteUrl");
            if (!TextUtils.isEmpty(remoteUrl)) {
                setMediaUrl(Uri.parse(remoteUrl));
            }
            gifDataSize = json.optLong("gifDataSize");
            width = json.optInt("width");
            height = json.optInt("height");
            extra = json.has("extra") ? json.optString("extra") : null;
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
            json.put("gifDataSize", gifDataSize);
            json.put("width", width);
            json.put("height", height);
            if (extra != null) {
                json.put("extra", extra);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public long getGifDataSize() {
        return gifDataSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    protected GIFMessage(Parcel in) {
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        gifDataSize = in.readLong();
        width = in.readInt();
        height = in.readInt();
        extra = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<GIFMessage> CREATOR = new Parcelable.Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel in) {
            return new GIFMessage(in);
        }

        @Override
        public GIFMessage[] newArray(int size) {
            return new GIFMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        dest.writeLong(gifDataSize);
        dest.writeInt(width);
        dest.writeInt(height);
        ParcelUtils.writeToParcel(dest, extra);
    }
}
