/*
 * Lays out the base image in the view and routes edits onto it. setBitmap leads to
 * onWindowChanged, which sets frame (the drawn image rectangle) and clipFrame to the container
 * size and centers them. onScale resizes both, and addPath maps screen paths into image
 * coordinates for LayerDoodle or LayerMosaic. One sticker can be foreSticker, and hidden stickers
 * sit in backStickers, where onDrawStickers paints them. The scroll methods shift StickerView
 * offsets through scrollingY and moveY. Several methods reuse one matrix, and each one resets it
 * with a set call before mapping.
 */
package com.rallenia.obteto.editor.layer.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.editor.layer.sticker.Sticker
import com.rallenia.obteto.editor.layer.sticker.StickerView
import com.rallenia.obteto.editor.layer.view.StickerFreestyleView

/** 贴纸布局管理 */
class LayerManager {

    /** 当前贴纸 */
    var foreSticker: Sticker? = null

    /** 后方贴纸 */
    private val backStickers = mutableListOf<Sticker>()

    private var bitmap: Bitmap? = null
    /**
     * Stays false until a layout has been set from a non-empty window, and onImageChanged sets it
     * back to false.
     */
    private var isInitialHoming = false
    private val frame = RectF() // 底图的最终布局
    /**
     * Container size, last set by onWindowChanged with non-zero sizes.
     */
    private val mWindow = RectF()
    private val matrix = Matrix()

    /** 裁剪框，默认和底图一样大小 */
    val clipFrame = RectF()
    /**
     * Rewritten on every onDrawStickerClip call with the rotated bounds of clipFrame.
     */
    private val tempClipFrame = RectF() // 临时裁剪框，用于旋转画布

    /** 角度 */
    var rotate = 0f

    /** 涂鸦功能 */
    val doodle = LayerDoodle()

    /** 打码功能 */
    val mosaic = LayerMosaic()

    /** 当前图层模式 */
    var mode = LayerMode.NONE
        set(value) {
            if (field == value) return
            // Any front sticker is pushed back before the mode changes, and the mosaic bitmap is
            // then rebuilt for the new mode.
            moveToBackground(foreSticker)
            field = value
            mosaic.makeMosaicBitmap(value, bitmap)
        }

    /** 当前缩放 */
    fun getScale(): Float {
        // Displayed width divided by bitmap pixel width, e.g. 540 / 1080 = 0.5. Without a bitmap
        // the scale is 1.
        return bitmap?.let { frame.width() * 1f / it.width } ?: 1f
    }

    fun setScale(scale: Float) {
        setScale(scale, clipFrame.centerX(), clipFrame.centerY())
    }

    fun setScale(scale: Float, focusX: Float, focusY: Float) {
        // onScale expects a relative factor. To go from 0.5 to 1, it receives 2.
        onScale(scale / getScale(), focusX, focusY) // remain scale
    }


    /**
     * 添加記錄
     *
     * 相对于底图的坐标变换步骤
     * 1. sx, sy     将触点坐标恢复到未缩放的底图上
     * 2. -rotate    将旋转的布局恢复到0°角度，因为缩放是针对底图矩形而言
     * 3. -left, -top将左上角坐标恢复到（0,0）
     * 4. 1/scale    将当前缩放的底图恢复1:1
     */
    fun addPath(path: LayerPath, sx: Float, sy: Float) {
        // The inverse scale: with 0.5 this is 2, so screen distances double in image pixels.
        val scale = 1 / getScale()

        matrix.setTranslate(sx, sy)
        matrix.postRotate(-rotate, clipFrame.centerX(), clipFrame.centerY())
        // Example with no rotation and sx 0: a screen x of 150, with frame.left at 100, becomes
        // (150 - 100) * 2 = 100.
        matrix.postTranslate(-frame.left, -frame.top)
        matrix.postScale(scale, scale)
        path.transform(matrix)
        when (path.mode) {
            LayerMode.DOODLE -> doodle.addPath(path)
            LayerMode.MOSAIC -> {
                // Mosaic brush width is converted into image units as well. Doodle widths are not,
                // because the doodle canvas is scaled when drawn.
                path.width = path.width * scale
                mosaic.addPath(path)
            }
            else -> {}
        }
    }

    /**
     * 添加貼紙
     */
    fun <S : Sticker> addSticker(sticker: S?) {
        sticker?.let { moveToForeground(it) }
    }

