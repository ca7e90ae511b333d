/*
 * Sends analytics events for floating-window features through LocalTrack. Each event method fills
 * a LocalTrack.Builder with a page, an optional card and card type, and parameters. It then hands
 * the builder to clickCard, viewCard, clickWidget or exposePage. Bundle helpers read the from and
 * floatingId extras from incoming arguments. One floating id is kept in object state by
 * saveCacheFloatingId for the photo-source event, which takes no id, so that saving must happen
 * first. The session id is read from apmTrace anew on each call.
 */
package com.rallenia.obteto.local.floating

import android.os.Bundle
import com.rallenia.obteto.track.LocalTrack
import utils.track.apmTrace

/**
 * 浮窗埋点
 * */

object FloatingTrack {
    /**
     * This is the extras key that getFloatingId reads.
     */
    const val KEY_FLOATING_ID = "floatingId"

    /**
     * A bundle whose from string equals this value counts as the floating scene in
     * isFloatingScene.
     */
    const val FLOATING_SCENE = "FloatingScene"
    const val EXCHANGE_NOW_ACTION_BACK = "back" // 返回
    const val EXCHANGE_NOW_ACTION_PHOTO = "photo" // 发送照片
    const val EXCHANGE_NOW_ACTION_ALBUM = "photo_album" // 从相册中选择
    const val EXCHANGE_NOW_ACTION_REVERSE = "reverse" // 翻转摄像头
    const val EXCHANGE_NOW_ACTION_CANCEL = "cancel" // 取消发送照片
    const val EXCHANGE_NOW_ACTION_SEND = "send" // 确认发送照片
    /**
     * This has the same value, cancel, as EXCHANGE_NOW_ACTION_CANCEL, so the two events can be
     * told apart only by their page and card.
     */
    const val PERMISSION_ACTION_CANCEL = "cancel" // 取消开启权限
    const val PERMISSION_ACTION_SET = "set"
    const val PERMISSION_ACTION_NOT_ALLOW = "not_allow"
    const val PERMISSION_ACTION_ALLOW = "allow"
    const val PERMISSION_ACTION_NOT_ALLOW_REMIND = "not_allow_remind"

    /**
     * 缓存的floatingId，供发送照片卡片曝光时使用
     * */
    private var cacheFloatingId: String? = null

    fun isFloatingScene(bundle: Bundle?): Boolean {
        // The result is false for a null bundle or a missing key, because null never equals
        // FLOATING_SCENE.
        return bundle?.getString("from") == FLOATING_SCENE
    }

    fun getFloatingId(bundle: Bundle?): String {
        // The result is an empty string, never null, when the bundle or key is absent.
        return bundle?.getString(KEY_FLOATING_ID) ?: ""
    }

    fun saveCacheFloatingId(floatingId: String?) {
        // The id is a single value shared by all callers; each call overwrites it, and passing
        // null clears it.
        cacheFloatingId = floatingId
    }

    /**
     * 从ApmTrace中获取浮窗会话id
     * */
    private fun getFloatingSessionId(): String {
        // If the Floating entry is null, Kotlin's Any?.toString() gives the text "null" rather
        // than failing.
        return apmTrace.get()["Floating"].toString()
    }

    // 送浮窗成功-点击卡片进入聊天页
    fun clickFloatingSettleCheck(floatingId: String) {
        LocalTrack.clickCard(
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("floating_card")
                .addParams("floating_id", floatingId)
                .build()
        )
    }

    // 送浮窗成功-浮窗卡片出现
    fun viewFloatingSettleItemTrack(floatingId: String) {
        // This sends the same page, card and floating_id as clickFloatingSettleCheck, but as a
        // view event instead of a click.
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("floating_card")
                .addParams("floating_id", floatingId)
                .build()
        )
    }

    // 即时交换弹窗-点击麦克风权限弹窗
    fun clickFloatingPermissionMicDialogTrack(action: String) {
        // The action string is sent unchanged as action_id on the PageFloatingStart mic permission
        // card.
        LocalTrack.clickCard(
            LocalTrack.Builder()
                .setPage("PageFloatingStart")
                .setCard("request_permission_card")
                .setCType("mic")
                .addParams("action_id", action)
                .build()
        )
    }

    // 即时交换弹窗-麦克风权限弹窗出现时
    fun viewFloatingPermissionMicDialogTrack() {
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage("PageFloatingStart")
                .setCard("request_permission_card")
                .setCType("mic")
                .build()
        )
    }

    // 即时交换图片-点击卡片
    fun exchangeNowPhotoActionTrack(floatingId: String, action: String) {
        // Here the session id is read before the builder lambda is created.
        // exchangeNowPhotoExposeTrack instead reads it inside its lambda, at whatever time
        // exposePage runs that lambda.
        val floatingSessionId = getFloatingSessionId()
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageFloatingExchangePhoto")
                .addParams("floating_id", floatingId)
                .addParams("action_id", action)
                .addParams("floating_session_id", floatingSessionId)
                .build()
        }
    }

    // 即时交换图片-页面曝光
    fun exchangeNowPhotoExposeTrack(floatingId: String) {
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageFloatingExchangePhoto")
                .addParams("floating_id", floatingId)
                .addParams("floating_session_id", getFloatingSessionId())
                .build()
        }
    }

    // 即时交换图片-出现发送照片选项来源
    fun exchangeNowPhotoSendExposeTrack(photoSource: String) {
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage("PageFloatingMatchRoom")
                .setCard("photo_card")
                .addParams("floating_id", cacheFloatingId)
                .addParams("photo_source", photoSource)
                .addParams("floating_session_id", getFloatingSessionId())
                .build()
        )
    }

    // 即时交换相机弹窗-点击指定卡片时
    fun clickFloatingPermissionCameraDialogTrack(action: String) {
        // The card and action_id follow the same layout as the mic dialog, but on
        // PageFloatingMatchRoom with card type camera.
        LocalTrack.clickCard(
            LocalTrack.Builder()
                .setPage("PageFloatingMatchRoom")
                .setCard("request_permission_card")
                .setCType("camera")
                .addParams("action_id", action)
                .build()
        )
    }

    // 即时交换相机弹窗-相机弹窗出现时
    fun viewFloatingPermissionCameraDialogTrack() {
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage("PageFloatingMatchRoom")
                .setCard("request_permission_card")
                .setCType("camera")
                .build()
        )
    }

    // 即时交换详情页出现时
    fun exchangeNowExposeTrack(floatingId: String) {
        // Unlike the other viewCard events here, this one sets no card.
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage("PageFloatingExchange")
                .addParams("floating_id", floatingId)
                .addParams("floating_session_id", getFloatingSessionId())
                .build()
        )
    }
}
