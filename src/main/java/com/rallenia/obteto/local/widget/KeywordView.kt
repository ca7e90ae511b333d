/*
 * Draws a keyword as one line of text in stacked passes (translucent shadow, coloured stroke,
 * optional bitmap-patterned stroke, black fill, thin outline), then an optional tag image. Each
 * character goes through its own transform, so animations can shake, rotate, lift and scale single
 * characters. An animation type string picks a builder from a map. The builder replaces the
 * per-character property list and returns animators whose update listeners write those properties
 * and redraw. Views chain through nextKwAnimatorView: when a view's animation group ends, or when
 * the view has none, the next view is started. Paints are rebuilt lazily whenever a setter marks
 * them dirty, and while attached a KwFloatAnimatorBuilder runs that map moves pause and resume.
 */
package com.rallenia.obteto.local.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.PathInterpolator
import androidx.annotation.Keep
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.googleMap.viewmodel.MapViewModel
import java.security.SecureRandom
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.random.Random

/**
 * Constructed through JvmOverloads, so XML inflation and code construction share one constructor.
 * The size comes only from onMeasure, based on the text, stroke, shadow and padding.
 */
@Keep
class KeywordView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    /**
     * These keys are the animation types accepted by buildKwAnimtor; keywordAnimBuilder maps each
     * of them to a builder, and some keys share a builder.
     */
    companion object {
        const val TAG = "KeywordView"

        const val KE_ANIM_PLEASURE = "pleasure"
        const val KE_ANIM_HAPPINESS = "happiness"
        const val KE_ANIM_LOVE = "love"
        const val KE_ANIM_ANGER = "anger"
        const val KE_ANIM_FEAR = "fear"
        const val KE_ANIM_DISGUST = "disgust"
        const val KE_ANIM_SURPRISE = "surprise"
        const val KE_ANIM_SADNESS = "sadness"
    }

    /**
     * Obtained lazily from the hosting activity; the cast throws if the context is not a
     * FragmentActivity.
     */
    private val viewModel by lazy { ViewModelProvider(context as FragmentActivity).get(MapViewModel::class.java) }

    /**
     * Per-character animation state, indexed by UTF-16 char index of keywordText. Every builder
     * that animates characters replaces this list with one entry per char. An empty list means
     * every character draws untransformed and drawWaveText adds no layer margin.
     */
    private var kwSingleAnimatorPropertys = ArrayList<KwAnimatorProperty>()
    /**
     * Drawn near the top-left of the text at 36dp with a drop shadow; assigning it triggers a
     * redraw.
     */
    var activeTagImage: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Animators from the last successful buildKwAnimtor call; playKwAnimator starts them all at
     * once, and null makes playKwAnimator hand straight over to the next view.
     */
    private var keywordAnimator: List<Animator>? = null

    /**
     * Builders are bound to this instance and run only when buildKwAnimtor is called, so they read
     * keywordText at that moment. Pleasure and love share the love builder; happiness and surprise
     * share the surprise builder.
     */
    private var keywordAnimBuilder = hashMapOf(
        ::buildKwAnimtorLove.let { KE_ANIM_PLEASURE to it },
        ::buildKwAnimtorSurprise.let { KE_ANIM_HAPPINESS to it },
        ::buildKwAnimtorLove.let { KE_ANIM_LOVE to it },
        ::buildKwAnimtorAnger.let { KE_ANIM_ANGER to it },
        ::buildKwAnimtorFear.let { KE_ANIM_FEAR to it },
        ::buildKwAnimtorDisgust.let { KE_ANIM_DISGUST to it },
        ::buildKwAnimtorSurprise.let { KE_ANIM_SURPRISE to it },
        ::buildKwAnimtorSadness.let { KE_ANIM_SADNESS to it }
    )

    /**
     * Whole-view scale applied about the view centre in onDraw; the surprise builder animates it
     * by property name through ObjectAnimator.
     */
    private var keywordScale = 1.0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Reset and rebuilt on every onDraw for the whole-view scale.
     */
    private val matrix = Matrix()
    /**
     * Shared by all characters, so adjustSingleCharCanvas resets it before each character.
     */
    private val singleCharMatrix = Matrix()
    private var kwSingleRotate = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Next view in the animation chain; it is started when this view's animation ends, or at once
     * when this view has nothing to play.
     */
    var nextKwAnimatorView: KeywordView? = null

    init {
        (parent as? ViewGroup)?.clipChildren = false
        (parent as? ViewGroup)?.clipToPadding = false
    }

    /**
     * Offset of the tag image, matched by exact float equality against whole-pixel dp values. At
     * density 3.0 a textSize of exactly 108f matches the first case and gives (72, 57). Any size
     * that is not an exact match falls to the default.
     */
    private fun activeOffSize(textSize: Float): PointF {
        return when (textSize) {
            dp2px(36f).toFloat() -> PointF(dp2px(24f).toFloat(), dp2px(19f).toFloat())
            dp2px(20f).toFloat() -> PointF(dp2px(27f).toFloat(), dp2px(22f).toFloat())
            dp2px(18f).toFloat() -> PointF(dp2px(30f).toFloat(), dp2px(28f).toFloat())
            else -> PointF(dp2px(30f).toFloat(), dp2px(27f).toFloat())
        }
    }

    /**
     * Applies the character's animation property as a matrix around one draw call: scale first,
     * then rotation, then translation. CENTER and BOTTOM choose different vertical pivots, and any
     * other scaleType or rotateType applies no scale or rotation. The canvas is saved and
     * restored, so the transform touches only what the callback draws.
     */
    private fun adjustSingleCharCanvas(
        canvas: Canvas,
        char: String,
        charIndex: Int,
        currentX: Float,
        currentY: Float,
        offsety: Float,
        callBack: (canvas: Canvas) -> Unit
    ) {
        singleCharMatrix.reset()
        // A missing index, for example when no builder has run or the text is longer than the
        // list, yields a default property. When the text is truncated, the "..." characters take
        // the properties of the chars they replace.
        val propert: KwAnimatorProperty = kwSingleAnimatorPropertys.getOrElse(charIndex) {
            KwAnimatorProperty()
        }
        with(propert) {
            when (scaleType) {
                Gravity.CENTER -> {
                    // The vertical pivot is the average of textSize and the baseline y, not a
                    // point measured from the glyph box.
                    singleCharMatrix.setScale(
                        scaleX, scaleY,
                        currentX + textPaint.measureText(char) / 2,
                        (textPaint.textSize + currentY) / 2
                    )
                }
                Gravity.BOTTOM -> {
                    // The pivot sits below the baseline by textSize plus offsety, so scaling grows
                    // the glyph upward from there.
                    singleCharMatrix.setScale(
                        scaleX, scaleY,
                        currentX + textPaint.measureText(char) / 2,
                        currentY + textPaint.textSize + offsety
                    )
                }
            }
            when (rotateType) {
                Gravity.BOTTOM -> {
                    singleCharMatrix.postRotate(rotate, currentX + textPaint.measureText(char) / 2, currentY)
                }
                Gravity.CENTER -> {
                    singleCharMatrix.postRotate(
                        rotate, currentX + textPaint.measureText(char) / 2, (currentY + textPaint.textSize) / 2f
                    )
                }
            }
            // Translation is added last, so shake offsets stay in plain pixels and are not scaled
            // or rotated.
            singleCharMatrix.postTranslate(translationX, translationY)
        }
        canvas.save()
        canvas.concat(singleCharMatrix)
        callBack(canvas)
        canvas.restore()
    }

    // 生气
    internal fun buildKwAnimtorAnger(): List<Animator> {
        // Anger: each character shakes on its own in x and y while the characters zoom in two
        // waves (even indices first, then odd ones). The shake loops forever and is stopped only
        // when the zoom group ends.
        kwSingleAnimatorPropertys = arrayListOf()
        val animatorRandomShake = ArrayList<Animator>()
        val animatorZoom = ArrayList<Animator>()
        val seconds = 50L
        val smallSize = 50
        repeat(keywordText.length) { index ->
            val property = KwAnimatorProperty().also {
                it.rotateType = Gravity.CENTER
            }
            kwSingleAnimatorPropertys.add(property)
            val random = SecureRandom()

            // Each value is random.nextFloat() * 8 - 4, in [-4, 4) px; 50 values give one random
            // path per axis.
            val xList = FloatArray(smallSize) {
                (random.nextFloat() * 8 - 4)
            }
            val yList = FloatArray(smallSize) {
                (random.nextFloat() * 8 - 4)
            }

            val animatorX = ValueAnimator.ofFloat(*xList).apply {
                // 50 ms per keyframe × 50 keyframes gives one 2500 ms pass, which then plays back
                // in reverse.
                duration = seconds * smallSize
                interpolator = LinearInterpolator()
                // Because it repeats forever, the shake group never ends by itself; endListener
                // cancels it.
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    property.translationX = it.animatedValue as Float
                    invalidate()
                }
            }
            val animatorY = ValueAnimator.ofFloat(*yList).apply {
                duration = seconds * smallSize
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    property.translationY = it.animatedValue as Float
                    invalidate()
                }
            }
            animatorRandomShake.add(animatorX)
            animatorRandomShake.add(animatorY)

            val isOdd = (index % 2 == 1)
            val zoomTowardsScale = 1.3f
            val zoomInAnimator: Animator = ValueAnimator.ofFloat(1f, zoomTowardsScale).apply {
                duration = 200
                // Odd characters wait 200 × 1.5 + 800 = 1100 ms, so they start their zoom after
                // the even ones have zoomed in and held. Their zoom sequence of 200 + 800 + 200 ms
                // then ends at 2300 ms.
                startDelay = when {
                    // 如果是奇数，保持上次动画结束后一段时间触发
                    isOdd -> (duration * 1.5f).toLong() + 800
                    else -> 0
                }
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    property.scaleX = it.animatedValue as Float
                    property.scaleY = it.animatedValue as Float
                    invalidate()
                }
            }
            val duration = 800
            // This animator has no update listener; it only fills 800 ms in the sequence while the
            // scale stays at 1.3.
            val keepZoomingAnimator = ValueAnimator.ofFloat(zoomTowardsScale, zoomTowardsScale).apply {
                this.duration = duration.toLong()
            }
            val zoomOutAnimator = ValueAnimator.ofFloat(zoomTowardsScale, 1f).apply {
                this.duration = 200
                this.interpolator = AccelerateInterpolator()
                addUpdateListener {
                    property.scaleX = it.animatedValue as Float
                    property.scaleY = it.animatedValue as Float
                    invalidate()
                }
            }
            // In, hold and out run in order; the odd-index delay sits on the first step, so it
            // postpones the whole sequence.
            val zoomAnimationGroup = AnimatorSet().apply {
                playSequentially(
                    zoomInAnimator,
                    keepZoomingAnimator,
                    zoomOutAnimator
                )
            }
            animatorZoom.add(zoomAnimationGroup)
        }

        val group2 = AnimatorSet()
        group2.playTogether(animatorRandomShake)
        val group1 = AnimatorSet()
        group1.playTogether(animatorZoom)
        // Only the finite zoom group carries the listener, because the endless shake group would
        // never report an end.
        group1.addListener(endListener(group2, this))
        return listOf(group1, group2)
    }

    // When the zoom group ends, stop the endless shake group and hand over to the next view
    private fun endListener(group2: AnimatorSet, view: KeywordView) =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Fires when the zoom group finishes. cancelKwAnimator detaches listeners before
            // cancelling, so a cancel does not reach this handoff.
            override fun onAnimationEnd(animation: Animator) {
                group2.cancel()
                view.nextKwAnimatorView?.playKwAnimator()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }

    // 生气(未使用)
    private fun buildKwAnimtorAnger2(): Animator {
        // Builds a shake for each character from random points inside a 40 px disc. Each point is
        // joined to the next by a 2000 ms eased move on both axes.
        kwSingleAnimatorPropertys = arrayListOf()
        val animatorRandomShake = ArrayList<Animator>()
        repeat(keywordText.length) { _ ->
            val property = KwAnimatorProperty().also {
                it.rotateType = Gravity.CENTER
            }
            kwSingleAnimatorPropertys.add(property)
            // Seeded from the clock for each character, so characters built within the same
            // millisecond get identical point sequences.
            val random = Random(System.currentTimeMillis())
            val xyList = ArrayList<Pair<Int, Int>>()
            repeat(100) {
                val degree = random.nextDouble(0.0, (2 * Math.PI))
                val radius = random.nextDouble(0.0, 40.0)
                // Polar to cartesian, truncated to whole pixels; the radius is drawn in [0, 40).
                xyList.add(Pair((cos(degree) * radius).toInt(), (sin(degree) * radius).toInt()))
            }
            xyList.add(Pair(0, 0))

            val interpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)
            xyList.forEachIndexed { pointIndex, point ->
                val (x, y) = point
                // The modulo joins the closing point (0, 0) back to the first random point.
                val (endX, endY) = xyList[(pointIndex + 1) % xyList.size]
                val frontGroup = AnimatorSet()

                val veloXIn =
                    ValueAnimator.ofFloat(x.toFloat(), endX.toFloat())
                        .apply {
                            addUpdateListener {
                                property.translationX = it.animatedValue as Float
                                invalidate()
                            }
                            repeatMode = ValueAnimator.REVERSE
                        }
                val veloYIn =
                    ValueAnimator.ofFloat(y.toFloat(), endY.toFloat())
                        .apply {
                            addUpdateListener {
                                property.translationY = it.animatedValue as Float
                                invalidate()
                            }
                            repeatMode = ValueAnimator.REVERSE
                        }

                veloXIn.duration = 2000
                veloYIn.duration = 2000
                veloXIn.interpolator = interpolator
                veloYIn.interpolator = interpolator

                frontGroup.playTogether(veloXIn, veloYIn)
                animatorRandomShake.add(frontGroup)
            }
        }
        val group2 = AnimatorSet()
        group2.playTogether(animatorRandomShake)
        group2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                nextKwAnimatorView?.playKwAnimator()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return group2
    }

    // 恶心
    internal fun buildKwAnimtorDisgust(): List<Animator> {
        // Disgust: characters tip 20° about their bottom pivot with a bounce, 50 ms apart, then
        // all return to 0° together. With 4 characters the last tip starts at 150 ms and ends at
        // 1150 ms, so the whole sequence lasts 1150 + 1200 + 300 = 2650 ms.
        kwSingleAnimatorPropertys = ArrayList()
        val animatorStaggerAllRotate = ArrayList<Animator>()
        repeat(keywordText.length) { index ->
            val property = KwAnimatorProperty().also {
                it.rotateType = Gravity.BOTTOM
            }
            kwSingleAnimatorPropertys.add(property)
            val animatorRotate = ValueAnimator.ofFloat(0f, 20f).apply {
                duration = 1000
                startDelay = (index * 50).toLong()
                interpolator = BounceInterpolator()
                addUpdateListener {
                    property.rotate = it.animatedValue as Float
                    invalidate()
                }
            }
            animatorStaggerAllRotate.add(animatorRotate)
        }
        val animatorResetFromInitialDegree = ValueAnimator.ofFloat(20f, 0f).apply {
            duration = 1200
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The return overrides each character's rotation with the same value, so the
                // staggered ends all collapse into one motion.
                kwSingleAnimatorPropertys.forEach { property ->
                    property.rotate = it.animatedValue as Float
                }
                invalidate()
            }
        }
        // Holds 300 ms with no visible change, delaying the handoff to the next view.
        val animatorWaitResetProperty = ValueAnimator.ofFloat(0f, 0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        val animatorStaggerAllRotateGroup = AnimatorSet()
        animatorStaggerAllRotateGroup.playTogether(animatorStaggerAllRotate)

        val finalSequence = AnimatorSet()
        finalSequence.playSequentially(
            animatorStaggerAllRotateGroup,
            animatorResetFromInitialDegree,
            animatorWaitResetProperty
        )
        finalSequence.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {

            }

            // Reached after the stagger, the return and the pause have all finished.
            override fun onAnimationEnd(animation: Animator) {
                nextKwAnimatorView?.playKwAnimator()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        return listOf(finalSequence)
    }

    // 恐惧
    internal fun buildKwAnimtorFear(): List<Animator> {
        // Fear: each character flicks through small random tilts. Seeding with the text's hash
        // makes the same text produce the same shake every time it is built.
        kwSingleAnimatorPropertys = arrayListOf()
        val animatorStraightShake = ArrayList<Animator>()
        val smallSize = 18
        val random = Random(keywordText.hashCode())
        repeat(keywordText.length) {
            val property = KwAnimatorProperty().also {
                it.rotateType = Gravity.CENTER
            }
            kwSingleAnimatorPropertys.add(property)
            // nextInt(0, 5) excludes 5, so tilts are whole degrees from 0 to 4.
            val rotationList = FloatArray(smallSize) { random.nextInt(0, 5).toFloat() }
            // Values are copied into slots 1..18 of a 20-slot array, so the first and last
            // keyframes stay at 0 and each pass starts and ends upright.
            val values = FloatArray(smallSize + 2) { 0f }.apply {
                rotationList.forEachIndexed { index, fl ->
                    this[index + 1] = fl
                }
            }
            val duration = 50L
            val straightShakeAnimator = ValueAnimator.ofFloat(*values).apply {
                // 50 ms per keyframe × 20 keyframes = 1000 ms per pass; repeatCount 1 plays the
                // pass twice, restarting from 0.
                this.duration = duration * (smallSize + 2)

                // Characters start 20 ms apart by index.
                startDelay = (it * 20).toLong()
                repeatCount = 1
                interpolator = LinearInterpolator()
                addUpdateListener { valueAnimator ->
                    property.rotate = valueAnimator.animatedValue as Float
                    invalidate()
                }
            }
            animatorStraightShake.add(straightShakeAnimator)
        }
        val animatorStraightShakeGroup = AnimatorSet()
        animatorStraightShakeGroup.playTogether(animatorStraightShake)
        animatorStraightShakeGroup.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                nextKwAnimatorView?.playKwAnimator()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return listOf(animatorStraightShakeGroup)
    }

    // 爱
    internal fun buildKwAnimtorLove(): List<Animator> {
        // Love: each character swings left and back, then right and back, about its bottom pivot.
        // All four swings of every character are in one playTogether set and are ordered only by
        // start delays. With 3 characters, index 1 starts at 32, 496, 824 and 1320 ms, and its
        // last swing ends at 1520 ms.
        kwSingleAnimatorPropertys = arrayListOf()
        val overShoot = 1.2f
        val animatorFlyUp = ArrayList<Animator>()
        repeat(keywordText.length) {
            val property = KwAnimatorProperty().also {
                it.rotateType = Gravity.BOTTOM
                it.scaleType = Gravity.BOTTOM
            }
            kwSingleAnimatorPropertys.add(property)
            // The overshoot tension of 1.2 carries each swing slightly past its target before
            // settling.
            val interpolator = OvershootInterpolator(overShoot)

            val swingDuration = 200L
            val charStagger = 32L

            val left0 = ValueAnimator.ofFloat(0f, -5f).apply {
                duration = swingDuration
                startDelay = it * charStagger
                this.interpolator = interpolator
                addUpdateListener { valueAnimator ->
                    property.rotate = valueAnimator.animatedValue as Float
                    // The squash follows the angle: at -5° scaleX is 1 - 5/36 × 0.2 ≈ 0.972 and
                    // scaleY is 1 + 5/18 × 0.2 ≈ 1.056, so the glyph narrows and stretches as it
                    // leans.
                    property.scaleX =
                        1f - abs((valueAnimator.animatedValue as Float)) / 36f * 0.2f
                    property.scaleY =
                        1f + abs((valueAnimator.animatedValue as Float)) / 18f * 0.2f
                    invalidate()
                }
            }
            val right0 = ValueAnimator.ofFloat(-5f, 0f).apply {
                duration = swingDuration
                // This delay does not depend on the index: every character swings back at 400 ms +
                // 32 × length, after the last left swing has started.
                startDelay = 2 * swingDuration + charStagger * keywordText.length
                this.interpolator = interpolator
                addUpdateListener { valueAnimator ->
                    property.rotate = valueAnimator.animatedValue as Float
                    property.scaleX =
                        1f - abs((valueAnimator.animatedValue as Float)) / 36f * 0.2f
                    property.scaleY =
                        1f + abs((valueAnimator.animatedValue as Float)) / 18f * 0.2f
                    invalidate()
                }
            }

            val left1 = ValueAnimator.ofFloat(0f, 5f).apply {
                duration = swingDuration
                startDelay =
                    3 * swingDuration + charStagger * 2 * keywordText.length + charStagger * it
                this.interpolator = interpolator
                addUpdateListener { valueAnimator ->
                    property.rotate = valueAnimator.animatedValue as Float
                    property.scaleX =
                        1f - abs((valueAnimator.animatedValue as Float)) / 36f * 0.2f
                    property.scaleY =
                        1f + abs((valueAnimator.animatedValue as Float)) / 18f * 0.2f
                    invalidate()
                }
            }
            val right1 = ValueAnimator.ofFloat(5f, 0f).apply {
                duration = swingDuration
                startDelay =
                    5 * swingDuration + charStagger * 3 * keywordText.length + charStagger * it
                this.interpolator = interpolator
                addUpdateListener { valueAnimator ->
                    property.rotate = valueAnimator.animatedValue as Float
                    property.scaleX =
                        1f - abs((valueAnimator.animatedValue as Float)) / 36f * 0.2f
                    property.scaleY =
                        1f + abs((valueAnimator.animatedValue as Float)) / 18f * 0.2f
                    invalidate()
                }
            }

            animatorFlyUp.apply {
                add(left0)
                add(right0)
                add(left1)
                add(right1)
            }
        }
        val animatorFlyUpGroup = AnimatorSet().apply {
            playTogether(animatorFlyUp)
        }
        animatorFlyUpGroup.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                nextKwAnimatorView?.playKwAnimator()

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return listOf(animatorFlyUpGroup)
    }

    // 悲伤
    internal fun buildKwAnimtorSadness(): List<Animator> {
        // Sadness: the text first arches up into a profile and tilts 10°. Four eased steps then
        // sway it down and back, and a final move returns everything to rest. The steps last 800,
        // 633, 267, 300, 267 and 733 ms, 3000 ms in total.
        kwSingleAnimatorPropertys = arrayListOf()
        repeat(keywordText.length) {
            val property = KwAnimatorProperty().also {
                it.rotateType = Gravity.CENTER
            }
            kwSingleAnimatorPropertys.add(property)
        }
        // dp2px truncates toward zero, so at density 3.0 this is -38 px; negative translationY
        // lifts characters.
        val t = dp2px(-12.75f).toFloat()
        // Lift profile, one value per char: the ends stay at 0, the middle one or two take the
        // full lift, and the sides ramp between. For length 7 with t = -38: sideSize is (7 - 3) /
        // 2 = 2 and the sides are -12 and -25, giving [0, -12, -25, -38, -25, -12, 0]. Lengths of
        // 1 or 2 lift every character fully, and length 4 gives [0, t, t, 0].
        val quarterLengthIntArray = keywordText.length.let { length ->
            if (length <= 2) {
                FloatArray(length) { t }
            } else {
                val middleSize = if (length % 2 == 0) 2 else 1
                val sideSize = if (length > 3) (length - (if (length % 2 == 0) 4 else 3)) / 2 else 0
                val side = FloatArray(sideSize) {
                    (t * (1f + it) / (sideSize + 1)).toInt().toFloat()
                }
                FloatArray(1) { 0f } +
                        side +
                        FloatArray(middleSize) { t } +
                        side.reversed() +
                        FloatArray(1) { 0f }
            }
        }

        val kdegree = 10f
        // Moves every character from rest to its profile lift and to 10°, both scaled by the eased
        // fraction.
        val animatorNarrowText = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            interpolator = PathInterpolator(0.33f, 0f, 0.16f, 1f)
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                keywordText.indices.forEach {
                    kwSingleAnimatorPropertys[it].translationY =
                        quarterLengthIntArray[it] * value
                    kwSingleAnimatorPropertys[it].rotate = kdegree * value
                }
                invalidate()
            }
        }
        val easeOutQuad = PathInterpolator(1f, 0f, .94f, .98f)
        val easeInQuad = PathInterpolator(.56f, .13f, .17f, .8f)
        val easeIn = PathInterpolator(.62f, .7f, .59f, 1f)
        val easeInOutQuart = PathInterpolator(.04f, .0f, .96f, 1f)

        val bezierArr = arrayOf(easeOutQuad, easeInQuad, easeIn, easeInOutQuart)
        val durationArr = arrayOf(633L, 267L, 300L, 267L)
        // Per-step deltas added on top of the profile: cumulative lift offsets are 22, 17, 18.5
        // and 18.5 px, and the angle goes 10 → -40 → -20 → -25 → -25°.
        val translationsYArr = arrayOf(22f, -5f, 1.5f, 0f)
        val degreeArr = arrayOf(-50f, 20f, -5f, 0f)

        // These running totals are advanced while the steps are built, before anything plays. They
        // end as the final pose that animatorMoveBack scales down to zero.
        var ref = quarterLengthIntArray.toMutableList()
        var ref2 = MutableList(quarterLengthIntArray.size) { kdegree }
        val animatorListSwing = ArrayList<Animator>()

        kotlin.repeat(bezierArr.size) {
            val animatorMoveOut = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = durationArr[it]
                interpolator = bezierArr[it]
                // Each step starts from the values reached by the previous steps
                val startTranslations = ArrayList(ref)
                val startDegrees = ArrayList(ref2)
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    keywordText.indices.forEach { index ->
                        kwSingleAnimatorPropertys[index].translationY =
                            startTranslations[index] + translationsYArr[it] * value
                        kwSingleAnimatorPropertys[index].rotate =
                            startDegrees[index] + degreeArr[it] * value
                    }
                    invalidate()
                }
            }
            ref = ref.map { v ->
                v + translationsYArr[it]
            }.toMutableList()
            ref2 = ref2.map { v ->
                v + degreeArr[it]
            }.toMutableList()
            animatorListSwing.add(animatorMoveOut)
        }
        // Scales the accumulated final pose from full to zero, so every character ends
        // untranslated and unrotated.
        val animatorMoveBack = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 733L
            interpolator = PathInterpolator(0.60f, 0.0f, 0.82f, 1f)
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                keywordText.indices.forEach {
                    kwSingleAnimatorPropertys[it].translationY = ref[it] * value
                    kwSingleAnimatorPropertys[it].rotate = ref2[it] * value
                }
                invalidate()
            }
        }

        val group = AnimatorSet().apply {
            playSequentially(
                animatorNarrowText,
                *animatorListSwing.toTypedArray(),
                animatorMoveBack
            )
        }
        group.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                nextKwAnimatorView?.playKwAnimator()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return (listOf(group))
    }

    // 惊喜
    internal fun buildKwAnimtorSurprise(): List<Animator> {
        // Surprise pulses the whole view instead of single characters: 1 → 1.3 → 1.25 → 1.35 →
        // 1.3, holds, then eases back to 1 over 1000 ms, 2000 ms in total. It leaves the
        // per-character list as buildKwAnimtor's cancel emptied it.
        val scaleArr = arrayOf(1f to 1.3f, 1.3f to 1.25f, 1.25f to 1.35f, 1.35f to 1.3f, 1.3f to 1.3f, 1.3f to 1f)
        val durArr = arrayOf(167L, 33L, 33L, 500L, 267L, 1000L)
        val bezierArr = arrayOf(
            PathInterpolator(1f, 0f, .92f, 1f),
            PathInterpolator(.33f, 0f, .83f, 1f),
            PathInterpolator(.17f, 0f, .83f, 1f),
            PathInterpolator(.17f, 0f, .83f, 1f),
            PathInterpolator(.17f, 0f, .83f, 1f),
            PathInterpolator(.17f, 0f, .67f, 1f)
        )
        val animatorList = ArrayList<Animator>()
        repeat(scaleArr.size) {
            val scales = scaleArr[it]
            // The target property is resolved by name at run time, so the property name must stay
            // in step with the keywordScale field.
            val animator = ObjectAnimator.ofFloat(
                this@KeywordView,
                "keywordScale",
                scales.first, scales.second
            ).apply {
                duration = durArr[it]
                interpolator = bezierArr[it]
            }
            animatorList.add(animator)
        }
        val group = AnimatorSet().apply {
            playSequentially(animatorList)
        }
        group.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                nextKwAnimatorView?.playKwAnimator()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return listOf(group)
    }

    /**
     * Returns keywordText, or when kwMaxWidth is positive and the text would overflow, a prefix
     * ending in "...". The width count starts at strokeWidth so the stroke's extra width is
     * reserved.
     */
    private fun calculateSingleLineText(): String {
        var currentWidth = strokeWidth
        val singleLineText = StringBuilder()
        repeat(keywordText.length) { index ->
            val char = keywordText[index]
            val measureTextWidth = textPaint.measureText(char.toString())
            if (kwMaxWidth > 0) {
                // When the next char would overflow, chars are dropped from the end until "..."
                // fits. Example: kwMaxWidth 300, stroke 50, chars 60 each and "..." measuring 45:
                // after four chars the width is 290 and the fifth would overflow. 290 + 45 > 300
                // drops one (230), 230 + 45 fits, so three chars plus "..." remain.
                if (currentWidth + measureTextWidth > kwMaxWidth) {
                    while (true) {
                        // The emptiness check stops the loop at an empty prefix; the result can
                        // then be just "...", even if that alone exceeds kwMaxWidth.
                        if (currentWidth + textPaint.measureText("...") > kwMaxWidth
                            && singleLineText.isNotEmpty()
                        ) {
                            currentWidth -= textPaint.measureText(singleLineText.last().toString())
                            singleLineText.setLength(singleLineText.length - 1)
                        } else {
                            break
                        }
                    }
                    singleLineText.append("...")
                    return singleLineText.toString()
                }
            }
            singleLineText.append(char)
            currentWidth += measureTextWidth
        }
        return singleLineText.toString()
    }

    /** Active Tag  */
    private fun drawActiveTag(canvas: Canvas, x: Float, y: Float, textSize: Float) {
        // The image is rescaled to a 36dp square on every draw and padded by 20 px (10 + max(0,
        // 10)) on each side so the blurred shadow, shifted 10 px down, is not cut off.
        if (activeTagImage != null) {
            val size = dp2px(36f)
            val scale = Bitmap.createScaledBitmap(activeTagImage ?: return, size, size, true)
            val shadowBlur = 10f
            val shadowColor = "#33000000".toColorInt()
            val shadowMargin = (shadowBlur + max(0f, shadowBlur)).toInt()
            val shadowBitmap =
                Bitmap.createBitmap(
                    scale.width + shadowMargin * 2, scale.height + shadowMargin * 2, Bitmap.Config.ARGB_8888
                )
            val shadowCanvas = Canvas(shadowBitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.setShadowLayer(shadowBlur, 0f, shadowBlur, shadowColor)
            shadowCanvas.drawBitmap(scale, shadowMargin.toFloat(), shadowMargin.toFloat(), paint)
            val off = activeOffSize(textSize)
            // The position comes only from activeOffSize and the stroke width; the x and y
            // arguments are not used.
            canvas.drawBitmap(
                shadowBitmap,
                -off.x + strokeWidth / 2f,
                -off.y + strokeWidth / 2f,
                null
            )
            // While a tag image is set, each draw cancels the keyword animation and clears
            // per-character state, so keyword animations do not run alongside the tag.
            cancelKwAnimator()
        }
    }

    /**
     * Draws one paint pass of the text, a character or emoji run at a time, through
     * adjustSingleCharCanvas; offsety shifts the baseline, and the shadow pass uses it. Drawing
     * happens in an offscreen layer. While per-character properties exist, the layer reaches 1.5 ×
     * textSize past each edge (150 px at textSize 100) so moved characters still fit inside it.
     */
    private fun drawWaveText(
        canvas: Canvas, paint: Paint, x: Float, offsety: Float, text: String, y: Float
    ) {
        val extraWith = if (kwSingleAnimatorPropertys.isNotEmpty()) (textPaint.textSize * 3) else 0f
        val extraHeight = if (kwSingleAnimatorPropertys.isNotEmpty()) (textPaint.textSize * 3) else 0f
        val layerIndex = canvas.saveLayer(
            -extraWith / 2, -extraHeight / 2, canvas.width + extraWith / 2, canvas.height + extraHeight / 2, null
        )
        // The start is recomputed to centre the given text in the view width, e.g. width 500 and
        // text 300 wide start at 100.
        var currentX = width.toFloat()
            .let { (it - textPaint.measureText(text)) / 2 }
        val bufferString = StringBuilder()

        var charIndex = 0
        while (charIndex < text.length) {
            val c = text.codePointAt(charIndex)
            // Emoji runs accumulate in bufferString and are drawn as the whole run so far;
            // currentX is advanced past the run once it ends, and stroke-type paints draw a circle behind the
            // emoji instead of stroked glyphs. The outline paint draws nothing for emoji.
            if (isEmoji(c)) {
                bufferString.append(Character.toChars(c))
                adjustSingleCharCanvas(
                    canvas, bufferString.toString(), charIndex, currentX, y, offsety
                ) { canvas2 ->
                    if (paint == textPaint) {
                        canvas.drawText(bufferString.toString(), currentX, y + offsety, paint)
                    } else if (paint != outlinePaint) {
                        canvas.drawCircle(
                            currentX + paint.measureText(bufferString.toString()) / 2,
                            y + offsety - textPaint.textSize / 2 + textPaint.descent() / 2, textPaint.textSize / 2,
                            paint
                        )
                    }
                }
            } else {
                // Moves past an emoji run that just ended; when no run is pending the buffer is
                // empty and measures 0.
                currentX += textPaint.measureText(bufferString.toString())
                bufferString.setLength(0)

                val strokeWidthSafe = paint.strokeWidth
                val char = text[charIndex]
                if (listOf('.', ',', '!', '?', ':', ';', '\'').contains(char)) {
                    paint.strokeWidth = strokeWidthSafe / 2.5f
                }
                adjustSingleCharCanvas(
                    canvas, char.toString(), charIndex, currentX, y, offsety
                ) {
                    canvas.drawText(char.toString(), currentX, y + offsety, paint)
                }
                currentX += textPaint.measureText(char.toString())
                paint.strokeWidth = strokeWidthSafe
            }
            // Steps one or two UTF-16 units, so charIndex stays a UTF-16 index that matches the
            // per-character property list.
            charIndex += Character.charCount(c)
        }
        // Composites the layer back onto the canvas and pops any saves left inside it.
        canvas.restoreToCount(layerIndex)
    }

    /**
     * Rebuilds every paint only when a setter has marked them dirty. textPaint must come first
     * because the other paints copy it.
     */
    private fun initPaint() {
        if (!mPaintDirty) {
            return
        }
        mPaintDirty = false
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = "#000000".toColorInt()
            it.textSize = textSize
            it.typeface = Typeface.DEFAULT_BOLD
        }
        strokePaint = Paint(textPaint).also {
            it.color = keywordBgColor
            it.style = Paint.Style.FILL_AND_STROKE
            it.strokeWidth = strokeWidth
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
            it.strokeMiter = 0f
        }

        shadowPaint = Paint(textPaint).also {
            it.color = "#33000000".toColorInt()
            it.style = Paint.Style.FILL_AND_STROKE
            it.strokeWidth = strokeWidth
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
            it.strokeMiter = 0f
            // SRC replaces destination pixels within the layer, so overlapping shadow glyphs keep
            // one uniform translucency and do not darken where they overlap.
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }

        outlinePaint = Paint(textPaint).also {
            it.color = Color.BLACK
            it.style = Paint.Style.FILL_AND_STROKE
            // The outline width follows the text size, e.g. 100 / 50 = 2 px.
            it.strokeWidth = textSize / 50
        }
    }

    /**
     * Checks membership in a fixed set of code point ranges. Anything outside them, such as
     * variation selectors or joiners, is drawn as an ordinary character.
     */
    private fun isEmoji(codePoint: Int): Boolean {
        val m = listOf(
            0x1F600..0x1F64F,
            0x1F300..0x1F5FF, // 表情符号、符号和图案
            0x1F680..0x1F6FF, // 交通和地图符号
            0x1F700..0x1F77F,
            0x2600..0x26FF, // 标志
            0x2700..0x27BF,
            0x1F900..0x1F9FF, // 新增补充符号
            0x1FA70..0x1FAFF,
            0x1F780..0x1F7FF,
        )
        for (eRange in m) {
            if (codePoint in eRange) {
                return true
            }
        }
        return false
    }

    /**
     * Returns to the rest pose: unit scale and no per-character properties. It also forces a
     * remeasure and a redraw.
     */
    private fun resetKwAnimatorProperty() {
        keywordScale = 1f
        kwSingleAnimatorPropertys = arrayListOf()
        requestLayout()
        invalidate()
    }

    /** Keyword animation setting  */
    @SuppressLint("ObjectAnimatorBinding")
    fun buildKwAnimtor(animType: String): Boolean {
        // Cancelling first stops the old animators without firing their chaining listeners. An
        // unknown type leaves keywordAnimator null and returns false. Nothing starts until
        // playKwAnimator.
        cancelKwAnimator()
        keywordAnimator = keywordAnimBuilder[animType]?.invoke()
        return keywordAnimator != null
    }

    /**
     * Listeners are copied and detached before each cancel, then re-attached. Cancelling therefore
     * does not trigger the end listeners that start the next view, while a later restart of the
     * same animators still chains. With isCleanAnim false the animators are kept for reuse. The
     * rest pose is restored even when there was no animator.
     */
    fun cancelKwAnimator(isCleanAnim: Boolean = true) {
        keywordAnimator?.let {
            it.forEach { animator ->
                val listeners = animator.listeners?.toList()
                animator.removeAllListeners()
                animator.cancel()
                listeners?.forEach { listener -> animator.addListener(listener) }
            }
            if (isCleanAnim) {
                keywordAnimator = null
            }
        }
        resetKwAnimatorProperty()
    }

    /**
     * The result is truncated, e.g. 12.75 dp at density 3.0 gives 38.25, then 38; negative values
     * truncate toward zero.
     */
    fun dp2px(dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * With nothing to play, the handoff to the next view is posted to the main thread instead of
     * being called directly, so a chain of views without animations advances one message at a
     * time.
     */
    fun playKwAnimator() {
        if (keywordAnimator != null) {
            keywordAnimator?.forEach {
                it.start()
            }
        } else {
            post {
                nextKwAnimatorView?.playKwAnimator()
            }
        }
    }

    /**
     * The four lateinit paints are created by initPaint, and every caller runs initPaint before
     * using them.
     */
    private lateinit var textPaint: Paint
    private lateinit var strokePaint: Paint
    private lateinit var shadowPaint: Paint
    /**
     * Null unless setDrawStrokeImage succeeds; only then is the extra patterned stroke pass drawn.
     */
    private var strokeImagePaint: Paint? = null
    private lateinit var outlinePaint: Paint
    /**
     * Starts true, so the first measure or draw builds the paints.
     */
    private var mPaintDirty: Boolean = true

    /**
     * Zero or less means no limit: no truncation, and onMeasure falls back to the width from the
     * measure spec.
     */
    var kwMaxWidth: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Used directly as the paint's text size in pixels.
     */
    var textSize: Float = 100f
        set(value) {
            field = value
            mPaintDirty = true
            requestLayout()
        }

    /**
     * Shifts the shadow pass down and adds twice its value to the measured height.
     */
    var shadowY: Float = 10f
        set(value) {
            field = value
            requestLayout()
        }

    var strokeWidth: Float = 50f
        set(value) {
            field = value
            mPaintDirty = true
            requestLayout()
        }

    /**
     * Changing the text cancels the keyword animation, because its per-character properties were
     * sized for the old text. Re-assigning floatAnimatorPlay runs its setter, which restarts or
     * stops the float animator.
     */
    var keywordText: String = ""
        set(value) {
            field = value
            mPaintDirty = true
            cancelKwAnimator()
            floatAnimatorPlay = floatAnimatorPlay
            requestLayout()
        }

    /**
     * Fill colour of the stroke pass behind the text.
     */
    var keywordBgColor: Int = "#59FFA9".toColorInt()
        set(value) {
            field = value
            mPaintDirty = true
            requestLayout()
        }

    /** * Set to Bitmap , use this form to customize the pattern  */
    fun setDrawStrokeImage(bitmap: Bitmap?) {
        // Called here so textPaint and strokePaint exist before measuring.
        initPaint()
        if (bitmap == null) {
            strokeImagePaint = null
            invalidate()
            return
        }
        val textWidthSafe = textPaint.measureText(keywordText)
        val textHeightSafe = textPaint.textSize
        try {
            // The bitmap is scaled to the text height, keeping its aspect ratio, and then
            // centre-cropped to the text width. Example: a 200×50 bitmap with textSize 100 becomes
            // 400×100. With text 300 px wide it is cropped from x = 50, 300 wide. The sizes come
            // from keywordText and textSize at this call.
            val blScale = textHeightSafe / bitmap.height
            val newWidth = (bitmap.width * blScale).toInt()
            var scale =
                Bitmap.createScaledBitmap(bitmap, newWidth, textHeightSafe.toInt(), true)
            if (textWidthSafe < scale.width) {
                scale = Bitmap.createBitmap(
                    scale, (scale.width - textWidthSafe.toInt()) / 2, 0, textWidthSafe.toInt(), textHeightSafe.toInt()
                )
            }
            // Copies the stroke paint so the pattern fills the same stroked glyph shape; the
            // REPEAT shader tiles the bitmap across it.
            strokeImagePaint = Paint(strokePaint)
            val mode = Shader.TileMode.REPEAT
            val bitmapShader = BitmapShader(scale, mode, mode)
            strokeImagePaint?.shader = bitmapShader
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var floatAnimatorBuilder: KwFloatAnimatorBuilder? = null

    var floatAnimatorPlay: Boolean = true
        set(value) {
            field = value
            if (value) {
                startFloatAnimator()
            } else {
                stopFloatAnimator()
            }
        }

    /**
     * The previous builder is cancelled before it is replaced, so this field holds only one
     * running builder.
     */
    fun startFloatAnimator() {
        floatAnimatorBuilder?.cancel()
        val builder = KwFloatAnimatorBuilder(this@KeywordView)
        builder.let {
            floatAnimatorBuilder = it
            floatAnimatorBuilder?.start()
        }
    }

    fun stopFloatAnimator() {
        floatAnimatorBuilder?.cancel()
        floatAnimatorBuilder = null
    }

    private val resumeFloatAnimator = Runnable {
        floatAnimatorBuilder?.resume()
    }

    /**
     * Each map move pauses the float animation and reschedules the resume. Removing the pending
     * callback first means it resumes 500 ms after the last move in a burst.
     */
    private val autoPauseAnimator: () -> Unit = {
        floatAnimatorBuilder?.pause()
        removeCallbacks(resumeFloatAnimator)
        postDelayed(resumeFloatAnimator, 500)
    }

    /**
     * The float animation starts again on attach if it is enabled, and map moves are observed only
     * while attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tryCatch {
            if (floatAnimatorPlay) {
                startFloatAnimator()
            }
            viewModel.addMapMoveListeners(autoPauseAnimator)
        }
    }

    /**
     * Everything started or registered on attach is stopped or removed here, together with any
     * keyword animation.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tryCatch {
            stopFloatAnimator()
            cancelKwAnimator()
            viewModel.removeMapMoveListeners(autoPauseAnimator)
        }
    }

    /**
     * Passes are drawn back to front: shadow, stroke, optional patterned stroke, fill, outline,
     * then the tag image. The whole-view scale is applied first, so every pass scales together
     * about the centre.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        initPaint()
        matrix.reset()
        matrix.setScale(keywordScale, keywordScale, width / 2f, height / 2f)
        canvas.concat(matrix)
        val x = (width / 2 - textPaint.measureText(keywordText) / 2)
        val shadowX = x + shadowY * (this.rotation / 90f)
        val displayText = calculateSingleLineText()
        // Centres the text vertically: with height 200, ascent -93 and descent 24 the baseline is
        // 100 + 34.5 = 134.5.
        val y = (height / 2) - (textPaint.descent() + textPaint.ascent()) / 2 // 基线

        drawWaveText(canvas, shadowPaint, shadowX, shadowY, displayText, y)
        drawWaveText(canvas, strokePaint, x, 0f, displayText, y)
        if (strokeImagePaint != null) {
            drawWaveText(canvas, strokeImagePaint ?: return, x, 0f, displayText, y)
        }
        drawWaveText(canvas, textPaint, x, 0f, displayText, y)
        drawWaveText(canvas, outlinePaint, x, 0f, displayText, y)
        drawActiveTag(canvas, x, y, textPaint.textSize)
    }

    /**
     * Height is strokeWidth + 2 × shadowY + textSize + descent + vertical padding, e.g. 50 + 20 +
     * 100 + 21 = 191 before padding. Width is the truncated text plus stroke, capped by maxWidth,
     * plus horizontal padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val finalWidth: Int
        var finalHeight: Int
        initPaint()
        val maxWidth = if (kwMaxWidth > 0) {
            kwMaxWidth
        } else {
            MeasureSpec.getSize(widthMeasureSpec).toFloat()
        }
        finalHeight = (strokeWidth + (shadowY * 2) + (textPaint.textSize + textPaint.descent())).toInt()
        finalWidth = Math.min(
            maxWidth.toInt(), (strokeWidth + textPaint.measureText(calculateSingleLineText())).toInt()
        ) + paddingLeft + paddingRight
        finalHeight += paddingTop + paddingBottom
        // A spec of 0 means UNSPECIFIED, so resolveSize returns the computed sizes unchanged,
        // whatever the parent's constraints are.
        setMeasuredDimension(resolveSize(finalWidth, 0), resolveSize(finalHeight, 0))
    }

    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        // A rotation change also triggers a remeasure and a redraw, and onDraw reads the rotation
        // for the shadow offset.
        requestLayout()
    }
}
