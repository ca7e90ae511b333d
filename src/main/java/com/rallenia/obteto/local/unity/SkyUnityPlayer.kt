/*
 * Implements the Unity player proxy as a plain FrameLayout that does no player work. Each
 * lifecycle, event and loading method has an empty body or returns a fixed value. getParent, post
 * and postDelayed are not overridden here; FrameLayout's inherited View methods satisfy them.
 * asView hands back this same layout, so callers that attach the proxy's view attach an empty
 * container. The single-argument addView is overridden with an empty body.
 */
package com.rallenia.obteto.local.unity

import android.content.Context
import android.content.res.Configuration
import android.view.InputEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep

@Keep
class SkyUnityPlayer(context: Context) : FrameLayout(context), IUnityPlayerProxy {

    companion object {
        const val TAG = "SafeUnityPlayer"

        /**
         * 返回是否要隐藏全局loading和logo
         */
        @JvmStatic
        fun canHideLoadingWhenSceneLoadComplete(scene: String): Boolean {
            // Returns true for every scene name.
            return true
        }
    }

    override fun destroy() {
    }

    override fun asView(): ViewGroup {
        // The proxy and its view are the same object.
        return  this
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun quit() {
    }

    override fun clearScreen() {
    }

    override fun injectEvent(event: InputEvent?): Boolean {
        // Reports every event as consumed without looking at it, including a null event.
        return true
    }

    override fun configurationChanged(newConfig: Configuration) {
    }

    override fun windowFocusChanged(hasFocus: Boolean) {
    }


    /**
     * This override also replaces FrameLayout's one-argument addView, so a child passed through
     * this overload is not attached.
     */
    override fun addView(view: View?) {
    }

    /**
     * Always false, so callers never see a loading state from this player.
     */
    override fun isLoading(): Boolean {
        return false
    }

    override fun showLoading(parent: ViewGroup) {
    }

    override fun hideLoading(condition: () -> Boolean) {
    }

    override fun hideLoading(condition: () -> Boolean, complete: () -> Unit) {
    }

    override fun setLoadingProgressValue(progress: String) {
    }

    override fun isLoadingViewShow(): Boolean {
        return false
    }

    override fun checkResume(): Boolean {
        // Always true regardless of state.
        return true
    }

    /**
     * super的 api
     */
    override fun superPause() {
    }

    override fun superResume() {
    }

    override fun kill() {
    }

}
