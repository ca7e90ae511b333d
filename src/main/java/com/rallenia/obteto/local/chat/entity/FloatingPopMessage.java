/*
 * Wraps a protocol FloatingPop body under the tag "ZL:FloatingPop", adding nothing beyond a
 * constructor that passes the body to CommonProtocoMessage.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;

import com.md.im.eh.proto.ObtetoImBody;
import com.md.imlib.MessageTag;

@MessageTag(value = "ZL:FloatingPop", flag = 0)
@SuppressLint("ParcelCreator")
public class FloatingPopMessage extends CommonProtocoMessage<ObtetoImBody.FloatingPop> {

    public FloatingPopMessage(ObtetoImBody.FloatingPop msg) {
        super(msg);
    }
}
