/*
 * Sizes a video player view, a transformable image view and a layer layout (plus an optional crop
 * cover and remove layout) to one shared display box whose aspect ratio is chosen from the
 * content. onMeasure picks the video path when both video dimensions are positive, otherwise the
 * image path. Each path computes the box size and the imageViewLeft/imageViewTop offsets, measures
 * every child exactly to that box, and onLayout then places them at those offsets. The ratio is
 * snapped to 3:4, 1:1 or 4:3 by getDisplayStyle unless displayRatioSet, fullEditRange or a custom
 * size overrides it. The first ratio found is reported once through ratioCallback.
 */
package com.rallenia.obteto.editor.image.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SizeF
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.view.CustomLayout
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.TransformImageView
import com.rallenia.obteto.editor.image.view.ImageEditLayout.Companion.DISPLAY_RATIO_1_1
import com.rallenia.obteto.editor.image.view.ImageEditLayout.Companion.DISPLAY_RATIO_3_4
import com.rallenia.obteto.editor.image.view.ImageEditLayout.Companion.DISPLAY_RATIO_4_3
import com.rallenia.obteto.editor.newLayer.LayerLayout

import java.io.File

class ImageEditLayout : CustomLayout {
  companion object {
    /**
     * Ratios are width divided by height, so portrait shapes are below 1 and landscape shapes are
     * above 1.
     */
    const val DISPLAY_RATIO_9_16 = 0.5625f
    const val DISPLAY_RATIO_5_7 = 0.71428573f
    const val DISPLAY_RATIO_3_4 = 0.75f
    const val DISPLAY_RATIO_1_1 = 1f
    const val DISPLAY_RATIO_4_3 = 1.3333334f
  }

  /**
   * Although this is lazy, init adds it right away, so it is created with the layout and then
   * hidden.
   */
  val playerView by lazy {
    LayoutInflater.from(context).inflate(R.layout.layout_editor_playview, this, false) as VideoEditPlayerView
  }
  val imageView = TransformImageView(context).apply {
    layoutParams = LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
  }
  /**
   * With clipChildren off, layer children can draw outside the display box.
   */
  val layerContentLayout: LayerLayout = LayerLayout(context).apply {
    setBackgroundColor(Color.TRANSPARENT)
    layoutParams = LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    clipChildren = false
  }
  val etDesc: TextView = TextView(context).apply {
    setTextColor(Color.BLACK)
    setHintTextColor(Color.parseColor("#990B0B0B"))
    textSize = 14f
    setBackgroundResource(R.drawable.bg_editor_publish_pic_desc)
    setHint(R.string.editor_publish_text_hint)
    setPadding(15.dp, 10.dp, 15.dp, 10.dp)
    // The note's height stays between 64dp and 86dp.
    maxHeight = 86.dp
    minHeight = 64.dp
    layoutParams = LayoutParams(
      FrameLayout.LayoutParams.WRAP_CONTENT,
      FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
      setMargins(8.dp, 8.dp, 8.dp, 8.dp)
    }
  }
  private var removeLayout: FrameLayout? = null

  /**
   * A value of -1 means no video; isVideo needs both dimensions to be above zero.
   */
  private var videoWidth: Int = -1
  private var videoHeight: Int = -1

  var currentDisplayRatio = DISPLAY_RATIO_3_4
  /**
   * A value of -1f means no override. Any other value replaces the computed ratio, but then the
   * image path's ratio branch does not record disPlayWidth/displayHeight.
   */
  var displayRatioSet = -1f
  private var imagePath: String? = null
  private var imageResourceId = -1

  private var imageViewTop = 0f
  private var imageViewLeft = 0f

  private var coverView: CropImageCoverView? = null

  private var ratioCallback: ((Float) -> Unit)? = null
  /**
   * This flag keeps ratioCallback to a single call; nothing here resets it.
   */
  private var isCalled = false
  private var disPlayWidth = 0f;
  private var displayHeight = 0f;
  private var fullEditRange = false
  /**
   * This comes from setEditSize or from the cover's crop rect. When set, the image box is capped
   * to it instead of following a ratio.
   */
  private var mCustomSize: SizeF? = null

