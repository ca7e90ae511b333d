/*
 * Gives a concrete, empty subclass of ASendMessageCallbackAdapter with no overrides.
 */
package com.rallenia.obteto.local.chat.ui.adapter

class SimpleMessageSendCallback : ASendMessageCallbackAdapter() {


}
