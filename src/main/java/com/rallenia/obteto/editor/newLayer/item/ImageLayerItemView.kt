/*
 * Shows one image layer of the editor: bindBean loads the bitmap with Glide, and once it is ready
 * the view is resized to fit a 232dp box with the image's aspect ratio kept. Gesture callbacks
 * then change rotation, scale and translation, and getBindBean copies that state into an
 * EditorLayerInfo. The single scale field is shared by onScale and onClick, and its sign records a
 * horizontal mirror. Until bindBean runs, photoId is null and getBindBean falls back to an empty
 * EditImageBean.
 */
package com.rallenia.obteto.editor.newLayer.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.editor.bean.EditImageBean
import com.rallenia.obteto.editor.db.EditorLayerInfo
import com.rallenia.obteto.editor.newLayer.LayerItemView
import com.rallenia.obteto.editor.util.SimpleRequestListener
import kotlin.math.abs

class ImageLayerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr),
    LayerItemView {

    private val defaultWidth: Int = getDp(232)
    private val defaultHeight: Int = getDp(232)

    private var scale = 1f

    private var cacheBean: EditImageBean? = null

    val photoId: String?
        get() {
            return cacheBean?.photoId
        }

    private var canMirrorVertical = false

    init {
        setPadding(18, 28, 18, 28)
    }

    /**
     * Keeps the longer side at the default size and scales the shorter side to match. For a
     * 1000x2000 portrait image with defaultHeight 600px, width becomes 1000*(600/2000)=300 and
     * height stays 600. A square image keeps both defaults. The change is posted to the UI thread
     * because this is called from Glide's listener.
     */
    private fun updateLayoutParams(resourceWidth: Int, resourceHeight: Int) {
        var width = defaultWidth
        var height = defaultHeight
        if (resourceHeight > resourceWidth) { // (竖图
            width = (resourceWidth * (defaultHeight.toFloat() / resourceHeight)).toInt()
        }
        if (resourceHeight < resourceWidth) { // （横图
            height = (resourceHeight * (width.toFloat() / resourceWidth)).toInt()
        }
        runOnUiThread {
            layoutParams = layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
    }

    fun bindBean(bean: EditImageBean) {
        cacheBean = bean
        Glide.with(this)
            .asBitmap()
            .load(bean.imagePath)
            .listener(object : SimpleRequestListener<Bitmap>() {
                // Returning false lets Glide go on and put the bitmap into this view through
                // into(this).
                override fun onResourceReady(resource: Bitmap): Boolean {
                    updateLayoutParams(
                        resourceWidth = resource.width,
                        resourceHeight = resource.height
                    )
                    return false
                }
            })
            .into(this)
    }

    override fun getLayerRect(): Rect {
        val rect = Rect()
        getHitRect(rect)
        return rect
    }

    override fun checkPointInView(x: Float, y: Float): Boolean {
        return layerItemViewDelegate.isTransformedTouchPointInView(x, y, this, null)
    }

    /**
     * scale is saved with its sign, so a mirrored layer is stored with a negative scale.
     */
    override fun getBindBean(): EditorLayerInfo {
        val bindBean = EditorLayerInfo()
        bindBean.rotation = this.rotation
        bindBean.scale = scale
        bindBean.translationX = translationX
        bindBean.translationY = translationY
        bindBean.image = cacheBean ?: EditImageBean()
        return bindBean
    }

    override fun getMAX_SCALE() = 1.94f

    override fun getMIN_SCALE() = 0.27f

    override fun onRotate(deltaAngle: Float, px: Float, py: Float) {
        rotation += deltaAngle
    }

    /**
     * canScale gets the absolute value because onClick may have made scale negative. For example,
     * with scale -1 and delta 1.2, 1.2 is checked and scale becomes -1.2, scaleX -1.2 and scaleY
     * 1.2 (abs while canMirrorVertical is false).
     */
    override fun onScale(deltaScale: Float, px: Float, py: Float) {
        if (canScale(Math.abs(this.scale * deltaScale))) {
            this.scale *= deltaScale
            scaleX = this.scale
            scaleY = if (canMirrorVertical) this.scale else abs(this.scale)
        }
    }

    override fun onTranslate(deltaX: Float, deltaY: Float) {
        translationX += deltaX
        translationY += deltaY
    }

    override fun setSelect(isSelect: Boolean) {
        isSelected = isSelect
    }

    /**
     * Only the sign is negated, so the magnitude is kept and later onScale calls keep the flip.
     */
    override fun onClick() {
        // 水平镜像翻转
        scale = -scale
        scaleX = scale
    }
}
