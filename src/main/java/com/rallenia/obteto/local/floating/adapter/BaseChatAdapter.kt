/*
 * RecyclerView adapter for SpaceChatMessage rows held by AChatHolder; as shown, it binds nothing,
 * reports zero items, returns an empty sender name and ignores added messages, leaving subclasses
 * to override these open hooks.
 */
package com.rallenia.obteto.local.floating.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.local.floating.bean.SpaceChatMessage

open class BaseChatAdapter : RecyclerView.Adapter<AChatHolder<SpaceChatMessage>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AChatHolder<SpaceChatMessage> {
        return super.createViewHolder(parent, viewType) as AChatHolder<SpaceChatMessage>
    }

    override fun onBindViewHolder(holder: AChatHolder<SpaceChatMessage>, position: Int) {

    }

    override fun getItemCount(): Int {
        return 0
    }

    /**
     * The default returns an empty string for any senderUserId.
     */
    open fun getSenderName(senderUserId: String): String {
        return ""
    }

    open fun addMessage(msg: SpaceChatMessage) {

    }

    /**
     * Sends a failed message again; does nothing by default, subclasses decide how.
     */
    open fun resendMsg(msg: SpaceChatMessage) {
    }
}
