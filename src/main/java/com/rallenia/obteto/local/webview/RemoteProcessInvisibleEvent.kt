/*
 * Tells MultiProcessDialogActivity to finish when isInvisible is true.
 */
package com.rallenia.obteto.local.webview

class RemoteProcessInvisibleEvent(val isInvisible: Boolean)
