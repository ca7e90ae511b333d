package com.md.imlib.model;

import android.os.Parcelable;

import java.util.List;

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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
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
