/*
 * Describes a message type outside the chat view. isSummaryType checks whether the type applies,
 * and the typed methods then give its conversation list text, its title and its push text.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;

public interface IConversationSummaryProvider<T extends MessageContent> {
    /**
     * 是否可以为此类型
     *
     * @param content 消息实体
     * @return boolean
     */
    boolean isSummaryType(MessageContent content);

    /**
     * 摘要内容
     */
    public Spannable getSummarySpannable(Context context, T content);

    /**
     * 显示名称
     */
    boolean showSummaryWithName();

    /**
     * 消息摘要
     *
     * @param data 消息实体
     */
    CharSequence getMsgSummary(Context context, T data, String target, Conversation conversation);

    /**
     * 指定Title
     */
    default CharSequence getMsgTitle(Context context, T content) {
        // The default is an empty string, not null, so types without a custom title need not
        // override this.
        return "";
    }

    /**
     * 推送消息摘要
     */
    default CharSequence getMsgPushSummary(T content) {
        // The push summary also defaults to an empty string rather than null.
        return "";
    }

    /**
     * 推送标题
     */
    default CharSequence getMsgPushTitle(Context context, T content) {
        return "";
    }
}
