/*
 * Shows a square profile picture with an optional identity badge on top of it. Callers pass either
 * a drawable resource or an image URL to one of the updateProfile overloads. Both overloads set
 * the picture's background color and then pass the badge resource to handleIdentity, which hides
 * or styles the badge. URL images load through Glide, and the load waits until the view is
 * attached if it is not attached yet. onMeasure makes the view as tall as the smaller of its given
 * width and height, and sizes both images from that side length.
 */
package com.rallenia.obteto.local.profile.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.glide.GlideModule
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.math.max
import kotlin.math.min

class IdProfileHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Lower bound in pixels for the badge side, taken from getDpToPx(16); onMeasure never sizes
     * the badge below this.
     */
    private val minImageSize = getDpToPx(16)
    private val userImage: ShapeableImageView
    private val idImage: AppCompatImageView

    init {
        inflate(context, R.layout.layout_id_profile_header, this)
        userImage = findViewById(R.id.identity_profile_user_image)
        idImage = findViewById(R.id.identity_profile_user_identify)
    }

    fun updateProfile(resId: Int, idImageSrc: Int = 0, backGroundColor: Int = Color.parseColor("#190B0B0B"), revert: Boolean = false) {
        LogUtils.d("IdProfileHeaderView", """
            updateProfile() called with:
            resId           = $resId, 
            idImageSrc      = $idImageSrc, 
            backGroundColor = $backGroundColor, 
            revert          = $revert
            """.trimIndent()
        )
        // A resId of 0 shows the default group cover drawable instead of leaving the picture
        // empty.
        userImage.setImageResource(if (resId == 0) R.drawable.ic_group_default_cover else resId)
        userImage.setBackgroundColor(backGroundColor)
        handleIdentity(idImageSrc, revert)
    }

    /**
     * Blur applies only to the URL picture, not to the badge. The default background here comes
     * from a color resource, while the resource overload uses a fixed parsed color.
     */
    fun updateProfile(userImageSrc: String?, idImageSrc: Int = 0, backGroundColor: Int = getColorRes(R.color.bg_alpha_6_inverse_p5), revert: Boolean = false, blur: Boolean = false) {
        LogUtils.d("IdProfileHeaderView", """
            updateProfile() called with:
            userImageSrc    = $userImageSrc, 
            idImageSrc      = $idImageSrc, 
            backGroundColor = $backGroundColor, 
            revert          = $revert
            """.trimIndent()
        )
        loadImage(userImage, userImageSrc, blur)
        userImage.setBackgroundColor(backGroundColor)
        handleIdentity(idImageSrc, revert)
    }

    /**
     * A badge resource of 0 means no badge and hides the view; any other value shows it. With
     * revert, the badge gets the dark background and a white tint. Otherwise it gets the light
     * background, and its tint is left as it was.
     */
    private fun handleIdentity(idImageSrc: Int, revert: Boolean) {
        if (idImageSrc==0) {
            idImage.makeGone()
        }else {
            idImage.makeVisible()
            idImage.setImageResource(idImageSrc)
            if(revert){
                idImage.background=ResourcesCompat.getDrawable(resources, R.drawable.bg_profile_user_identify_black, null);
                ImageViewCompat.setImageTintList(idImage,ColorStateList.valueOf(resources.getColor(R.color.white,null)));
            }else{
                idImage.background=ResourcesCompat.getDrawable(resources, R.drawable.bg_profile_user_identify, null);
            }
        }
    }

    /**
     * A Glide load starts only once the view is attached. While the view is detached, a one-shot
     * attach listener runs the same request on attach. Each call made while detached adds its own
     * listener, so several calls before attach each start a load, in the order they were added.
     */
    private fun loadImage(profileView: ShapeableImageView, cover: String?, blur: Boolean) {
        if (isAttachedToWindow) {
            // The default cover is both the placeholder and the error image. Blur is added to the
            // same request builder inside also, so the chain goes on unchanged when blur is false.
            GlideModule.withView(profileView).loadUrl(cover)
                .placeholder(R.drawable.ic_group_default_cover).diskCacheStrategy(DiskCacheStrategy.ALL).also {
                    if (blur) it.transform(BlurTransformation(4, 4))
                }.error(R.drawable.ic_group_default_cover).into(profileView)
        } else {
            this.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so later re-attachments do not load the
                    // image again.
                    v.removeOnAttachStateChangeListener(this)
                    GlideModule.withView(profileView).loadUrl(cover)
                        .placeholder(R.drawable.ic_group_default_cover).diskCacheStrategy(DiskCacheStrategy.ALL).also {
                            if (blur) it.transform(BlurTransformation(4, 4))
                        }.error(R.drawable.ic_group_default_cover).into(profileView)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * The side length is the smaller of the two spec sizes; for example, specs of 360 x 500 px
     * give a 360 px square picture. With an UNSPECIFIED spec, its size can be 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val size = min(width, height)

        val userImageLayoutParams = userImage.layoutParams
        userImageLayoutParams.width = size
        userImageLayoutParams.height = size
        userImage.layoutParams = userImageLayoutParams

        val idImageSize =size
        // The badge scales with the picture: a 360 px picture gives max(minImageSize, 105), since
        // 360 * 0.29411765 truncates to 105. Small pictures are clamped up to minImageSize.
        val imageSize = max(minImageSize, (idImageSize * 0.29411765f).toInt())
        val idImageLayoutParams = idImage.layoutParams
        idImageLayoutParams.width = imageSize
        idImageLayoutParams.height = imageSize
        idImage.layoutParams = idImageLayoutParams

        // The view keeps the full width but is only as tall as the square. super.onMeasure then
        // measures the children against exact specs of width x size.
        setMeasuredDimension(width, size)

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }
}
