/*
 * Exposes the activity's ViewModelStore as a function and reads it each time it is invoked.
 */
package com.rallenia.obteto.local

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
