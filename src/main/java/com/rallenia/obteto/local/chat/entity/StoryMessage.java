/*
 * Story share card message whose data moves two ways. The byte[] constructor reads UTF-8 JSON and
 * encode() writes it; the Parcel constructor and writeToParcel carry the same data across a
 * Parcel. Story id, author and source type live here, while name, paths, extra, user info and burn
 * settings belong to MediaMessageContent and are reached through its accessors. JSON keys are
 * applied only when present, so missing keys leave fields unset. The Parcel side has no such check
 * and must read in exactly the order it writes.
 */
package com.rallenia.obteto.local.chat.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.md.imlib.model.UserInfo;
import com.md.message.MediaMessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, value = "ZL:StoryShareCard")
public class StoryMessage extends MediaMessageContent {
    public static final Parcelable.Creator<StoryMessage> CREATOR = new Parcelable.Creator<StoryMessage>() {
        @Override
        public StoryMessage createFromParcel(Parcel in) {
            return new StoryMessage(in);
        }

        @Override
        public StoryMessage[] newArray(int size) {
            return new StoryMessage[size];
        }
    };
    private String storyId;
    private String authorId;
    private String authorName;
    private String fromType;

    /**
     * Keys are applied in order, and the first JSONException silently ends parsing. Fields set
     * before the failing key keep their values, and later ones stay unset. For example, a numeric
     * isBurnAfterRead such as 5 makes getBoolean throw, so burnDuration is never read. Text that
     * is not valid JSON sets nothing.
     */
    public StoryMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("storyId")) {
                setStoryId(jsonObject.optString("storyId"));
            }
            if (jsonObject.has("authorId")) {
                setAuthorId(jsonObject.optString("authorId"));
            }
            if (jsonObject.has("authorName")) {
                setAuthorName(jsonObject.optString("authorName"));
            }
            if (jsonObject.has("fromType")) {
                setFromType(jsonObject.optString("fromType"));
            }

            if (jsonObject.has("name")) {
                setName(jsonObject.optString("name"));
            }
            if (jsonObject.has("localPath")) {
                setLocalPath(Uri.parse(jsonObject.optString("localPath")));
            }
            if (jsonObject.has("remoteUrl")) {
                // The JSON key remoteUrl holds the media URL. encode writes getMediaUrl() under
                // the same key, so the two names must change together.
                setMediaUrl(Uri.parse(jsonObject.optString("remoteUrl")));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }

            if (jsonObject.has("user")) {
                // user must be a JSON object, or getJSONObject throws and the burn keys after it
                // are skipped. It is read with the inherited parseJsonToUserInfo and written with
                // getJSONUserInfo in encode.
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("isBurnAfterRead")) {
                setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
            }
            if (jsonObject.has("burnDuration")) {
                setDestructTime(jsonObject.getLong("burnDuration"));
            }
        } catch (JSONException e) {
        }
    }

    public StoryMessage() {
    }

    /**
     * Reads in the exact order writeToParcel writes: the four story strings, local path, media
     * URL, extra, name, user info, destruct flag, destruct time. Changing the order on only one
     * side shifts every later field.
     */
    public StoryMessage(Parcel in) {
        storyId = ParcelUtils.readFromParcel(in);
        authorId = ParcelUtils.readFromParcel(in);
        authorName = ParcelUtils.readFromParcel(in);
        fromType = ParcelUtils.readFromParcel(in);

        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        setExtra(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // The flag travels as an int, and only 1 means true, matching the 1/0 written by
        // writeToParcel.
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getFromType() {
        return fromType;
    }

    public String getStoryId() {
        return storyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    @Override
    public byte[] encode() {
        // Name and extra are skipped when null or empty, but the four story strings only when
        // null, so an empty story id still writes a key. The burn flag and duration are written
        // every time.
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
            if (getAuthorName() != null) {
                jsonObject.put("authorName", getAuthorName());
            }
            if (getStoryId() != null) {
                jsonObject.put("storyId", getStoryId());
            }
            if (getAuthorId() != null) {
                jsonObject.put("authorId", getAuthorId());
            }
            if (getFromType() != null) {
                jsonObject.put("fromType", getFromType());
            }
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            jsonObject.put("isBurnAfterRead", isDestruct());
            jsonObject.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
        }

        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, storyId);
        ParcelUtils.writeToParcel(dest, authorId);
        ParcelUtils.writeToParcel(dest, authorName);
        ParcelUtils.writeToParcel(dest, fromType);
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        // Written as 1 or 0 because the Parcel constructor reads an int and compares it with 1.
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }
}
