/*
 * Function object that returns the activity's ViewModelStore, fetched from the activity on each
 * invoke.
 */
package com.ralvifen.local.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider4(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
