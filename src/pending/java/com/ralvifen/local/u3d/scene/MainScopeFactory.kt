package com.ralvifen.local.u3d.scene

import kotlinx.coroutines.CoroutineScope
import unnamed.MainScope
import unnamed.SingleThreadDispatcher

// Builds a scope backed by a dedicated single thread for the Unity scene stack.
internal object MainScopeFactory : () -> CoroutineScope {
    /**
     * Each call creates a new scope with its own thread, so shared state needs one shared
     * instance.
     */
    override fun invoke(): CoroutineScope = MainScope(SingleThreadDispatcher("UnitySceneStackThread"))
}
