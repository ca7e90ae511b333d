/*
 * Abstracts the host that owns the map: ModelMapManager observes getMapLifecycle() to pass resume,
 * pause and destroy on to its layers, and hands this host to each layer's constructor.
 */
package com.rallenia.obteto.local.googleMap.map

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

interface IMapLifecycle {
    fun getMapLifecycle(): Lifecycle

    fun getView(): View?

    fun getLifecycleOwner(): LifecycleOwner

    fun getLifecycleScope(): LifecycleCoroutineScope

    fun getViewModelStoreOwner(): ViewModelStoreOwner
}
