/*
 * When opened, scrolls to top, reloads the profile and calls applyPaused(true), then sends a chat
 * message JSON whose menuType is "17".
 */
package com.ralvifen.local.profile

import org.json.JSONObject
import unnamed.ChatMessageSender

class XBaseEventHandler(
    private val fragment: ProfileDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        if (!isOpen) return
        fragment.binding.profileGestureView.scrollToTop()
        fragment.triggerLoadProfile()
        fragment.applyPaused(true)
        val sendJson = JSONObject().apply {
            // The value is put as the string "17", not as a number.
            put("menuType", "17")
        }
        ChatMessageSender.getInstance().send(sendJson)
    }
}
