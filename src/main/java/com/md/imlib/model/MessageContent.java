package com.md.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import com.md.im.eh.proto.ObtetoImExt;

/**
 * Body of an IM message of one content type (see MessageTag); subclasses are built from their
 * encoded bytes and encode themselves back.
 */
public abstract class MessageContent implements Parcelable {

    /** Burn-after-read: the content is destroyed destructTime seconds after it is read. */
    private boolean destruct;
    private long destructTime;
    /** The sender shown with the message. */
    private UserInfo userInfo;
    private String extra;
    /** Who a group message mentions. */
    private MentionedInfo mentionedInfo;
    /** Where the message came from, shown under it; carried in the ext of the message. */
    private ObtetoImExt.SourceInfo sourceInfo;

    protected MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The sender as the "user" object of an encoded body: id, name and portrait; null when there is
     * no sender or it has no id.
     */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                json.put("name", userInfo.getName());
            }
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** The sender read back from a "user" object of an encoded body; null when it has no id. */
    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json == null ? null : json.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String portrait = json.optString("portrait");
        return new UserInfo(id, json.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public ObtetoImExt.SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(ObtetoImExt.SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    /** Words a local message search matches this content by; null when it is not searchable. */
    public List<String> getSearchableWord() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
