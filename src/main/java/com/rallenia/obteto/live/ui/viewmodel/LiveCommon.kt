package com.rallenia.obteto.live.ui.viewmodel

import android.app.Activity
import android.os.Bundle
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass

/**
 * closeLive defaults to switching to the floating window, not a full exit.
 */
interface LiveCommon {

    /**
     * 关闭直播间。
     * @param switchToFloating true: 进入悬浮窗；false: 彻底退出
     * @param data 进入悬浮窗时的附加数据
     */
    fun closeLive(switchToFloating: Boolean = true, data: Bundle? = null)

    /**
     * 关闭直播间，跳转至指定页面。
     * @param callback 跳转回调
     */
    fun closeForJump(callback: () -> Unit)

    /**
     * 直播间悬浮窗挂载。
     * @param activity 希望显示的页面
     */
    fun attachFloating(activity: Activity?)

    /**
     * 直播间从悬浮窗卸载。
     */
    fun detachFloating(activity: Activity?)

    /**
     * May return null, and callers must handle that.
     */
    fun currentIntoInfo(): RoomIntoInfoOuterClass.RoomIntoInfo?

    fun getCurrentRole(): StreamRoleOuterClass.StreamRole
}
