/*
 * Describes a message with a title, body text, sender nickname and a list of SafeHelpLink entries,
 * where title and body can instead be given as keys into localized strings. The title and content
 * getters use the key when present and resolve it through StringResKt.getString, otherwise they
 * fall back to the stored text. JSON encoding and the byte-array constructor carry the fields on
 * the wire, and writeToParcel with the Parcel constructor carry them across parcels in one fixed
 * order. It has no message tag of its own; LinkTipsMessage supplies one.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.common.utils.LogUtils;
import com.ralvifen.common.utils.StringResKt;
import com.ralvifen.local.MainApp;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class LinkMessage extends MessageContentWrapper {
    public String title;
    public String content;
    public String nickname;
    public ArrayList<SafeHelpLink> links;
    public String contentKey;
    public String titleKey;

    public LinkMessage() {
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        // Unlike getTitle, the raw content is also passed through the string lookup when no
        // contentKey is set, so a plain text body goes through the same resolution path as a key.
        if (TextUtils.isEmpty(contentKey)) {
            return StringResKt.getString(MainApp.Companion.getStartTime(), content);
        } else {
            return StringResKt.getString(MainApp.Companion.getStartTime(), contentKey);
        }
    }

    public String getContentKey() {
        return contentKey;
    }

    public ArrayList<SafeHelpLink> getLinks() {
        return links;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        // An empty or null titleKey returns the stored title as is, with no lookup; a non-empty
        // one wins even when title is also set.
        if (TextUtils.isEmpty(titleKey)) {
            return title;
        } else {
            return StringResKt.getString(MainApp.Companion.getStartTime(), titleKey);
        }
    }

    public String getTitleKey() {
        return titleKey;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public void setLinks(ArrayList<SafeHelpLink> links) {
        this.links = links;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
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
        // The link list uses the list form of ParcelUtils, and the Parcel constructor reads it
        // back with SafeHelpLink.class; both must keep it in this fourth position.
        ParcelUtils.writeListToParcel(dest, links);
        ParcelUtils.writeToParcel(dest, contentKey);
        ParcelUtils.writeToParcel(dest, titleKey);
    }

    public LinkMessage(byte[] bytes) {
        // bytes.toString() logs the array's type and identity hash, not the message text.
        LogUtils.d("message parse fulei", bytes.toString());
        // Unlike the other message beans, a parse failure is caught here, leaving every field null
        // instead of throwing from the constructor.
        try {
            LinkMessage message = (LinkMessage) GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), LinkMessage.class);
            if (message != null) {
                this.title = message.title;
                this.content = message.content;
                this.nickname = message.nickname;
                this.links = message.links;
                this.contentKey = message.contentKey;
                this.titleKey = message.titleKey;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LinkMessage(Parcel dest) {
        this.title = ParcelUtils.readFromParcel(dest);
        this.content = ParcelUtils.readFromParcel(dest);
        this.nickname = ParcelUtils.readFromParcel(dest);
        this.links = ParcelUtils.readListFromParcel(dest, SafeHelpLink.class);
        this.contentKey = ParcelUtils.readFromParcel(dest);
        this.titleKey = ParcelUtils.readFromParcel(dest);
    }

    public static final Parcelable.Creator<LinkMessage> CREATOR = new Parcelable.Creator<LinkMessage>() {
        @Override
        public LinkMessage createFromParcel(Parcel in) {
            return new LinkMessage(in);
        }

        @Override
        public LinkMessage[] newArray(int size) {
            return new LinkMessage[size];
        }
    };
}
