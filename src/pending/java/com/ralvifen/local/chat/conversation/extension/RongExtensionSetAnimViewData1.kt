/*
 * Turns the gift view status off only when sceneType is 2; otherwise it does nothing.
 */
package com.ralvifen.local.chat.conversation.extension

class RongExtensionSetAnimViewData1(private val sceneType: Int, private val rongExtension: RongExtension) : () -> Unit {
    override fun invoke() {
        if (sceneType == 2) rongExtension.setGiftViewStatus(false)
    }
}
