/*
 * Each call builds a new PresentGiftView from the given RongExtension's context.
 */
package com.ralvifen.local.chat.conversation.extension

import com.ralvifen.local.purse.ui.PresentGiftView

class RongExtensionPresentGiftView2(private val rongExtension: RongExtension) : () -> PresentGiftView {
    override fun invoke(): PresentGiftView {
        return PresentGiftView(rongExtension.context)
    }
}
