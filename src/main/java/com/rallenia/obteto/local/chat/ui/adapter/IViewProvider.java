package com.rallenia.obteto.local.chat.ui.adapter;

import android.view.ViewGroup;

import java.util.List;

/**
 * One item type of a provider-driven list: says whether it takes an item, creates its holder and
 * binds the item, reporting clicks to the listener.
 */
public interface IViewProvider<T> {

    boolean isItemViewType(T item);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, T t, int position, List<T> list, IViewProviderListener<T> listener);

    default void releaseResource() {
    }
}