  private var needCalculate = true
  /**
   * This 32dp is subtracted from the screen width when rasterizing custom drawables.
   */
  private val margin = DensityUtil.dp2px(32f);

  /**
   * The order of addView calls sets the z-order: player at the bottom, then the image, then the
   * layers. A cover view added later sits above them all.
   */
  init {
    addView(playerView)
    addView(imageView)
    addView(layerContentLayout)

    playerView.makeInVisible()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  /**
   * An http path is fetched asynchronously by Glide. Any other path is only stored; the path is
   * then used to read the image's size while measuring.
   */
  fun setData(imagePath: String?) {
    this.imagePath = imagePath
    if (imagePath?.startsWith("http") == true) {
      Glide.with(context).asBitmap().load(imagePath).apply {
        into(object : CustomTarget<Bitmap>() {
          override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Clearing the path and resource id sends getShowImageSize to the drawable branch,
            // because a URL is not a local file.
            this@ImageEditLayout.imagePath = null
            this@ImageEditLayout.imageResourceId = -1
            imageView.setImageResource(0)
            imageView.setImageBitmap(resource)
            imageView.resetMatrix()
            requestLayout()
          }

          override fun onLoadCleared(placeholder: Drawable?) {

          }
        })
      }
    } else {
      imageView.resetMatrix()
      requestLayout()
    }
  }

  /**
   * The drawable is rasterized at the image view's current size, so its size depends on the view
   * having been laid out.
   */
  fun setData(drawable: Drawable?) {
    if (drawable == null) return
    this.imagePath = null
    this.imageResourceId = -1
    imageView.setImageResource(0)
    imageView.setImageBitmap(drawable.toBitmap(imageView.width, imageView.height))
    imageView.resetMatrix()
  }

  /**
   * Keeping the resource id lets getShowImageSize decode the resource's bounds for the ratio.
   */
  fun setData(imageResource: Int) {
    this.imageResourceId = imageResource
    // -1 is this view's "no resource" (EditPictureEmptyFragment passes it), which has no drawable.
    if (imageResource != -1) imageView.setImageResource(imageResource)
    imageView.resetMatrix()
    requestLayout()
  }

  private fun resizeVideo(size: Float) {
    if (videoWidth != -1) {
      val rotation = videoWidth >= videoHeight
      if (rotation) {
        // Applies to landscape or square video. Example: height 1000 and size 600 give a top
        // offset of 200.
        imageViewTop = (height - size) / 2
      }
    }
  }

  private fun isVideo(): Boolean {
    return videoWidth > 0 && videoHeight > 0
  }


  /**
   * Example: 1080x1920 space with a 1920x1080 video. The ratio is about 1.78, which snaps to 4:3,
   * so the height is 1080/4*3 = 810. The top is (1920-810)/2 = 555 and the left is 0. With
   * fullEditRange set, the box fills the space and the offsets keep their earlier values.
   */
  private fun calculateVideoRatio(width: Int, height: Int) {
    var measuredHeight = 0f
    var measuredWidth = width.toFloat()
    if (fullEditRange) {
      measuredHeight = height.toFloat()
    } else {
      currentDisplayRatio = getDisplayStyle(videoWidth.toFloat(), videoHeight.toFloat())
      // The snapped style is stored before any override, so getClipSize can compare it with the
      // chosen ratio.
      disPlayStyle = currentDisplayRatio
      if (displayRatioSet != -1f) {
        currentDisplayRatio = displayRatioSet
      }
      // For 4:3 the height is computed as width*3/4 directly, rather than dividing by the rounded
      // float constant.
      measuredHeight = if (currentDisplayRatio == DISPLAY_RATIO_4_3) {
        measuredWidth / 4 * 3
      } else {
        (measuredWidth / currentDisplayRatio)
      }
      imageViewTop = 0f
      imageViewLeft = 0f
      // Example: 1080x1000 space at 3:4 gives a height of 1440, which exceeds 1000. The box
      // becomes 750x1000 with a left offset of 165.
      if (height - measuredHeight < 0) { // too tall for the available height: fit to height
        measuredWidth = height * currentDisplayRatio
        measuredHeight = height.toFloat()
      }
      imageViewTop = (height - measuredHeight) / 2f
      imageViewLeft = (width - measuredWidth) / 2
      if (displayRatioSet == -1f) {
        disPlayWidth = measuredWidth
        displayHeight = measuredHeight
      }

      if (!isCalled) {
        ratioCallback?.invoke(currentDisplayRatio)
        isCalled = true
      }
    }

    measureChildView(measuredWidth, measuredHeight)
  }

