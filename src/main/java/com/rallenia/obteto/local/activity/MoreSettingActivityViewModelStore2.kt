package com.rallenia.obteto.local.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore] to its ViewModel delegate.
 */
class MoreSettingActivityViewModelStore2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * The store is owned by the activity, so ViewModels share its lifecycle.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
