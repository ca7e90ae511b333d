/*
 * Small extensions for View, TextView, ViewPager2, Context and Fragment: haptic feedback,
 * visibility toggles, click wrapping, rounded clipping, layout-param edits, inflation and toasts.
 * updateLayoutParams and updateMargin delay their changes by 50 ms through postDelayed, while
 * updateLayoutParamsOrDefault applies its change at once. The ViewPager2 helpers either reach
 * private fields by reflection or rely on the fragment tags that FragmentStateAdapter assigns.
 */
package com.ralvifen.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.Typeface
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.yac.common.R
import unnamed.ba5 as ToastUtils

import kotlin.jvm.JvmStatic

object ViewKt {
    @JvmStatic
    fun longPressFeedback(view: View?) {
        // A null view is ignored; FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when the
        // system haptic setting is off.
        view?.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    @JvmStatic
    fun longPressFeedbackLight(view: View) {
        view.performHapticFeedback(
            HapticFeedbackConstants.KEYBOARD_TAP,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }
}

fun TextView.setTextBold(isBold: Boolean = false) {
    typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener { v ->
        onSafeClick(v)
    }
    setOnClickListener(safeClickListener)
}

fun View.setOnSafeClickListener(interval: Int, onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener(interval) { v ->
        onSafeClick(v)
    }
    setOnClickListener(safeClickListener)
}

fun View.refreshVisible(visible: Boolean) {
    // false maps to GONE, not INVISIBLE, so the view also gives up its layout space.
    if (visible) makeVisible()
    else makeGone()
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun ViewPager2.reduceDragSensitivity() {
    // Reads ViewPager2's private inner RecyclerView by reflection; this throws if no field of that
    // name exists.
    val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView").apply {
        isAccessible = true
    }.get(this) as RecyclerView

    val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply {
        isAccessible = true
    }
    val slop = touchSlop.get(recyclerView) as Int
    // Multiplies the slop by six, so 8 px becomes 48 px and a swipe must travel farther before
    // paging starts; each repeated call multiplies again, 48 to 288.
    touchSlop.set(recyclerView, slop * 6)
}

@SuppressLint("DiscouragedPrivateApi")
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // 通过系统 FragmentStateAdapter 规则来找
    val fragmentTag = "f${currentItem}"
    // With the adapter's default item ids equal to positions, page 2 maps to tag "f2"; the result
    // is null when that page's fragment is not in this manager.
    return fragmentManager.findFragmentByTag(fragmentTag)
}

@SuppressLint("DiscouragedPrivateApi")
fun ViewPager2.findFragmentByIndex(
    fragmentManager: FragmentManager,
    index: Int
): Fragment? {
    // 通过系统 FragmentStateAdapter 规则来找, 根据传入的 index 查找
    val fragmentTag = "f${index}"
    return fragmentManager.findFragmentByTag(fragmentTag)
}

fun View.setRoundCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The bounds are read from the view each time the outline is queried, so the rounding
            // follows later size changes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}


inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(crossinline block: (T.() -> Unit)): View {
    // The cast runs now and throws if the params are null or of another type; the edit runs 50 ms
    // later on that same object, while the function returns at once for chaining.
    val layoutParams = layoutParams as T
    postDelayed({
        block(layoutParams)
        setLayoutParams(layoutParams)
    }, 50)
    return this
}

fun View.updateMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    val layoutParams =
        (layoutParams as? ViewGroup.MarginLayoutParams)
    // If the params are not MarginLayoutParams, nothing happens; a null side keeps its current
    // margin.
    layoutParams?.let {
        postDelayed({
            left?.let {
                // left and right set the start and end margins, so in a right-to-left layout they
                // land on the opposite sides.
                layoutParams.marginStart = left
            }
            right?.let {
                layoutParams.marginEnd = right
            }
            top?.let { layoutParams.topMargin = top }
            bottom?.let { layoutParams.bottomMargin = bottom }
            setLayoutParams(layoutParams)
        }, 50)

    }
}

inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParamsOrDefault(
    block: (T.() -> Unit),
    default: () -> T
) {
    (layoutParams as? T ?: default()).apply {
        block(this)
    }.also {
        layoutParams = it
    }
}

fun Context.inflate(@LayoutRes layoutRes: Int, container: ViewGroup? = null): View {
    // attachToRoot is false, so the container only supplies LayoutParams and the caller adds the
    // view.
    return LayoutInflater.from(this).inflate(layoutRes, container, false)
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return context.inflate(layoutRes, this)
}

fun Context.showShortToast(msg: String, gravity: Int = 0) {
    // Only whether gravity is nonzero matters; its value is not passed on.
    if (gravity != 0) ToastUtils.f(17)
    ToastUtils.n(msg)
}

fun View.showShortToast(resId: Int, gravity: Int = 0) {
    if (gravity != 0) ToastUtils.f(17)
    ToastUtils.k(R.layout.toast_corner_24)
    ToastUtils.n(context.getString(resId))
}

fun Fragment.showShortToast(msg: String, gravity: Int = 0) {
    if (gravity != 0) ToastUtils.f(17)
    ToastUtils.k(R.layout.toast_corner_24)
    ToastUtils.n(msg)
}

fun Fragment.showShortToast(resId: Int, gravity: Int = 0) {
    if (gravity != 0) ToastUtils.f(17)
    ToastUtils.k(R.layout.toast_corner_24)
    // With no attached context, getString is skipped and null is passed.
    ToastUtils.n(context?.getString(resId))
}

fun View.showShortToast(msg: String, gravity: Int = 0) {
    if (gravity != 0) ToastUtils.f(17)
    ToastUtils.n(msg)
}
