/*
 * When active is true, scrolls the gesture view to top, reloads the profile and calls
 * applyPaused(true); when false it does nothing.
 */
package com.ralvifen.local.profile

class ListenerStateHandler(
    private val fragment: ProfileDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        if (!active) return
        fragment.binding.profileGestureView.scrollToTop()
        fragment.triggerLoadProfile()
        fragment.applyPaused(true)
    }
}
