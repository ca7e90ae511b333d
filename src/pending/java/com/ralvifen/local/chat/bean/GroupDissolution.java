/*
 * Holds a group-dissolution chat message in two encodings. The Parcel form is written field by
 * field and read back in the same order by the Parcel constructor, which CREATOR calls. The JSON
 * form is UTF-8 text from encode(), and the byte[] constructor parses it and copies each field
 * from a temporary instance. The text this message shows never depends on its fields.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.rallenia.obteto.R;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import unnamed.ResourceUtils;

/**
 * Carries both the Parcel form and a JSON form; each must list the same six fields.
 */
@MessageTag(value = "ZL:GroupDissolution", flag = 1)
public class GroupDissolution extends MessageContentWrapper {

    public String operatorName;
    public String operatorId;
    /**
     * type and group_type are primitive ints, so they default to 0 on a new instance, and the
     * Parcel path needs the int overloads to read and write them.
     */
    public int type;
    public String msg_id;
    public int group_type;
    public String key;

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }


    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public GroupDissolution() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The sequence here (string, string, int, string, int, string) must mirror the Parcel
        // constructor exactly, or every later field is read misaligned.
        ParcelUtils.writeToParcel(parcel, this.operatorName);
        ParcelUtils.writeToParcel(parcel, this.operatorId);
        // Because type is an int, this call uses the int overload of writeToParcel; the reading
        // side must use readIntFromParcel at this same position.
        ParcelUtils.writeToParcel(parcel, this.type);
        ParcelUtils.writeToParcel(parcel, this.msg_id);
        ParcelUtils.writeToParcel(parcel, this.group_type);
        ParcelUtils.writeToParcel(parcel, this.key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GroupDissolution(Parcel in) {
        this.operatorName = ParcelUtils.readFromParcel(in);
        this.operatorId = ParcelUtils.readFromParcel(in);
        // Uses readIntFromParcel rather than readFromParcel because the value was written as an
        // int in the third position.
        this.type = ParcelUtils.readIntFromParcel(in);
        this.msg_id = ParcelUtils.readFromParcel(in);
        this.group_type = ParcelUtils.readIntFromParcel(in);
        this.key = ParcelUtils.readFromParcel(in);
    }

    /**
     * Lets Android rebuild instances by handing the Parcel to the Parcel constructor; newArray
     * only allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<GroupDissolution> CREATOR = new Parcelable.Creator<GroupDissolution>() {
        @Override
        public GroupDissolution createFromParcel(Parcel source) {
            return new GroupDissolution(source);
        }

        @Override
        public GroupDissolution[] newArray(int size) {
            return new GroupDissolution[size];
        }
    };

    /**
     * Returns the same fixed text whatever the operator, type or key fields hold.
     */
    public String getShowText() {
        return ResourceUtils.getString(R.string.message_chat_group_disbanded);
    }

    @Override
    public byte[] encode() {
        // Gson writes this object's fields as JSON through the shared instance; the byte[]
        // constructor reverses this, so any field added here must also be copied there.
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public GroupDissolution(byte[] bytes) {
        // When parsing yields null, strings stay null and type and group_type stay 0.
        GroupDissolution info = GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), GroupDissolution.class);
        if (info != null) {
            // Each of the six fields is copied one at a time, so a field left out here would be
            // written by encode() but lost on decode.
            this.operatorName = info.operatorName;
            this.operatorId = info.operatorId;
            this.type = info.type;
            this.msg_id = info.msg_id;
            this.group_type = info.group_type;
            this.key = info.key;
        }
    }
}
