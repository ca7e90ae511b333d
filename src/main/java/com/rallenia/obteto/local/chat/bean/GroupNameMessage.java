/*
 * Carries a group rename event as chat message content: who renamed the group (name, id), the new
 * group name, and group metadata (type, msg_id, group_type, avatar and avatar colour). The fields
 * are encoded to UTF-8 JSON with the shared Gson instance and decoded by the byte[] constructor.
 * For Android Parcels, writeToParcel and the Parcel constructor handle all eight fields in one
 * fixed order. getShowText picks one of three text templates depending on which kind of group
 * IMUtils reports, and fills in the renamer's remark name and, for two of the templates, the new
 * name.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.md.imlib.model.Conversation;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.utils.IMUtils;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:GroupNameModify",flag = 1)
public class GroupNameMessage extends MessageContentWrapper {
    private String name;
    private String id;

    private String groupName; //群聊名
    private int type;
    private String msg_id;
    /**
     * A string here, whereas GroupExactlyCreateMessage keeps its group type as an int.
     */
    private String group_type;
    private String group_avatar;
    private String avatar_color;

    public GroupNameMessage() {

    }

    /**
     * Parses into a temporary instance and copies all eight fields; a null parse result leaves the
     * strings null and type 0.
     */
    public GroupNameMessage(byte[] data) {
        String jsonstr = new String(data, StandardCharsets.UTF_8);
        GroupNameMessage message = GsonUtils.getINSTANCE().fromJson(jsonstr, GroupNameMessage.class);
        if (message == null) return;
        this.name = message.name;
        this.id = message.id;
        this.groupName = message.groupName;
        this.type = message.type;
        this.msg_id = message.msg_id;
        this.group_type = message.group_type;
        this.group_avatar = message.group_avatar;
        this.avatar_color = message.avatar_color;
    }

    /**
     * Read order must match writeToParcel exactly: name, id, groupName, type, msg_id, group_type,
     * group_avatar, avatar_color.
     */
    public GroupNameMessage(Parcel parcel) {
        name = ParcelUtils.readFromParcel(parcel);
        id = ParcelUtils.readFromParcel(parcel);
        groupName = ParcelUtils.readFromParcel(parcel);
        type = ParcelUtils.readIntFromParcel(parcel);
        msg_id = ParcelUtils.readFromParcel(parcel);
        group_type = ParcelUtils.readFromParcel(parcel);
        group_avatar = ParcelUtils.readFromParcel(parcel);
        avatar_color = ParcelUtils.readFromParcel(parcel);
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Parcelable.Creator<GroupNameMessage> CREATOR = new Parcelable.Creator<GroupNameMessage>() {
        @Override
        public GroupNameMessage createFromParcel(Parcel in) {
            return new GroupNameMessage(in);
        }

        @Override
        public GroupNameMessage[] newArray(int size) {
            return new GroupNameMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // No field has a SerializedName, so the JSON keys are the field names as written, such as
        // "msg_id" and "group_avatar".
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAvatar_color() {
        return avatar_color;
    }

    public void setAvatar_color(String avatar_color) {
        this.avatar_color = avatar_color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, name);
        ParcelUtils.writeToParcel(parcel, id);
        ParcelUtils.writeToParcel(parcel, groupName);
        ParcelUtils.writeToParcel(parcel, type);
        ParcelUtils.writeToParcel(parcel, msg_id);
        ParcelUtils.writeToParcel(parcel, group_type);
        ParcelUtils.writeToParcel(parcel, group_avatar);
        ParcelUtils.writeToParcel(parcel, avatar_color);
    }

    /**
     * The remark name is looked up once from the renamer's id and carried name. The userId
     * argument, with the GROUP conversation type, is what both group-kind checks receive. The
     * activity-group check runs first, so if both checks hold, the activity template is used. That
     * template takes only the renamer's name, while the other two take the renamer's name and then
     * the new group name.
     */
    public String getShowText(String userId) {
        String remarName = IMUtils.INSTANCE.getRemarkNameById(getId(), getName());
        String showText = "";
        if (IMUtils.INSTANCE.isActivityGroup(userId, Conversation.ConversationType.GROUP)) {
            showText = String.format(Util.f(R.string.message_chat_activygroup_prompt_named), remarName);
        } else if (IMUtils.INSTANCE.isEventSpaceGroup(userId, Conversation.ConversationType.GROUP)) {
            showText = String.format(Util.f(R.string.map_stage_activityspace_news_modifyname), remarName, getGroupName());
        } else {
            showText = String.format(Util.f(R.string.message_chat_group_tips_changegroupname), remarName, getGroupName());
        }
        return showText;

    }
}
