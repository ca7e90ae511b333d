/*
 * Visitor-count change message tagged "ZL:VisitorRecordCountChange". It reads JSON bytes into a
 * visitNews count and a firstIcon string, and exposes both through getters. With no SerializedName
 * annotations, the JSON keys must match the field names exactly.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.md.gson.json.GsonUtils;
import com.md.imlib.MessageTag;
import com.md.imlib.model.MessageContent;

/**
 * 访客数量变动消息
 */
@SuppressLint("ParcelCreator")
@MessageTag(value = "ZL:VisitorRecordCountChange", flag = 0)
public class VisitorRecordCountChangeMessage extends MessageContent {
    private String firstIcon;
    private int visitNews;

    public VisitorRecordCountChangeMessage(byte[] array) {
        // Decodes with the platform default charset, not the explicit UTF-8 used by the other
        // messages.
        String jsonStr = new String(array);
        // Parses with a different GsonUtils class from the one the MessageContentWrapper messages
        // use.
        VisitorRecordCountChangeMessage message = GsonUtils.getGson().fromJson(jsonStr, VisitorRecordCountChangeMessage.class);
        // A null parse result leaves visitNews at 0 and firstIcon null.
        if (message != null) {
            this.visitNews = message.getVisitNews();
            this.firstIcon = message.getFirstIcon();
        }
    }

    public String getFirstIcon() {
        return firstIcon;
    }

    public int getVisitNews() {
        return visitNews;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
