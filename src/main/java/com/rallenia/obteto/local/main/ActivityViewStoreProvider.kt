/*
 * Lazily returns the host activity's ViewModelStore, so view models kept there live as long as the
 * activity.
 */
package com.rallenia.obteto.local.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
