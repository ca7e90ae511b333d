package com.rallenia.obteto.local.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rallenia.obteto.databinding.SendWhatsupPopwindowBinding
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView

/**
 * 发送动画：在发送按钮上方的浮层里播放 Lottie 动画，子类决定动画文件。
 * 按下时 [actionDown] 重置为初始动画，每次 [showAnimation] 计数加一并按次数播放。
 */
abstract class BaseSendAnimation(context: Context) {

    private val binding = SendWhatsupPopwindowBinding.inflate(LayoutInflater.from(context))
    private val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    protected var imageView: RecycleLottieAnimatorView? = binding.imageWhatsup
    private var showCount = 0

    init {
        popupWindow.isClippingEnabled = false
        imageView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (popupWindow.isShowing) popupWindow.dismiss()
            }
        })
    }

    abstract fun setInitAnimation()

    abstract fun setPlayAnimation(showCount: Int)

    /**
     * 为 true 时浮层显示在底部栏（ideaBottomView）上方，否则显示在发送按钮上方
     */
    open fun shouldUseIdeaBottomView(mPage: String): Boolean = false

    fun actionDown() {
        showCount = 0
        setInitAnimation()
    }

    fun resetShowCount() {
        showCount = 0
    }

    fun showAnimation(sendView: View, ideaBottomView: View, mPage: String) {
        showCount++
        setPlayAnimation(showCount)
        val anchor = if (shouldUseIdeaBottomView(mPage)) ideaBottomView else sendView
        if (!anchor.isAttachedToWindow) return
        if (!popupWindow.isShowing) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] - binding.root.measuredHeight)
        }
        imageView?.playAnimation()
    }
}