  private fun calculateImageRatio(width: Int, height: Int) {
    var measuredHeight = 0f
    var measuredWidth = width.toFloat()
    // Called only for its side effects on currentDisplayRatio, disPlayStyle and the callback; the
    // returned size is ignored.
    getShowImageSize()


    if (fullEditRange || mCustomSize != null) {

      imageViewTop = 0f
      imageViewLeft = 0f
      mCustomSize?.let {

        // Example: a 1200x900 custom size in 1080x1920 becomes 1080x900, with a left of 0 and a
        // top of 510.
        measuredWidth = if (it.width > measuredWidth) measuredWidth else it.width
        measuredHeight = if (it.height > height) height.toFloat() else it.height
      } ?: let {
        // With fullEditRange and no custom size, the box is the whole available space.
        measuredHeight = height.toFloat()

      }
      disPlayWidth = measuredWidth
      displayHeight = measuredHeight

      imageViewLeft = (width - measuredWidth) / 2
      imageViewTop = (height - measuredHeight) / 2f
    } else {
      measuredHeight = if (currentDisplayRatio == DISPLAY_RATIO_4_3) {
        measuredWidth / 4 * 3
      } else {
        (measuredWidth / currentDisplayRatio)
      }
      imageViewTop = 0f
      imageViewLeft = 0f
      if (height - measuredHeight < 0) {
        measuredWidth = height * currentDisplayRatio
        measuredHeight = height.toFloat()
      }
      imageViewTop = (height - measuredHeight) / 2f
      imageViewLeft = (width - measuredWidth) / 2
      if (displayRatioSet == -1f) {
        disPlayWidth = measuredWidth
        displayHeight = measuredHeight
      }
    }

    measureChildView(measuredWidth, measuredHeight)
  }

  /**
   * Holds -1f until a ratio has first been computed.
   */
  private var disPlayStyle = -1f

  /**
   * Returns null when there is no resource, local file or drawable; the ratio is then left
   * unchanged. For a local file, the rotation comes from the orientation read by
   * BitmapUtils.getBitmapOrientation.
   */
  private fun getShowImageSize(): SizeF? {
    var rotation: Int? = null
    if (imageResourceId != -1) {
      rotation = BitmapUtils.orientationToDegree(90)
    } else if (!imagePath.isNullOrEmpty() && File(imagePath ?: "").exists()) {
      rotation = BitmapUtils.orientationToDegree(BitmapUtils.getBitmapOrientation(context, imagePath))
    } else if (imageView.drawable != null) {
      rotation = BitmapUtils.orientationToDegree(90)
    }
    if (rotation != null) {
      val options = BitmapFactory.Options()
      // This decodes only outWidth/outHeight, without allocating pixels.
      options.inJustDecodeBounds = true
      if (imagePath.isNotNullOrEmpty()) {
        BitmapFactory.decodeFile(imagePath, options)
      } else if (imageResourceId != -1) {
        BitmapFactory.decodeResource(context.resources, imageResourceId, options)
      } else {
        // Without a path or resource the drawable already set gives the size.
        imageView.drawable?.let {
          options.outWidth = it.intrinsicWidth
          options.outHeight = it.intrinsicHeight
        }
      }
      // A 90 or 270 degree rotation swaps the sides. Example: a 4000x3000 file rotated 90 gives
      // 3000x4000, a ratio of 0.75, so the style is 3:4.
      val w: Float = (if (rotation == 90 || rotation == 270) options.outHeight else options.outWidth).toFloat()
      val h: Float = (if (rotation == 90 || rotation == 270) options.outWidth else options.outHeight).toFloat()
      // When setDisplayRatios was called with showCutRatio false, the caller's ratio is kept.
      if (!useCustomSize) {
        currentDisplayRatio = getDisplayStyle(w, h)
      }
      disPlayStyle = currentDisplayRatio
      if (displayRatioSet != -1f) {
        currentDisplayRatio = displayRatioSet
      }
      if (!isCalled) {
        ratioCallback?.invoke(currentDisplayRatio)
        isCalled = true
      }
      return SizeF(w, h)
    }
    return null
  }

