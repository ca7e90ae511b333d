/*
 * Image message built on the IM library's MediaMessageContent, serialized by hand with org.json
 * rather than Gson. encode writes the name, an optional base64 thumbnail under content, the remote
 * URL under both imageUri and mMediaUrl, the local and thumbnail URIs, the exp and isFull flags,
 * extra, user info and burn-after-read settings. extracted reads those keys back and is shared by
 * the byte[] constructor and fromJson. The Parcel pair carries its own nine values in a fixed
 * order, leaving out mBase64 and mUpLoadExp. encode clears mBase64 after building the JSON, so a
 * later encode without a new setBase64 omits the content key.
 */
package com.ralvifen.local.chat.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * messageHandler registers CustomImageMessageHandler as the handler the IM library runs for this
 * message type.
 */
@MessageTag(value = "ZL:ImagePersistedMsg",
        flag = MessageTag.ISPERSISTED,
        messageHandler = CustomImageMessageHandler.class)
public class ImagePersistedMessage extends MediaMessageContent {
    /**
     * Base64 thumbnail data, filled by setBase64 or by the JSON content key and set to null by
     * every encode call.
     */
    public String mBase64;
    public Uri mThumUri;
    public boolean mIsFull;
    /**
     * Becomes true when the JSON has an exp key, whatever its value; encode writes exp only when
     * the flag is true.
     */
    public boolean mUpLoadExp = false;

    public ImagePersistedMessage(byte[] data) {
        // new String without a charset uses the platform default, which is UTF-8 on Android and
        // matches the bytes encode produces.
        String jsonStr = new String(data);
        extracted(jsonStr);
    }

    /**
     * Each key is applied only when present, so absent keys leave current values untouched.
     * mMediaUrl is read after imageUri, so when both are non-empty the mMediaUrl value wins; an
     * empty value of either is skipped. isFull takes precedence over full. A JSONException stops
     * parsing at the failing key and keeps the values set before it.
     */
    private void extracted( String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }
            if (jsonObj.has("imageUri")) {
                String imgUri = jsonObj.optString("imageUri");
                if (!TextUtils.isEmpty(imgUri))
                    setRemoteUri(Uri.parse(imgUri));
            }
            if (jsonObj.has("mMediaUrl")) {
                String imgUri = jsonObj.optString("mMediaUrl");
                if (!TextUtils.isEmpty(imgUri))
                    setRemoteUri(Uri.parse(imgUri));
            }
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
            // Presence alone sets the flag, so {"exp":false} still sets mUpLoadExp to true.
            if (jsonObj.has("exp")) {
                setUpLoadExp(true);
            }
            if (jsonObj.has("isFull")) {
                setIsFull(jsonObj.optBoolean("isFull"));
            } else if (jsonObj.has("full")) {
                setIsFull(jsonObj.optBoolean("full"));
            }
            if (jsonObj.has("user")) {
                // getJSONObject throws if user is not a JSON object. That skips the
                // burn-after-read keys that follow.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }
            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    public ImagePersistedMessage() {
    }

    public static ImagePersistedMessage obtain(Uri uri) {
        return new ImagePersistedMessage(uri);
    }

    @Deprecated
    public static ImagePersistedMessage obtain() {
        return new ImagePersistedMessage();
    }

    @Deprecated
    public static ImagePersistedMessage obtain(Uri thumUri, Uri localUri) {
        return new ImagePersistedMessage(thumUri, localUri);
    }

    @Deprecated
    public static ImagePersistedMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        return new ImagePersistedMessage(thumUri, localUri, isFull);
    }

    public static ImagePersistedMessage obtain(Uri uri, boolean isFull) {
        return new ImagePersistedMessage(uri, isFull);
    }

    /**
     * @param thumUri 略缩图和原图使用同一地址
     */
    public ImagePersistedMessage(Uri thumUri) {
        // Uses one URI for both thumbnail and local path; isFull falls to false through the
        // two-argument constructor.
        this(thumUri, thumUri);
    }

    /**
     * @param thumUri 略缩图地址
     */
    public ImagePersistedMessage(Uri thumUri, Uri localUri) {
        this(thumUri, localUri, false);
    }

    /**
     * @param thumUri 略缩图地址
     */
    public ImagePersistedMessage(Uri thumUri, Uri localUri, boolean isFull) {
        // Sets only the thumbnail, local path and full-image flag. The remote URL and base64 data
        // stay empty until their setters fill them.
        this.mThumUri = thumUri;
        setLocalPath(localUri);
        this.mIsFull = isFull;
    }

    /**
     * @param uri     图片地址，略缩图和原图使用同一地址
     */
    public ImagePersistedMessage(Uri uri, boolean isFull) {
        this(uri, uri, isFull);
    }

