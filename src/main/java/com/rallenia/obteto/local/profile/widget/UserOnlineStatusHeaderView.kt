/*
 * Draws a square avatar clipped to a circle, with an optional badge in the bottom-right corner.
 * onMeasure picks the largest size tier in triples that fits the smaller of the two spec sizes.
 * From that tier it rebuilds the clip path, computes the indicator radii and rescales
 * headerProfile into scaledBitmap. onDraw fills the clipped circle with the background color and
 * scaledBitmap, then draws either the label badge or, failing that, the online dot. loadImage
 * feeds headerProfile through Glide, and the headerProfile setter requests a new layout so the
 * bitmap is rescaled before it is drawn.
 */
package com.rallenia.obteto.local.profile.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.local.glide.GlideModule
import jp.wasabeef.glide.transformations.BlurTransformation

class UserOnlineStatusHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var onlineOuterRadius = 0f
    private var onlineInnerRadius = 0f

    private val onlineIndicatorPaint: Paint
    private val onlineInnerIndicatorPaint: Paint
    private val borderPaint: Paint
    private val headerPaint: Paint
    private var isOnline = false

    @DrawableRes
    private var otherLabels: Int = 0
    /**
     * Holds the tier chosen in onMeasure. When the size is below every tier, for example 20dp, the
     * loop never matches and the previous tier stays, which is the largest before the first
     * measure.
     */
    private var currentTriple: Triple<Int, Int, Float>

    // (minimum view size, indicator diameter, indicator border width), largest first
    private val triples = listOf(
        Triple(64.dpToPx, 16.dpToPx, 2f.dpToPx),
        Triple(56.dpToPx, 14.dpToPx, 2f.dpToPx),
        Triple(46.dpToPx, 12.dpToPx, 1.5f.dpToPx),
        Triple(38.dpToPx, 10.dpToPx, 1.5f.dpToPx),
        Triple(28.dpToPx, 7.dpToPx, 1f.dpToPx),
        Triple(24.dpToPx, 6.dpToPx, 1f.dpToPx),
    )

    @ColorRes
    var profileBackgroundColor: Int = R.color.bg_3_p5
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Only onMeasure writes this field, so it stays null until a measure pass runs with a positive
     * size and a non-null headerProfile.
     */
    private var scaledBitmap: Bitmap? = null
    /**
     * Set only when a load succeeds and cleared when a load starts, so loadImage skips only a URL
     * that is already shown.
     */
    private var lastLoadUrl: String = ""
    /**
     * Holds the most recent URL passed to loadImage; callbacks for any other URL are ignored.
     */
    private var requestedUrl: String = ""

    /**
     * The setter calls requestLayout because drawing uses scaledBitmap, which is rebuilt only in
     * onMeasure.
     */
    var headerProfile: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.icon_logo)
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private val avatarPath = Path()

    private var botImageWidth = 0
    private var botImageHeight = 0

    init {
        if (isInEditMode) {
            setOnlineStatus(true)
        }
        currentTriple = triples.first()

        onlineIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            setShadowLayer(1.0f, 0f, 0f, Color.WHITE)
        }

        onlineInnerIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColorRes(R.color.bg_brand_1)
            style = Paint.Style.FILL
            setShadowLayer(1.0f, 0f, 0f, Color.WHITE)
        }

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 2f.dpToPx
        }

        headerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }

        // Renders in software so the shadow layers on the indicator paints and the CLEAR fill in
        // onDraw are drawn, since hardware acceleration does not render shadow layers on shapes on
        // older API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        botImageWidth = 16.dpToPx
        botImageHeight = 16.dpToPx
    }

    /**
     * The center sits outerRadius minus the border width in from each edge. In the 64dp tier
     * (diameter 16, border 2, outer radius 10) that is 8dp in, so the white disc reaches 2dp past
     * the view edge.
     */
    private fun drawOnline(canvas: Canvas) {
        canvas.drawCircle(
            width - onlineOuterRadius + currentTriple.third,
            height - onlineOuterRadius + currentTriple.third,
            onlineOuterRadius,
            onlineIndicatorPaint
        )

        canvas.drawCircle(
            width - onlineOuterRadius + currentTriple.third,
            height - onlineOuterRadius + currentTriple.third,
            onlineInnerRadius,
            onlineInnerIndicatorPaint
        )
    }

    /**
     * The label icon is decoded and scaled on every draw. Its square of side diameter ends at the
     * view edge, and its center is width minus diameter/2, which is the same point as the disc
     * center, so the icon sits centered on the white disc.
     */
    private fun drawOtherLabels(canvas: Canvas) {
        canvas.drawCircle(
            width - onlineOuterRadius + currentTriple.third,
            height - onlineOuterRadius + currentTriple.third,
            onlineOuterRadius,
            onlineIndicatorPaint
        )

        val opt = BitmapFactory.decodeResource(resources, otherLabels)
        val image = Bitmap.createScaledBitmap(
            opt, currentTriple.second, currentTriple.second, false
        )
        canvas.drawBitmap(
            image,
            null,
            Rect(
                width - currentTriple.second,
                height - currentTriple.second,
                width,
                height
            ),
            headerPaint
        )
    }

    private fun drawProfile(canvas: Canvas) {
        scaledBitmap?.apply {
            canvas.drawBitmap(this, 0f, 0f, headerPaint)
        }
    }

    /**
     * Resets both badge sources so onDraw draws neither.
     */
    fun clearStatus() {
        otherLabels = 0
        isOnline = false
        invalidate()
    }

    fun setOnlineStatus(isOnline: Boolean) {
        this.isOnline = isOnline
        invalidate()
    }

    /**
     * Repeat calls with the URL that is already loaded return at once. Any other URL starts a new
     * request, and callbacks from older requests are dropped by the requestedUrl checks.
     */
    fun loadImage(url: String, placeHolder: Int = R.drawable.ic_group_default_cover, blur: Boolean = false) {
        if (lastLoadUrl == url) {
            return
        }
        requestedUrl = url
        GlideModule.withView(this)
            .loadBitmap(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply {
                if (blur) {
                    transform(BlurTransformation(10, 10))
                }
            }
            .into(object : CustomTarget<Bitmap>() {
                // Glide calls this when it releases the bitmap, so the view switches to the
                // placeholder rather than keep the released bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (url != requestedUrl) return
                    headerProfile = BitmapFactory.decodeResource(resources, placeHolder)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (url != requestedUrl) return
                    headerProfile = resource
                    lastLoadUrl = url
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (url != requestedUrl) return
                    headerProfile = BitmapFactory.decodeResource(resources, placeHolder)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    // Clearing this until the load succeeds means a later call with the same URL
                    // is not skipped if this load fails.
                    lastLoadUrl = ""
                    headerProfile = BitmapFactory.decodeResource(resources, placeHolder)
                }
            })
    }

    fun setOtherLabels(@DrawableRes otherLabels: Int) {
        this.otherLabels = otherLabels
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Wipes the whole canvas to transparent before the clip, so pixels outside the circle stay
        // empty.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val layer = canvas.save();
        canvas.clipPath(avatarPath)
        try {
            // The background color shows through transparent or missing parts of the avatar, and
            // both are limited to the circle by the clip.
            canvas.drawColor(getColorRes(profileBackgroundColor))
            drawProfile(canvas)
        } finally {
            // Restoring before the badge is drawn keeps the badge outside the circular clip.
            canvas.restoreToCount(layer);
        }
        // A label resource takes precedence, so the online dot appears only when otherLabels is 0.
        if (otherLabels != 0) {
            drawOtherLabels(canvas)
        } else if (isOnline) {
            drawOnline(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Uses the smaller spec size whatever the spec mode, so a 50dp by 80dp spec gives a size
        // of 50dp.
        val size = minOf(parentWidth, parentHeight)

        // The tiers are ordered largest first, so the first match is the largest that fits. For
        // example, 50dp matches the 46dp tier: diameter 12, border 1.5, outer radius 7.5, inner
        // radius 6.
        for (triple in triples) {
            if (size >= triple.first) {
                currentTriple = triple
                break
            }
        }

        val radius = size / 2f

        avatarPath.reset()
        avatarPath.addCircle(radius, radius, radius, Path.Direction.CW)
        onlineOuterRadius = currentTriple.second / 2f + currentTriple.third
        onlineInnerRadius = currentTriple.second / 2f

        botImageWidth = currentTriple.second
        botImageHeight = currentTriple.second

        // With a size of 0 the old scaledBitmap is kept, because createScaledBitmap cannot make an
        // empty bitmap.
        headerProfile?.takeIf { size > 0 }?.also {
            val out = Bitmap.createScaledBitmap(it, size, size, false)
            scaledBitmap = out
        }

        LogUtils.d(
            "UserOnlineStatusHeaderView",
            """
            onMeasure: 
            parentWidth: $parentWidth, 
            parentHeight: $parentHeight, 
            size: $size, 
            radius: $radius 
            whiteRadius: $onlineOuterRadius,
            greenRadius: $onlineInnerRadius
            """.trimIndent()
        )

        // Forces a square view so the circle path and the scaled bitmap fill it exactly.
        setMeasuredDimension(size, size)
    }
}
