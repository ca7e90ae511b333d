/*
 * Handles the user-switch result. When both the earlier economic switch and this result are true,
 * it writes 264 into the shared height and shows the voice map panel's second line; otherwise it
 * only hides that line.
 */
package com.ralvifen.local.chat.conversation.extension

import kotlin.jvm.internal.Ref

class RongExtensionShowBoardUnLockHeight1111(private val economicSwitch: Boolean, private val height: Ref.FloatRef, private val rongExtension: RongExtension) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (economicSwitch&&it){
            // FloatRef is shared by reference, so the code that created it sees this new height.
            height.element = 264f
            rongExtension.voiceMapPanelOf?.setSecondLineVisible(true)
        }else{
            rongExtension.voiceMapPanelOf?.setSecondLineVisible(false)
        }
    }
}
