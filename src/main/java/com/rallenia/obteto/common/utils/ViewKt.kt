/*
 * Kotlin extension helpers that shorten common Android view work: inflating layouts, click
 * listeners, toasts, text styling, constraint edits, visibility, layout parameter and margin
 * changes, lookups of ViewPager2 fragments, and reflection tweaks for drag sensitivity and cursor
 * drawables. The functions share no state of their own, except that the toast helpers change the
 * static Toaster configuration. The layout-parameter and margin helpers apply their changes 50 ms
 * after the call, so the view's old values are still in place when they return.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hjq.toast.Toaster
import com.rallenia.obteto.yac.common.R

/**
 * Android View相关扩展
 */

fun Context.inflate(@LayoutRes layoutRes: Int, container: ViewGroup? = null): View =
    LayoutInflater.from(this).inflate(layoutRes, container, false)

/**
 * Passes itself as the container, so the root layout params are built for this group, but because
 * attachToRoot is false the caller must still add the returned view.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    context.inflate(layoutRes, this)



/**
 * 重载View.setOnClickListener方法，转换函数类型参数为匿名内部类
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // SafeClickListener is built with its own default interval here, while the overload below
    // forwards the caller's interval to it.
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun View.setOnSafeClickListener(interval: Int, onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(interval) { onSafeClick(it) })
}

/**
 * Toaster扩展，gravity不为0时居中显示
 */
fun View.showShortToast(msg: String, gravity: Int = Gravity.NO_GRAVITY) {
    // Any gravity other than NO_GRAVITY switches Toaster to CENTER, and the passed value is not
    // used otherwise; the setting stays on the static Toaster, since none of these helpers set it
    // back.
    if (gravity != Gravity.NO_GRAVITY) Toaster.setGravity(Gravity.CENTER)
    Toaster.show(msg)
}

fun View.showShortToast(@StringRes resId: Int, gravity: Int = Gravity.NO_GRAVITY) {
    if (gravity != Gravity.NO_GRAVITY) Toaster.setGravity(Gravity.CENTER)
    // Unlike the String overload on View, this one also switches the shared Toaster view to the
    // rounded layout before showing.
    Toaster.setView(R.layout.toast_corner_24)
    Toaster.show(context.getString(resId))
}

fun Context.showShortToast(msg: String, gravity: Int = Gravity.NO_GRAVITY) {
    if (gravity != Gravity.NO_GRAVITY) Toaster.setGravity(Gravity.CENTER)
    Toaster.show(msg)
}

fun Fragment.showShortToast(msg: String, gravity: Int = Gravity.NO_GRAVITY) {
    if (gravity != Gravity.NO_GRAVITY) Toaster.setGravity(Gravity.CENTER)
    Toaster.setView(R.layout.toast_corner_24)
    Toaster.show(msg)
}

fun Fragment.showShortToast(@StringRes resId: Int, gravity: Int = Gravity.NO_GRAVITY) {
    if (gravity != Gravity.NO_GRAVITY) Toaster.setGravity(Gravity.CENTER)
    Toaster.setView(R.layout.toast_corner_24)
    // The context is null once the fragment is detached, and then null is handed to Toaster.show.
    Toaster.show(context?.getString(resId))
}


/**
 * TextView扩展
 */
fun TextView.setTextBold(isBold: Boolean = true, fontWeight: Int = 600) {
    // From API 28 the numeric weight is honoured (600 by default, 400 when not bold) on the
    // default family; older versions only have BOLD or NORMAL, so fontWeight is ignored there.
    typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(null, if (isBold) fontWeight else 400, false)
    } else {
        Typeface.defaultFromStyle(if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }
}

fun TextView.setTextMiddle(text: String?) {
    setText(text)
    // Negative top padding lifts the glyphs by half the descent, for example descent 8px gives top
    // padding -4; left, right and bottom padding are reset to 0.
    setPadding(0, -(paint.descent() / 2).toInt(), 0, 0)
}


/**
 * ConstraintLayout扩展
 */
fun ConstraintLayout.applyTo(block: ConstraintSet.() -> Unit) {
    // Cloning first keeps every existing constraint, so the block only adds or overrides, and all
    // its edits land in a single applyTo pass.
    val set = ConstraintSet()
    set.clone(this)
    block(set)
    set.applyTo(this)
}

/**
 * lc + 目标边 + 参照边，b=bottom，t=top，s=start，e=end
 */
fun ConstraintSet.lcbb(target: Int, focus: Int) {
    connect(target, BOTTOM, focus, BOTTOM)
}

fun ConstraintSet.lcbt(target: Int, focus: Int) {
    connect(target, BOTTOM, focus, TOP)
}

fun ConstraintSet.lcee(target: Int, focus: Int) {
    connect(target, END, focus, END)
}

fun ConstraintSet.lces(target: Int, focus: Int) {
    connect(target, END, focus, START)
}

fun ConstraintSet.lcse(target: Int, focus: Int) {
    connect(target, START, focus, END)
}

fun ConstraintSet.lcss(target: Int, focus: Int) {
    connect(target, START, focus, START)
}

fun ConstraintSet.lctb(target: Int, focus: Int) {
    connect(target, TOP, focus, BOTTOM)
}

fun ConstraintSet.lctt(target: Int, focus: Int) {
    connect(target, TOP, focus, TOP)
}

/**
 * Each of these layout versions clones and applies separately, so chaining several costs one full
 * constraint pass each; group them in applyTo when combining.
 */
