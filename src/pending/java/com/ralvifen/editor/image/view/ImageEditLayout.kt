/*
 * Sizes and centres an editing canvas so that a video player, an image view and a layer overlay
 * share one box matching the content's aspect ratio. Setters store an image path, resource,
 * drawable, video size, display ratio or edit bounds, and most of them request a new layout.
 * onMeasure then picks layoutForVideo when both video dimensions are positive and layoutForImage
 * otherwise. Each path computes a box size and the offsets that centre it, measureContent measures
 * the children exactly to that box, and onLayout places them at the stored offsets.
 */
package com.ralvifen.editor.image.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvifen.common.utils.BitmapUtils
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.view.CustomLayout
import com.ralvifen.editor.R
import com.ralvifen.editor.TransformImageView
import com.ralvifen.editor.newLayer.LayerLayout
import java.io.File
import kotlin.math.min
import unnamed.calculateRatio
import unnamed.toBitmap

class ImageEditLayout(context: Context, attrs: AttributeSet?) : CustomLayout(context, attrs) {

    /**
     * Created on first access, which is the addView call in init; it is measured and laid out like
     * the other two content views.
     */
    val playerView: VideoEditPlayerView by lazy { LayoutInflater.from(context).inflate(R.layout.layout_editor_playview, this, false) as VideoEditPlayerView }
    val imageView = TransformImageView(context).apply {
        layoutParams = LayoutParams(-1, -1)
    }
    val layerContentLayout = LayerLayout(context).apply {
        setBackgroundColor(Color.TRANSPARENT)
        layoutParams = LayoutParams(-1, -1)
        clipChildren = false
    }
    val etDesc = TextView(context).apply {
        setTextColor(Color.BLACK)
        setHintTextColor(Color.parseColor("#990B0B0B"))
        setTextSize(14f)
        setBackgroundResource(R.drawable.bg_editor_publish_pic_desc)
        setHint(R.string.editor_publish_text_hint)
        setPadding(getDp(15), getDp(10), getDp(15), getDp(10))
        maxHeight = getDp(86)
        minHeight = getDp(64)
        LayoutParams(-2, -2).apply {
            setMargins(getDp(8), getDp(8), getDp(8), getDp(8))
            layoutParams = this
        }
    }

    /**
     * Both video dimensions stay -1 until setVideoData; hasVideoSize needs both above zero to
     * choose the video layout path.
     */
    private var videoWidth = -1

    private var videoHeight = -1

    /**
     * Views are added in this order, so the layer overlay sits above the image, which sits above
     * the player.
     */
    init {
        addView(playerView)
        addView(imageView)
        addView(layerContentLayout)
        makeInVisible(playerView)
    }

    private var imagePath: String? = null

    private var bottomView: FrameLayout? = null

    private var fullEditRange = false

    /**
     * Set after the first ratio report so sizeCallback fires once; a callback registered after
     * that first report is never invoked.
     */
    private var ratioNotified = false

    private var editSize: SizeF? = null

    private var offsetY: Float = 0F
    private var offsetX = 0F
    private var imageResource = -1

    private var sizeCallback: ((Float) -> Unit)? = null

    private var imageRatio = -1F

    val disPlayStyle: Float get() = imageRatio

    /**
     * -1 means no override; any other value replaces the ratio derived from the content.
     */
    var displayRatioSet: Float = -1F

    var currentDisplayRatio = 0.75F

    /**
     * Runs for its side effects: layoutForImage ignores the returned size and reads imageRatio and
     * currentDisplayRatio instead. It returns null without updating either when no resource is
     * set, the path is empty and the image view has no drawable.
     */
    private fun getShowImageSize(): SizeF? {
        val orientation = when {
            imageResource != -1 -> BitmapUtils.orientationToDegree(90)
            imagePath.isNullOrEmpty() && !File(imagePath.orEmpty()).exists() -> {
                when (imageView.drawable != null) {
                    true -> BitmapUtils.orientationToDegree(90)
                    else -> null
                }
            }
            else -> BitmapUtils.orientationToDegree(BitmapUtils.getBitmapOrientation(context, imagePath))
        } ?: return null

        // Decoding with inJustDecodeBounds fills only outWidth and outHeight; the path wins over
        // the resource, and the drawable's intrinsic size is the last fallback.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        when {
            isNotNullOrEmpty(imagePath) -> BitmapFactory.decodeFile(imagePath, options)
            imageResource != -1 -> BitmapFactory.decodeResource(context.resources, imageResource, options)
            else -> imageView.drawable?.let {
                options.outWidth = it.intrinsicWidth
                options.outHeight = it.intrinsicHeight
            }
        }

