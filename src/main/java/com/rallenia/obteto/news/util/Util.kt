package com.rallenia.obteto.news.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.rallenia.obteto.common.YacBaseApplication
import java.util.concurrent.Executors

/**
 * Resource and screen helpers over the application context set by [init].
 */
object Util {

    private var appContext: Context? = null

    private val executor by lazy { Executors.newCachedThreadPool() }

    private val context: Context
        get() = appContext ?: YacBaseApplication.context

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** The string for [resId]; "" when the id is unknown. */
    @JvmStatic
    fun getString(@StringRes resId: Int): String = try {
        context.getString(resId)
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun f(@StringRes resId: Int): String = getString(resId)

    @JvmStatic
    fun getResString(@StringRes resId: Int): String = getString(resId)

    @JvmStatic
    fun getScreenWidth(): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = context.resources.displayMetrics.heightPixels

    /** Screen width in pixels. */
    @JvmStatic
    fun e(): Int = getScreenWidth()

    /** Hides the soft keyboard shown for [view]'s window. */
    @JvmStatic
    fun g(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Runs [runnable] on a background thread. */
    @JvmStatic
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
