/*
 * Declares what a Unity player wrapper offers the rest of the app: lifecycle control, forwarding
 * of input, configuration and focus events, access to its view and its message queue, and a
 * loading overlay with progress text. superPause and superResume are separate entries next to
 * pause and resume. The View-like methods (getParent, post, postDelayed) match View's own
 * signatures, so a View subclass can satisfy them without overriding them.
 */
package com.rallenia.obteto.local.unity

import android.content.res.Configuration
import android.view.InputEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

interface IUnityPlayerProxy {
    fun destroy();

    fun asView(): ViewGroup

    fun pause();

    fun resume();

    fun quit();

    fun clearScreen();

    fun injectEvent(event: InputEvent?): Boolean

    fun configurationChanged(newConfig: Configuration)

    fun windowFocusChanged(hasFocus: Boolean)

    fun getParent(): ViewParent?

    fun addView(view: View?)

    fun postDelayed(r: Runnable, delayMillis: Long): Boolean

    fun post(r: Runnable): Boolean

    fun isLoading(): Boolean

    fun showLoading(parent: ViewGroup): Unit

    /**
     * The caller passes the condition as a lambda, so the implementation decides when to evaluate
     * it. The second overload also takes a completion lambda.
     */
    fun hideLoading(condition: () -> Boolean): Unit

    fun hideLoading(condition: () -> Boolean, complete: () -> Unit): Unit

    fun setLoadingProgressValue(progress: String): Unit

    fun isLoadingViewShow() : Boolean

    fun checkResume(): Boolean

    /**
     * super的 api
     */
    fun superPause();

    fun superResume();

    fun kill();
}
