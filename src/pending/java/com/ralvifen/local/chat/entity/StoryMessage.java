/*
 * Represents a shared story card as a media chat message. On top of the library's media fields
 * (name, local path, remote URL, extra, user info and burn-after-read settings), it adds a story
 * id, an author id, an author name and a source type. encode writes all of these as a UTF-8 JSON
 * object and the byte[] constructor reads the same keys back. writeToParcel and the Parcel
 * constructor move the same data in a fixed order for in-app transfer. The JSON and Parcel paths
 * are independent, so a new field must be added to all four methods.
 */
package com.ralvifen.local.chat.entity;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flag 3 is the library's counted value, so the card is stored and counts toward unread messages.
 */
@MessageTag(value = "ZL:StoryShareCard", flag = 3)
public class StoryMessage extends MediaMessageContent {
    public String storyId;
    public String authorId;
    public String authorName;
    public String fromType;

    public static StoryMessage obtain() {
        StoryMessage storyMessage = new StoryMessage();
        return storyMessage;
    }

    public StoryMessage() {
    }

    /**
     * Each key is read only when present, so a missing key leaves its field unset. The JSON key
     * authorName feeds setAuthor. All reads share one try block, so a JSONException stops parsing
     * and is logged, and every later field keeps its default. The exception can come from
     * malformed input at the JSONObject constructor, from a user value that is not an object, or
     * from an isBurnAfterRead that is not a boolean.
     */
    public StoryMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject e = new JSONObject(jsonStr);
            if (e.has("storyId")) {
                this.setStoryId(e.optString("storyId"));
            }

            if (e.has("authorId")) {
                this.setAuthorId(e.optString("authorId"));
            }

            if (e.has("authorName")) {
                this.setAuthor(e.optString("authorName"));
            }

            if (e.has("fromType")) {
                this.setFromType(e.optString("fromType"));
            }

            if (e.has("name")) {
                this.setName(e.optString("name"));
            }

            if (e.has("localPath")) {
                this.setLocalPath(Uri.parse(e.optString("localPath")));
            }

            if (e.has("remoteUrl")) {
                this.setMediaUrl(Uri.parse(e.optString("remoteUrl")));
            }

            if (e.has("extra")) {
                this.setExtra(e.optString("extra"));
            }

            if (e.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(e.getJSONObject("user")));
            }

            if (e.has("isBurnAfterRead")) {
                this.setDestruct(e.getBoolean("isBurnAfterRead"));
            }

            if (e.has("burnDuration")) {
                this.setDestructTime(e.getLong("burnDuration"));
            }
        } catch (JSONException ex) {
            RLog.e("ParrotHVoiceMessage", "JSONException " + ex.getMessage());
        }

    }

    /**
     * Name and extra are skipped when null or empty, but the four story fields and the user are
     * skipped only when null, so an empty authorName is still sent as "". isBurnAfterRead and
     * burnDuration are always written. If a JSONException occurs, it is logged and the keys put
     * before it are still returned.
     */
    public byte[] encode() {
        JSONObject json = new JSONObject();

        try {
            if (!TextUtils.isEmpty(this.getName())) {
                json.put("name", this.getName());
            }

            if (this.getLocalPath() != null) {
                json.put("localPath", this.getLocalPath().toString());
            }

            if (this.getMediaUrl() != null) {
                json.put("remoteUrl", this.getMediaUrl().toString());
            }

            if (!TextUtils.isEmpty(this.getExtra())) {
                json.put("extra", this.getExtra());
            }

            if (this.getAuthor() != null) {
                json.put("authorName", this.getAuthor());
            }

            if (this.getStoryId() != null) {
                json.put("storyId", this.getStoryId());
            }

            if (this.getAuthorId() != null) {
                json.put("authorId", this.getAuthorId());
            }

            if (this.getFromType() != null) {
                json.put("fromType", this.getFromType());
            }

            if (this.getJSONUserInfo() != null) {
                json.putOpt("user", this.getJSONUserInfo());
            }

            json.put("isBurnAfterRead", this.isDestruct());
            json.put("burnDuration", this.getDestructTime());
        } catch (JSONException ex) {
            RLog.e("ParrotHVoiceMessage", "JSONException " + ex.getMessage());
        }

        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor: the four story strings, local path,
     * media URL, extra, name and user info, then the burn flag as Integer 1 or 0, then the
     * duration as a long.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.storyId);
        ParcelUtils.writeToParcel(dest, this.authorId);
        ParcelUtils.writeToParcel(dest, this.authorName);
        ParcelUtils.writeToParcel(dest, this.fromType);
        ParcelUtils.writeToParcel(dest, this.getLocalPath());
        ParcelUtils.writeToParcel(dest, this.getMediaUrl());
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, this.getName());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, Integer.valueOf(this.isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, this.getDestructTime());
    }

    public StoryMessage(Parcel in) {
        // Read with ParcelUtils to match how writeToParcel wrote these strings
        this.storyId = ParcelUtils.readFromParcel(in);
        this.authorId = ParcelUtils.readFromParcel(in);
        this.authorName = ParcelUtils.readFromParcel(in);
        this.fromType = ParcelUtils.readFromParcel(in);
        this.setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        this.setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.setName(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // Compares with 1 because writeToParcel stores the boolean as an Integer: 1 reads back as
        // true and 0 as false.
        this.setDestruct(ParcelUtils.readIntFromParcel(in).intValue() == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in).longValue());
    }

    public String getStoryId() {
        return this.storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    /**
     * The author accessors map to the authorName field and the authorName JSON key. There is no
     * getAuthorName.
     */
    public String getAuthor() {
        return this.authorName;
    }

    public void setAuthor(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getFromType() {
        return this.fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public static final Creator<StoryMessage> CREATOR = new Creator<StoryMessage>() {
        public StoryMessage createFromParcel(Parcel source) {
            return new StoryMessage(source);
        }

        public StoryMessage[] newArray(int size) {
            return new StoryMessage[size];
        }
    };
}
