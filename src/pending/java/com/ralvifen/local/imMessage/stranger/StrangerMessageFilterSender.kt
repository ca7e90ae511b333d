/*
 * Passes a message down the chain only when the MessageTag value of its content class is in
 * nameMessageFilter. Messages with no content, no tag, an empty tag or an unlisted tag return
 * false without proceeding. Tag values are cached per class in nameMap, so the annotation is read
 * once per class.
 */
package com.ralvifen.local.imMessage.stranger

import com.ralvifen.common.utils.isNotNullOrEmpty
import io.rong.imlib.MessageTag
import unnamed.MessageChain
import unnamed.MessageLimitHandler

class StrangerMessageFilterSender : MessageLimitHandler {

    companion object {
        val instance: StrangerMessageFilterSender by lazy { StrangerMessageFilterSender() }
    }

    val nameMap by lazy { HashMap<Class<*>?, String?>() }

    val nameMessageFilter by lazy { arrayOf("RC:TxtMsg",
        "RC:VcMsg",
        "RC:HQVCMsg",
        "ZL:ActiveAction",
        "ZL:PersistenActiveAction",
        "ZL:SayHiEmoji",
        "ZL:PaperImgMsg",
        "ZL:FriendRecommend",
        "ZL:WhatsUp",
        "ZL:GiftPresentMessage") }


    override fun handle(chain: MessageChain): Boolean {
        val message = chain.message()
        val clazz = message.message.content?.javaClass
        if ((clazz == null)) {
            return false
        }
        // A cached tag skips reflection; a class whose tag was empty is never cached, so it is
        // read again on every call.
        val name = nameMap[clazz]
        if (name.isNotNullOrEmpty()) {
            return if (nameMessageFilter.contains(name)) {
                chain.proceed(message)
            } else {
                false
            }
        }
        val value = clazz.getAnnotation(MessageTag::class.java)
        if (value == null ) {
            return false
        }
        if (value.value.isEmpty()) {
            return false
        }
        val str = value.value
        nameMap.put(clazz, str)
        return if (nameMessageFilter.contains(str)) {
            chain.proceed(message)
        } else {
            false
        }
    }
}
