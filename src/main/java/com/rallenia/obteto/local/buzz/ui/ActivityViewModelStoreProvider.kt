/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity, not this fragment.
 */
package com.rallenia.obteto.local.buzz.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
