/*
 * Reacts to the app bar's expanded flag: when collapsed it scrolls the gesture view to expanded,
 * and when expanded it scrolls to top, reloads the profile and calls applyPaused(false).
 */
package com.ralvifen.local.profile

class AppBarStateHandler(
    private val fragment: ProfileDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        if (!isExpanded) {
            fragment.binding.profileGestureView.scrollToExpanded()
        } else {
            fragment.binding.profileGestureView.scrollToTop()
            fragment.triggerLoadProfile()
            fragment.applyPaused(false)
        }
    }
}
