/*
 * Defines an empty message tagged "ZL:FloatingFailed" that also implements INotShow: encode
 * returns a zero-length array and writeToParcel writes nothing. The SuppressLint annotation
 * silences the lint warning about the missing Parcelable CREATOR.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.unity.bean.INotShow;

@MessageTag(value = "ZL:FloatingFailed", flag = 0)
@SuppressLint("ParcelCreator")
public class FloatingFailedMessage extends MessageContentWrapper implements INotShow {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
