/*
 * Defines a message type under the tag "ZL:DnaUpdateSuccess" that declares no fields of its own.
 * Its Parcel constructor and writeToParcel read and write nothing, so a parceled instance is
 * rebuilt empty. encode serializes the object with the shared Gson instance as UTF-8.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:DnaUpdateSuccess", flag = 0)
public class SoulmateDNAUpdateMessage extends MessageContentWrapper{

    public SoulmateDNAUpdateMessage() {
    }

    public SoulmateDNAUpdateMessage(byte[] jsonStr){
        SoulmateDNAUpdateMessage object = com.rallenia.obteto.xarc.xbase.utils.GsonUtils
                .getINSTANCE().fromJson(new String(jsonStr, StandardCharsets.UTF_8), SoulmateDNAUpdateMessage.class);
    }

    public SoulmateDNAUpdateMessage(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * createFromParcel consumes no data from the parcel, which matches writeToParcel writing none.
     */
    public static final Parcelable.Creator<SoulmateDNAUpdateMessage> CREATOR = new Parcelable.Creator<SoulmateDNAUpdateMessage>() {
        @Override
        public SoulmateDNAUpdateMessage createFromParcel(Parcel source) {
            return new SoulmateDNAUpdateMessage(source);
        }

        @Override
        public SoulmateDNAUpdateMessage[] newArray(int size) {
            return new SoulmateDNAUpdateMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // With no fields declared in this class, the JSON holds only whatever fields the parent
        // class declares, if any.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}
