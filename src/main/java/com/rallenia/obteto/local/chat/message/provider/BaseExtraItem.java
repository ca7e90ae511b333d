/*
 * Base class for extra views shown inside a message item. Subclasses supply a layout ID and bind
 * typed data into a holder created from that layout.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

public abstract class BaseExtraItem<T> {
    public ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent, so the caller decides where the view is added.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(this.getLayoutId(), parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    public abstract int getLayoutId();

    public abstract void bindViewHolder(T data, ViewHolder holder, ViewHolder parent, UiMessage uiMessage, int position, List list, IViewProviderListener listener);
}