        // A 90 or 270 degree orientation swaps the sides, so a 4000x3000 file at 90 gives width
        // 3000 and height 4000.
        val width = if (orientation == 90 || orientation == 270) options.outHeight else options.outWidth
        val height = if (orientation == 90 || orientation == 270) options.outWidth else options.outHeight
        imageRatio = calculateRatio(width.toFloat(), height.toFloat())
        currentDisplayRatio = imageRatio
        if (displayRatioSet != -1F) currentDisplayRatio = displayRatioSet
        if (!ratioNotified) {
            sizeCallback?.invoke(currentDisplayRatio)
            ratioNotified = true
        }
        return SizeF(width.toFloat(), height.toFloat())
    }

    /**
     * Clears the path and resource so getShowImageSize falls back to this drawable's size; no
     * layout is requested here.
     */
    fun setData(drawable: Drawable?) {
        if (drawable == null) return
        imagePath = null
        imageResource = -1
        imageView.setImageResource(0)
        imageView.setImageBitmap(drawable.toBitmap(imageView.width, imageView.height))
        imageView.resetMatrix()
    }

    fun setFullEditRang(fullEditRange: Boolean = false) {
        this.fullEditRange = fullEditRange
    }

    fun setData(imageResource: Int) {
        this.imageResource = imageResource
        this.imageView.resetMatrix()
        requestLayout()
    }

    fun hasVideoSize(): Boolean {
        return videoWidth > 0 && videoHeight > 0
    }

    /**
     * Example with ratio 0.75 in 1080x1920: height 1440 fits, so offsetY is 240 and offsetX 0. In
     * 1080x1200 the height is capped at 1200, width becomes 900 and offsetX 90.
     */
    fun layoutForImage(width: Int, height: Int) {
        getShowImageSize()
        var fh = height.toFloat()
        var fw = width.toFloat()
        when {
            !fullEditRange && editSize == null -> {
                // The 4:3 case takes three quarters of the width directly, so 1080 wide gives 810
                // high; other ratios divide the width by the ratio, treating it as width over
                // height.
                fh = if (currentDisplayRatio == 1.3333334f) {
                    fw / 4f * 3f
                } else {
                    fw / currentDisplayRatio
                }
                offsetY = 0f
                offsetX = 0f
                if (height - fh < 0) {
                    fh = height.toFloat()
                    fw = currentDisplayRatio * fh
                }
                val diff = height.toFloat() - fh
                offsetY = diff / 2
                offsetX = (width - fw) / 2
                if (displayRatioSet == -1F) {
                }
            }
            else -> {
                // With fullEditRange or an edit size, the box fills the available space, clamped
                // to editSize when set, and is centred.
                offsetY = 0f
                offsetX = 0f
                editSize?.let {
                    fw = min(it.width, fw)
                    fh = min(it.height, fh)
                }
                val diffY = (height - fh) / 2
                val diffX = (width - fw) / 2
                offsetX = diffX
                offsetY = diffY
            }
        }
        measureContent(fw, fh)
    }

    /**
     * Same fitting as the image path, but the ratio comes from the stored video size; with
     * fullEditRange the box takes the whole given size.
     */
    fun layoutForVideo(width: Int, height: Int) {
        var fw = width.toFloat()
        var fh = height.toFloat()
        if (fullEditRange) {

        } else {
            imageRatio = calculateRatio(videoWidth.toFloat(), videoHeight.toFloat())
            currentDisplayRatio = imageRatio
            if (displayRatioSet != -1F) currentDisplayRatio = displayRatioSet
            fh = if (currentDisplayRatio == 1.3333334f) {
                fw / 4f * 3f
            } else {
                fw / currentDisplayRatio
            }
            offsetY = 0f
            offsetX = 0f
            if (height - fh < 0) {
                fh = height.toFloat()
                fw = currentDisplayRatio * fh
            }
            val diff = height.toFloat() - fh
            offsetY = diff / 2
            offsetX = (width - fw) / 2
            if (displayRatioSet == -1F) {
            }

            if (!ratioNotified) {
                sizeCallback?.invoke(currentDisplayRatio)
                ratioNotified = true
            }
        }
        measureContent(fw, fh)
    }

    /**
     * Forces the three content views to exactly width by height, truncating fractions toward zero.
     */
    fun measureContent(width: Float, height: Float) {
        playerView.measure(toExactlyMeasureSpec(width.toInt()), toExactlyMeasureSpec(height.toInt()))
        imageView.measure(toExactlyMeasureSpec(width.toInt()), toExactlyMeasureSpec(height.toInt()))
        layerContentLayout.measure(toExactlyMeasureSpec(width.toInt()), toExactlyMeasureSpec(height.toInt()))
        bottomView?.let { autoMeasure(it) }
    }

    fun setSizeCallback(func: (Float) -> Unit) {
        sizeCallback = func
    }

    /**
     * bottomView, when set, is centred horizontally with its bottom edge on the image view's
     * bottom.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        playerView.layout(offsetX.toInt(), offsetY.toInt())
        imageView.layout(offsetX.toInt(), offsetY.toInt())
        layerContentLayout.layout(offsetX.toInt(), offsetY.toInt())
        bottomView?.let {
            it.layout(measuredWidth / 2 - it.measuredWidth / 2, imageView.bottom - it.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (hasVideoSize()) {
            layoutForVideo(width, height)
        } else {
            layoutForImage(width, height)
        }
    }

    fun setData(imagePath: String?) {
        this.imagePath = imagePath
        this.imageView.resetMatrix()
        requestLayout()
    }

    fun setDisplayRatio(ratio: Float) {
        displayRatioSet = ratio
        requestLayout()
    }

    /**
     * Stored without requesting layout, as is fullEditRange; both take effect at the next measure.
     */
    fun setEditSize(size: SizeF) {
        editSize = size
    }

    /**
     * Once both values are positive, measuring switches to the video path and the ratio comes from
     * these dimensions.
     */
    fun setVideoData(videoWidth: Int, videoHeight: Int) {
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        requestLayout()
    }

    companion object {

    }
}
