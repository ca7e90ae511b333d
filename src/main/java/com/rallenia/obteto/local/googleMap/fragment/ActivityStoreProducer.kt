/*
 * Function object returning the host activity's ViewModelStore, so view models stored there are
 * shared with the activity.
 */
package com.rallenia.obteto.local.googleMap.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
