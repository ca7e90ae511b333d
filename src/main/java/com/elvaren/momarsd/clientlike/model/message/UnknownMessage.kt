/*
 * Carries the message type, protocol number and error text of a received message that could not be
 * handled, so it can still move through the MessageContent pipeline and across Parcel boundaries.
 * It has no payload of its own: decode leaves it unchanged, encode yields no bytes and getProto
 * reports -1. CREATOR rebuilds it from a Parcel.
 */
package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable

import com.elvaren.momarsd.clientlike.model.ConversationType
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite

import kotlin.jvm.JvmField

/**
 * 接收到异常/无效陌生消息
 */
class UnknownMessage(
    val msgType: Int = -1,
    val proto: Int = -1,
    val errorMessage: String?
) : MessageContent(null), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownMessage> {
            override fun createFromParcel(parcel: Parcel): UnknownMessage {
                return UnknownMessage(parcel)
            }

            override fun newArray(size: Int): Array<UnknownMessage?> {
                return arrayOfNulls(size)
            }
        }

        fun create(msgType: Int, proto: Int, errorMessage: String?): UnknownMessage {
            return UnknownMessage(msgType, proto, errorMessage)
        }
    }

    /**
     * Reads two ints and then a string, in the same order writeToParcel writes msgType, proto and
     * errorMessage, so the two must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun getProto(conversationType: ConversationType): Int {
        return -1
    }

    override fun decode(protobufModel: GeneratedMessageLite<*, *>, localExtra: String?, localDbId:Long?) {

    }

    /**
     * Returning null means this content produces no wire bytes and cannot be re-sent.
     */
    override fun encode(conversationType: ConversationType, localDbId:Long?): ByteString? {
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(msgType)
        parcel.writeInt(proto)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UnknownMessage(msgType=$msgType, proto=$proto, errorMessage=$errorMessage)"
    }


}
