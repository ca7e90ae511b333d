/*
 * Wraps a live-room invite protobuf as an IM message tagged "ZL:LiveRoomInvite". For the PARTY
 * scene, the constructor decodes the invite's bizData into a RoomInviteInfo, and the getInvite*
 * accessors read from it. When the scene differs or decoding fails, inviteInfo stays null and each
 * accessor returns an empty string or 0 instead of null.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.obteto.liveroom.proto.common.RoomInviteInfoOuterClass;
import com.google.protobuf.InvalidProtocolBufferException;
import com.md.im.eh.proto.ObtetoImBody;
import com.md.imlib.MessageTag;

@MessageTag(value = "ZL:LiveRoomInvite", flag = 3)
@SuppressLint("ParcelCreator")
public class LiveRoomInviteMessage extends CommonProtocoMessage<ObtetoImBody.LiveroomInvite> {

    /**
     * Holds a value only when the scene is exactly "PARTY" and bizData parsed without error, so
     * callers go through the getters, which supply defaults.
     */
    private RoomInviteInfoOuterClass.RoomInviteInfo inviteInfo;

    /**
     * Starts as an empty string, so getThumbUrl never hands back null.
     */
    private String thumbUrl = "";

    public LiveRoomInviteMessage(ObtetoImBody.LiveroomInvite message) {
        super(message);
        // This check runs after super(message) because isPartyScene reads the inherited message
        // field. The match is case-sensitive, so a scene of "party" skips decoding.
        if (isPartyScene()) {
            try {
                this.inviteInfo = RoomInviteInfoOuterClass.RoomInviteInfo.parseFrom(message.getBizData());
            } catch (InvalidProtocolBufferException e) {
                // Malformed bizData is only printed; construction still succeeds, with inviteInfo
                // left null.
                e.printStackTrace();
            }
        }
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getInviteIcon() {
        if (inviteInfo != null) {
            return inviteInfo.getIcon();
        }
        return "";
    }

    public String getInviteIconName() {
        if (inviteInfo != null) {
            return inviteInfo.getIconName();
        }
        return "";
    }

    public int getInviteRoomBizType() {
        if (inviteInfo != null) {
            return inviteInfo.getRoomBizType();
        }
        return 0;
    }

    public int getInviteRoomType() {
        if (inviteInfo != null) {
            return inviteInfo.getRoomType();
        }
        return 0;
    }

    public String getInviteShowId() {
        if (inviteInfo != null) {
            return inviteInfo.getShowId();
        }
        return "";
    }

    @Override
    public byte[] encode() {
        return super.encode();
    }

    public boolean isLudoScene() {
        // TextUtils.equals tolerates a null scene and then simply returns false here.
        return TextUtils.equals(message.getScene(), "Ludo");
    }

    public boolean isPartyScene() {
        return TextUtils.equals(message.getScene(), "PARTY");
    }
}
