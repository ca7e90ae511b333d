/*
 * A message registered under ZL:GroupDissolution that records who disbanded a group (operatorName
 * and operatorId), a type, a message id, a group type and a key. None of the fields has a
 * SerializedName, so the JSON keys match the field names exactly, including the underscored msg_id
 * and group_type. The byte[] constructor and encode convert between this object and UTF-8 JSON
 * through Gson, and the Parcel constructor and writeToParcel carry the same six fields in a fixed
 * order. getShowText does not read any field.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:GroupDissolution", flag = 1)
public class GroupDissolution extends MessageContentWrapper {

    //操作人的昵称
    private String operatorName;

    //操作人的用户id
    private String operatorId;

    /**
     * An int, so it stays 0 when the JSON or the parse result lacks it.
     */
    private int type;

    //消息id
    private String msg_id;

    /**
     * Read from the JSON key group_type and, like type, stays 0 when that key is absent.
     */
    private int group_type;

    private String key;

    /**
     * Parses into a temporary instance and copies all six fields. If the parse yields null, the
     * strings stay null and the ints stay 0.
     */
    public GroupDissolution(byte[] data) {
        GroupDissolution dissolution = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), GroupDissolution.class);
        if (dissolution != null) {
            this.operatorName = dissolution.operatorName;
            this.operatorId = dissolution.operatorId;
            this.type = dissolution.type;
            this.msg_id = dissolution.msg_id;
            this.group_type = dissolution.group_type;
            this.key = dissolution.key;
        }
    }

    public GroupDissolution() {
    }

    /**
     * Reads six values in the order operatorName, operatorId, type, msg_id, group_type, key. The
     * ints use readIntFromParcel, so any mismatch with writeToParcel shifts every later value.
     */
    public GroupDissolution(Parcel in) {
        operatorName = ParcelUtils.readFromParcel(in);
        operatorId = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readIntFromParcel(in);
        msg_id = ParcelUtils.readFromParcel(in);
        group_type = ParcelUtils.readIntFromParcel(in);
        key = ParcelUtils.readFromParcel(in);
    }

    /**
     * The output uses the field names as JSON keys, which is the same format the byte[]
     * constructor expects.
     */
    @Override
    public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<GroupDissolution> CREATOR = new Creator<GroupDissolution>() {
        @Override
        public GroupDissolution createFromParcel(Parcel source) {
            return new GroupDissolution(source);
        }

        @Override
        public GroupDissolution[] newArray(int size) {
            return new GroupDissolution[size];
        }
    };

    public int getGroup_type() {
        return group_type;
    }

    public String getKey() {
        return key;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * Passes only the resource id R.string.message_chat_group_disbanded, so the text is the same
     * whatever the operator, type or key.
     */
    public String getShowText() {
        return Util.f(R.string.message_chat_group_disbanded);
    }

    public int getType() {
        return type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int fields go through the int overload at positions three and five, mirroring the reads
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,operatorName);
        ParcelUtils.writeToParcel(dest,operatorId);
        ParcelUtils.writeToParcel(dest,type);
        ParcelUtils.writeToParcel(dest,msg_id);
        ParcelUtils.writeToParcel(dest,group_type);
        ParcelUtils.writeToParcel(dest,key);
    }
}
