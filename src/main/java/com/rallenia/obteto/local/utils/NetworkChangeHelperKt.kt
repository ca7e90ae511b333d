/*
 * Runs the block at once with the app's current online state.
 */
@file:JvmName("NetworkChangeHelperKt")

package com.rallenia.obteto.local.utils

import com.rallenia.obteto.local.MainApp

fun checkNetwork(block: (Boolean) -> Unit) {
    block.invoke(NetworkChangeHelper.isOnline(MainApp.instance))
}
