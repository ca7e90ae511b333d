/*
 * Displays one image layer and tracks its transform: gesture calls change the view's translation,
 * rotation and a signed scale, and getBindBean takes a snapshot of that state with the loaded
 * EditImageBean. loadImage has Glide fetch the bitmap into the view, then resizes the view so its
 * longer side is the default size and the aspect ratio is kept.
 */
package com.ralvifen.editor.newLayer.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.editor.bean.EditImageBean
import com.ralvifen.editor.db.EditorLayerInfo
import unnamed.BitmapLoadListener
import unnamed.LayerItem
import kotlin.math.abs

class ImageLayerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), LayerItem {

    private val defaultWidth = getDp(232)


    private val defaultHeight = getDp(232)

    /**
     * Signed scale factor, kept apart from scaleX; a negative value means the image is mirrored
     * horizontally.
     */
    private var scale = 1f

    private var flipped = false
    var imageBean: EditImageBean? = null

    override fun getBindBean(): EditorLayerInfo =
        EditorLayerInfo().apply {
            rotation = this@ImageLayerItemView.rotation
            scale = this@ImageLayerItemView.scale
            translationX = this@ImageLayerItemView.translationX
            translationY = this@ImageLayerItemView.translationY
            image = imageBean ?: EditImageBean()
        }


    override fun translateBy(dis: Float, dir: Float) {
        translationX += dis
        translationY += dir
    }

    override fun setSelect(isSelect: Boolean) {
        isSelected = isSelect
    }

    override fun flip() {
        // Flips by negating the stored factor and applying it only to scaleX, so the size stays
        // the same.
        scale = -scale
        scaleX = scale
    }

    override fun scaleBy(verticalScale: Float, horizontalScale: Float, rotation: Float) {
        // Checks the magnitude of the new scale, e.g. scale -1.5 times factor 1.2 gives 1.8, so a
        // mirrored image has the same limits as an unmirrored one.
        if (isScaleValid(abs(verticalScale * scale))) {
            scale *= verticalScale
            scaleX = scale
            scaleY = if (flipped) scale else abs(scale)
        }

    }

    override fun rotateBy(disStart: Float, disEndInv: Float, rotationInc: Float) {
        // Only the first argument is used, as a rotation change in degrees.
        setRotation(rotation + disStart)
    }

    override val MIN_SCALE: Float
        get() = 0.27f


    override val MAX_SCALE: Float
        get() = 1.94f

    override fun hitTest(x: Float, y: Float): Boolean {
        return layerItemViewDelegate.hitTestChild(x, y, this, null)
    }

    override val layerRect: Rect
        get() = Rect().apply { this@ImageLayerItemView.getHitRect(this) }
    val photoId: String?
        get() = imageBean?.photoId

    init {
        setPadding(18, 28, 18, 28)
    }

    /**
     * 添加图片
     */
    fun loadImage(bean: EditImageBean) {
        this.imageBean = bean
        Glide
            .with(this)
            .asBitmap()
            .load(bean.imagePath)
            .listener(object : BitmapLoadListener<Bitmap> {
                override fun onLoaded(resource: Bitmap): Boolean {
                    resizeViewToImage(resource.width, resource.height)
                    return false
                }

            })
            .into(this)
    }


    private fun resizeViewToImage(width: Int, height: Int) {
        var newWidth = defaultWidth
        var newHeight = defaultHeight
        //高度大于宽度，按照高度变化比例调整宽度
        if (height > width) {
            // Portrait case: the height stays at the default and the width shrinks by the same
            // ratio, e.g. a 200x400 bitmap gives half the default width.
            newWidth = (width * (defaultHeight.toFloat() / height)).toInt()
        }
        //宽度大于高度，按照宽度变化比例调整高度
        if (height < width) {
            // Landscape case: newWidth is still the default here, e.g. a 400x200 bitmap gives half
            // the default height; a square bitmap keeps both defaults.
            newHeight = (height * (newWidth.toFloat() / width)).toInt()
        }
        // Posted to the main thread, since the load callback may not run on it.
        runOnUiThread { applyLayoutSize(newWidth, newHeight) }
    }

    private fun applyLayoutSize(width: Int, height: Int) {
        // Expects the view to already have layout params, which it gets once it is added to a
        // parent.
        layoutParams = layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

}
