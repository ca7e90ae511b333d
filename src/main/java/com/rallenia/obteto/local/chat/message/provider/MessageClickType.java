package com.rallenia.obteto.local.chat.message.provider;

/**
 * 消息点击类型
 *
 */
public class MessageClickType {
}
