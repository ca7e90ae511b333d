/*
 * Returns the hosting activity's default view model factory on each call, so activity-scoped view
 * models are built by that factory.
 */
package com.rallenia.obteto.local.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
