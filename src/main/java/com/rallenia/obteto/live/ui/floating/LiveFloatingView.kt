/*
 * Floating bubble view that wraps the inflated LiveFloatingBinding layout, showing a Glide-loaded
 * game icon, a close button and a spreading-circle pulse. Taps are not detected by listeners on
 * its children. Instead, the manager forwards drag-release events to onDragUp, which calls the
 * close or icon callback depending on where the release landed.
 */
package com.rallenia.obteto.live.ui.floating

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.LiveFloatingBinding

/**
 * 直播浮窗视图
 * 显示关闭按钮、动画效果
 */
class LiveFloatingView(context: Context?) : LinearLayout(context) {
    
    /**
     * 获取布局绑定
     */
    val binding by lazy { LiveFloatingBinding.inflate(LayoutInflater.from(context)) }
    
    /**
     * 获取视图高度
     */
    fun getViewHeight(): Int {
        // Returns 0 until the layout has been measured.
        return binding.root.measuredHeight
    }
    
    private var closeClickListener: OnClickListener? = null
    private var iconClickListener: OnClickListener? = null

    init {
        // This first access inflates the binding without a parent and adds its root as this
        // layout's child.
        addView(binding.root)
    }
    
    /**
     * 初始化浮窗视图
     */
    fun init(gameIconUrl: String) {
        // The placeholder shows while loading and stays if the URL fails, including the empty
        // string the manager passes when there is no icon.
        Glide.with(binding.ivGmaeIcon).load(gameIconUrl)
            .placeholder(R.mipmap.live_floating_icon_default)
            .into(binding.ivGmaeIcon)
    }
    
    fun destroy() {
    }
    
    /**
     * 设置关闭点击回调
     */
    fun setCloseCallBack(onClickListener: OnClickListener) {
        closeClickListener = onClickListener
    }
    
    /**
     * 设置图标点击回调
     */
    fun setIconClickCallBack(onClickListener: OnClickListener) {
        iconClickListener = onClickListener
    }
    
    /**
     * 拖拽结束处理
     * 处理关闭按钮和图标点击事件
     */
    fun onDragUp(event: MotionEvent): Boolean {
        val rect = Rect()
        binding.ivClose.getHitRect(rect)
        // Any release outside the close button's hit rectangle, which is in its parent's
        // coordinates, counts as an icon tap.
        if (rect.contains(event.x.toInt(), event.y.toInt())) {
            closeClickListener?.onClick(binding.ivClose)
        } else {
            iconClickListener?.onClick(binding.ivGmaeIcon)
        }
        return true
    }

    fun startAnimation() {
        binding.csvSpread.apply {
            // The ring starts at half of 60dp (30dp), is 1.5dp wide and uses a duration of 1000.
            setStartRadius(60.getDpToPx().toFloat() / 2)
            setCircleColor(getColor(R.color.live_floating_bg_shadow))
            setCircleWidth(1.5.getDpToPx().toFloat())
            setDuration(1000)
            startAnimation()
        }
    }

    fun stopAnimation() {
        binding.csvSpread.stopAnimation()
    }


}
