/*
 * Gives the app one ViewModelStore tied to no screen; ViewModels fetched through
 * appViewModelProvider live as long as this object and can be shared across activities.
 */
package com.rallenia.obteto.common

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class GlobalViewModel(application: Application) : ViewModelStoreOwner {
    private var appViewModelStore: ViewModelStore = ViewModelStore()

    /**
     * Built on first use with the Android factory, so AndroidViewModel subclasses receive the
     * application.
     */
    val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )
    }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore
}
