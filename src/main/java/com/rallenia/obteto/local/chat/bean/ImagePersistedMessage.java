/*
 * Models an image chat message on top of MediaMessageContent, registered with ImageMessageHandler.
 * It adds a thumbnail Uri, a full-image flag, an upload flag and optional base64 content to the
 * local path, remote media URL, extra, user info and burn-after-read settings that the base class
 * holds. encode builds a JSONObject, and parseJson reads it back; parseJson is reached through the
 * byte[] constructor or fromJson. The Parcel form covers a different set of fields: it leaves out
 * the base64 content and the upload flag. The obtain factories go through private constructors
 * that all end in the three-argument one.
 */
package com.rallenia.obteto.local.chat.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.md.imlib.model.UserInfo;
import com.md.message.ImageMessageHandler;
import com.md.message.MediaMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see MediaMessageContent
 * 图片消息
 */
@MessageTag(value = "ZL:ImagePersistedMsg", messageHandler = ImageMessageHandler.class, flag = 1)
public class ImagePersistedMessage extends MediaMessageContent {
    private Uri mThumUri; //缩略图 URL ，本地时为本地缩略图路径
    private boolean mIsFull; //是否是原图
    /**
     * Encoded as "exp": true only when set; on parsing, the mere presence of an "exp" key turns it
     * on.
     */
    private boolean mUpLoadExp = false;
    /**
     * Written as "content" when non-empty, and cleared at the end of every encode call.
     */
    private String mBase64;

    /**
     * 构造函数。
     *
     * @param data 消息数据
     */
    public ImagePersistedMessage(byte[] data) {
        // Decodes the bytes with the platform default charset, the same one encode uses in
        // getBytes().
        parseJson(new String(data));
    }

    /**
     * 获取 ImagePersistedMessage 消息实例。
     *
     * @param localUrl 本地图片地址。
     * @return ImagePersistedMessage 消息实例。
     */
    public static ImagePersistedMessage obtain(Uri localUrl) {
        // The one Uri serves as both thumbnail and local path, and the full-image flag stays
        // false.
        ImagePersistedMessage message = new ImagePersistedMessage(localUrl);
        return message;
    }

    /**
     * 获取 ImagePersistedMessage 消息实例。
     * <p>大小图</p>
     *
     * @param localUrl 图片本地地址。
     * @param isFull   标识图片是否是原图。
     * @return ImagePersistedMessage 消息实例。
     */
    public static ImagePersistedMessage obtain(Uri localUrl, boolean isFull) {
        // The one Uri serves as both thumbnail and local path, with the given full-image flag.
        ImagePersistedMessage message = new ImagePersistedMessage(localUrl, isFull);
        return message;
    }

    /**
     * 获取 ImagePersistedMessage 消息实例。
     *
     * @param thumUri  缩略图的地址。
     * @param localUri 本地大图的 Uri。
     * @return ImagePersistedMessage 消息实例。
     */
    @Deprecated
    public static ImagePersistedMessage obtain(Uri thumUri, Uri localUri) {
        ImagePersistedMessage image = new ImagePersistedMessage(thumUri, localUri);
        return image;
    }

