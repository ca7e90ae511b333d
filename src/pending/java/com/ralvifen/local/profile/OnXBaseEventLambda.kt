/*
 * Reacts to the profile detail screen's visibility callback. A hidden state is ignored. On
 * becoming visible, it resets the gesture view's scroll, asks the fragment to load the profile,
 * and then applies the paused state with true, in that order.
 */
package com.ralvifen.local.profile

import com.ralvifen.local.profile.view.ProfileScrollView
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding

internal class OnXBaseEventLambda(private val fragment: ProfileDetailFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (!visible) return
        val binding: FragmentProfileDetailBinding = fragment.binding
        val profileGestureView: ProfileScrollView = binding.profileGestureView
        profileGestureView.resetScroll()
        fragment.triggerLoadProfile()
        fragment.applyPaused(true)
    }
}
