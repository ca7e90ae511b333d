/*
 * Consent notice tagged ZL:consent that holds sender and receiver names and uids, plus a
 * description given either as text or as a string resource key. It is built empty, from UTF-8 JSON
 * bytes parsed with Gson, or from a Parcel, and it encodes itself as JSON through the same Gson
 * helper. The Parcel constructor and writeToParcel must keep the same six-field order, or values
 * land in the wrong fields.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:consent",flag = 1)
public class ConsentMessage extends MessageContentWrapper {

    public static final Parcelable.Creator<ConsentMessage> CREATOR =
            new Parcelable.Creator<ConsentMessage>() {
                @Override
                public ConsentMessage createFromParcel(Parcel source) {
                    return new ConsentMessage(source);
                }

                @Override
                public ConsentMessage[] newArray(int size) {
                    return new ConsentMessage[size];
                }
            };
    private String sender;
    private String receiver;
    private String describe;
    private String senderuid;
    private String receiveruid;
    private String describeKey;

    public ConsentMessage() {
    }
    public ConsentMessage(byte[] data) {
        // A constructor cannot replace this, so the JSON is parsed into a temporary instance whose
        // fields are copied over; if parsing gives null, every field stays null.
        String str = new String(data, StandardCharsets.UTF_8);
        //解析
        ConsentMessage bean = GsonUtils.getINSTANCE().fromJson(str, ConsentMessage.class);
        if (bean != null) {
            this.sender=bean.sender;
            this.receiver=bean.receiver;
            this.describe=bean.describe;
            this.senderuid=bean.senderuid;
            this.receiveruid=bean.receiveruid;
            this.describeKey=bean.describeKey;
        }
    }

    public ConsentMessage(Parcel in) {
        // Reads in exactly the order writeToParcel writes: sender, receiver, describe, senderuid,
        // receiveruid, describeKey.
        this.sender=ParcelUtils.readFromParcel(in);
        this.receiver=ParcelUtils.readFromParcel(in);
        this.describe=ParcelUtils.readFromParcel(in);
        this.senderuid=ParcelUtils.readFromParcel(in);
        this.receiveruid=ParcelUtils.readFromParcel(in);
        this.describeKey=ParcelUtils.readFromParcel(in);
    }

    public String getDescribeKey() {
        return describeKey;
    }

    public String getReceiverUid() {
        return receiveruid;
    }

    public String getSenderUid() {
        return senderuid;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public String getDescribe() {
        // A non-empty key wins and is resolved against the app instance. With describeKey null or
        // empty, the stored text is returned as it is, so a message with only describe set shows
        // that text.
        if (TextUtils.isEmpty(getDescribeKey()))
            return this.describe;
        else {
            return StringResKt.getString(MainApp.Companion.getInstance(), getDescribeKey());
        }
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, sender);
        ParcelUtils.writeToParcel(dest, receiver);
        ParcelUtils.writeToParcel(dest, describe);
        ParcelUtils.writeToParcel(dest, senderuid);
        ParcelUtils.writeToParcel(dest, receiveruid);
        ParcelUtils.writeToParcel(dest, describeKey);
    }
}
