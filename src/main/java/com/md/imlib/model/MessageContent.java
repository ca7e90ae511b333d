package com.md.imlib.model;

import android.os.Parcelable;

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

    @Override
    public int describeContents() {
        return 0;
    }
}
