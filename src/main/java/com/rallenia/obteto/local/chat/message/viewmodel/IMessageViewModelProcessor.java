/*
 * Contract for reacting to a click and a long click on one chat message at a given list position,
 * each returning a boolean to its caller.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import com.rallenia.obteto.local.chat.entity.UiMessage;

public interface IMessageViewModelProcessor {

    boolean onViewClick(MessageViewModel viewModel, int position, UiMessage message);

    boolean onViewLongClick(MessageViewModel viewModel, int position, UiMessage message);
}
