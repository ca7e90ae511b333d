/*
 * Carries a single content string under the tag "ZL:FloatingMeetEventHappen" and also implements
 * INotShow. encode writes the object as UTF-8 JSON, and the byte[] constructor parses it back by
 * copying content from a temporary instance. The Parcel constructor and writeToParcel move the
 * same string through an Android Parcel.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.unity.bean.INotShow;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FloatingMeetEventHappen", flag = 1)
public class FloatingMeetEventHappenMessage extends MessageContentWrapper implements INotShow {


    private String content;

    public FloatingMeetEventHappenMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
    }

    public FloatingMeetEventHappenMessage() {
    }

    public static final Parcelable.Creator<FloatingMeetEventHappenMessage> CREATOR = new Parcelable.Creator<FloatingMeetEventHappenMessage>() {
        @Override
        public FloatingMeetEventHappenMessage createFromParcel(Parcel source) {
            return new FloatingMeetEventHappenMessage(source);
        }

        @Override
        public FloatingMeetEventHappenMessage[] newArray(int size) {
            return new FloatingMeetEventHappenMessage[size];
        }
    };

    /**
     * If the parse returns null, content stays null. Nothing here catches an exception thrown
     * while parsing, so it reaches the caller.
     */
    public FloatingMeetEventHappenMessage(byte[] data) {
        String utf8String = new String(data, StandardCharsets.UTF_8);
        FloatingMeetEventHappenMessage message;
        message = GsonUtils.getINSTANCE().fromJson(utf8String, FloatingMeetEventHappenMessage.class);
        if (message != null) {
            this.content = message.content;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }


    /**
     * Writes only content, and the Parcel constructor reads exactly one string back, so any new
     * field must be added to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }
}
