/*
 * Wraps a rock-paper-scissors invite protobuf as a "ZL:RockPaperScissorsInvite" message marked
 * INotShow. encode flattens its round id, timeout, timestamp and both user ids into a JSON object
 * with snake_case keys.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.md.im.eh.proto.ObtetoImBody;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.local.unity.bean.INotShow;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ZL:RockPaperScissorsInvite", flag = 3)
@SuppressLint("ParcelCreator")
public class MoraInviteMessage extends CommonProtocoMessage<ObtetoImBody.RockPaperScissorsInvite> implements INotShow {

    public MoraInviteMessage(ObtetoImBody.RockPaperScissorsInvite message) {
        super(message);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With no wrapped message, the output is the bytes of an empty object, "{}".
            if (message != null) {
                jsonObject.put("round_id", message.getRoundId());
                jsonObject.put("timeout", message.getTimeout());
                jsonObject.put("timestamp", message.getTimestamp());
                jsonObject.put("inviter_uid", message.getInviterUid());
                jsonObject.put("invitee_uid", message.getInviteeUid());
            }
        } catch (JSONException e) {
        }
        // getBytes() without a charset uses the platform default, which is UTF-8 on Android.
        return jsonObject.toString().getBytes();
    }


    /**
     * The Parcel form carries no fields, and the Parcel constructor below correspondingly reads
     * none.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public MoraInviteMessage(Parcel in) {
    }

    public static final Parcelable.Creator<MoraInviteMessage> CREATOR = new Parcelable.Creator<MoraInviteMessage>() {
        @Override
        public MoraInviteMessage createFromParcel(Parcel source) {
            return new MoraInviteMessage(source);
        }

        @Override
        public MoraInviteMessage[] newArray(int size) {
            return new MoraInviteMessage[size];
        }
    };
}
