/*
 * A message registered under ZL:FreezeStatusChange that carries a user id and an integer operation
 * type, plus content and contentKey inherited from LinkMessage. The byte[] constructor first
 * passes the data to LinkMessage. It then parses the same JSON again and overwrites all four
 * fields. encode and the Parcel pair move those same four fields, and the Parcel order is userid,
 * optType, content, contentKey.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:FreezeStatusChange", flag = 1)
public class FreezeStatusChangeMessage extends LinkMessage {

    private String userid;

    /**
     * Because a no-arg constructor exists, Gson leaves this at 0 when the JSON has no optType key.
     */
    private int optType;

    /**
     * This class's own fields are read first and the inherited content and contentKey after,
     * matching writeToParcel.
     */
    public FreezeStatusChangeMessage(Parcel in) {
        super();
        this.userid = ParcelUtils.readFromParcel(in);
        this.optType = ParcelUtils.readIntFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.contentKey = ParcelUtils.readFromParcel(in);
    }

    public FreezeStatusChangeMessage() {
    }

    /**
     * super(data) runs before the second parse. A null parse result leaves content and contentKey
     * as the superclass set them, with userid null and optType 0.
     */
    public FreezeStatusChangeMessage(byte[] data) {
        super(data);
        FreezeStatusChangeMessage freezeMsg = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), FreezeStatusChangeMessage.class);
        if (freezeMsg != null) {
            this.userid = freezeMsg.userid;
            this.optType = freezeMsg.optType;
            this.content = freezeMsg.content;
            this.contentKey = freezeMsg.contentKey;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson serializes this object's fields into UTF-8 JSON that the byte[] constructor can parse.
     */
    @Override
    public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<FreezeStatusChangeMessage> CREATOR = new Parcelable.Creator<FreezeStatusChangeMessage>() {
        @Override
        public FreezeStatusChangeMessage createFromParcel(Parcel source) {
            return new FreezeStatusChangeMessage(source);
        }

        @Override
        public FreezeStatusChangeMessage[] newArray(int size) {
            return new FreezeStatusChangeMessage[size];
        }
    };

    public int getOptType() {
        return optType;
    }

    public String getUserid() {
        return userid;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * optType goes through the int overload and is read back with readIntFromParcel, so the two
     * sides have to stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest,optType);
        ParcelUtils.writeToParcel(dest,content);
        ParcelUtils.writeToParcel(dest,contentKey);
    }
}
