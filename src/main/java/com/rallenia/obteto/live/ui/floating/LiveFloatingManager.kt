/*
 * Manages the floating bubble that stands in for a minimised live room. FloatingWindowManager
 * drives it through the FloatingCallback methods: ensureAttachedTo builds a LiveFloatingView for
 * an activity, detachFromCurrent drops it, and the drag hooks limit movement and handle release.
 * showFloatingView registers this object as drag interceptor and supplies the view. A release on
 * the icon reopens LiveActivity through jumpByFloating, while a release on the close button closes
 * the live session through liveCommon. The liveFloatingView, intoInfo and startAni fields are
 * shared across these paths and are reset by removeFloatingView.
 */
package com.rallenia.obteto.live.ui.floating

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import com.obteto.liveroom.proto.api.party.ApiRoomUserInto
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.live.ui.LiveActivity
import com.rallenia.obteto.live.ui.viewmodel.LiveCommon
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.live.floating.LiveFloatingStatus

import utils.AppStateObservable

/**
 * intoInfo gates whether a view can be built and is cleared on removal; extra is passed on to
 * LiveActivity when jumping back.
 */
class LiveFloatingManager(
    var intoInfo: RoomIntoInfoOuterClass.RoomIntoInfo?,
    private var liveCommon: LiveCommon,
    var extra: Bundle?,
) : FloatingWindowManager.FloatingCallback, LiveCallBack {
    private var liveFloatingView: LiveFloatingView? = null
    private val TAG = "LiveFloatingManager"
    /**
     * Subtracted from the current time in the close callback to report whole seconds shown.
     */
    var showFloatingTime = 0L
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Keeps the pulse animation to one run per show cycle. removeFloatingView resets it, but
     * detachFromCurrent does not, so re-attaching to another activity restarts only the rotation.
     */
    private var startAni: Boolean = true

    /**
     * 初始化浮窗视图
     */
    private fun initFloatingView(activity: Activity?): LiveFloatingView? {
        MDLog.d(TAG, "initFloatingView live floating view with activity: $activity")
        // Once removeFloatingView has cleared intoInfo, no view is built and the current field
        // value is returned.
        if (intoInfo != null) {
            liveFloatingView = LiveFloatingView(activity ?: AppStateObservable.getTopActivity())
            liveFloatingView?.init(gameIconUrl = intoInfo?.floatingIcon ?: "")
            liveFloatingView?.setCloseCallBack {
                MDLog.d(TAG, "Live floating view close clicked")
                intoInfo?.let { info ->
                    val durationSeconds = ((System.currentTimeMillis() - showFloatingTime) / 1000).toInt()
                    LiveTrackHelper.clickFloatingClose(info, durationSeconds)
                }
                liveCommon.closeLive(false)
            }
            liveFloatingView?.setIconClickCallBack {
                jumpByFloating()
            }
            startFloatingAnimation()
            LiveFloatingStatus.updateFloatingStatus(1)
        }
        return liveFloatingView
    }

    /**
     * 移除浮窗视图
     */
    private fun removeFloatingView() {
        MDLog.d(TAG, "removeFloatingView live floating view")
        stopFloatingAnimation()
        // The interceptor is cleared before remove, so this manager stops receiving drag
        // callbacks.
        FloatingWindowManager.instance?.setDragInterceptor(null)?.remove()
        liveFloatingView = null
        intoInfo = null
        startAni = true
    }

    private fun startFloatingAnimation() {
        startRotateAnimation()
        if (startAni) {
            liveFloatingView?.startAnimation()
            startAni = false
            // The pulse stops after 3 s. The delayed block reads the field when it runs, so it
            // does nothing if the view has been dropped by then.
            val delay: Long = 3000
            runOnUiThreadDelay(delay) { liveFloatingView?.stopAnimation() }
        }
    }

    private fun startRotateAnimation(start: Boolean = true) {
        // The previous animator is cancelled so two animators never drive the icon's rotation at
        // once.
        rotateAnimator?.cancel()
        rotateAnimator = ObjectAnimator.ofFloat(
            liveFloatingView?.binding?.ivGmaeIcon,
            View.ROTATION,
            if (start) 0f else 360f,
            if (start) 360f else 0f
        ).apply {
            duration = 36000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }
    }

    private fun stopFloatingAnimation()  {
        rotateAnimator?.cancel()
        liveFloatingView?.stopAnimation()
    }

    override fun closePage(message: String?) {
        // View teardown goes through runOnUiThreadV2 rather than running directly.
        runOnUiThreadV2 { removeFloatingView() }
    }

    override fun snapToEdge(snapToEnd: Boolean) {
        // A scaleX of -1 mirrors the bubble when it snaps to the start edge, and the rotation
        // direction flips to match.
        liveFloatingView?.scaleX = if (snapToEnd) 1f else -1f
        startRotateAnimation(snapToEnd)
    }

    override fun ensureAttachedTo(activity: Activity?): Boolean {
        // liveCommon is told first, then the view is rebuilt for the new activity. The method
        // returns true even when intoInfo is null and no view was built.
        liveCommon.attachFloating(activity)
        initFloatingView(activity)
        return true
    }

    override fun detachFromCurrent(activity: Activity?): Boolean {
        liveCommon.detachFloating(activity)
        stopFloatingAnimation()
        // Only the view reference is dropped. intoInfo and startAni are kept, so a later
        // ensureAttachedTo can rebuild the view without replaying the pulse.
        liveFloatingView = null
        return true
    }

    override fun onDragStartIntercept(
        event: MotionEvent,
        viewX: Float,
        viewY: Float,
        dx: Int,
        dy: Int
    ): Boolean {
        val context = MainApp.getInstance()
        val floatingHeight = 92.getDpToPx()
        val newY = viewY + dy
        // A drag is accepted only while the new top edge stays strictly below the status bar and
        // more than 92dp above the screen bottom. For example, with a 72 px status bar, a 2400 px
        // screen and 276 px for 92dp, newY must lie between 72 and 2124.
        return newY > ScreenUtils.getStatusBarHeight(context) && newY < ScreenUtils.getScreenHeight(
            context
        ) - floatingHeight
    }

    override fun onDragUp(event: MotionEvent): Boolean {
        // The view decides from the release position whether it was a close or an icon tap.
        liveFloatingView?.onDragUp(event)
        return true
    }

    /**
     * 跳转到直播页面
     */
    public fun jumpByFloating() {
        LiveManager.liveUIStatus = LiveUIStatus.FULL_SCREEN
        LiveFloatingStatus.updateFloatingStatus(2)
        // Falls back to the protobuf default instance when liveCommon has no current room info.
        val info = liveCommon.currentIntoInfo()?.toBuilder()?.build()
            ?: RoomIntoInfoOuterClass.RoomIntoInfo.getDefaultInstance()
        MDLog.d(TAG, "Live floating view icon clicked muted = ${info.muted}")
        LiveTrackHelper.clickFloatingIcon(info)
        // Removal happens before LiveActivity opens and also clears intoInfo.
        removeFloatingView()
        val topActivity = AppStateObservable.getTopActivity()
        val data = ApiRoomUserInto.Response.newBuilder().setIntoInfo(info).build()
        LiveActivity.openLiveActivityFromFloating(topActivity, data, extra)
    }

    /**
     * 显示浮窗视图
     */
    public fun showFloatingView() {
        // While a view is held, this method only logs.
        if (liveFloatingView == null) {
            val topActivity = AppStateObservable.getTopActivity()
            FloatingWindowManager
                .init(topActivity.application)
                .setDragInterceptor(this)
                .setCustomView { context -> liveFloatingView ?: View(AppStateObservable.getTopActivity()) }
                .show()
        }
        MDLog.d(TAG, "Showing live floating view")
    }

    /**
     * 隐藏浮窗视图
     */
    public fun hideFloatingView() {
        MDLog.d(TAG, "Hiding live floating view")
        // Unlike removeFloatingView, this keeps intoInfo and startAni, so the bubble can be
        // rebuilt later.
        FloatingWindowManager.instance?.setDragInterceptor(null)?.hide()
        liveFloatingView = null
    }
}
