/*
 * Shows a profile tag row (an optional gender badge, then text chips that fit the row width) above
 * a row of square, rounded thumbnails, with a play icon over video entries. setData is the entry
 * point. It rebuilds the tag row in a posted task only when the key stored on cgTags changes, and
 * sets the picture row's top margin after 50 ms. It then stores the images and posts refreshImages
 * so a measured width is available. applyTheme recolors the text chips and keeps the mode, so
 * chips added later pick it up.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.flyjingfish.shapeimageviewlib.ShapeImageView
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.theme.Themeable
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.ScreenUtil
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.RcItemProfileTagImageBinding
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.model.UserVisions
import com.rallenia.obteto.local.post.view.RoundRectLayout

class ProfileTagImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Themeable {

    /**
     * Compared against UserVisions.type in refreshImages; an entry equal to TYPE_VIDEO gets a
     * centered play icon over its thumbnail.
     */
    val TYPE_IMAGE = "0"
    val TYPE_VIDEO = "1"

    private val viewBinding: RcItemProfileTagImageBinding =
        RcItemProfileTagImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Written by setData and read by refreshImages one frame later, through a post.
     */
    private var images :List<UserVisions>? = null
    private var maxPicCount = 4

    /**
     * Last mode given to applyTheme, light until then; reapplied every time a tag chip is added.
     */
    private var mode: Mode = Mode.LIGHT

    /**
     * Returns early while unmeasured (width 0) or when the hosting Activity is finishing or
     * destroyed, so no views are built and no Glide loads start then; in those cases the existing
     * thumbnails are left as they were.
     */
    private fun refreshImages(){
        if(this.measuredWidth == 0){
            return
        }
        if (context is Activity) {
            if ((context as Activity).isFinishing) {
                return
            }

            if ((context as Activity).isDestroyed) {
                return
            }
        }

        viewBinding.llPictures.removeAllViews()

        val size = images?.size ?: 0
        if(size > 0) {
            makeVisible(viewBinding.llPictures)

            // The width is split into maxPicCount slots even when fewer images exist, so two
            // images still take one quarter each. For example, with measuredWidth 1000 px, 4 slots
            // and a 12 px gap: (1000 - 3*12) / 4 = 241 px per square.
            val width = ((this.measuredWidth) - (maxPicCount - 1) * getDpToPx(4)) / maxPicCount

            // Images past maxPicCount are not shown.
            val count = maxPicCount.coerceAtMost(size)
            for (i in 0 until count) {
                val image = images?.get(i)
                val flLayout = RoundRectLayout(context)
                val imageView = ShapeImageView(context)

                val radius = ScreenUtil.dpToPx(4, context).toFloat()

                imageView.setShapeScaleType(ShapeImageView.ShapeScaleType.CENTER_CROP)
                if (image?.url != null) {
                    // A null result from the load chain falls back to the placeholder set
                    // directly; otherwise the placeholder and error drawables cover pending and
                    // failed loads.
                    if (GlideModule.with(context)
                            .loadUrl(image.url)
                            .placeholder(R.drawable.image_message_placeholder)
                            .error(R.drawable.image_message_placeholder)
                            .into(imageView) == null
                    ) {
                        imageView.setImageResource(R.drawable.image_message_placeholder)
                    }
                } else {
                    imageView.setImageResource(R.drawable.image_message_placeholder)
                }
                val pictureLP = LinearLayout.LayoutParams(width,
                    width)

                // Keyed on maxPicCount rather than count, so when fewer images than slots are
                // shown, every shown thumbnail gets the 4 dp gap, the last one included.
                if (i < maxPicCount - 1) {
                    pictureLP.rightMargin = ScreenUtil.dpToPx(4, context)
                }

                // In ConstraintLayout terms, zero size with all four edges pinned to the parent
                // stretches the image over the whole rounded cell.
                val params = ConstraintLayout.LayoutParams(0, 0).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }

                flLayout.addView(imageView, params)
                if(image?.type == TYPE_VIDEO){
                    val videoPlayIcon = AppCompatImageView(context).apply {
                        setImageResource(R.mipmap.rc_item_video_play_icon)
                    }

                    // The 20 dp icon is centered by the same four parent constraints.
                    val videoLP = ConstraintLayout.LayoutParams(getDpToPx(20), getDpToPx(20)).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    flLayout.addView(videoPlayIcon, videoLP)
                }
                flLayout.setRadius(radius, radius, radius, radius)
                viewBinding.llPictures.addView(flLayout, pictureLP)

                // Each iteration posts the same 50 ms update, setting the row height to one
                // thumbnail width; repeats only rewrite the same value.
                viewBinding.llPictures.apply {
                    val params = layoutParams as LinearLayout.LayoutParams
                    postDelayed({
                        params.height = width
                        layoutParams = params
                    }, 50)
                }
            }
        }else{
            makeGone(viewBinding.llPictures)
        }
    }

    /**
     * Gender 1 shows the male badge, 2 the female badge, and any other value shows none.
     */
    fun setData(gender: Int, tags: List<String>?, images: List<UserVisions>?, maxPicCount: Int = 4) {
        val dataId = tags ?: gender
        // Example: with tags ["a", "b"] and no view tag, oldDataId is "[a, b]". The first call
        // finds cgTags.tag null and rebuilds, then stores "[a, b]"; a repeat with the same tags
        // skips the rebuild.
        val oldDataId = tag?.toString() ?: dataId.toString()

        val showGender = gender == 1 || gender == 2

        // The tag row is rebuilt only when the key stored on cgTags differs from oldDataId: this
        // view's tag, or the tags (or the gender when there are none) when the view has no tag.
        if (viewBinding.cgTags.tag != oldDataId) {
            // Posted so that cgTags has a measured width for the overflow check. The key below is
            // stored at once, before this task runs.
            viewBinding.cgTags.post {
                viewBinding.cgTags.removeAllViews()

                if (showGender) {
                    viewBinding.cgTags.addView(
                        AppCompatImageView(context).apply {
                            setImageResource(
                                if (gender == 1) {
                                    R.drawable.tag_gender_male
                                } else {
                                    R.drawable.tag_gender_female
                                }
                            )
                        },
                        ViewGroup.MarginLayoutParams(getDpToPx(36), getDpToPx(24)).apply {
                            rightMargin = getDpToPx(8)
                        }
                    )
                }

                // Starts at 44 dp, the badge's 36 dp plus its 8 dp margin, whether or not a badge
                // is shown. At 3x density the row starts at 132 px, so a 150 px chip in a 300 px
                // row gives 306 and is skipped. The loop continues, so a shorter later chip can
                // still fit.
                var lastWidth = getDpToPx(44)

                tags?.forEach {
                    val view = TextView(context, null, R.style.ObtetoFontStyle_Medium).apply {
                        text = it
                        setBackgroundResource(R.drawable.bg_soulmate_match_tag)
                        val verticalPadding = getDpToPx(4)
                        val horizontalPadding = getDpToPx(10)
                        setPadding(
                            horizontalPadding,
                            verticalPadding,
                            horizontalPadding,
                            verticalPadding
                        )
                        setTextColor(context.getColor(R.color.content_2_p80))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    }
                    // An unspecified measure gives the chip's natural width, padding included,
                    // before it is attached.
                    view.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    val newWidth = lastWidth + view.measuredWidth + getDpToPx(8)

                    // Tags that would overflow the row are skipped
                    if (newWidth <= viewBinding.cgTags.measuredWidth) {
                        viewBinding.cgTags.addView(
                            view,
                            ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                rightMargin = getDpToPx(8)
                            }
                        )
                        // Chips are created with light colors; reapplying the stored mode fixes
                        // them for dark mode.
                        applyTheme(mode)
                        lastWidth = newWidth
                    }
                }
            }
            viewBinding.cgTags.tag = dataId.toString()
        }

        // The top margin is 10 dp when a badge or any tag is present, else 0.
        viewBinding.llPictures.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            postDelayed({
                params.setMargins(
                    0,
                    if (!showGender) {
                        if (tags.isNullOrEmpty()) 0
                        else getDpToPx(10)
                    } else {
                        getDpToPx(10)
                    },
                    0,
                    0
                )
                layoutParams = params
            }, 50)
        }

        this.images = images
        this.maxPicCount = maxPicCount
        // If the view is still unmeasured when this runs, refreshImages returns; onSizeChanged
        // here does not call it again.
        this.post {
            refreshImages()
        }
    }

    /**
     * Only TextView children, the chips, are recolored; the gender badge is an image view and is
     * skipped.
     */
    override fun applyTheme(mode: Mode) {
        super.applyTheme(mode)
        this.mode = mode
        viewBinding.cgTags.children.forEach {
            (it as? TextView)?.apply {
                if (mode == Mode.DARK) {
                    setTextColor(context.getColor(R.color.content_2_inverse_p80))
                    setBackgroundResource(R.drawable.bg_soulmate_match_tag_night)
                } else {
                    setTextColor(context.getColor(R.color.content_2_p80))
                    setBackgroundResource(R.drawable.bg_soulmate_match_tag)
                }
            }
        }
    }

    /**
     * Only delegates to the framework; visibility is widened to public.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only delegates to super; it does not rebuild the thumbnails after a size change.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