    /**
     * 設置起始滾動坐標
     */
    fun <S : Sticker> baseScrollPosition(
        sticker: S?, frameWidth: Int, frameHeight: Int,
        offset: Int, viewGroupHeight: Int, gravity: Int, parentTranslationY: Int,
        initTranslateX: Float = 0f, initTranslateY: Float = 0f
    ) {
        sticker?.setBaseScroll(
            frameWidth, frameHeight,
            offset, viewGroupHeight, gravity, parentTranslationY,
            initTranslateX, initTranslateY
        )
    }

    /**
     * 移至背景
     */
    private fun moveToBackground(sticker: Sticker?) {
        if (sticker == null) return
        // A hidden sticker is stored once in backStickers and drawn by onDrawStickers. A showing
        // sticker only gets dismiss() here and keeps its current place.
        if (!sticker.isShowing) {
            if (!backStickers.contains(sticker)) {
                backStickers.add(sticker)
            }
            if (foreSticker == sticker) {
                foreSticker = null
            }
        } else {
            sticker.dismiss()
        }
    }

    /**
     * 移至前景
     */
    private fun moveToForeground(sticker: Sticker?) {
        if (sticker == null) return
        // The current front sticker is pushed back first, so that it is not lost when foreSticker
        // is replaced.
        moveToBackground(foreSticker)
        if (sticker.isShowing) {
            foreSticker = sticker
            // Only a showing sticker becomes foreSticker here. A hidden one just gets show(), and
            // foreSticker is left unchanged.
            backStickers.remove(sticker)
        } else {
            sticker.show()
        }
    }

    /**
     * 更換圖片時重置布局
     */
    private fun onImageChanged() {
        isInitialHoming = false
        // If the window size is still zero, onWindowChanged returns early and the layout waits for
        // the next size change.
        onWindowChanged(mWindow.width(), mWindow.height())
    }

    /**
     * 初次回正位置
     */
    private fun onInitialHoming(width: Float, height: Float) {
        frame.set(0f, 0f, width, height)
        clipFrame.set(frame)
        // On an empty size, isInitialHoming stays false, so the next onWindowChanged retries.
        if (clipFrame.isEmpty) return
        toBaseHoming()
        isInitialHoming = true
    }

    /**
     * 回正位置
     */
    private fun toBaseHoming() {
        if (clipFrame.isEmpty) return
        // Moves frame and clipFrame together so that clipFrame's center meets the window center,
        // keeping their relative offset.
        matrix.setTranslate(
            mWindow.centerX() - clipFrame.centerX(),
            mWindow.centerY() - clipFrame.centerY()
        )
        matrix.mapRect(frame)
        matrix.mapRect(clipFrame)
    }

    /**
     * 貼紙隱藏時
     */
    fun onDismiss(sticker: Sticker?) {
        moveToBackground(sticker)
    }

    /**
     * 畫底圖
     */
    fun onDrawImage(canvas: Canvas) {
        // The clip is not saved or restored here, so it stays on the canvas for whatever the
        // caller draws next.
        canvas.clipRect(clipFrame)
        bitmap?.let {
            // A null source rectangle stretches the whole bitmap into frame.
            canvas.drawBitmap(it, null, frame, null)
        }
    }

    /**
     * 畫貼紙時的裁剪框
     */
    fun onDrawStickerClip(canvas: Canvas) {
        matrix.setRotate(rotate, clipFrame.centerX(), clipFrame.centerY())
        // mapRect gives the axis-aligned bounds of the rotated clipFrame, so at 45° the clip is
        // larger than clipFrame itself.
        matrix.mapRect(tempClipFrame, clipFrame)
        canvas.clipRect(tempClipFrame)
    }

    /**
     * 畫貼紙
     */
    fun onDrawStickers(canvas: Canvas) {
        if (backStickers.isEmpty()) return
        canvas.save()
        for (sticker in backStickers) {
            // Only hidden stickers are painted onto the canvas here.
            if (sticker.isShowing) continue
            val px = sticker.x + sticker.pivotX
            val py = sticker.y + sticker.pivotY
            canvas.save()
            matrix.setTranslate(sticker.x, sticker.y)
            matrix.postScale(sticker.scale, sticker.scale, px, py)
            matrix.postRotate(sticker.rotation, px, py)
            // Scale and rotate are post-applied about the translated pivot: with x 100 and pivotX
            // 50, scaling happens about 150.
            canvas.concat(matrix)   // translate -> scale -> rotate
            sticker.onSticker(canvas)
            canvas.restore()
        }
        canvas.restore()
    }

