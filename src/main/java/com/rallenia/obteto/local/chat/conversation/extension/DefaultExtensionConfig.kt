/*
 * Supplies the emoticon tabs for a conversation's input extension: one entry for each registered
 * module that has tabs, followed by a default entry that holds a single EmojiTab.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.chat.conversation.extension.component.emoticon.EmojiTab
import com.rallenia.obteto.local.chat.conversation.extension.component.emoticon.IEmoticonTab
import com.rallenia.obteto.local.chat.conversation.utils.checkIsEmpty

class DefaultExtensionConfig : IExtensionConfig {
    /**
     * Collects the emoticon tabs of every registered module and adds the default emoji tab.
     */
    override fun getEmoticonTabs(
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ): Map<String, List<IEmoticonTab>> {
        // LinkedHashMap keeps the modules in iteration order and puts the default entry last. A
        // module whose simple class name matches an earlier one overwrites that entry.
        val map = LinkedHashMap<String, List<IEmoticonTab>>()
        val list: MutableList<IEmoticonTab> =
            ArrayList()
        for (module in RongExtensionManager.instance.extensionModules) {
            if (!checkIsEmpty(module.emoticonTabs)) {
                map[module.javaClass.simpleName] = module.emoticonTabs as MutableList<IEmoticonTab>
            }
        }
        list.add(EmojiTab())
        map[DEFAULT_TAG] = list
        return map
    }

    companion object {
        private const val DEFAULT_TAG = "DefaultExtensionModule"
    }
}