  fun getDisPlayStyle() = disPlayStyle

  /**
   * Exact specs make every layer the same size, so they stay aligned.
   */
  private fun measureChildView(w: Float, h: Float) {
    playerView.measure(w.toInt().toExactlyMeasureSpec(), h.toInt().toExactlyMeasureSpec())
    imageView.measure(w.toInt().toExactlyMeasureSpec(), h.toInt().toExactlyMeasureSpec())
    layerContentLayout.measure(w.toInt().toExactlyMeasureSpec(), h.toInt().toExactlyMeasureSpec())
    coverView?.measure(w.toInt().toExactlyMeasureSpec(), h.toInt().toExactlyMeasureSpec())
    removeLayout?.autoMeasure()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // The spec sizes are used as the available space whatever their mode.
    val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
    val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
    if (isVideo()) {
      calculateVideoRatio(measuredWidth, measuredHeight)
    } else {
      calculateImageRatio(measuredWidth, measuredHeight)
    }
  }

  fun ratioCallback(func: (Float) -> Unit) {
    ratioCallback = func
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    playerView.layout(imageViewLeft.toInt(), imageViewTop.toInt())
    imageView.layout(imageViewLeft.toInt(), imageViewTop.toInt())
    layerContentLayout.layout(imageViewLeft.toInt(), imageViewTop.toInt())
    removeLayout?.let {
      // The remove layout is centered across the whole layout, with its bottom on the image view's
      // bottom edge.
      val left = measuredWidth / 2 - it.measuredWidth / 2
      val top = imageView.bottom - it.measuredHeight
      it.layout(left, top)
    }


    coverView?.layout(imageViewLeft.toInt(), imageViewTop.toInt())

  }

  fun needCalculate(needCalculate: Boolean) {
    this.needCalculate = needCalculate
  }

  private var useCustomSize = false

  /**
   * Passing false does nothing and does not remove an existing cover. Each true call adds another
   * cover view and sets mCustomSize, which switches image measuring to the custom branch.
   */
  fun visibleCoverView(visible: Boolean) {
    if (!visible) return
    coverView = CropImageCoverView(context, null)
    coverView?.layoutParams = LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    addView(coverView)
    coverView?.run {
      val rect = coverView?.cropRect ?: RectF();
      // The crop rect's width and height become the custom size; an empty RectF gives 0x0.
      mCustomSize = SizeF(rect.right - rect.left, rect.bottom - rect.top)

    }
  }

  fun setCustomData(drawable: Drawable?) {
    if (drawable == null) return
    imageView.resetMatrix()
    imagePath = null
    imageResourceId = -1
    imageView.setImageResource(0)

    // The bitmap is as wide as the screen minus 32dp and as tall as the image view currently is.
    imageView.setImageBitmap(drawable.toBitmap(ScreenUtils.getScreenWidth(context) - margin, imageView.height))
  }

