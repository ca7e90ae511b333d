/*
 * Relays a sticker view's touch and lifecycle events to one registered callback, and tracks
 * whether the sticker is showing. show and dismiss flip isShowing and notify only when the state
 * actually changes. dismiss also drops the cached bounds. getFrame computes the view's on-screen
 * bounds from its size, position and scale the first time it is called, and then reuses them until
 * the next dismiss. When no callback is registered, events go nowhere and onRemove returns false.
 */
package com.rallenia.obteto.editor.layer.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View

/**
 * 贴纸助手类，代理实现贴纸各个操作回调方法
 */
class StickerHelper<V>(view: V?) : StickerPortrait, StickerPortrait.Callback
        where V : View, V : Sticker {

    private var stickerView: V? = null
    private var callback: StickerPortrait.Callback? = null
    // Cached on-screen bounds; null until getFrame computes them.
    private var frame: RectF? = null
    private var isShowing = false

    init {
        stickerView = view
    }

    override fun registerCallback(callback: StickerPortrait.Callback) {
        this.callback = callback
    }

    override fun unregisterCallback(callback: StickerPortrait.Callback) {
        // The callback is cleared whatever argument is passed.
        this.callback = null
    }

    override fun <T> onRemove(stickerView: T?): Boolean where T : View, T : Sticker {
        return callback?.onRemove(stickerView) ?: false
    }

    override fun <T> onTouchDown(stickerView: T?, x: Float, y: Float) where T : View, T : Sticker {
        callback?.onTouchDown(stickerView, x, y)
    }

    override fun <T> onTouchPointerDown(stickerView: T?, x: Float, y: Float) where T : View, T : Sticker {
        callback?.onTouchPointerDown(stickerView, x, y)
    }

    override fun <T> onSingleFingerTouchUp(stickerView: T?, x: Float, y: Float) where T : View, T : Sticker {
        callback?.onSingleFingerTouchUp(stickerView, x, y)
    }

    override fun <T> onTouchPointerUp(stickerView: T?, x: Float, y: Float) where T : View, T : Sticker {
        callback?.onTouchPointerUp(stickerView, x, y)
    }

    override fun <T> onTouchMove(stickerView: T?, x: Float, y: Float) where T : View, T : Sticker {
        callback?.onTouchMove(stickerView, x, y)
    }

    override fun <T> onTouchUp(stickerView: T?, x: Float, y: Float) where T : View, T : Sticker {
        callback?.onTouchUp(stickerView, x, y)
    }

    override fun onSticker(canvas: Canvas) {

    }

    override fun <T> onShowing(stickerView: T?) where T : View, T : Sticker {
        stickerView?.invalidate()
        callback?.onShowing(stickerView)
    }

    override fun <T> onDismiss(stickerView: T?) where T : View, T : Sticker {
        // Clearing the cache makes the next getFrame read the view's current geometry.
        frame = null
        stickerView?.invalidate()
        callback?.onDismiss(stickerView)
    }

    override fun show(): Boolean {
        // Calling show again while showing returns false and sends no notification.
        if (!isShowing) {
            isShowing = true
            onShowing(stickerView)
            return true
        }
        return false
    }

    override fun dismiss(): Boolean {
        if (isShowing) {
            isShowing = false
            onDismiss(stickerView)
            return true
        }
        return false
    }

    override fun remove(): Boolean {
        return onRemove(stickerView)
    }

    override fun isShowing(): Boolean {
        return isShowing
    }

    override fun getFrame(): RectF {
        // With no view, an empty rect is returned and nothing is cached.
        val stickerView = stickerView ?: return RectF()
        // Changes to the view's position or scale after this are not seen until onDismiss clears
        // the cache.
        if (frame == null) {
            frame = RectF(0f, 0f, stickerView.width.toFloat(), stickerView.height.toFloat())
            // Example: a 100x50 view at x=10, y=20 with pivot 50,25 and scale 2. Translating gives
            // 10,20,110,70. Scaling around 60,45 then gives -40,-5,160,95. Rotation is not
            // applied.
            val px = stickerView.x + stickerView.pivotX
            val py = stickerView.y + stickerView.pivotY
            val matrix = Matrix()
            matrix.setTranslate(stickerView.x, stickerView.y)
            matrix.postScale(stickerView.scaleX, stickerView.scaleY, px, py)
            matrix.mapRect(frame)
        }
        return frame ?: RectF()
    }

}