fun ConstraintLayout.lcbb(target: Int, focus: Int) {
    val set = ConstraintSet()
    set.clone(this)
    set.connect(target, BOTTOM, focus, BOTTOM)
    set.applyTo(this)
}

fun ConstraintLayout.lcbt(target: Int, focus: Int) {
    val set = ConstraintSet()
    set.clone(this)
    set.connect(target, BOTTOM, focus, TOP)
    set.applyTo(this)
}

fun ConstraintLayout.lcee(target: Int, focus: Int) {
    val set = ConstraintSet()
    set.clone(this)
    set.connect(target, END, focus, END)
    set.applyTo(this)
}

fun ConstraintLayout.lces(target: Int, focus: Int) {
    val set = ConstraintSet()
    set.clone(this)
    set.connect(target, END, focus, START)
    set.applyTo(this)
}

fun ConstraintLayout.lcse(target: Int, focus: Int) {
    val set = ConstraintSet()
    set.clone(this)
    set.connect(target, START, focus, END)
    set.applyTo(this)
}

fun ConstraintLayout.lcss(target: Int, focus: Int) {
    val set = ConstraintSet()
    set.clone(this)
    set.connect(target, START, focus, START)
    set.applyTo(this)
}

fun ConstraintLayout.lctb(target: Int, focus: Int) {
    val set = ConstraintSet()
    set.clone(this)
    set.connect(target, TOP, focus, BOTTOM)
    set.applyTo(this)
}

fun ConstraintLayout.lctt(target: Int, focus: Int) {
    val set = ConstraintSet()
    set.clone(this)
    set.connect(target, TOP, focus, TOP)
    set.applyTo(this)
}


/**
 * View可见性扩展
 */
fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.refreshVisible(visible: Boolean) {
    // false maps to GONE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.removeOneself() {
    // Without a parent, or with a parent that is not a ViewGroup, nothing happens.
    val oldParent = parent ?: return
    (oldParent as? ViewGroup)?.removeView(this)
}


/**
 * 延迟50ms更新View的LayoutParams
 */
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(
    crossinline block: T.() -> Unit
): View {
    // The params object is captured now but cast and changed 50 ms later; if it is null or not a
    // T, the cast fails inside the posted runnable rather than at the call site.
    val params = layoutParams
    postDelayed({ block(params as T); layoutParams = params }, 50L)
    // Returns at once, before the block has run.
    return this
}

inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParamsOrDefault(
    block: T.() -> Unit, default: () -> T
) {
    // Runs synchronously, and the default is built only when the view has no params yet.
    val params = layoutParams ?: default()
    block(params as T)
    layoutParams = params
}

/**
 * 延迟50ms更新View的Margin，为null的值保持不变
 */
fun View.updateMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams
    // Views whose params are not MarginLayoutParams are left untouched with no error.
    if (params is ViewGroup.MarginLayoutParams) {
        postDelayed({
            // left and right map to start and end margins, so in a right-to-left layout they apply
            // to the opposite physical sides.
            left?.let { params.marginStart = it }
            right?.let { params.marginEnd = it }
            top?.let { params.topMargin = it }
            bottom?.let { params.bottomMargin = it }
            layoutParams = params
        }, 50L)
    }
}


/**
 * ViewPager2扩展
 */
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // FragmentStateAdapter tags its fragments "f" plus the item id, which equals the position only
    // while getItemId is the default; the manager passed in must be the one the adapter uses.
    val tag = "f$currentItem"
    return fragmentManager.findFragmentByTag(tag)
}

fun ViewPager2.findFragmentByIndex(fragmentManager: FragmentManager, index: Int): Fragment? {
    val tag = "f$index"
    return fragmentManager.findFragmentByTag(tag)
}


/**
 * [ViewPager2]降低滑动灵敏度
 */
fun ViewPager2.reduceDragSensitivity() {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlop.isAccessible = true
    val touchSlopValue = touchSlop.get(recyclerView) as Int
    // Raising the inner RecyclerView's private touch slop sixfold means a drag must travel, for
    // example, 96px instead of 16px before paging starts; calling again multiplies once more, and
    // missing fields throw since nothing catches here.
    touchSlop.set(recyclerView, touchSlopValue * 6)
}


/**
 * 兼容安卓各版本光标样式，至安卓9为止是通过反射修改光标，
 * 安卓10开始提供了 [EditText.setTextCursorDrawable] 方法
 */
fun EditText.setCursorDrawableCompat(drawable: Drawable?) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the public setter is used and no reflection runs.
            textCursorDrawable = drawable
        } else {
            try {
                val editorField = TextView::class.java.getDeclaredField("mEditor")
                editorField.isAccessible = true
                val editor = editorField[this]

                val cursorDrawableField = editor.javaClass.getDeclaredField("mCursorDrawable")
                cursorDrawableField.isAccessible = true
                // The editor keeps one cursor drawable per cursor slot, so both slots get the same
                // drawable.
                cursorDrawableField[editor] = arrayOf(drawable, drawable)

            } catch (e: NoSuchFieldException) {
                // Reached only when the editor has no mCursorDrawable field; the outer catch
                // prints and swallows any other reflection failure, leaving the cursor as it was.
                val drawableField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                drawableField.isAccessible = true
                drawableField[this] = drawable
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 背景圆角
 */
fun View.setRoundCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is rebuilt from the view's current size each time it is requested, so
            // the rounded rectangle follows later size changes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without this flag the outline would only shape the shadow; with it, drawing of the
    // background and children is clipped to the rounded rectangle.
    clipToOutline = true
}