    /**
     * 滚动
     */
    fun onLayerScroll(dy: Int) {
        val stickers = mutableListOf<StickerView>()
        // Every stored sticker must be a StickerView, or the cast throws.
        foreSticker?.let { stickers.add(it as StickerView) }
        if (backStickers.isNotEmpty())
            stickers.addAll(backStickers as MutableCollection<out StickerView>)

        // 文字是针对自己整个控件移动，表情只是移动上方虚线范围
        for (it in stickers) {
            // Enabled stickers add dy only to scrollingY, so translationY drops by dy. The others
            // add dy to moveY as well, so their translationY does not change: with dy 30, it goes
            // from 0 to -30 in the first case and stays 0 in the second.
            if (it.isEnabled) {
                // 编辑文字
                it.scrollingY = it.scrollingY + dy
                it.translationY = -it.scrollingY.toFloat() + it.moveY
            } else {
                // 表情
                it.scrollingY = it.scrollingY + dy
                it.moveY = it.moveY + dy
                it.translationY = -it.scrollingY.toFloat() + it.moveY
            }
        }
    }

    /**
     * remove某个图片的处理
     *
     * @param index 当前removed的位置
     * @param view  被移除的图片控件，用其高度计算偏移
     */
    fun onRemoveScroll(recyclerView: RecyclerView,
                       index: Int = 0,
                       view: View) {

        val stickers = mutableListOf<StickerFreestyleView>()
        foreSticker?.let { stickers.add(it as StickerFreestyleView) }
        if (backStickers.isNotEmpty())
            stickers.addAll(backStickers as MutableCollection<out StickerFreestyleView>)

        // 当前删除图片的位置
        var findRect = Rect()
        // If the item has no view, findRect stays at zero and falls into the else branch.
        recyclerView.layoutManager?.findViewByPosition(index)?.getGlobalVisibleRect(findRect)
        // When the visible top is below zero, the item is clipped at the top, so its full height
        // is measured up from the visible bottom instead of down from the top.
        if (findRect.top > 0) {
            findRect.top += recyclerView.computeVerticalScrollOffset()
            findRect.bottom = findRect.top + view.height
        } else {
            findRect.bottom += recyclerView.computeVerticalScrollOffset()
            findRect.top = findRect.bottom - view.height
        }
        Logger.d(TAG, "remove " + index + " picture，position:" + findRect)

        for (it in stickers) {
            // tv的位置，与图片移动位置作比较
            val r = it.rectInViewGroup
            Logger.d(TAG, "text:" + it.editTextBean?.text + "，position:" + r)

            val tvRect = Rect()
            // roundOut grows the float rectangle outward to whole pixels before the containment
            // test.
            r.roundOut(tvRect)

            // 如果本控件的范围也在移除的图片范围内，就跟着移除的图片一起移动
            if (findRect.contains(tvRect)) {
                Logger.d(TAG, "text in the removed image，save position")
                continue
            }
            // 没有交集的范围，则不移动
            if (r.bottom < findRect.top) {
                Logger.d(TAG, "text on the removed image，save position")
                continue
            }
            // Only a sticker whose bottom lies fully below the removed image shifts, up by the
            // removed height: moveY 500 with height 300 becomes 200. A sticker overlapping the
            // image edge is left unchanged.
            if (r.bottom > findRect.bottom) {
                // tv在下方时，可以理解为底图删除了，被移动的只有表情，所以移动100%，保持跟删除图片一样的高度就没问题了
                it.moveY = it.moveY - view.height
                // 回归到当前最新的translationY（因为表情在滚动时，就会减去scrollingY）
                it.translationY = it.moveY - it.scrollingY
                Logger.d(TAG, "text under the removed image，save position")
            }
        }
    }

    /**
     * 移除指定貼圖
     */
    fun onRemoveSticker(sticker: Sticker?) {
        // When both values are null, they count as equal and nothing changes.
        if (foreSticker == sticker) {
            foreSticker = null
        } else {
            sticker?.let { backStickers.remove(it) }
        }
    }

