package com.rallenia.obteto.local.chat.widget;

/**
 * Lets callers take over link taps before the span's default action.
 */
public interface ILinkClickListener {
    /**
     * 需要处理则返回true
     *
     * @param url 超链接地址
     * @return 需要处理则返回true
     */
    boolean onLinkClick(String url);
}
