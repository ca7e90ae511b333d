/*
 * Shows up to four fixed-size rounded thumbnails in a horizontal row, loading each URL as a bitmap
 * with Glide. The init block builds all four image views once. Each setImages call then cancels
 * every earlier load, hides every view, and reveals only as many views as it has items, in list
 * order. Each view draws a grey rounded fill under its image and a light border over it, and its
 * outline clips the content to the same corner radius. Items whose type is "1" get a centred play
 * icon as a foreground once their bitmap arrives, and the next setImages call removes it.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.R
import com.rallenia.obteto.local.model.UserVisions

class ProfileFloatImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val maxImageCount = 4
    private val imageViews = ArrayList<ImageView>(maxImageCount)
    /**
     * One Glide target per slot, kept so the next setImages call can clear that slot's pending or
     * finished load before the view is reused.
     */
    private val loadTargets = arrayOfNulls<CustomTarget<Bitmap>>(maxImageCount)

    // 尺寸常量
    private val imageCornerRadius = 8.dp.toFloat()
    private val imageBorderWidth = 1.dp
    private val imageSpacing = 8.dp
    private val defaultImageSize = 74.dp
    private val paddingHorizontal = 16.dp
    private val paddingTop = 12.dp
    private val paddingBottom = 16.dp
    private val bgColor = Color.parseColor("#F5F5F5")
    private val borderColor = Color.parseColor("#E0E0E0")
    private val mainHandler = Handler(Looper.getMainLooper())

    // 尺寸常量
    private val playBtnSize = 20.dp
    /**
     * Loaded once in init. If the lookup returns null, video items get no play icon because of the
     * ?.let further down.
     */
    private var playBtnDrawable: Drawable? = null

    init {
        orientation = HORIZONTAL
        setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)

        // 加载播放按钮资源
        playBtnDrawable = ContextCompat.getDrawable(context, R.drawable.icon_video_play_btn)

        // 初始化4个ImageView
        repeat(maxImageCount) { index ->
            val imageView = object : AppCompatImageView(context) {
                // Runs on every frame. The stroke is centred on rectF's edge, so about half of its
                // 1dp width falls outside the view and is cut off by the outline clip.
                override fun onDraw(canvas: Canvas) {
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

                    // 1. 先画背景（图片未加载成功时显示）
                    paint.color = bgColor
                    canvas.drawRoundRect(rectF, imageCornerRadius, imageCornerRadius, paint)

                    // 2. 再调用父类绘制图片
                    super.onDraw(canvas)

                    // 3. 最后画边框
                    paint.style = Paint.Style.STROKE
                    paint.color = borderColor
                    paint.strokeWidth = imageBorderWidth.toFloat()
                    canvas.drawRoundRect(rectF, imageCornerRadius, imageCornerRadius, paint)
                }
            }.apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Each view is 74dp square, and every view except the first gets an 8dp left
                // margin. Four visible views with 16dp side padding need 4*74 + 3*8 + 2*16 = 352dp
                // of width.
                layoutParams = LayoutParams(defaultImageSize, defaultImageSize).apply {
                    if (index > 0) setMargins(imageSpacing, 0, 0, 0)
                }
                // The outline uses the same radius as the drawn fill and border, so clipToOutline
                // trims the CENTER_CROP bitmap's corners to match them.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, imageCornerRadius)
                    }
                }
                clipToOutline = true
            }

            addView(imageView)
            imageViews.add(imageView)
        }
    }

    /**
     * Can be called again with new data. Entries after the fourth are ignored, and the loop below
     * resets every slot before any new load starts.
     */
    fun setImages(userVisions: List<UserVisions>) {
        // 先重置并隐藏所有ImageView
        for (i in 0 until maxImageCount) {
            // Clearing the target cancels its request and may call onLoadCleared on the old view,
            // so this must happen before the slot is given a new URL.
            loadTargets[i]?.let { Glide.with(context).clear(it) }
            loadTargets[i] = null
            imageViews[i].apply {
                setImageDrawable(null)
                foreground = null // 清除可能残留的播放按钮
                visibility = GONE
            }
        }

        val images = userVisions.take(maxImageCount)
        // An empty list returns here with all four views GONE, so the row collapses to its
        // padding.
        if (images.isEmpty()) return

        images.forEachIndexed { index, visions ->
            val imageView = imageViews[index]
            imageView.visibility = VISIBLE

            // Each call starts a new load per visible view; loads from an earlier call are
            // cleared first, so they no longer write into the same view.
            loadTargets[index] = Glide.with(context)
                .asBitmap()
                .load(visions.url)
                .placeholder(R.drawable.icon_logo)
                .into(object : CustomTarget<Bitmap>() {
                    // The type is compared as a string, and an empty type counts as "0". Only an
                    // exact "1" adds the play icon; any other value leaves the foreground null
                    // from the reset.
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        // 设置图片
                        imageView.setImageBitmap(resource)

                        // type=1 表示视频，添加播放按钮到视图层
                        if ((visions.type.ifEmpty { "0" }) == "1") {
                            playBtnDrawable?.let { icon ->
                                imageView.foreground = object : Drawable() {
                                    override fun draw(canvas: Canvas) {
                                        // Centres the icon in the view. For a 222px view and a
                                        // 60px icon, left = (222 - 60) / 2 = 81, and top is worked
                                        // out the same way.
                                        val left = (bounds.width() - playBtnSize) / 2
                                        val top = (bounds.height() - playBtnSize) / 2
                                        icon.setBounds(
                                            left, top, left + playBtnSize, top + playBtnSize
                                        )
                                        icon.draw(canvas)
                                    }

                                    // Alpha and colour filter are passed through to the icon, so
                                    // the wrapper looks exactly like the icon it draws.
                                    override fun setAlpha(alpha: Int) {
                                        icon.setAlpha(alpha)
                                    }

                                    override fun setColorFilter(colorFilter: ColorFilter?) {
                                        icon.colorFilter = colorFilter
                                    }

                                    @Deprecated("Deprecated in Java")
                                    override fun getOpacity() = icon.opacity
                                }
                            }
                        }
                    }

                    // Glide calls this when the target is cleared, for example by the reset in
                    // setImages, and the drawable it passes is shown.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }

                    // Shows whatever drawable Glide supplies for a failed load. A null value
                    // leaves only the grey fill and the border.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageView.setImageDrawable(errorDrawable)
                    }
                })
        }
    }

    /**
     * Converts dp to whole pixels with the display density, dropping the fraction. At density
     * 2.625, 74.dp = 194.25, which becomes 194.
     */
    private val Int.dp: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources.displayMetrics
        ).toInt()
}
