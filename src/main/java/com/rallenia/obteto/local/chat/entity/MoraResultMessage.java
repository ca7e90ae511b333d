/*
 * Wraps a rock-paper-scissors result protobuf as a "ZL:RockPaperScissorsResult" message marked
 * INotShow. encode flattens its round id, the local result and both players' plays into a JSON
 * object with snake_case keys.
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

@MessageTag(value = "ZL:RockPaperScissorsResult", flag = 3)
@SuppressLint("ParcelCreator")
public class MoraResultMessage extends CommonProtocoMessage<ObtetoImBody.RockPaperScissorsResult> implements INotShow {

    public MoraResultMessage(ObtetoImBody.RockPaperScissorsResult message) {
        super(message);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // When the wrapped message is null, no keys are added and the output is "{}".
            if (message != null) {
                jsonObject.put("round_id", message.getRoundId());
                jsonObject.put("my_result", message.getMyResult());
                jsonObject.put("my_play", message.getMyPlay());
                jsonObject.put("peer_play", message.getPeerPlay());
            }
        } catch (JSONException e) {
        }
        // Uses the platform default charset, UTF-8 on Android, to turn the JSON text into bytes.
        return jsonObject.toString().getBytes();
    }


    /**
     * Writes nothing, matching the Parcel constructor, which reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public MoraResultMessage(Parcel in) {
    }

    public static final Parcelable.Creator<MoraResultMessage> CREATOR = new Parcelable.Creator<MoraResultMessage>() {
        @Override
        public MoraResultMessage createFromParcel(Parcel source) {
            return new MoraResultMessage(source);
        }

        @Override
        public MoraResultMessage[] newArray(int size) {
            return new MoraResultMessage[size];
        }
    };
}
