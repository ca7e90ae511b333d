/*
 * Sets childHasUpdate and shows the interactive-panel update marker only when an update exists and
 * the conversation is private; otherwise clears and hides both.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.inputpanel

import android.view.View

import com.md.imlib.model.Conversation

internal suspend fun InputPanel.updateChildHasUpdate(hasUpdate: Boolean) {
    childHasUpdate = hasUpdate && mConversationType == Conversation.ConversationType.PRIVATE
    mInteractivePanelHasUpdate.visibility = if (hasUpdate && mConversationType == Conversation.ConversationType.PRIVATE) View.VISIBLE else View.GONE
}
