/*
 * Maps fragment class names to a bottom-bar flag. A handler tagged for ON_RESUME passes that flag
 * to setBottomBarVisible when the owner is a fragment whose activity implements
 * IShowMainBottomBar. An unlisted fragment throws IllegalArgumentException; owners that are not
 * fragments are ignored.
 */
package com.ralvifen.local.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import unnamed.IShowMainBottomBar
import unnamed.lh
import unnamed.mh
import unnamed.wh

class MainBarBgObserver : lh {
    companion object {
        /**
         * Keys are exact runtime class names matched against javaClass.name, so a subclass of a
         * listed fragment is not found.
         */
        val barBgPages = HashMap<String, Boolean>()
        init {
            barBgPages.put("com.ralvifen.local.fragment.FriendFragment", false)
            barBgPages.put("com.ralvifen.local.unity.fragment.UnitySpaceFragment", true)
            barBgPages.put("com.ralvifen.local.fragment.UserDescFragment", false)
            barBgPages.put("com.ralvifen.local.fragment.ChatFragment", false)
        }
    }

    @wh(Lifecycle.Event.ON_RESUME)
    fun onPageResume(owner: mh) {
        val ownerName = owner.javaClass.name

        if (owner is Fragment) {
            if (!barBgPages.containsKey(ownerName)) {
                throw IllegalArgumentException("MainTabBaseFragment only applies to fragments in the MainActivity.")
            }
            // A null activity fails the is check, so a fragment that is already detached leaves
            // the bar unchanged.
            owner.activity.let {
                if (it is IShowMainBottomBar) {
                    val hasBg: Boolean = barBgPages[ownerName] ?: false
                    (owner.activity as IShowMainBottomBar).setBottomBarVisible(hasBg)
                }
            }
        }
    }
}
