/*
 * Joins the summary, item view and theme contracts into one contract per message type, and
 * getConfig exposes that type's display flags.
 */
package com.rallenia.obteto.local.chat.message.provider;

import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.theme.Themeable;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProvider;

public interface IMessageProvider<T extends MessageContent>
        extends IConversationSummaryProvider<T>, IViewProvider<UiMessage>, Themeable {
    MessageItemProviderConfig getConfig();
}
