package com.rallenia.obteto.local.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory] to its ViewModel delegate.
 */
class MoreSettingActivityViewModelFactory2(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * Read on each call, so the activity's current default factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
