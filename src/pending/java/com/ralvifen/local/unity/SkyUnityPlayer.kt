/*
 * SkyUnityPlayer fills the UnityPlayerHost role with a plain FrameLayout and no engine behind it.
 * asView returns the layout itself, and every lifecycle, loading, focus and configuration call
 * does nothing. Each query returns a fixed answer, so callers always see a resumed, never-loading
 * player.
 */
package com.ralvifen.local.unity

import android.content.Context
import android.content.res.Configuration
import android.view.InputEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import unnamed.UnityPlayerHost

/**
 * No-op [UnityPlayerHost] implementation.
 */
@Keep
class SkyUnityPlayer(
    context: Context
) : FrameLayout(context), UnityPlayerHost {
    /**
     * The host is this layout itself, so a container can attach it directly.
     */
    override fun asView(): ViewGroup {
        return this
    }

    override fun superPause() {
    }

    override fun pause() {
    }

    override fun superResume() {
    }

    override fun resume() {
    }

    override fun quit() {
    }

    /**
     * Returning true reports every injected event as consumed, so UnityActivity's motion handling
     * never falls back to super.
     */
    override fun injectEvent(event: InputEvent?): Boolean {
        return true
    }

    override fun configurationChanged(newConfig: Configuration) {
    }

    override fun windowFocusChanged(focus: Boolean) {
    }

    /**
     * This one-argument addView does nothing, so children added through it are never attached.
     */
    override fun addView(child: View?) {
    }

    override fun clearScreen() {
    }

    fun kill() {
    }

    fun checkResume(): Boolean {
        return true
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun showLoading(parent: ViewGroup) {
    }

    fun setLoadingProgressValue(progress: String) {
    }

    override fun hideLoading(condition: () -> Boolean) {
    }

    override fun hideLoading(
        condition: () -> Boolean,
        complete: () -> Unit
    ) {
    }

    fun isLoadingViewShow(): Boolean {
        return false
    }

    fun destroy() {
    }

    companion object {
        const val TAG = "SafeUnityPlayer"

        @JvmStatic
        fun canHideLoadingWhenSceneLoadComplete(scene: String): Boolean {
            return true
        }
    }
}
