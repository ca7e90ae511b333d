/*
 * Wraps a protocol Floating body under the tag "ZL:Floating" and encodes it as a JSON object with
 * code and data keys.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;

import com.md.im.eh.proto.ObtetoImBody;
import com.md.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ZL:Floating", flag = 0)
@SuppressLint("ParcelCreator")
public class FloatingMessage extends CommonProtocoMessage<ObtetoImBody.Floating> {

    public FloatingMessage(ObtetoImBody.Floating msg) {
        super(msg);
    }

    @Override
    public byte[] encode() {
        // When the inherited message is null, the object stays empty and the result is the bytes
        // of "{}". A JSONException keeps whatever keys were already put.
        JSONObject jsonObj = new JSONObject();
        try {
            if (message != null) {
                jsonObj.put("code", message.getCode());
                jsonObj.put("data", message.getData());
            }

        } catch (JSONException e) {
        }
        return jsonObj.toString().getBytes();
    }
}
