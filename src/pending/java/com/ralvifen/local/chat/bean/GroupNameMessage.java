/*
 * Carries a group-rename notice as an IM message: the operator's name and id, the new group name
 * and some group details, sent as a Gson JSON body. encode writes every public field as UTF-8
 * JSON. The byte[] constructor parses that JSON into a temporary instance and copies its fields
 * across. writeToParcel and the Parcel constructor must keep one order of eight values, from name
 * through avatar_color, because Parcel reads are positional. getShowText turns the stored operator
 * and group name into a localized prompt chosen by the kind of chat.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.rallenia.obteto.R;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;

import unnamed.ConversationRules;
import unnamed.ResourceUtils;

/**
 * The tag value is the type name the IM library uses to match incoming content to this class.
 * ISPERSISTED keeps the message in local history.
 */
@MessageTag(value = "ZL:GroupNameModify", flag = MessageTag.ISPERSISTED)
public class GroupNameMessage extends MessageContentWrapper {
    public String name; //operator
    public String id; //operatorId
    public String groupName; // changeName
    public int type;
    public String msg_id;
    public String group_type;


    public GroupNameMessage() {
    }

    @Override
    public byte[] encode() {
        // Gson writes each non-transient field under its Java name, including group_avatar and
        // avatar_color declared further down. Renaming a field therefore changes the JSON key.
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getAvatar_color() {
        return avatar_color;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public String getGroup_type() {
        return group_type;
    }

    public String getId() {
        return id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Tests chatId as a GROUP conversation in a fixed order: the activity-group check runs first,
     * then the rename check, and the plain group template is the fallback. If both checks would
     * pass, only remarkName fills the activity-group prompt and groupName is not shown.
     */
    public String getShowText( String chatId) {

        // remarkName comes from formatName applied to the operator id and name, so the text may
        // differ from the raw name field.
        String remarkName = ConversationRules.ChatTypeCheck.formatName(getId(), getName());

        if(ConversationRules.ChatTypeCheck.isActivityGroup(chatId, Conversation.ConversationType.GROUP)){
            return String.format(ResourceUtils.getString(R.string.message_chat_activygroup_prompt_named), remarkName);
        }else if(ConversationRules.ChatTypeCheck.isGroupRename(chatId, Conversation.ConversationType.GROUP)){

            return String.format(ResourceUtils.getString(R.string.map_stage_activityspace_news_modifyname), remarkName,getGroupName());
        }else{

            return String.format(ResourceUtils.getString(R.string.message_chat_group_tips_changegroupname), remarkName,getGroupName());
        }

    }

    public int getType() {
        return type;
    }

    public void setAvatar_color(String avatar_color) {
        this.avatar_color = avatar_color;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String group_avatar;
    public String avatar_color;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor one for one. type goes
        // in as an int among the strings.
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, groupName);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, msg_id);
        ParcelUtils.writeToParcel(dest, group_type);
        ParcelUtils.writeToParcel(dest, group_avatar);
        ParcelUtils.writeToParcel(dest, avatar_color);
    }

    public GroupNameMessage(byte[] data) {
        String json = new String(data, StandardCharsets.UTF_8);
        // The JSON is parsed into a separate object and then copied field by field. If fromJson
        // yields null, every field keeps its default: null strings and type 0.
        GroupNameMessage base = GsonUtils.getInstance().fromJson(json, GroupNameMessage.class);

        if (base != null) {
            this.name = base.name;
            this.id = base.id;
            this.groupName = base.groupName;
            this.type = base.type;
            this.msg_id = base.msg_id;
            this.group_type = base.group_type;
            this.group_avatar = base.group_avatar;
            this.avatar_color = base.avatar_color;
        }
    }

    /**
     * Reads in exactly the order writeToParcel wrote. type needs readIntFromParcel because it was
     * written as an int.
     */
    public GroupNameMessage(Parcel in) {
        this.name = ParcelUtils.readFromParcel(in);
        this.id = ParcelUtils.readFromParcel(in);
        this.groupName = ParcelUtils.readFromParcel(in);
        this.type = ParcelUtils.readIntFromParcel(in);
        this.msg_id = ParcelUtils.readFromParcel(in);
        this.group_type = ParcelUtils.readFromParcel(in);
        this.group_avatar = ParcelUtils.readFromParcel(in);
        this.avatar_color = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds Parcelable objects through this static CREATOR, which hands the Parcel to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<GroupNameMessage> CREATOR = new Parcelable.Creator<GroupNameMessage>() {
        @Override
        public GroupNameMessage createFromParcel(Parcel source) {
            return new GroupNameMessage(source);
        }

        @Override
        public GroupNameMessage[] newArray(int size) {
            return new GroupNameMessage[size];
        }
    };
}
