/*
 * Carries a group announcement as an IM status message: the posting user id, the announcement
 * text, an integer display setting and a time string. encode and the byte[] constructor are
 * inverses over a UTF-8 Gson JSON body. The Parcel pair uses the fixed order userid, content,
 * notice_display, notice_time. Its STATUS tag flag marks it as a status message, which the IM
 * library does not keep in local history.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * @Description: 群公告
 */
@MessageTag(value = "ZL:GroupNoticeMessage", flag = MessageTag.STATUS)
public class GroupNoticeMessage extends MessageContentWrapper {
    public String userid;
    public String content;
    public int notice_display;
    public String notice_time;

    public GroupNoticeMessage() {
    }

    @Override
    public byte[] encode() {
        // Field names become the JSON keys: userid, content, notice_display and notice_time.
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public int getNotice_display() {
        return notice_display;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public String getUserid() {
        return userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotice_display(int notice_display) {
        this.notice_display = notice_display;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, content);
        // notice_display is written as an int, so the Parcel constructor must read it with
        // readIntFromParcel at the same position.
        ParcelUtils.writeToParcel(dest, notice_display);
        ParcelUtils.writeToParcel(dest, notice_time);
    }

    public GroupNoticeMessage(byte[] data) {
        // Any exception while decoding or parsing is caught and printed rather than thrown. A
        // malformed body therefore still produces a message, with null strings and notice_display
        // 0.
        try {
            String json = new String(data, StandardCharsets.UTF_8);
            GroupNoticeMessage base = GsonUtils.getInstance().fromJson(json, GroupNoticeMessage.class);

            // A null parse result, for example from an empty body, also leaves every field at its
            // default.
            if (base != null) {
                this.userid = base.userid;
                this.content = base.content;
                this.notice_display = base.notice_display;
                this.notice_time = base.notice_time;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GroupNoticeMessage(Parcel in) {
        // Read order mirrors writeToParcel; moving one line here without the matching write would
        // shift every later value.
        this.userid = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.notice_display = ParcelUtils.readIntFromParcel(in);
        this.notice_time = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild the message from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GroupNoticeMessage> CREATOR = new Parcelable.Creator<GroupNoticeMessage>() {
        @Override
        public GroupNoticeMessage createFromParcel(Parcel source) {
            return new GroupNoticeMessage(source);
        }

        @Override
        public GroupNoticeMessage[] newArray(int size) {
            return new GroupNoticeMessage[size];
        }
    };
}
