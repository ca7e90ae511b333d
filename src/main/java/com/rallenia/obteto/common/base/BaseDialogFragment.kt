/*
 * A base dialog fragment whose subclasses supply the layout, view binding, theme, window size,
 * dim, gravity, animations and tag through overridable hooks. onCreate applies the style and theme
 * through setupDialogStyle. onCreateView prepares each new dialog window and returns one inflated
 * view that is kept and reused across shows. onStart then writes the hook values into the window's
 * layout attributes. The cancel-on-touch-outside flag lives in a field, so a value set before any
 * dialog exists is still applied when the view is created.
 */
package com.rallenia.obteto.common.base

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.R

abstract class BaseDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "BaseDialogFragment"
        /**
         * Dim amount for the window behind the dialog, applied in onStart; a window's dimAmount
         * runs from 0 (no dimming) to 1 (fully dark).
         */
        private const val DEFAULT_DIM = 0.2f
    }

    private var canceledOnTouchOutside = false
    var contentView: View? = null

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun bindView(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each show makes a new dialog, so its window setup runs every time; the inflated view is
        // kept and reused, so bindView runs only the first time a view is created for this instance.
        // requestFeature must come before content is added to the window, which is why it sits
        // here, ahead of inflation.
        dialog!!.window!!.let { it ->
            it.requestFeature(Window.FEATURE_NO_TITLE)
            // -1 is the sentinel from getWindowAnimations meaning keep the theme's own animations.
            if (getWindowAnimations() != -1) {
                it.setWindowAnimations(getWindowAnimations())
            }
        }
        // Reads cancelOutside rather than the field, so a subclass override of that property
        // decides the flag.
        dialog!!.setCanceledOnTouchOutside(cancelOutside)
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutRes(), container, false)
            bindView(contentView!!)
        }
        // A View can have only one parent, so the reused view is detached from the previous
        // dialog's container before it is returned; otherwise adding it again would throw
        // IllegalStateException.
        contentView?.let { it ->
            it.parent?.let {
                (it as ViewGroup).removeView(contentView)
            }
        }
        return contentView!!
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.let { dialogWindow ->
            val dm = DisplayMetrics()
            // The screen metrics go to getWidth and getHeight, so an override can size by screen;
            // for example, 80% of a 1080 px widthPixels gives 864.
            dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
            val lp = dialogWindow.attributes
            lp.dimAmount = getDimAmount()
            lp.width = getWidth(dm)
            lp.height = getHeight(dm)
            lp.gravity = getGravity()
            // Assigning attributes back is what makes the window apply the changed copy.
            dialogWindow.attributes = lp
        }
    }

    open fun show(fragmentManager: FragmentManager) {
        // Skips showing while already attached, since adding the same fragment twice throws.
        if (isAdded) return
        show(fragmentManager, getFragmentTag())
    }

    open fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        // dialog is null until one is created; the stored field still carries the value into
        // onCreateView.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    open val cancelOutside: Boolean
        get() = canceledOnTouchOutside

    /**
     * 设置Dialog显示的背景,重写自定义样式
     */
    @StyleRes
    open fun getCustomTheme(): Int {
        return R.style.BaseDialogFragment
    }

    /**
     * 设置dialog显示的样式
     */
    open fun getStyle(): Int {
        return STYLE_NO_TITLE
    }

    /**
     * 背景透明度
     */
    open fun getDimAmount(): Float {
        return DEFAULT_DIM
    }

    /**
     * 设置Dialog的宽度
     */
    open fun getWidth(displayMetrics: DisplayMetrics): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 设置Dialog的高度
     */
    open fun getHeight(displayMetrics: DisplayMetrics): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * dialog显示的位置
     */
    open fun getGravity(): Int {
        return Gravity.CENTER
    }
    @StyleRes
    open fun getWindowAnimations(): Int {
        return -1
    }


    /**
     * 样式集合重写该方法
     */
    open fun setupDialogStyle() {
        // 样式
        setStyle(this.getStyle(), this.getCustomTheme())
    }

    /**
     * fragment tag
     */
    open fun getFragmentTag(): String? {
        // Every subclass shares this tag unless it overrides it, so a tag lookup cannot tell them
        // apart.
        return TAG
    }

}
