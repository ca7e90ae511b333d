/*
 * Lets a component handle a back press and return a Boolean result.
 */
package com.rallenia.obteto.local.chat.conversation.extension

interface IOnBackPressed {
    fun onBackPress(): Boolean
}
