/*
 * Passes its boolean, with the shared height holder and the extension, into a user-switch fetch.
 * RongExtensionShowBoardUnLockHeight1111 handles that fetch's result and sets the panel layout.
 */
package com.ralvifen.local.chat.conversation.extension

import kotlin.jvm.internal.Ref

import utils.UserInfoServiceManager

class RongExtensionShowBoardUnLockHeight111(private val height: Ref.FloatRef, private val rongExtension: RongExtension) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        UserInfoServiceManager.fetchUserSwitch(RongExtensionShowBoardUnLockHeight1111(it,height,rongExtension))

    }
}
