/*
 * Abstract base for message payloads that can be parceled and turned to and from protobuf bytes.
 * The per-conversation object name, proto number and counted/persisted flags come from the
 * MessageFlag annotation on the concrete subclass. For each ConversationType, the first annotation
 * entry whose conversationType matches is used. Subclasses implement encode and decode. The base
 * reads and writes mentionedInfo as the first parcel item, so a subclass must call
 * super.writeToParcel before writing its own fields and read them afterwards.
 */
package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable

import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite

abstract  class MessageContent(parcel: Parcel?): Parcelable {

    /**
     * Returns null when the class has no MessageFlag annotation or no entry matches the
     * conversation type.
     */
    open fun getObjectName(conversationType: ConversationType): String? {
        // Guard that returns early when the annotation is absent, so the second lookup below
        // always finds it.
        javaClass.getAnnotation(MessageFlag::class.java)?.values ?: return null;
        return javaClass.getAnnotation(MessageFlag::class.java).values.firstOrNull { it.conversationType == conversationType }?.objectName
    }
    /**
     * Falls back to -1 when there is no annotation or no matching entry.
     */
    open fun getProto(conversationType: ConversationType): Int {
        javaClass.getAnnotation(MessageFlag::class.java)?.values ?: return -1;
        return javaClass.getAnnotation(MessageFlag::class.java).values.firstOrNull { it.conversationType == conversationType }?.proto ?: -1
    }
    /**
     * Returns false unless a matching entry exists and its ctrlFlag is counted.
     */
    open fun isCount(conversationType: ConversationType) : Boolean{
        javaClass.getAnnotation(MessageFlag::class.java)?.values ?: return false;
        return javaClass.getAnnotation(MessageFlag::class.java).values.firstOrNull { it.conversationType == conversationType }?.ctrlFlag?.isCounted ?: false
    }
    open fun isPersisted(conversationType: ConversationType) : Boolean{
        javaClass.getAnnotation(MessageFlag::class.java)?.values ?: return false;
        return javaClass.getAnnotation(MessageFlag::class.java).values.firstOrNull { it.conversationType == conversationType }?.ctrlFlag?.isPersisted ?: false
    }
    /**
     * Empty hook; subclasses may override it.
     */
    open fun setConversationTypeAndPorto(messageType: Int,proto : Int) {
    }
    /**
     * A null result means the content cannot be encoded for that conversation type.
     */
    abstract fun encode(conversationType: ConversationType, localDbId: Long? = 0) : ByteString?;
    /**
     * Fills this instance in place from an already parsed protobuf model.
     */
    abstract  fun decode(protobufModel: GeneratedMessageLite<*, *> , localExtra: String?, localDbId: Long? = 0);
    /**
     * Null means the content adds no searchable text.
     */
    open fun getSearchString(): String? {
        return null
    }
    internal open fun isEmptyMessage():Boolean{
        return false
    }

    /**
     * 是否是给接收方内部处理的消息
     */
    internal open fun isInternalMessage(): Boolean {
        return false
    }

    internal open fun getLocalExtraString(): String? {
        return null
    }
    /**
     * @return 连带发送的消息附加信息一起插入数据库后，是否需要更新内容
     */
    internal open fun needUpdateLocalExtraAfterAttachedToDB(): Boolean {
        return false
    }

    /**
     * 消息连带内容一起插入数据库后的回调
     * @param dbId
     */
    internal open fun onAttachedToDB(dbId: Long) {

    }

    /**
     * Base-class property initializers run before subclass init blocks, so this is always read
     * before any subclass field, matching the write order.
     */
    var mentionedInfo: MentionedInfo? = parcel?.readParcelable(MentionedInfo::class.java.classLoader)

    /**
     * Maps the next int to true for 1 and false for 0; any other value, such as 2, or a null
     * parcel gives null.
     */
    private fun readBooleanOrNull(parcel: Parcel?): Boolean? {
        val result: Boolean?
        val tmp = if (parcel == null) null else parcel.readInt()
        if (tmp != null && tmp == 1) {
            result = true
        } else if (tmp != null && tmp == 0) {
            result = false
        } else {
            result = null
        }
        return result
    }

    /**
     * Writes the first parcel item; overriding subclasses call this before writing their own
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mentionedInfo, flags)
    }
}
