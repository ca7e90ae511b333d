package com.rallenia.obteto.local.chat.ui.adapter;

/**
 * How a message item view reports clicks to the list's owner: clickType is one of the negative
 * MessageClickType codes the providers pass, data the item clicked.
 */
public interface IViewProviderListener<T> {

    void onViewClick(int clickType, T data);

    /**
     * Returns true when the long click was handled.
     */
    boolean onViewLongClick(int clickType, T data);
}
