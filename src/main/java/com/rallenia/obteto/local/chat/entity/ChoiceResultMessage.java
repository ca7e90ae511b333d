/*
 * Sends a question body, tagged ZL:MsgQuestion, as the protobuf JSON text of that body. Unlike the
 * base encode, it adds no user info and uses the platform default charset. A null body or a print
 * failure gives the bytes of an empty JSON object, {}.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.md.im.eh.proto.ObtetoImBody;
import com.md.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "ZL:MsgQuestion", flag = 0)
@SuppressLint({"ParcelCreator"})
public class ChoiceResultMessage extends CommonProtocoMessage<ObtetoImBody.MsgQuestion> {
    public ChoiceResultMessage(ObtetoImBody.MsgQuestion vote) {
        super(vote);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (this.message != null) {
                String json = JsonFormat.printer().print(this.message);
                return json.getBytes();
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return jsonObj.toString().getBytes();
    }
}
