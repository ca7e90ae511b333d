package com.rallenia.obteto.local.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.rallenia.obteto.databinding.LayoutStreamRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Pull-down header of the content stream: a spinning loading icon while the refresh runs, and a
 * hint line (setHintText, e.g. when the refresh failed) that stays until the next pull starts.
 */
class StreamRefreshHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val binding = LayoutStreamRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var loadingAnimator: ObjectAnimator? =
        ObjectAnimator.ofFloat(binding.loadingView, "rotation", 0f, 360f).apply {
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
        }

    fun setHintText(text: String) {
        binding.tvLoadingHint.text = text
        binding.tvLoadingHint.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (newState == RefreshState.PullDownToRefresh) {
            binding.tvLoadingHint.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadingAnimator?.start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingAnimator?.cancel()
        return super.onFinish(refreshLayout, success)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingAnimator?.cancel()
        loadingAnimator = null
    }
}
