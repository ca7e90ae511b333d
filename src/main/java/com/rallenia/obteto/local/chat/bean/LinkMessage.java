/*
 * Base message content for link-style notices: title and content text, a list of SafeHelpLink
 * entries, optional string-resource keys for title and content, and participant, group, scene and
 * feedback fields. It round-trips through a UTF-8 JSON payload via the byte-array constructor and
 * encode. It also round-trips through an Android Parcel via writeToParcel, the Parcel constructor
 * and CREATOR. Subclasses in this package reuse both paths and may append their own parcel fields
 * after these, and the title and content getters resolve display text through StringResKt using
 * the application instance.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class LinkMessage extends MessageContentWrapper {

    public static final int SCENE_TYPE_FEEDBACK = 1;

    /**
     * Fields are package-private so subclasses and other classes in this package can reach them
     * directly. Gson reads and writes them by field name, so renaming one changes its JSON key.
     */
    String title;
    String content;
    String nickname;

    ArrayList<SafeHelpLink> links;
    String contentKey;
    String titleKey;
    String participantsId;
    String participantsName;

    /**
     * groupId here and sceneType below are primitives, so a payload that lacks them leaves both at
     * 0 on the parsed instance, and that 0 is what gets copied.
     */
    long groupId;

    int sceneType;
    String replyId;
    String recordId;
    String fbType;


    public LinkMessage() {
    }

    /**
     * Any exception thrown while decoding or parsing is caught and printed. Construction still
     * succeeds, with every field left at its default: null, or 0 for groupId and sceneType.
     */
    public LinkMessage(byte[] data) {
        LogUtils.d("message parse fulei", data.toString());
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            LinkMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, LinkMessage.class);
            if (message != null) {
                title = message.title;
                content = message.content;
                nickname = message.nickname;
                links = message.links;
                contentKey = message.contentKey;
                titleKey = message.titleKey;
                participantsId = message.participantsId;
                participantsName = message.participantsName;
                groupId = message.groupId;
                sceneType = message.sceneType;
                replyId = message.replyId;
                recordId = message.recordId;
                fbType = message.fbType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All fields travel through the parcel, read in the same order as writeToParcel writes them.
     */
    public LinkMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        nickname = ParcelUtils.readFromParcel(in);
        // The list is read with SafeHelpLink as its element class, matching the writeListToParcel
        // call in writeToParcel.
        links = ParcelUtils.readListFromParcel(in, SafeHelpLink.class);
        contentKey = ParcelUtils.readFromParcel(in);
        titleKey = ParcelUtils.readFromParcel(in);
        participantsId = ParcelUtils.readFromParcel(in);
        participantsName = ParcelUtils.readFromParcel(in);
        // The two primitives are read straight from the Parcel, not through ParcelUtils, mirroring
        // the writeLong and writeInt calls on the writing side.
        groupId = in.readLong();
        sceneType = in.readInt();
        replyId = ParcelUtils.readFromParcel(in);
        recordId = ParcelUtils.readFromParcel(in);
        fbType = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeListToParcel(dest, links);
        ParcelUtils.writeToParcel(dest, contentKey);
        ParcelUtils.writeToParcel(dest, titleKey);
        ParcelUtils.writeToParcel(dest, participantsId);
        ParcelUtils.writeToParcel(dest, participantsName);
        // groupId and sceneType go through the Parcel's own writeLong and writeInt. Subclasses
        // append their fields after fbType, so this whole sequence must stay first and in this
        // order.
        dest.writeLong(groupId);
        dest.writeInt(sceneType);
        ParcelUtils.writeToParcel(dest, replyId);
        ParcelUtils.writeToParcel(dest, recordId);
        ParcelUtils.writeToParcel(dest, fbType);
    }


    public String getTitle() {
        // With a null or empty titleKey the raw title is returned; otherwise the key is resolved
        // to text through StringResKt with the application instance. For example, titleKey null
        // and title "Hi" gives "Hi".
        if (TextUtils.isEmpty(titleKey)) {
            return title;
        }
        return StringResKt.getString(MainApp.Companion.getInstance(), titleKey);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        // Both branches go through StringResKt. With a null or empty contentKey, the content value
        // itself is passed as the key; otherwise contentKey is. Content is therefore not returned
        // directly the way getTitle returns title.
        if (TextUtils.isEmpty(contentKey)) {
            return StringResKt.getString(MainApp.Companion.getInstance(), content);
        }
        return StringResKt.getString(MainApp.Companion.getInstance(), contentKey);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public ArrayList<SafeHelpLink> getLinks() {
        return links;
    }

    public void setLinks(ArrayList<SafeHelpLink> links) {
        this.links = links;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }


    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getFbType() {
        return fbType;
    }

    public void setFbType(String fbType) {
        this.fbType = fbType;
    }

    public static final Parcelable.Creator<LinkMessage> CREATOR = new Parcelable.Creator<LinkMessage>() {
        @Override
        public LinkMessage createFromParcel(Parcel source) {
            return new LinkMessage(source);
        }

        @Override
        public LinkMessage[] newArray(int size) {
            return new LinkMessage[size];
        }
    };
}