    /**
     * 获取 ImagePersistedMessage 消息实例。
     *
     * @param thumUri  缩略图的地址。
     * @param localUri 本地原图的 Uri。
     * @param isFull   标识是否使用原图功能。
     * @return ImagePersistedMessage 消息实例。
     */
    @Deprecated
    public static ImagePersistedMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImagePersistedMessage image = new ImagePersistedMessage(thumUri, localUri, isFull);
        return image;
    }

    /**
     * 获取 ImagePersistedMessage 消息实例。
     *
     * @return ImagePersistedMessage 消息实例。
     */
    @Deprecated
    public static ImagePersistedMessage obtain() {
        ImagePersistedMessage image = new ImagePersistedMessage();
        return image;
    }

    /**
     * 私有构造函数。
     *
     * @param localUri 本地图片地址。
     */
    private ImagePersistedMessage(Uri localUri) {
        // Chains to (localUri, localUri), then to (localUri, localUri, false).
        this(localUri, localUri);
    }

    /**
     * 私有构造函数。
     *
     * @param localUri 本地图 Uri。
     * @param thumUri  缩略图 Uri。
     */
    private ImagePersistedMessage(Uri thumUri, Uri localUri) {
        this(thumUri, localUri, false);
    }

    /**
     * 私有构造函数。
     *
     * @param localUri 本地图片 Uri。
     * @param isFull   是否是原图。
     */
    private ImagePersistedMessage(Uri localUri, boolean isFull) {
        // The single Uri becomes both thumbnail and local path.
        this(localUri, localUri, isFull);
    }

    /**
     * 构造函数。
     *
     * @param thumUri  缩略图的地址。
     * @param localUri 本地图的Uri。
     * @param isFull   是否是原图。
     */
    private ImagePersistedMessage(Uri thumUri, Uri localUri, boolean isFull) {
        // Every private constructor ends here; the upload flag stays false and the base64 content
        // stays null.
        mThumUri = thumUri;
        setLocalPath(localUri);
        mIsFull = isFull;
    }

    public ImagePersistedMessage() {
    }

    /**
     * Reads extra, local path, media URL, thumbnail, user info, full flag, destruct flag, destruct
     * time, then name, which is writeToParcel's order. Base64 content and the upload flag are not
     * in the parcel, so after a round trip they are back at null and false.
     */
    public ImagePersistedMessage(Parcel parcel) {
        setExtra(ParcelUtils.readFromParcel(parcel));
        setLocalPath(ParcelUtils.readFromParcel(parcel, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(parcel, Uri.class));
        mThumUri = ParcelUtils.readFromParcel(parcel, Uri.class);
        setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
        // Booleans travel as ints, and only 1 reads as true.
        mIsFull = ParcelUtils.readIntFromParcel(parcel).intValue() == 1;
        setDestruct(ParcelUtils.readIntFromParcel(parcel).intValue() == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(parcel));
        setName(ParcelUtils.readFromParcel(parcel));
    }

    public static final Parcelable.Creator<ImagePersistedMessage> CREATOR = new Parcelable.Creator<ImagePersistedMessage>() {
        @Override
        public ImagePersistedMessage createFromParcel(Parcel parcel) {
            return new ImagePersistedMessage(parcel);
        }

        @Override
        public ImagePersistedMessage[] newArray(int size) {
            return new ImagePersistedMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位掩码，用于指定这个 Parcelabl 对象的编列结果中包括的对象的特殊类型。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。可能是 0 或 PARCELABLE_WRITE_RETURN_VALUE。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, mThumUri);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        // Writes 1 or 0 so that the Parcel constructor's "== 1" checks restore the flags.
        ParcelUtils.writeToParcel(dest, mIsFull ? 1 : 0);
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
        ParcelUtils.writeToParcel(dest, getName());

    }

    /**
     * 序列化
     *
     * @return byte[] 字节数组。
     */
    @Override
    public byte[] encode() {

        // Each key is added only when its value is present, except isFull, isBurnAfterRead and
        // burnDuration, which are always written.
        JSONObject jsonObj = new JSONObject();

        try {

            if (getName() != null)
                jsonObj.put("name", getName());

            if (!TextUtils.isEmpty(mBase64))
                jsonObj.put("content", mBase64);

            if (getMediaUrl() != null)
                jsonObj.put("imageUri", getMediaUrl().toString());

            // The media URL goes out under both "imageUri" and "mMediaUrl", and parseJson accepts
            // either key.
            if (getMediaUrl() != null)
                jsonObj.put("mMediaUrl", getMediaUrl().toString());

            if (getLocalUri() != null)
                jsonObj.put("mLocalPath", getLocalUri().toString());

            // The Uri object itself is put here, while the other URIs are converted with
            // toString() first.
            if (getThumUri() != null)
                jsonObj.put("mThumUri", getThumUri());
            if (mUpLoadExp)
                jsonObj.put("exp", true);
            jsonObj.put("isFull", mIsFull);

            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());

            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
        }

        // Because of this reset, the base64 content goes into the output only on the first encode
        // after it is set; later calls omit "content".
        mBase64 = null;//初始化base64字段
        return jsonObj.toString().getBytes();
    }

    /**
     * Every key is optional, and a missing key leaves the current value untouched. Invalid JSON,
     * or a key of the wrong type read with a get method, throws JSONException. The exception is
     * caught, so whatever was set before it remains and the later keys are skipped.
     */
    private void parseJson(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }
            if (jsonObj.has("imageUri")) {
                String uriString = jsonObj.optString("imageUri");
                if (!TextUtils.isEmpty(uriString))
                    setRemoteUri(Uri.parse(uriString));
            }
            // Read after "imageUri", so when both keys hold non-empty strings, "mMediaUrl" is the
            // remote URL that remains.
            if (jsonObj.has("mMediaUrl")) {
                String uriString = jsonObj.optString("mMediaUrl");
                if (!TextUtils.isEmpty(uriString))
                    setRemoteUri(Uri.parse(uriString));
            }
            // Unlike the remote URL keys, this value is parsed without an emptiness check.
            if (jsonObj.has("mLocalPath")) {
                setLocalPath(Uri.parse(jsonObj.optString("mLocalPath")));
            }
            if (jsonObj.has("mThumUri")) {
                setThumUri(Uri.parse(jsonObj.optString("mThumUri")));
            }
            if (jsonObj.has("content")) {
                setBase64(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
            // Only the key's presence is checked, so "exp": false also sets the flag.
            if (jsonObj.has("exp")) {
                setUpLoadExp(true);
            }
            // "isFull", the key encode writes, takes precedence; "full" is read only when "isFull"
            // is absent.
            if (jsonObj.has("isFull")) {
                setIsFull(jsonObj.optBoolean("isFull"));
            } else if (jsonObj.has("full")) {
                setIsFull(jsonObj.optBoolean("full"));
            }

            // getJSONObject throws if "user" is not an object, which ends parsing before the
            // burn-after-read keys are read.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }
            // getLong throws on a non-numeric value, and as the last step that only skips setting
            // the destruct time.
            if (jsonObj.has("burnDuration")) {
                long duration = jsonObj.getLong("burnDuration");
                setDestructTime(duration);
            }

        } catch (JSONException e) {
            e.getMessage();
        }

    }

    /**
     * Ignores null or empty input; otherwise it applies parseJson to this existing instance,
     * overwriting only the keys present.
     */
    public void fromJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            parseJson(json);
        }
    }

    /**
     * 获取本地图片地址。
     *
     * @return 本地图片地址。
     */
    public Uri getLocalUri() {
        // Same value as the base class's local path, which is also parcelled and encoded as
        // "mLocalPath".
        return getLocalPath();
    }

    /**
     * 设置本地图片地址。
     *
     * @param localUri 本地图片地址。
     */
    public void setLocalUri(Uri localUri) {
        setLocalPath(localUri);
    }

    /**
     * 获取缩略图地址。
     *
     * @return 缩略图地址。
     */
    public Uri getThumUri() {
        return mThumUri;
    }

    /**
     * 设置缩略图地址。
     *
     * @param thumUri 缩略图地址。
     */
    public void setThumUri(Uri thumUri) {
        mThumUri = thumUri;
    }

    /**
     * 是否是原图。
     *
     * @return 是否是原图。
     */
    public boolean isFull() {
        return mIsFull;
    }

    /**
     * 设置是否是原图。
     *
     * @param full 是否是原图。
     */
    public void setIsFull(boolean full) {
        mIsFull = full;
    }

    /**
     * 获取网络图片地址.
     *
     * @return 网络图片地址.
     */
    public Uri getRemoteUri() {
        // Same value as the base class's media URL, which encode writes under both "imageUri" and
        // "mMediaUrl".
        return getMediaUrl();
    }

    /**
     * 设置网络图片地址.
     *
     * @param uri 网络图片地址。
     */
    public void setRemoteUri(Uri uri) {
        setMediaUrl(uri);
    }

    public boolean isUpLoadExp() {
        return mUpLoadExp;
    }

    public void setUpLoadExp(boolean exp) {
        this.mUpLoadExp = exp;
    }

    public String getBase64() {
        return mBase64;
    }

    public void setBase64(String base64) {
        this.mBase64 = base64;
    }
}
