/*
 * Base for IM message contents whose body is a protobuf message, held in one field that subclasses
 * in this package read and assign directly. encode prints the body as JSON, adds user info under
 * the user key when present, and returns UTF-8 bytes. A null body or any exception gives an empty
 * array.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.util.JsonFormat;
import com.md.imlib.model.MessageContent;

import org.json.JSONObject;

public abstract class CommonProtocoMessage<T extends MessageLite> extends MessageContent {
    @Expose(serialize = false)
    T message;

    public CommonProtocoMessage(T message) {
        this.message = message;
    }

    public CommonProtocoMessage() {
    }

    public T getMessage() {
        return this.message;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    @Override
    public byte[] encode() {
        try {
            if (this.message != null) {
                // The cast is needed because JsonFormat takes full messages, not lite ones; a
                // lite-only body fails the cast, and the catch turns that into an empty result.
                JSONObject jsonObj = new JSONObject(JsonFormat.printer().print((MessageOrBuilder) this.message));
                if (getJSONUserInfo() != null) {
                    jsonObj.putOpt("user", getJSONUserInfo());
                }
                return jsonObj.toString().getBytes("UTF-8");
            }
        } catch (Exception e) {
        }
        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {

    }

    public Boolean canShow() {
        return Boolean.TRUE;
    }
}
