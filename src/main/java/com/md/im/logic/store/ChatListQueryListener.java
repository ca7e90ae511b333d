/*
 * Declares the callback that receives conversation-list rows from a query; the list is nullable,
 * so implementers must check for null.
 */
package com.md.im.logic.store;

import com.md.im.logic.message.model.db.ChatListModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface ChatListQueryListener {
  void onQueryChatListModels(@Nullable List<? extends ChatListModel> chatListModels);
}
