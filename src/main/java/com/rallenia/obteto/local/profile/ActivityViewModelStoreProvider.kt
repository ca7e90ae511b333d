/*
 * Resolves the hosting activity's view model store on each call, so view models stored there live
 * as long as the activity.
 */
package com.rallenia.obteto.local.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