  fun setCustomTintData(drawable: Drawable?, tintColor: Int) {
    if (drawable == null) return
    val bitMap = drawable.toBitmap()
    val targetBitmap = Bitmap.createScaledBitmap(
      bitMap,
      ScreenUtils.getScreenWidth(context) - margin,
      imageView.height,
      true
    )
    val resultBitmap = Bitmap.createBitmap(targetBitmap.width, targetBitmap.height, targetBitmap.config)
    val canvas = Canvas(resultBitmap)
    val paint = Paint()
    // SRC_IN keeps each pixel's alpha but replaces its color with tintColor, so opaque areas take
    // the tint and transparent areas stay transparent.
    paint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(targetBitmap, 0f, 0f, paint)
    imageView.resetMatrix()
    imagePath = null
    imageResourceId = -1
    imageView.setImageResource(0)
    imageView.setImageBitmap(resultBitmap)
  }

  /**
   * Written from its caller (PublishPictureFragment's live-photo press): puts the picture back as it was
   * laid out, undoing the gestures' zoom and move, and shows it.
   */
  fun restore() {
    imageView.resetMatrix()
    imageView.visibility = VISIBLE
    requestLayout()
  }

  /**
   * Passing -1f clears the override.
   */
  fun setDisplayRatio(ratio: Float) {
    displayRatioSet = ratio
    requestLayout()
  }

  /**
   * When showCutRatio is false, useCustomSize is set so later image measures keep this ratio. True
   * leaves the flag unchanged. No layout is requested here.
   */
  fun setDisplayRatios(currentDisplayRatio: Float, showCutRatio: Boolean = false) {
    this.currentDisplayRatio = currentDisplayRatio
    when (showCutRatio) {
      true -> {

      }
      else -> {
        useCustomSize = true
      }
    }
  }

  /**
   * Takes effect on the next measure.
   */
  fun setEditSize(size: SizeF) {
    mCustomSize = size
  }

  fun setFullEditRang(fullEditRange: Boolean = false) {
    this.fullEditRange = fullEditRange
  }

  /**
   * Both values positive switch onMeasure to the video path.
   */
  fun setVideoData(videoWidth: Int, videoHeight: Int) {
    this.videoWidth = videoWidth
    this.videoHeight = videoHeight
    requestLayout()
  }
}

/**
 * A zero height returns 3:4, which avoids dividing by zero. Examples: a ratio of 0.7 gives 3:4,
 * 0.8 gives 1:1, 1.2 gives 1:1 and 1.5 gives 4:3.
 */
fun getDisplayStyle(w: Float, h: Float): Float {
  if (h == 0f) return DISPLAY_RATIO_3_4
  val ratio = w / h
  return if (ratio < 1f) {
    if (ratio <= DISPLAY_RATIO_3_4) DISPLAY_RATIO_3_4 else DISPLAY_RATIO_1_1
  } else if (ratio == 1f) {
    DISPLAY_RATIO_1_1
  } else {
    if (ratio >= DISPLAY_RATIO_4_3) DISPLAY_RATIO_4_3 else DISPLAY_RATIO_1_1
  }
}

/**
 * For a 4:3 style, or a 1:1 style with a non-4:3 ratio, the height is kept and the width is
 * derived; otherwise the width is kept. Example: style 1:1, ratio 3:4 and a height of 1080 give
 * 810x1080. Style 3:4, ratio 1:1 and a width of 1080 give 1080x1080.
 */
fun getClipSize(disPlayStyle: Float, currentDisplayRatio: Float, disPlayWidth: Float, displayHeight: Float): FloatArray {
  var width = 0f
  var height = 0f
  if (disPlayStyle == DISPLAY_RATIO_4_3
    || (disPlayStyle == DISPLAY_RATIO_1_1 && currentDisplayRatio != DISPLAY_RATIO_4_3)
  ) {
    width = displayHeight * currentDisplayRatio
    height = displayHeight
  } else {
    width = disPlayWidth
    height = disPlayWidth / currentDisplayRatio
  }
  return floatArrayOf(width, height)
}
