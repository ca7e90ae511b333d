/*
 * Top-level shortcut to the single StrangerMessageManager instance.
 */
package com.rallenia.obteto.local.imMessage.stranger

val strangerMsgManager by lazy {
    StrangerMessageManager.instance
}
