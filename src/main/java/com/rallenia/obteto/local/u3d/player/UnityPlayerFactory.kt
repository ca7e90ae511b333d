/*
 * Chooses the player proxy to build: a BaseUnityPlayer when FORCE_UNITY is set or
 * UnityBridge.useSkyBridge is false, otherwise a SkyUnityPlayer, with context and listener passed
 * through.
 */
package com.rallenia.obteto.local.u3d.player

import android.content.Context
import com.rallenia.obteto.local.zap.UnityBridge
import com.unity3d.player.IUnityPlayerLifecycleEvents

object UnityPlayerFactory {
    const val FORCE_UNITY = false

    fun build(ctx: Context, listener: IUnityPlayerLifecycleEvents? = null): IPlayerProxy {
        return when {
            FORCE_UNITY || !UnityBridge.useSkyBridge -> BaseUnityPlayer(ctx, listener)
            else -> SkyUnityPlayer(ctx, listener)
        }
    }
}
