/*
 * Builds its dialog as a NoLeakDialog using the fragment's theme, and passes each dismissal to at
 * most one listener. dp2px multiplies by display density and truncates: 1.3dp at density 1.5 gives
 * 1.95, which returns 1. It reads resources, so the fragment must be attached.
 */
package com.rallenia.obteto.common.ui.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.DialogFragment

open class NoLeakDialogFragment : DialogFragment() {

    /**
     * 将设备独立像素（dp）转换为像素（px）
     * 这个方法可以在 DialogFragment 的任何地方调用
     */
    fun dp2px(dpValue: Float): Int {
        // resources 属性可以直接访问当前关联的上下文中的 Resources 对象
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            resources.displayMetrics // resources.displayMetrics 提供了显示信息
        ).toInt()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return NoLeakDialog(requireContext(), theme) // ✅ 自定义 Dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismiss handling. If no listener was set, it does nothing.
        onDismissListener?.onDismiss(dialog)
    }

    // 定义监听器接口
    interface OnDismissListener {
        fun onDismiss(dialog: DialogInterface)
    }

    // 外部设置监听器的Setter方法
    private var onDismissListener: OnDismissListener? = null
    /**
     * Each call replaces the previous listener, so only the latest one receives dismissals.
     */
    open fun setOnDismissListener(listener: OnDismissListener) {
        this.onDismissListener = listener
    }
}