    /**
     * Reads in writeToParcel's order: extra, local path, media URL, thumbnail, user info, isFull
     * as int, destruct as int, destruct time as long, name. Only 1 counts as true for the two
     * flags.
     */
    public ImagePersistedMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        mThumUri = ParcelUtils.readFromParcel(in, Uri.class);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        mIsFull = ParcelUtils.readIntFromParcel(in) == 1;
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (getName() != null) {
                jsonObj.put("name", getName());
            }
            // An empty or null mBase64 omits the content key and only logs a debug line; encoding
            // continues.
            if (!TextUtils.isEmpty(mBase64)) {
                jsonObj.put("content", mBase64);
            } else {
                RLog.d("ImagePersistedMessage", "The thumbnail is empty. Check the address where the image message was constructed.");
            }
            // The remote URL goes out under two keys, imageUri and mMediaUrl, so a reader that
            // knows either key finds it.
            if (getMediaUrl() != null)
                jsonObj.put("imageUri", getMediaUrl().toString());
            if (getMediaUrl() != null)
                jsonObj.put("mMediaUrl", getMediaUrl().toString());
            if (getLocalUri() != null)
                jsonObj.put("mLocalPath", getLocalUri().toString());
            if (getThumUri() != null)
                jsonObj.put("mThumUri", getThumUri());
            if (mUpLoadExp) {
                jsonObj.put("exp", true);
            }
            // isFull, isBurnAfterRead and burnDuration are always written, even when false or 0,
            // unlike the optional keys above.
            jsonObj.put("isFull", mIsFull);
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }
        // 编码后清除 Base64 数据
        mBase64 = null;

        // getBytes without a charset uses the platform default, matching the decoding in the
        // byte[] constructor.
        return jsonObj.toString().getBytes();
    }

    /**
     * json格式解析消息的方法。
     *
     * @param content json 字符序列
     */
    public void fromJson(String content) {
        // Null or empty content is ignored, so an existing message keeps all its fields.
        if (!TextUtils.isEmpty(content)) {
            extracted(content);
        }
    }

    /**
     * 获取Base64。
     *
     * @return 图片的 Base64。
     */
    public String getBase64() {
        return mBase64;
    }

    /**
     * 获取消息的本地 {@link Uri}。
     *
     * @return 图片的本地 Uri。
     */
    public Uri getLocalUri() {
        // Local and remote URIs are aliases for the base class's local path and media URL; the
        // setters below write through the same way.
        return getLocalPath();
    }

    /**
     * 获取消息的远程 {@link Uri}。
     *
     * @return 图片的远程 Uri。
     */
    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    /**
     * 获取消息的缩略图 {@link Uri}。
     *
     * @return 缩略图的 Uri。
     */
    public Uri getThumUri() {
        return mThumUri;
    }

    /**
     * 获取图片的原图状态。
     *
     * @return 是否发送原图。
     */
    public boolean isFull() {
        return mIsFull;
    }

    /**
     * 获取图片上传状态。
     *
     * @return 是否带有 exp 标记。
     */
    public boolean isUpLoadExp() {
        return mUpLoadExp;
    }

    /**
     * 设置图片上传状态。
     *
     * @param upLoadExp 图片上传状态。
     */
    public void setUpLoadExp(boolean upLoadExp) {
        mUpLoadExp = upLoadExp;
    }

    /**
     * 设置 Base64。
     *
     * @param base64 Base64
     */
    public void setBase64(String base64) {
        mBase64 = base64;
    }

    /**
     * 设置原图状态。
     *
     * @param isFull 是否原图
     */
    public void setIsFull(boolean isFull) {
        mIsFull = isFull;
    }

    /**
     * 设置消息的本地 {@link Uri} 地址。
     *
     * @param uri 消息的本地地址。
     */
    public void setLocalUri(Uri uri) {
        setLocalPath(uri);
    }

    /**
     * 设置消息的远程 {@link Uri} 地址。
     *
     * @param uri 消息的远程地址。
     */
    public void setRemoteUri(Uri uri) {
        setMediaUrl(uri);
    }

    /**
     * 设置消息的缩略图 {@link Uri} 地址。
     *
     * @param uri 消息的缩略图地址。
     */
    public void setThumUri(Uri uri) {
        mThumUri = uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor exactly. mBase64 and mUpLoadExp are
        // not written, so after a Parcel round trip they are null and false.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, mThumUri);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, mIsFull ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getDestructTime());
        ParcelUtils.writeToParcel(dest, this.getName());
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android rebuilds the message from a Parcel through this CREATOR, which delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ImagePersistedMessage> CREATOR = new Parcelable.Creator<ImagePersistedMessage>() {
        public ImagePersistedMessage createFromParcel(Parcel source) {
            return new ImagePersistedMessage(source);
        }

        public ImagePersistedMessage[] newArray(int size) {
            return new ImagePersistedMessage[size];
        }
    };
}