    /**
     * 手勢縮放
     * 限制縮放
     */
    fun onScale(factor: Float, focusX: Float, focusY: Float) {
        if (factor == 1f) return
        var scale = factor
        // 限制縮放的大小
        if (Math.max(clipFrame.width(), clipFrame.height()) >= MAX_SIZE
            || Math.min(clipFrame.width(), clipFrame.height()) <= MIN_SIZE) {
            scale += (1 - scale) / 2
        }
        // 更新高宽
        matrix.setScale(scale, scale, focusX, focusY)
        matrix.mapRect(frame)
        matrix.mapRect(clipFrame)
        // 更新貼圖
        for (sticker in backStickers) {
            matrix.mapRect(sticker.frame)
            val spx = sticker.x + sticker.pivotX
            val spy = sticker.y + sticker.pivotY
            sticker.addScale(scale)
            // Shifts the sticker so that its pivot point follows the center of its rescaled frame.
            sticker.x = sticker.x + sticker.frame!!.centerX() - spx
            sticker.y = sticker.y + sticker.frame!!.centerY() - spy
        }
    }

    /**
     * 手指按下時
     */
    fun onTouchDown(x: Float, y: Float) {
        // The touch position is unused, and any touch-down pushes the front sticker back.
        moveToBackground(foreSticker)
    }

    /**
     * 顯示指定貼圖
     */
    fun onShowing(sticker: Sticker?) {
        if (foreSticker != sticker) {
            moveToForeground(sticker)
        }
    }

    /**
     * 容器大小改變時
     */
    fun onWindowChanged(width: Float, height: Float) {
        // A zero width or height is ignored, so the layout is never built from an empty window.
        if (width == 0f || height == 0f) return
        mWindow.set(0f, 0f, width, height)
        if (!isInitialHoming) {
            onInitialHoming(width, height)
        } else {
            // 首次之后windows变化，底图矩形就要根据新的windows坐标设置
            frame.set(0f, 0f, width, height)
            clipFrame.set(frame)
            matrix.setTranslate(
                mWindow.centerX() - clipFrame.centerX(),
                mWindow.centerY() - clipFrame.centerY()
            )
            matrix.mapRect(frame)        // 底图矩形
            matrix.mapRect(clipFrame)    // 裁剪矩形
        }
    }

    fun release() {
        // The bitmap reference is kept after recycling.
        bitmap?.takeUnless { it.isRecycled }?.recycle()
    }

    /**
     * 拖动改变图片顺序结束后，重置text的translationY等事项
     * @param beforeScrollOffset 拖动图片之前的scrollY
     */
    fun resetScrollWhenAfterDrag(beforeScrollOffset: Int, afterScrollOffset: Int) {
        if (beforeScrollOffset == afterScrollOffset) {
            return
        }
        val stickers = mutableListOf<StickerView>()
        foreSticker?.let { stickers.add(it as StickerView) }
        if (backStickers.isNotEmpty())
            stickers.addAll(backStickers as MutableCollection<out StickerView>)

        for (it in stickers) {
            // 重置为0的时候，要把之前scrollY的滚动、面板的向下移动都考虑进去
            val dy = if (0 == afterScrollOffset) {
                -it.scrollingY
            } else {
                // 其他时候，直说把上下2次的scrollY、面板的差值加过去就可以了
                afterScrollOffset - beforeScrollOffset
            }

            Logger.d(
                "wpy",
                "resetScrollWhenAfterDrag: beforeScrollOffset=$beforeScrollOffset,afterScrollOffset=$afterScrollOffset,scrollingY=${it.scrollingY},dy=$dy"
            )
            // 编辑文字
            if (it.isEnabled) {
                it.scrollingY = it.scrollingY + dy
                it.translationY = -it.scrollingY.toFloat() + it.moveY
            } else {
                // 表情
                it.scrollingY = it.scrollingY + dy
                it.moveY = it.moveY + dy
                it.translationY = -it.scrollingY.toFloat() + it.moveY
            }
        }
    }

    /**
     * 設置底圖
     */
    fun setBitmap(bitmap: Bitmap) {
        // A recycled bitmap is rejected, and the previous one stays in use.
        if (bitmap.isRecycled) return
        this.bitmap = bitmap
        // The mosaic receives the bitmap before the layout is recomputed.
        mosaic.setBitmap(bitmap)
        onImageChanged()
    }

    /**
     * 將當前貼紙移至背景
     */
    fun stickAll() {
        moveToBackground(foreSticker)
    }

    companion object {
        const val TAG = "LayerManager"
        /**
         * Pixel limits on clipFrame's shortest and longest side, checked in onScale.
         */
        private const val MIN_SIZE = 500
        private const val MAX_SIZE = 10000
    }
}
