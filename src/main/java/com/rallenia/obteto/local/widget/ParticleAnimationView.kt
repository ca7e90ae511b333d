/*
 * Plays a particle burst by giving each particle a chain of timed segments read from a JSON asset
 * when the view is built. setEmoji clears old particles, loads the emoji as text or as a bitmap
 * fetched through Glide, then adds one child view per particle and builds its animators.
 * startAnimation plays every built animator at once, and stopAnimation cancels them and hides the
 * particles. JSON coordinates use a 1126-unit square, which is scaled to the view's width and
 * height.
 */
package com.rallenia.obteto.local.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.glide.GlideModule

/**
 * 粒子动画控件
 *
 */
class ParticleAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var MAX_PLAY_COUNT = 0
    /**
     * Size of the JSON coordinate space: an x of 563 on a 540px-wide view maps to 563 / 1126 * 540
     * = 270px.
     */
    private val basePx = 1126
    /**
     * Holds the emoji String, or the decoded Bitmap once a URL load finishes; addParticleView
     * branches on which it is.
     */
    private var emoji: Any? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Each segment adds three animators (position, rotation, alpha), so 10 particles of 2 segments
     * give 60 entries.
     */
    private val animatorList: MutableList<Animator> = mutableListOf()
    private var playCount = 0
    /**
     * Set by stopAnimation, because cancelling an AnimatorSet also fires onAnimationEnd, and that
     * end must not count as a finished play.
     */
    private var isCanceled = false

    // 读取JSON配置文件
    private val flowerPaths: List<List<FlowerPath>>
    /**
     * The outer list holds one entry per particle, and each inner list holds that particle's
     * segments in order.
     */
    init {
        val jsonString = context.assets.open("animator_config/emoji_fire_flower.json").use {
            it.bufferedReader().use { reader -> reader.readText() }
        }
        // The anonymous TypeToken subclass keeps the full generic type for Gson, which erasure
        // would otherwise drop.
        val listType = object : TypeToken<List<List<FlowerPath>>>() {}.type
        flowerPaths = Gson().fromJson(jsonString, listType)
    }

    /**
     * 添加粒子视图
     *
     */
    private fun addParticleView() {
        // Deferred with post so the view has been laid out; before layout width and height are 0
        // and every particle would collapse to the origin.
        post {
            flowerPaths.forEach { it ->
                val particleView = ParticleView(context)
                particleView.x = it.first().position.start.x / basePx * width
                particleView.y = it.first().position.start.y / basePx * height
                // Particles stay invisible until their alpha animators run.
                particleView.alpha = 0f
                // A Bitmap is used directly, and any other value is cast to String.
                emoji.let {
                    if(it is Bitmap){
                        particleView.setEmojiBitmap(it)
                    }else{
                        particleView.setEmoji(it as String)
                    }
                }
                // Children are added in config order, so child index later matches particle index.
                addView(particleView, ViewGroup.LayoutParams(100, 100))
            }
            // Animators are built only after the children exist, because animateParticle looks up
            // each particle by child index.
            animateParticle()
        }
    }

    /**
     * 动画粒子
     *
     */
    private fun animateParticle() {
        flowerPaths.forEachIndexed { index, list ->
            val particleView = getChildAt(index) as ParticleView
            // Only segment 0 sets lastDuration, so every later segment waits for the first
            // segment's duration plus its own startDelay: a first duration of 300 and a startDelay
            // of 100 start the next segment at 400ms.
            var lastDuration = 0L
            list.forEachIndexed { index, it ->
                val path = Path().apply { moveTo(it.position.start.x / basePx * width, it.position.start.y / basePx * height);
                    lineTo(it.position.end.x / basePx * width, it.position.end.y / basePx * height)
                }

                // 位移动画
                if(index == 0) lastDuration = it.duration
                // The two-property Path overload drives X and Y together along a straight line
                // from start to end.
                val animator = ObjectAnimator.ofFloat(particleView, View.X, View.Y, path).apply {
                    duration = it.duration
                    // The two configured control points shape a cubic easing curve from (0,0) to
                    // (1,1), which sets the pacing only, not the route.
                    interpolator = PathInterpolator(it.position.control.control1.x, it.position.control.control1.y, it.position.control.control2.x, it.position.control.control2.y)
                    startDelay = it.startDelay + if (index == 0) 0L else lastDuration
                }

                // 旋转动画
                val rotationAnimator = ObjectAnimator.ofFloat(particleView, View.ROTATION, it.rotation.start, it.rotation.end).apply {
                    duration = it.duration
                    interpolator = PathInterpolator(it.rotation.control.control1.x, it.rotation.control.control1.y, it.rotation.control.control2.x, it.rotation.control.control2.y)
                    // Rotation uses the same duration and delay as the movement, so both stay in
                    // step within a segment.
                    startDelay = it.startDelay + if (index == 0) 0L else lastDuration
                }

                val alphaAnimator = ObjectAnimator.ofFloat(particleView, View.ALPHA, it.alpha.start, it.alpha.end).apply {
                    duration = it.duration
                    interpolator = PathInterpolator(it.alpha.control.control1.x, it.alpha.control.control1.y, it.alpha.control.control2.x, it.alpha.control.control2.y)
                    // Alpha shares the same timing, which lets a particle fade in or out over
                    // exactly its segment.
                    startDelay = it.startDelay + if (index == 0) 0L else lastDuration
                }

                // Animators are cleared when setEmoji replaces the children, so the list holds
                // only the set targeting the current children.
                animatorList.add(animator)
                animatorList.add(rotationAnimator)
                animatorList.add(alphaAnimator)

                // 重置Path
                if(index != 0) path.reset()
            }
        }

    }

    fun setEmoji(emoji: String) {
        this.emoji = emoji
        // Clearing first keeps child indices aligned with the config and stops stale animators
        // from targeting views that were removed.
        this.removeAllViews()
        animatorList.clear()

        // A string starting with "http" is loaded as an image, and anything else is drawn as text.
        if (emoji.startsWith("http")) {
            // Glide decodes the image to a 20dp square before addParticleView runs.
            GlideModule.withContext(context).loadBitmap(emoji).into(object : CustomTarget<Bitmap>(
                getDpToPx(20), getDpToPx(20)) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The URL string is replaced with the bitmap, so addParticleView takes the
                    // bitmap branch.
                    this@ParticleAnimationView.emoji = resource
                    addParticleView()
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else {
            addParticleView()
        }
    }

    /**
     * A new AnimatorSet is built from the current animatorList on each call, so it plays only the
     * animators built so far.
     */
    fun startAnimation(onEnd: (() -> Unit) ?= null) {
        isCanceled = false
        // 组合所有动画
        animatorSet = AnimatorSet().apply {
            playTogether(animatorList)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // onEnd fires only for a play that was not stopped and while playCount is
                    // below MAX_PLAY_COUNT.
                    if(!isCanceled && playCount < MAX_PLAY_COUNT) {
                        playCount++
                        onEnd?.invoke()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.apply { start() }

    }

    fun stopAnimation() {
        isCanceled = true
        playCount = 0
        // Cancelling leaves the views at mid-animation values, so the loop below forces them
        // invisible.
        animatorSet?.cancel()
        for (i in 0 until childCount) {
            getChildAt(i).alpha = 0f
        }
    }

    /**
     * 粒子视图
     *
     */
    class ParticleView(context: Context) : View(context) {
        /**
         * Draws the bitmap at the top-left if one is set, otherwise the emoji text with its
         * baseline at half the height.
         */
        private val paint: Paint
        private var emoji: String = "🎉"
        private var bitmapEmoji: Bitmap? = null

        init {
            paint = Paint().apply {
                color = Color.RED
                style = Paint.Style.FILL
                // The text size is in pixels and ignores screen density.
                textSize = 56f
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            bitmapEmoji?.let {
                canvas.drawBitmap(it, 0f, 0f, paint)
            } ?: canvas.drawText(emoji, 0f, height / 2f, paint)
        }

        /**
         * Called before the view is attached, so the first draw already uses this value.
         */
        fun setEmoji(emoji: String) {
            this.emoji = emoji
        }

        fun setEmojiBitmap(bitmap: Bitmap) {
            this.bitmapEmoji = bitmap
        }

    }

    // 数据类定义
    data class FlowerPath(
        val position: PathPosition,
        val rotation: RotationPath,
        val alpha: AlphaPath,
        val startDelay: Long,
        val duration: Long
    )

    /**
     * start and end are in the 1126-unit space, and control sets easing only.
     */
    data class PathPosition(
        val start: Position,
        val end: Position,
        val control: BezierControlPoint
    )

    data class RotationPath(
        val start: Float,
        val end: Float,
        val control: BezierControlPoint
    )

    data class AlphaPath(
        val start: Float,
        val end: Float,
        val control: BezierControlPoint
    )

    data class Position(
        val x: Float,
        val y: Float
    )

    /**
     * The two inner points of a cubic Bézier easing curve, used by PathInterpolator.
     */
    data class BezierControlPoint(
        val control1: ControlPoint,
        val control2: ControlPoint
    )

    data class ControlPoint(
        val x: Float,
        val y: Float
    )
}
