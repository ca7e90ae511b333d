/*
 * Wraps a SoulmateAiNotify protobuf body as an IM message through CommonProtocoMessage. encode
 * always returns the bytes of an empty JSON object.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;

import com.md.im.eh.proto.ObtetoImBody;
import com.md.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(flag = 0, value = "ZL:SoulmateNoitfy")
@SuppressLint("ParcelCreator")
public class SoulmateNotifyMessage extends CommonProtocoMessage<ObtetoImBody.SoulmateAiNotify> {

    public SoulmateNotifyMessage(ObtetoImBody.SoulmateAiNotify source) {
        super(source);
    }

    @Override
    public byte[] encode() {
        return new JSONObject().toString().getBytes();
    }
}
