/*
 * Declares the callback that receives message models from a local query; the list is declared
 * non-null.
 */
package com.md.im.logic.store;

import com.md.im.logic.message.model.BaseChatModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 本地查询回调
 */
public interface ChatDBModelQueryListener {
  void onQueryChatDBModels(@NotNull List<? extends BaseChatModel> chatModels);
}
