/*
 * Listener for interactions in a conversation view: single, double and long clicks on a user's
 * portrait, clicks and long presses on messages, link clicks inside a message, read-receipt state
 * clicks and raw touches on a message's root view. Each handler returns a boolean to its caller.
 */
package com.rallenia.obteto.local.chat.config;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.UserInfo;

public interface ConversationClickListener {
    boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

    boolean onUserPortraitDoubleClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

    boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

    boolean onMessageClick(Context context, View view, Message message);

    boolean onMessageLinkClick(Context context, String link, Message message);

    boolean onMessageLongClick(Context context, View view, int bubbleWidth, Message message);

    boolean onReadReceiptStateClick(Context context, Message message);

    /**
     * Unlike the other handlers, this one gets the raw MotionEvent and no Context.
     */
    boolean onMessageRootViewTouch(View view, MotionEvent event, Message message);
}
