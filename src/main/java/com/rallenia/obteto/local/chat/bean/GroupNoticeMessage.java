/*
 * Carries a group notice as chat message content: the author's user id, the notice text, an
 * integer display setting and the notice time as a string. encode writes the fields as UTF-8 JSON
 * through the shared Gson instance, and the byte[] constructor reads them back. writeToParcel and
 * the Parcel constructor move the same four fields in a fixed order. Unlike the other group
 * messages, decoding catches any exception instead of letting it propagate.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:GroupNoticeMessage", flag = 16)
public class GroupNoticeMessage extends MessageContentWrapper {

    /**
     * Package-private with no SerializedName, so the JSON keys are these names as written, such as
     * "notice_display".
     */
    String userid;
    String content;
    int notice_display;
    String notice_time;

    public GroupNoticeMessage() {
    }

    /**
     * Any exception, such as invalid JSON or a null array reaching the String constructor, is
     * printed and swallowed. Fields are copied only after a successful parse, so a failure leaves
     * them all at defaults: strings null and notice_display 0.
     */
    public GroupNoticeMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            GroupNoticeMessage groupNoticeMessage = GsonUtils.getINSTANCE().fromJson(jsonStr, GroupNoticeMessage.class);
            if(groupNoticeMessage == null) return;
            this.userid = groupNoticeMessage.userid;
            this.content = groupNoticeMessage.content;
            this.notice_display = groupNoticeMessage.notice_display;
            this.notice_time = groupNoticeMessage.notice_time;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order is userid, content, notice_display, notice_time, which is what writeToParcel writes.
     */
    public GroupNoticeMessage(Parcel parcel) {
        this.userid = ParcelUtils.readFromParcel(parcel);
        this.content = ParcelUtils.readFromParcel(parcel);
        this.notice_display = ParcelUtils.readIntFromParcel(parcel);
        this.notice_time = ParcelUtils.readFromParcel(parcel);
    }

    @Override
    public byte[] encode() {
        // Produces the JSON the byte[] constructor expects, keyed by the field names.
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<GroupNoticeMessage> CREATOR = new Parcelable.Creator<GroupNoticeMessage>() {
        @Override
        public GroupNoticeMessage createFromParcel(Parcel in) {
            return new GroupNoticeMessage(in);
        }

        @Override
        public GroupNoticeMessage[] newArray(int size) {
            return new GroupNoticeMessage[size];
        }
    };


    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNotice_display() {
        return notice_display;
    }

    public void setNotice_display(int notice_display) {
        this.notice_display = notice_display;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, userid);
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, notice_display);
        ParcelUtils.writeToParcel(parcel, notice_time);
    }
}
