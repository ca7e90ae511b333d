/*
 * Callback told when a message list is scrolled to its top or bottom.
 */
package com.rallenia.obteto.local.chat.callback;

public interface MessageListScrollTopBottomCallback {
    void onScrolledTop();

    void onScrolledBottom();
}
