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
 * Picture message: the local file it was sent from (localUri), its thumbnail (thumUri), the
 * uploaded image (remoteUri, also the media url) and whether the original size is sent (isFull).
 * On the wire it is JSON with the remote "imageUri", "isFull", "extra" and the burn-after-read
 * flags; local Uris stay on the device.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {

    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private boolean isFull;
    private String extra;
    private String name;

    public ImageMessage() {
    }

    public static ImageMessage obtain() {
        return new ImageMessage();
    }

    /** A message for the picture at localUri; isFull sends it in original size. */
    public static ImageMessage obtain(Uri localUri, boolean isFull) {
        return obtain(null, localUri, isFull);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return obtain(thumUri, localUri, false);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        message.isFull = isFull;
        return message;
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String imageUri = json.optString("imageUri");
            if (!TextUtils.isEmpty(imageUri)) {
                remoteUri = Uri.parse(imageUri);
            }
            isFull = json.optBoolean("isFull");
            extra = json.has("extra") ? json.optString("extra") : null;
            name = json.has("name") ? json.optString("name") : null;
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
            if (remoteUri != null) {
                json.put("imageUri", remoteUri.toString());
            }
            json.put("isFull", isFull);
            if (extra != null) {
                json.put("extra", extra);
            }
            if (name != null) {
                json.put("name", name);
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

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    /** Same as {@link #getLocalUri()}. */
    public Uri getLocalPath() {
        return localUri;
    }

    public void setLocalPath(Uri localPath) {
        this.localUri = localPath;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    /** Same as {@link #getRemoteUri()}. */
    public Uri getMediaUrl() {
        return remoteUri;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.remoteUri = mediaUrl;
    }

    public boolean isFull() {
        return isFull;
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
    }

    /** File name of the picture. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    protected ImageMessage(Parcel in) {
        thumUri = ParcelUtils.readFromParcel(in, Uri.class);
        localUri = ParcelUtils.readFromParcel(in, Uri.class);
        remoteUri = ParcelUtils.readFromParcel(in, Uri.class);
        isFull = in.readInt() == 1;
        extra = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        setDestruct(in.readInt() == 1);
        setDestructTime(in.readLong());
    }

    public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumUri);
        ParcelUtils.writeToParcel(dest, localUri);
        ParcelUtils.writeToParcel(dest, remoteUri);
        dest.writeInt(isFull ? 1 : 0);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, name);
        dest.writeInt(isDestruct() ? 1 : 0);
        dest.writeLong(getDestructTime());
    }
}
