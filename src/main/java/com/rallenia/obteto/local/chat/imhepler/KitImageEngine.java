/*
 * Adds portrait loading to the ImageEngine contract: one variant receives a list row's
 * Conversation and the other the displayed Message, so an implementation can pick its default
 * image from either.
 */
package com.rallenia.obteto.local.chat.imhepler;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;

public  interface KitImageEngine extends ImageEngine {
    void loadConversationListPortrait(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @NonNull ImageView imageView , Conversation conversation);

    void loadConversationPortrait(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView, Message message);
}
