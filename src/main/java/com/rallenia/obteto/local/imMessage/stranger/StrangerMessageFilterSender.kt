/*
 * Lets a message continue down the chain only when the MessageTag value on its content class is
 * one of the listed names. Every other case returns false, including null content. Tag values are
 * cached per content class in nameMap after the first lookup.
 */
package com.rallenia.obteto.local.imMessage.stranger

import com.md.imlib.MessageTag
import com.rallenia.obteto.common.utils.isNotNullOrEmpty

class StrangerMessageFilterSender : IMessageSender {
    private val nameMap: HashMap<Class<*>, String> by lazy { hashMapOf() }
    private val nameMessageFilter: Array<String> by lazy {
        arrayOf(
            "RC:TxtMsg",
            "RC:VcMsg",
            "RC:HQVCMsg",
            "ZL:ActiveAction",
            "ZL:PersistenActiveAction",
            "ZL:SayHiEmoji",
            "ZL:PaperImgMsg",
            "ZL:FriendRecommend",
            "ZL:WhatsUp",
            "ZL:GiftPresentMessage"
        )
    }


    override fun send(chain: ISenderChain): Boolean {
        val message = chain.message()
        val messageContent = message.message.content ?: return false

        // A cache hit skips reading the annotation by reflection.
        val string = nameMap[messageContent.javaClass]
        if (string.isNotNullOrEmpty()) {
            return if (nameMessageFilter.contains(string)) {
                chain.proceed(message)
            } else {
                false
            }
        } else {
            // A missing or empty tag is not cached. That class is inspected again on every send.
            val allAnnotations = messageContent.javaClass.getAnnotation(MessageTag::class.java)
                ?: return false
            if (allAnnotations.value.isEmpty()) {
                return false
            }
            nameMap[messageContent.javaClass] = allAnnotations.value
            // For example, content tagged "RC:TxtMsg" is listed, so the result comes from
            // chain.proceed.
            return if (nameMessageFilter.contains(allAnnotations.value)) {
                chain.proceed(message)
            } else {
                false
            }
        }

    }

    companion object {
        val instance: StrangerMessageFilterSender by lazy { StrangerMessageFilterSender() }
    }


}
