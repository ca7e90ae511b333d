package com.rallenia.obteto.editor.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.getCornersArray
import com.rallenia.obteto.common.utils.trapToRect
import com.rallenia.obteto.editor.util.MathUtils
import com.google.android.material.animation.MatrixEvaluator
import unnamed.GestureHelper
import unnamed.GestureListener2

class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object {
        private val TAG: String = CropView::class.java.simpleName
    }

  /**
   * Empty implementations of every CropListener callback, so a listener can subclass this and
   * override only the callbacks it needs.
   */
  open class CropListenerAdapter : CropListener {
    override fun onCropped(bitmap: Bitmap?, matrix: Matrix, cropRect: Rect) {
    }

    override fun onCropStateChanged(changed: Boolean) {
    }

    override fun onCropCanceled() {
    }

    override fun onAngleChanged(angle: Float) {
    }
  }

  /**
   * onCropped comes from applyCrop with the cropped bitmap, the matrix applied to the source and
   * the crop rect within the transformed bitmap; onCropStateChanged comes from notifyCropChanged
   * with the result of isCropChanged; onCropCanceled comes from applyCrop when crop is false;
   * onAngleChanged comes from animateRotation with the new imgAngle.
   */
  interface CropListener {
    fun onCropped(bitmap: Bitmap?, matrix: Matrix, cropRect: Rect)
    fun onCropStateChanged(changed : Boolean)
    fun onCropCanceled()
    fun onAngleChanged(angle: Float)
  }

  /**
   * iD is what CropState stores as cropModeId and what restoreCropState and isCropChanged match
   * on, so changing an iD breaks saved states. The ids are not in declaration order (RATIO_4_3 is
   * 4, RATIO_2_3 is 6), so ordinal cannot stand in for them; an id with no match restores as
   * FIT_IMAGE.
   */
  enum class CropModeEnum(val iD: Int) {
    FIT_IMAGE(0),
    FREE(1),
    SQUARE(2),
    RATIO_3_4(3),
    RATIO_2_3(6),
    RATIO_3_2(5),
    RATIO_4_3(4),
    RATIO_16_9(7),
    RATIO_9_16(8)
  }

  /**
   * The guideShowMode and handleShowMode setters turn SHOW_ALWAYS into visible and the other two
   * into hidden. For SHOW_ON_TOUCH, updateTouchArea shows the items while a finger is down and
   * onTouchUp hides them again; the touch handling never switches NOT_SHOW on.
   */
  enum class ShowModeEnum(val id: Int) {
    SHOW_ALWAYS(1),
    SHOW_ON_TOUCH(2),
    NOT_SHOW(3)
  }

  /**
   * Set by updateTouchArea on ACTION_DOWN and read by onTouchMove to pick the drag. CENTER and
   * OUT_OF_BOUNDS leave frameRectF alone and are the only areas for which dispatchGestureEvent
   * feeds gestureHelper, so touching inside the frame pans or zooms the image instead.
   */
  enum class TouchAreaEnum {
    CENTER,
    LEFT_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM,
    OUT_OF_BOUNDS,
    CENTER_LEFT,
    CENTER_TOP,
    CENTER_RIGHT,
    CENTER_BOTTOM
  }

  /**
   * rotateLeft steps rotateDegrees through the four non-negative values while the amount handed to
   * animateRotation is ROTATE_M90D. restoreCropState rebuilds the step from imgAngle with the same
   * mapping, so one left turn means imgAngle -90 and step ROTATE_90D.
   */
  enum class RotateDegreesEnum(val value: Int) {
    ROTATE_90D(90),
    ROTATE_180D(180),
    ROTATE_270D(270),
    ROTATE_M90D(-90),
    ROTATE_M180D(-180),
    ROTATE_M270D(-270),
    ROTATE_0D(0)
  }

  // 是否己经初始化了
  private var laidOut : Boolean = false
  // 是否启用裁剪功能,启用则拦截当前View点击事件，默认不拦截
  // 如果不拦截点击事件，则框框事件会被其他View拦截
  var cropEnabled = false
    set(value) {
      // A redraw is needed because onDraw switches between the crop rendering and plain ImageView
      // drawing on this flag, and updateDisplayMatrix leaves displayMatrix as identity while it is
      // false.
      field = value
      invalidate()
    }
  // 阴影渐变方向：true 为渐隐，false 为渐显
  private var shadeFadingIn = false
  // 微调角度
  var angleAdjustment = 0f
    /**
     * Written only by setAngleAdjustment, restoreCropState and reset; the public path also runs
     * fitScaleToRotatedBounds, which zooms the image about the frame center until the turned image
     * reaches every frame corner.
     */
    private set
  // 手指按下后移动时的坐标，用于剪切框大小/位置的计算
  var lastTouchX = 0f
  var lastTouchY = 0f
  // 剪切组件宽度
  var viewWidth = 0
  // 剪切组件高度
  var viewHeight = 0
  // 当前剪切图片角度
  var imgAngle = 0f
  // 图片宽度
  var imageWidth = 0f
  // 是否锁住当前触摸状态
  var touchLocked = false
  // 图片高度
  var imageHeight = 0f
  // 剪切框动画是否正在运行
  var animatingCrop = false
  // 剪切 回调
  var cropListener: CropListener? = null
  // 角标宽度
  var cornerWidth = 0f
  // 是否在输出图片时应用旋转角度
  var rotationEnabled = true
  // 边角触摸区域的额外半径
  var touchPadding = 20f
  // 剪切框尺寸最小值,不小于75dp
  var minFrameSize = 0
  // 剪切框线段宽度
  var frameStrokeWidth = 0f
  // 引导线宽度
  var guideStrokeWidth = 0f
  // 角标长
  var handleRadius = 0
  // 缩放 系数
  var cropScale = 1f
  // 镜像X
  var mirrorX = 1f
  // 镜像Y
  var mirrorY = 1f
  // 背景色
  var shadeColor = Color.BLACK
  // 背景透明度
  var shadeAlpha = 102
  // 剪切框颜色
  var frameColor = Color.WHITE
  // 边角颜色
  var handleColor = Color.WHITE
  // 引导线颜色
  var guideColor = -0x44000001
  // 默认剪切框尺寸类型：0
  var cropMode = CropModeEnum.FIT_IMAGE
  // 剪切框 引导线显示模式：1表示固定显示，2表示触摸时显示，3表示不显示
  var guideShowMode: ShowModeEnum = ShowModeEnum.SHOW_ALWAYS
    set(value) {
      field = value
      // setupView assigns the default back to itself so this mapping also runs once at
      // construction; assigning guideVisible directly afterwards bypasses the mode.
      when (value) {
          ShowModeEnum.SHOW_ALWAYS -> guideVisible = true
          ShowModeEnum.SHOW_ON_TOUCH, ShowModeEnum.NOT_SHOW -> guideVisible = false
          else -> Unit
      }
      invalidate()
    }
  // 边角显示模式,和引导线一样
  var handleShowMode: ShowModeEnum = ShowModeEnum.SHOW_ALWAYS
    set(value) {
      // Same mapping as guideShowMode, applied to the corner bars and edge-midpoint bars drawn by
      // drawHandles.
      field = value
      when (value) {
        ShowModeEnum.SHOW_ALWAYS -> handleVisible = true
        ShowModeEnum.SHOW_ON_TOUCH, ShowModeEnum.NOT_SHOW -> handleVisible = false
          else -> Unit
      }
      invalidate()
    }
  // 触摸区域类型
  var touchArea = TouchAreaEnum.OUT_OF_BOUNDS
  // 屏幕中点位置
  private var center = PointF()
  // 普通模式:仅仅记录View的居中信息
  var normalMatrix = Matrix()
  // 操作模式：普通模式+手势转换信息（旋转、缩放、拖动等）
  // 可以理解为最终位置信息 = 普通模式信息 * 操作模式信息
  var operateMatrix = Matrix()
  // 当前显示矩阵，将画面绘制到剪切组件上的信息，包含了 操作模式矩阵 以及 适配View的矩阵
  var displayMatrix = Matrix()
  // 剪切框可活动的范围
  val boundsRect = RectF()
  /**
   * lazy defers construction until the first touch; gestureListener is declared further down, so a
   * plain initializer here would run before that property is initialised.
   */
  private val gestureHelper: GestureHelper by lazy { GestureHelper(context, gestureListener) }
  // 当前View坐标大小
  val viewRect = RectF()
  // 剪切框
  var frameRectF = RectF()
  // 是否显示引导线
  var guideVisible = true
  // 是否显示边角
  var handleVisible = true

  // 剪切图片四个角在图片坐标系中的坐标
  var cornerPoints = FloatArray(8)
  // 通过displayMatrix 变换后四个角的坐标
  var transformedCorners = FloatArray(8)

  // 剪切信息缓存
  var cropCache: CropState? = null

  /**
   * Helps to find the intersection of the crop frame with rotated bitmap
   * in order to properly restrict frame scaling
   */
  var polygon = MathUtils.QuadrangleUtils.Quadrangle(4)

  /**
   * Horizontal redress ratio
   */
  var xRedressRatio = 0f
      /**
       * Written by setXRedressRatio, which clamps to -1..1, and by restoreCropState and reset;
       * updateRedressMatrix reads it on every display-matrix rebuild.
       */
      private set

  /**
   * Vertical redress ratio
   */
  var yRedressRatio = 0f
      /**
       * Same rules as xRedressRatio, written through setYRedressRatio.
       */
      private set

  /**
   * Redress Matrix
   */
  private val redressMatrix = Matrix()

  /**
   * Rotation Matrix
   */
  private val rotationMatrix = Matrix()

  /**
   * Current rotation step, used to pick the mirror axis when flipping
   */
  private var rotateDegrees = RotateDegreesEnum.ROTATE_0D

  /**
   * Reused by drawShade on every frame instead of allocating a Path per draw; it is reset before
   * each use.
   */
  private val clipPath = Path()

  // 阴影外边界（View 区域）
  private val innerRect = RectF()

  /**
   * Target corner points of the redress transform
   */
  private val targetPoints = FloatArray(8)
  /**
   * Corner list in the order top-left, top-right, bottom-left, bottom-right, not around the
   * outline; updateRedressMatrix relies on this when it treats indices 0,1 and 4,5 as the left
   * side and 4 to 7 as the bottom side.
   */
  private lateinit var origArray: FloatArray

  /**
   * Array of current frame corners, coordinates in screen space.
   * For HotPoint interaction purposes
   * and auto-scaling when frame is being rotated.
   */
  private var frameCorners = FloatArray(8)
  /**
   * One reusable point for the containment tests in isRectWithinBounds and
   * fitScaleToRotatedBounds; both fill it just before each test, so it carries nothing between
   * calls.
   */
  private val scratchPoint = PointF()

  /**
   * Animations
   */
  private var frameAnimator: ValueAnimator? = null
  /**
   * Each animator is created once in setupView and reused: matrixAnimator serves
   * animateFitToBounds, transformAnimator serves animateOperateMatrix, frameAnimator serves
   * animateFrameToBounds and shadeAnimator the shade fade. Update listeners are attached per run
   * and cleared in end callbacks.
   */
  private var matrixAnimator: ValueAnimator? = null
  private var transformAnimator: ValueAnimator? = null
  private var shadeAnimator: ValueAnimator? = null

  /**
   * framePaint is shared by drawFrame, drawGuides and drawHandles, each setting only what it
   * changes: drawGuides sets no style and inherits STROKE from drawFrame, which drawCropOverlay
   * runs first, and drawHandles leaves FILL for the next drawFrame to undo.
   */
  private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val shadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  /**
   * Whether doing animation is allowed.
   */
  private val animationEnabled = true

  /**
   * Duration of an ordinary animation.
   */
  private val defaultDuration = 100L

  /**
   * Target operateMatrix of the running transform animation
   */
  private val pendingOperateMatrix = Matrix()

  /**
   * Shared end listener for operateMatrix animations. On cancel it snaps operateMatrix to
   * pendingOperateMatrix, so cancelAnimations or a new touch lands a rotation or flip on its
   * target. ValueAnimator also reports end after a cancel, so the end branch then clears the
   * animator's listeners, which keeps the next animateOperateMatrix from stacking update
   * listeners, and reports the change.
   */
  private val resetListener = object : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
      operateMatrix.set(pendingOperateMatrix)
      invalidate()
    }

    override fun onAnimationEnd(animation: Animator) {
      transformAnimator?.apply {
        removeAllUpdateListeners()
        removeAllListeners()
      }
      operateMatrix.set(pendingOperateMatrix)
      notifyCropChanged()
      invalidate()
    }
  }

  /**
   * Each gesture callback posts its change onto operateMatrix, so pans and zooms apply in view
   * coordinates after everything already in it; the frame stays where it is and only the image
   * under it moves.
   */
  private val gestureListener = object : GestureListener2 {
    override fun onDrag(dx: Float, dy: Float, e1: MotionEvent?, e2: MotionEvent?) {
      operateMatrix.postTranslate(dx, dy)
      invalidate()
    }

    override fun onMotionEvent(event: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) {
      operateMatrix.postTranslate(velocityX, velocityY)
      invalidate()
    }

    override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float, e: MotionEvent) {
      // Scaling about the gesture focus keeps the point between the fingers fixed on screen.
      operateMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
      invalidate()
    }
  }

  /**
   * Posted 1000 ms after ACTION_UP and removed by any later non-up event. If the frame no longer
   * equals the fitted rect for the current mode, it recentres the frame with the image following;
   * the isRunning == false test is also false when frameAnimator is null. The shade fade back up
   * runs in every case.
   */
  private val hideGuidesRunnable = Runnable {
    if (computeFittedRect(boundsRect) != frameRectF
        && frameAnimator?.isRunning == false) {
        cancelAnimations()
        animateFitToBounds(true)
    }
    animateShadeFade(false)
  }

  init {
    // Init blocks and property initializers run in declaration order, so setupView sees every
    // field above already set.
    setupView()
  }

  /**
   * Converts the dp sizes to pixels for the current density; minFrameSize is the smallest width or
   * height the drag methods allow.
   */
  private fun setupView() {
    handleRadius = ScreenUtils.dp2px(context, 24f)
    minFrameSize = ScreenUtils.dp2px(context, 75f)
    cornerWidth = ScreenUtils.dp2px(context, 3f).toFloat()
    frameStrokeWidth = ScreenUtils.dp2px(context, 2f).toFloat()
    guideStrokeWidth = ScreenUtils.dp2px(context, 1f).toFloat()

    cropScale = 1f
    guideShowMode = guideShowMode
    handleShowMode = handleShowMode
    // All four animators only produce a decelerating 0..1 fraction, which the callers turn into
    // rects, matrices or alpha. The 100 ms of frameAnimator is overwritten by animateFrameToBounds
    // with the caller's duration.
    frameAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
      interpolator = DecelerateInterpolator()
    }
    frameAnimator?.duration = defaultDuration
    matrixAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
      interpolator = DecelerateInterpolator()
    }
    matrixAnimator?.duration = 300
    transformAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
      interpolator = DecelerateInterpolator()
    }
    transformAnimator?.duration = 300
    shadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
      interpolator = DecelerateInterpolator()
    }
    shadeAnimator?.duration = 300
    // With shadeFadingIn true the target is 102 - value*102 and alpha is only ever lowered; with
    // false the target is value*102 and alpha is only ever raised. At value 0.5 the target is 51
    // either way. onTouchDown fades the shade down and hideGuidesRunnable brings it back to 102.
    shadeAnimator?.addUpdateListener {
      val value = it.animatedValue as Float
      if (shadeFadingIn) {
        if (shadeAlpha > (102f - value * 102f))
          shadeAlpha = (102f - value * 102f).toInt()
      } else {
        if (shadeAlpha < (value * 102f))
          shadeAlpha = (value * 102f).toInt()
      }
      invalidate()
    }
    // frameRectF is still empty here, so the array starts as zeros; updateCornerPoints writes the
    // real corners before fitScaleToRotatedBounds reads them.
    frameCorners = floatArrayOf(
            frameRectF.left, frameRectF.top,
            frameRectF.right, frameRectF.top,
            frameRectF.right, frameRectF.bottom,
            frameRectF.left, frameRectF.bottom
    )
  }

  /**
   * Only a BitmapDrawable yields a bitmap; with any other drawable onDraw draws nothing in crop
   * mode and cropWithCallback returns without calling back, whereas cropBitmap falls back to
   * drawable.toBitmap().
   */
  private fun getBitmap(): Bitmap? {
    val d = drawable
    return if (d is BitmapDrawable) {
        d.bitmap
    } else {
        null
    }
  }

  /**
   * Aspect numerator for the ratio-locked drag paths. FREE returns 1 because FREE drags never read
   * it, and FIT_IMAGE returns boundsRect's width so the ratio is that of boundsRect; unlike
   * resolveRatioWidth, the FREE case does not follow the frame size.
   */
  private fun getCurrentRatioX(): Float {
    return when (cropMode) {
      CropModeEnum.FREE -> 1f
      CropModeEnum.SQUARE -> 1f
      CropModeEnum.FIT_IMAGE -> boundsRect.width()
      CropModeEnum.RATIO_3_4 -> 3f
      CropModeEnum.RATIO_4_3 -> 4f
      CropModeEnum.RATIO_3_2 -> 3f
      CropModeEnum.RATIO_2_3 -> 2f
      CropModeEnum.RATIO_16_9 -> 16f
      CropModeEnum.RATIO_9_16 -> 9f
    }
  }

  /**
   * Denominator paired with getCurrentRatioX, so RATIO_16_9 gives 16 over 9.
   */
  private fun getCurrentRatioY(): Float {
    return when (cropMode) {
      CropModeEnum.FREE -> 1f
      CropModeEnum.SQUARE -> 1f
      CropModeEnum.FIT_IMAGE -> boundsRect.height()
      CropModeEnum.RATIO_3_4 -> 4f
      CropModeEnum.RATIO_4_3 -> 3f
      CropModeEnum.RATIO_3_2 -> 2f
      CropModeEnum.RATIO_2_3 -> 3f
      CropModeEnum.RATIO_16_9 -> 9f
      CropModeEnum.RATIO_9_16 -> 16f
    }
  }

  /**
   * Swaps the pair when the image sits at 90 or 270 degrees so the ratio is in screen orientation:
   * RATIO_3_4 after one left turn gives getRatioX 4 and getRatioY 3, a landscape frame.
   */
  private fun getRatioX(): Float {
    return if (isRotated90()) {
      getCurrentRatioY()
    } else {
      getCurrentRatioX()
    }
  }

  private fun getRatioY(): Float {
    return if (isRotated90()) {
      getCurrentRatioX()
    } else {
      getCurrentRatioY()
    }
  }

  private fun setCenter(center: PointF) {
      this.center = center
  }

  private fun setScale(scale: Float) {
      cropScale = scale
  }

  /**
   * Runs after a ratio-locked dragBottom. A bottom past boundsRect is pulled back and the width
   * shrinks by the ratio-matched amount, half from each side, keeping the center x. Then the
   * larger side overrun insets both sides and raises the bottom by twice that times ratioY/ratioX:
   * at 4:3 with the right side 6 px out, the width loses 12 and the height 9.
   */
  private fun clampFrameFromBottom() {
    val newBounds = frameRectF
    if (!isYWithinBounds(newBounds.bottom)) {
      val offsetY = newBounds.bottom - boundsRect.bottom
      newBounds.bottom -= offsetY
      val offsetX = offsetY * getRatioX() / getRatioY()
      newBounds.left = newBounds.left + offsetX / 2
      newBounds.right = newBounds.right - offsetX / 2
    }
    var offsetX = 0f;
    if (!isXWithinBounds(newBounds.left)) {
      offsetX = boundsRect.left - newBounds.left
    }
    if (!isXWithinBounds(newBounds.right)) {
      offsetX = Math.max(offsetX, newBounds.right - boundsRect.right)
    }
    newBounds.left = newBounds.left + offsetX
    newBounds.right = newBounds.right - offsetX
    newBounds.bottom -= offsetX * 2 * getRatioY() / getRatioX();
  }

  /**
   * Moves the top-left corner. FREE moves both edges freely, pushes an edge back out when the
   * frame falls under minFrameSize, then clamps with clampFrameToBounds; the other modes reduce
   * the drag to one ratio-weighted amount along the frame's diagonal.
   */
  private fun dragTopLeft(dx: Float, dy: Float) {
    val newBounds = frameRectF
    if (cropMode == CropModeEnum.FREE) {
      newBounds.left += dx
      newBounds.top += dy
      if (isFrameWidthTooSmall()) {
        val offsetX = minFrameSize - newBounds.width()
        newBounds.left = newBounds.left -offsetX
      }
      if (isFrameHeightTooSmall()) {
          val offsetY = minFrameSize - newBounds.height()
          newBounds.top = newBounds.top -offsetY
      }
      clampFrameToBounds()
    } else {
      // d weights each axis by its ratio term, and the corner then moves d across and
      // d*ratioY/ratioX down, which keeps the ratio. At 16:9 a pure 16 px drag right gives d =
      // 256/25 = 10.24 and a 5.76 px move down, shrinking the frame.
      val d: Float = (dx * getRatioX() + dy * getRatioY()) / (getRatioX() + getRatioY())
      var offsetX: Float = d
      var offsetY: Float = d * getRatioY() / getRatioX()

      newBounds.left = newBounds.left + offsetX
      newBounds.top = newBounds.top + offsetY

      // Negative d grows the frame up and left; if any corner then leaves the image polygon the
      // whole step is undone. A shrinking step is kept even with a corner outside, so a frame can
      // be dragged back in.
      if (!isRectWithinBounds(newBounds) && d < 0) {
        newBounds.left = newBounds.left -offsetX
        newBounds.top = newBounds.top -offsetY
        return
      }
      // The min-size and bounds corrections each move the corner along the same ratio, so the
      // frame keeps its aspect while being pushed back to minFrameSize or onto boundsRect's left
      // and top.
      if (isFrameWidthTooSmall()) {
        offsetX = minFrameSize - newBounds.width()
        newBounds.left = newBounds.left -offsetX
        offsetY = offsetX * getRatioY() / getRatioX()
        newBounds.top = newBounds.top -offsetY
      }
      if (isFrameHeightTooSmall()) {
        offsetY = minFrameSize - newBounds.height()
        newBounds.top = newBounds.top -offsetY
        offsetX = offsetY * getRatioX() / getRatioY()
        newBounds.left = newBounds.left -offsetX
      }
      if (!isXWithinBounds(newBounds.left)) {
        offsetX = boundsRect.left - newBounds.left
        newBounds.left = newBounds.left + offsetX
        offsetY = offsetX * getRatioY() / getRatioX();
        newBounds.top = newBounds.top +offsetY
      }
      if (!isYWithinBounds(newBounds.top)) {
        offsetY = boundsRect.top - newBounds.top
        newBounds.top = newBounds.top +offsetY
        offsetX = offsetY * getRatioX() / getRatioY();
        newBounds.left = newBounds.left + offsetX
      }
    }
  }

  /**
   * Counterpart of clampFrameFromBottom after a ratio-locked dragLeft: a left edge past boundsRect
   * moves back while the height shrinks evenly at top and bottom, then a top or bottom overrun
   * trims both vertically and moves the left edge right by twice the overrun times ratioX/ratioY.
   */
  private fun clampFrameFromLeft() {
    val newBounds = frameRectF
    if (!isXWithinBounds(newBounds.left)) {
      val offsetX = boundsRect.left - newBounds.left
      val offsetY = offsetX * getRatioY() / getRatioX()
      newBounds.left = newBounds.left + offsetX
      newBounds.top = newBounds.top + offsetY / 2
      newBounds.bottom = newBounds.bottom - offsetY / 2
    }
    var offsetY = 0f
    if (!isYWithinBounds(newBounds.top)) {
      offsetY = boundsRect.top - newBounds.top
    }

    if (!isYWithinBounds(newBounds.bottom)) {
      offsetY = Math.max(offsetY, newBounds.bottom - boundsRect.bottom)
    }
    newBounds.top += offsetY
    newBounds.bottom -= offsetY
    newBounds.left += 2 * offsetY * getRatioX() / getRatioY();
  }

  /**
   * Mirror of dragTopLeft for the bottom-right corner: positive d grows the frame right and down,
   * so the polygon undo applies to positive d, and the corrections pull the right and bottom edges
   * back in.
   */
  private fun dragBottomRight(dx: Float, dy: Float) {
    val newBounds = frameRectF
    if (cropMode == CropModeEnum.FREE) {
      newBounds.right += dx
      newBounds.bottom += dy
      if (isFrameWidthTooSmall()) {
        val offsetX = minFrameSize - newBounds.width()
        newBounds.right += offsetX
      }
      if (isFrameHeightTooSmall()) {
        val offsetY = minFrameSize - newBounds.height()
        newBounds.bottom += offsetY
      }
      clampFrameToBounds()
    } else {
      val d: Float = (dx * getRatioX() + dy * getRatioY()) / (getRatioX() + getRatioY())
      var offsetX = d
      var offsetY = d * getRatioY() / getRatioX()
      newBounds.right += offsetX
      newBounds.bottom += offsetY
      if (!isRectWithinBounds(newBounds) && d > 0) {
        newBounds.right -= offsetX
        newBounds.bottom -= offsetY
        return
      }
      if (isFrameWidthTooSmall()) {
        offsetX = minFrameSize - newBounds.width()
        newBounds.right += offsetX
        offsetY = offsetX * getRatioY() / getRatioX()
        newBounds.bottom += offsetY
      }
      if (isFrameHeightTooSmall()) {
        offsetY = minFrameSize - newBounds.height()
        newBounds.bottom += offsetY
        offsetX = offsetY * getRatioX() / getRatioY()
        newBounds.right += offsetX
      }
      if (!isXWithinBounds(newBounds.right)) {
        offsetX = newBounds.right - boundsRect.right
        newBounds.right -= offsetX
        offsetY = offsetX * getRatioY() / getRatioX();
        newBounds.bottom -= offsetY
      }
      if (!isYWithinBounds(newBounds.bottom)) {
        offsetY = newBounds.bottom - boundsRect.bottom
        newBounds.bottom -= offsetY
        offsetX = offsetY * getRatioX() / getRatioY();
        newBounds.right -= offsetX
      }
    }
  }

  /**
   * Same as clampFrameFromLeft for the right edge; the final ratio step moves the right edge left
   * instead.
   */
  private fun clampFrameFromRight() {
    val newBounds = frameRectF
    if (!isXWithinBounds(newBounds.right)) {
      val offsetX = newBounds.right - boundsRect.right
      val offsetY = offsetX * getRatioY() / getRatioX()
      newBounds.right -= offsetX
      newBounds.top += offsetY / 2
      newBounds.bottom -= offsetY / 2
    }

    var offsetY = 0f
    if (!isYWithinBounds(newBounds.top)) {
      offsetY = boundsRect.top - newBounds.top
    }

    if (!isYWithinBounds(newBounds.bottom)) {
      offsetY = Math.max(offsetY, newBounds.bottom - boundsRect.bottom)
    }
    newBounds.top += offsetY
    newBounds.bottom -= offsetY
    newBounds.right -= 2 * offsetY * getRatioX() / getRatioY();
  }

  /**
   * Top-right counterpart: d subtracts the dy term because moving up enlarges the frame, so
   * positive d is growth to the right and upward, and top moves by -d*ratioY/ratioX. At 1:1, dx =
   * 10 and dy = -6 give d = 8, so right moves +8 and top -8.
   */
  private fun dragTopRight(dx: Float, dy: Float) {
    val newBounds = frameRectF
    if (cropMode == CropModeEnum.FREE) {
      newBounds.right += dx
      newBounds.top += dy
      if (isFrameWidthTooSmall()) {
        val offsetX = minFrameSize - newBounds.width()
        newBounds.right += offsetX
      }
      if (isFrameHeightTooSmall()) {
        val offsetY = minFrameSize - newBounds.height()
        newBounds.top = newBounds.top - offsetY
      }

      clampFrameToBounds()
    } else {
      val d: Float = (dx * getRatioX() - dy * getRatioY()) / (getRatioX() + getRatioY())
      var offsetX = d
      var offsetY = d * getRatioY() / getRatioX()
      newBounds.right += offsetX
      newBounds.top -= offsetY

      if (!isRectWithinBounds(newBounds) && d > 0) {
          newBounds.right -= offsetX
          newBounds.top += offsetY
        return
      }

      if (isFrameWidthTooSmall()) {
        offsetX = minFrameSize - newBounds.width()
        newBounds.right += offsetX
        offsetY = offsetX * getRatioY() / getRatioX()
        newBounds.top = newBounds.top - offsetY
      }
      if (isFrameHeightTooSmall()) {
        offsetY = minFrameSize - newBounds.height()
        newBounds.top = newBounds.top - offsetY
        offsetX = offsetY * getRatioX() / getRatioY()
        newBounds.right += offsetX
      }
      if (!isXWithinBounds(newBounds.right)) {
        offsetX = newBounds.right - boundsRect.right
        newBounds.right -= offsetX
        offsetY = offsetX * getRatioY() / getRatioX();
        newBounds.top += offsetY
      }
      if (!isYWithinBounds(newBounds.top)) {
        offsetY = boundsRect.top - newBounds.top
        newBounds.top += offsetY
        offsetX = offsetY * getRatioX() / getRatioY();
        newBounds.right -= offsetX
      }
    }
  }

  /**
   * Counterpart after a ratio-locked dragTop: a top above boundsRect is pushed down while the
   * width shrinks evenly, then a side overrun insets both sides and lowers the top by twice the
   * overrun times ratioY/ratioX.
   */
  private fun clampFrameFromTop() {
    val newBounds = frameRectF
    if (!isYWithinBounds(newBounds.top)) {
      val offsetY = boundsRect.top - newBounds.top
      val offsetX = offsetY * getRatioX() / getRatioY()
      newBounds.top = newBounds.top + offsetY
      newBounds.left = newBounds.left + offsetX / 2
      newBounds.right = newBounds.right - offsetX / 2
    }

    var offsetX = 0f
    if (!isXWithinBounds(newBounds.left)) {
      offsetX = boundsRect.left - newBounds.left
    }

    if (!isXWithinBounds(newBounds.right)) {
      offsetX = Math.max(offsetX, newBounds.right - boundsRect.right)
    }
    newBounds.left = newBounds.left + offsetX
    newBounds.right = newBounds.right - offsetX
    newBounds.top += 2 * offsetX * getRatioY() / getRatioX();
  }

  /**
   * Used for ACTION_CANCEL: drops the active area so later move events drag nothing, without the
   * refit and change report that onTouchUp performs.
   */
  private fun resetTouchArea() {
      touchArea = TouchAreaEnum.OUT_OF_BOUNDS
      invalidate()
  }

  /**
   * FREE-mode clamp: each edge beyond boundsRect is set onto that bound on its own, so only the
   * offending side moves and no ratio is kept. A left edge at 10 with bounds left 20 gives
   * leftOffset -10, and the left becomes 20.
   */
  private fun clampFrameToBounds() {
    val newBounds = frameRectF
    val leftOffset = newBounds.left - boundsRect.left
    val rightOffset = newBounds.right - boundsRect.right
    val topOffset = newBounds.top - boundsRect.top
    val bottomOffset = newBounds.bottom - boundsRect.bottom

    if (leftOffset < 0) {
      newBounds.left = newBounds.left - leftOffset
    }
    if (rightOffset > 0) {
      newBounds.right = newBounds.right - rightOffset
    }
    if (topOffset < 0) {
      newBounds.top = newBounds.top - topOffset
    }
    if (bottomOffset > 0) {
      newBounds.bottom = newBounds.bottom - bottomOffset
    }
  }

  /**
   * The image is refitted to the frame without animation before hit-testing, so any running
   * animation lands on its target and the image is settled before a drag starts. lastTouch is
   * stored last so the first move's delta starts from this point.
   */
  private fun onTouchDown(x: Float, y: Float) {
    fitFrameToRect(animate = false)
    updateTouchArea(x, y)
    invalidate()
    lastTouchX = x
    lastTouchY = y
  }

  /**
   * Only center and outside touches reach gestureHelper, so dragging a handle or edge never also
   * pans or zooms the image; onTouchEvent ignores the returned value.
   */
  private fun dispatchGestureEvent(e: MotionEvent): Boolean {
    if (touchArea == TouchAreaEnum.CENTER || touchArea == TouchAreaEnum.OUT_OF_BOUNDS) {
      return gestureHelper.onTouchEvent(e)
    }
    return false
  }

  /**
   * updateCornerPoints refreshes polygon from the displayMatrix of the last rebuild, so the drag's
   * containment tests use the current image outline. Deltas are measured from the previous event
   * and lastTouch is updated afterwards, so each move applies only its own increment.
   */
  private fun onTouchMove(x: Float, y: Float) {
    updateCornerPoints()

    val dx = x - lastTouchX
    val dy = y - lastTouchY

    when (touchArea) {
      TouchAreaEnum.CENTER -> {
      }
      TouchAreaEnum.LEFT_TOP -> dragTopLeft(dx, dy)
      TouchAreaEnum.RIGHT_TOP -> dragTopRight(dx, dy)
      TouchAreaEnum.LEFT_BOTTOM -> dragBottomLeft(dx, dy)
      TouchAreaEnum.RIGHT_BOTTOM -> dragBottomRight(dx, dy)
      TouchAreaEnum.CENTER_BOTTOM -> dragBottom(dy)
      TouchAreaEnum.CENTER_LEFT -> dragLeft(dx)
      TouchAreaEnum.CENTER_RIGHT -> dragRight(dx)
      TouchAreaEnum.CENTER_TOP -> dragTop(dy)
      TouchAreaEnum.OUT_OF_BOUNDS -> {
      }
    }
    // 触发绘制
    invalidate()

    lastTouchX = x
    lastTouchY = y
  }

  /**
   * Moves the crop frame back to the fitted bounds and transforms
   * [operateMatrix] by the same change, with or without animation.
   */
  private fun animateFitToBounds(animate: Boolean) {
    // Dropping a pending hideGuidesRunnable keeps it from starting a second fit on top of this
    // one.
    removeCallbacks(hideGuidesRunnable)
    val targetFrameRect = computeFittedRect(boundsRect)

    val diff = Matrix()
    // diff maps the current frame onto the fitted frame with one uniform scale and a shift;
    // post-concatenating it onto operateMatrix moves the image the same way, so what is inside the
    // frame stays inside. A 200x150 frame refitted to 400x300 doubles the image along with it.
    diff.setRectToRect(frameRectF, targetFrameRect, Matrix.ScaleToFit.CENTER)

    val savedMatrix = Matrix(operateMatrix)
    val targetDisplayMatrix = Matrix(savedMatrix)
    targetDisplayMatrix.postConcat(diff)

    val evaluator = MatrixEvaluator()
    val rectEvaluator = RectEvaluator()

    val start = RectF(frameRectF)

    if (animate) {
      // Listeners are added for this run and removed in onAnimationEnd, which also writes the
      // exact targets; since ValueAnimator ends after a cancel, cancelling jumps straight to the
      // fitted state.
      matrixAnimator?.addUpdateListener {
        val value = it.animatedValue as Float
        operateMatrix.set(evaluator.evaluate(value, savedMatrix, targetDisplayMatrix))
        frameRectF.set(rectEvaluator.evaluate(value, start, targetFrameRect))
        invalidate()
      }
      matrixAnimator?.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          matrixAnimator?.removeAllUpdateListeners()
          matrixAnimator?.removeAllListeners()
          operateMatrix.set(targetDisplayMatrix)
          frameRectF.set(targetFrameRect)
          invalidate()
        }
      })
      matrixAnimator?.start()
    } else {
      operateMatrix.set(targetDisplayMatrix)
      frameRectF.set(targetFrameRect)
      invalidate()
    }
  }

  /**
   * Refits the image to the current frame with animation, then reports whether the state differs
   * from cropCache. Touch-only guides and handles are hidden, and touchArea is reset so no drag
   * carries on.
   */
  private fun onTouchUp() {
    fitFrameToRect()
    notifyCropChanged()
    if (guideShowMode == ShowModeEnum.SHOW_ON_TOUCH) {
      guideVisible = false
    }
    if (handleShowMode == ShowModeEnum.SHOW_ON_TOUCH) {
      handleVisible = false
    }
    touchArea = TouchAreaEnum.OUT_OF_BOUNDS
    invalidate()
  }

  /**
   * Rotates by the negated angleAdjustment about the image center; the pivot uses integer halves,
   * so a width of 1001 gives 500.
   */
  private fun updateRotationMatrix(w: Int, h: Int) {
      rotationMatrix.reset()
      rotationMatrix.postRotate(-angleAdjustment, (w / 2).toFloat(), (h / 2).toFloat())
  }

  /**
   * Runs on every layout with a drawable and from restoreCropState. boundsRect is the view inset
   * by 20 px per side, the frame is fitted into it, and computeCropScale, which also sets
   * imageWidth and imageHeight, derives cropScale from the frame size. A zero width or height
   * skips everything and leaves laidOut as it was.
   */
  private fun initFrame(w: Int, h: Int) {
    if (h != 0 && w != 0) {
      setCenter(PointF(paddingLeft + w * 0.5f, paddingTop + h * 0.5f))
      boundsRect.setEmpty()
      boundsRect.set(20f, 20f, w - 20f, h - 20f)
      frameRectF = computeFittedRect(boundsRect)
      // One pixel is added before truncating, so a 399.6 px frame is measured as 400 and a 400.0
      // px frame as 401.
      setScale(computeCropScale(
              (frameRectF.width() + 1).toInt(),
              (frameRectF.height() + 1).toInt(),
              imgAngle))
      cornerPoints = RectF(0f, 0f, imageWidth, imageHeight).getCornersArray()
      // A cached state overrides the freshly fitted frame and scale, so a relayout keeps the
      // restored crop; saveCropCache creates a snapshot only when none exists, so the first layout
      // sets the baseline isCropChanged compares against.
      cropCache?.apply {
        this@CropView.cropScale = this.cropScale
        frameRectF.set(this.frameRect)
      }
      saveCropCache()
      laidOut = true
      invalidate()
    }
  }

  /**
   * 根据横向、纵向矫正比例计算透视矫正矩阵
   */
  private fun updateRedressMatrix(w: Int, h: Int) {
    // Builds redressMatrix as a four-point perspective map of the w by h rectangle. A negative
    // xRedressRatio spreads the left corners, a positive one the right corners; a positive
    // yRedressRatio spreads the bottom corners, a negative one the top corners. Each moved corner
    // shifts by ratio*width/2 across and ratio*height/2 along.
    redressMatrix.reset()

    // origArray is rebuilt whenever the size differs from the previous call, such as a bitmap
    // instead of the view image.
    if (!::origArray.isInitialized || origArray[6] != w.toFloat() || origArray[7] != h.toFloat()) {
      origArray = floatArrayOf(
              0f, 0f,
              w.toFloat(), 0f,
              0f, h.toFloat(),
              w.toFloat(), h.toFloat()
      )
    }

    val width = w.toFloat()
    val height = h.toFloat()

    origArray.copyInto(targetPoints)

    // 先判断是否需要横向矫正
    if (xRedressRatio != 0f) {
      if (xRedressRatio < 0f) {
        // Example with xRedressRatio -0.2 on 1000x800: top-left goes to (-100, -80) and
        // bottom-left to (-100, 880), so the left edge becomes 960 px tall while the right edge
        // keeps its 800.
        targetPoints[0] = origArray[0] + xRedressRatio * width / 2f
        targetPoints[1] = origArray[1] + xRedressRatio * height / 2f
        targetPoints[4] = origArray[4] + xRedressRatio * width / 2f
        targetPoints[5] = origArray[5] - xRedressRatio * height / 2f
      } else {
        targetPoints[2] = origArray[2] + xRedressRatio * width / 2f
        targetPoints[3] = origArray[3] - xRedressRatio * height / 2f
        targetPoints[6] = origArray[6] + xRedressRatio * width / 2f
        targetPoints[7] = origArray[7] + xRedressRatio * height / 2f
      }
      redressMatrix.setPolyToPoly(origArray, 0, targetPoints, 0, 4)
    }

    // 再判断是否需要纵向矫正
    if (yRedressRatio != 0f) {
      // The vertical targets restart from the unmoved corners, not the horizontal result; the two
      // maps are combined by postConcat, so the vertical one acts on the output of the horizontal
      // one.
      origArray.copyInto(targetPoints)

      if (yRedressRatio > 0f) {
        targetPoints[4] = origArray[4] - yRedressRatio * width / 2f
        targetPoints[5] = origArray[5] + yRedressRatio * height / 2f
        targetPoints[6] =   origArray[6] + yRedressRatio * width / 2f
        targetPoints[7] = origArray[7] +  yRedressRatio * height / 2f
      } else {
        targetPoints[0] = origArray[0] + yRedressRatio * width / 2f
        targetPoints[1] = origArray[1] + yRedressRatio * height / 2f
        targetPoints[2] = origArray[2] - yRedressRatio * width / 2f
        targetPoints[3] = origArray[3] + yRedressRatio * height / 2f
      }

      val tmp = Matrix()
      tmp.setPolyToPoly(origArray, 0, targetPoints, 0, 4)
      redressMatrix.postConcat(tmp)
    }
  }

  /**
   * Drawn back to front: shade, frame line, then guides and handles on top; nothing of the overlay
   * is drawn while crop is off.
   */
  private fun drawCropOverlay(canvas: Canvas) {
      if (!cropEnabled) {
          return
      }

    drawShade(canvas)

    drawFrame(canvas)

    if (guideVisible) {
        drawGuides(canvas)
    }

    if (handleVisible) {
        drawHandles(canvas)
    }
  }

  /**
   * Called after angleAdjustment changes. It rebuilds the display matrix so polygon and
   * frameCorners are current, then for each frame corner outside the image quadrangle finds where
   * the corner-to-center line crosses an image edge and zooms operateMatrix about the frame center
   * by the largest center-to-corner over center-to-edge distance. scale starts at 1, so it only
   * zooms in.
   */
  private fun fitScaleToRotatedBounds() {
    cancelAnimations()
    updateDisplayMatrix()
    var scale = 1f
    for (i in frameCorners.indices step 2) {
      val x = frameCorners[i]
      val y = frameCorners[i + 1]
      scratchPoint.x = x
      scratchPoint.y = y
      // Example: if the edge is crossed 80 px from the center and the corner lies 20 px beyond it,
      // the factor is (20 + 80) / 80 = 1.25, which carries that edge point out to the corner.
      if (!MathUtils.QuadrangleUtils.isQuadrangleContainPoint(polygon, scratchPoint)) {
        var intersection: PointF? = null
        for (j in transformedCorners.indices step 2) {
          // The first edge for which MathUtils.getCross returns a point is used, and the remaining
          // edges are skipped.
          intersection = MathUtils.getCross(
                  MathUtils.Line(PointF(x, y), PointF(frameRectF.centerX(), frameRectF.centerY())),
                  MathUtils.Line(PointF(transformedCorners[j], transformedCorners[j+1]),
                          PointF(transformedCorners[(j + 2) % 8],
                                  (transformedCorners[(j + 3) % 8])
                          ))
          )
          if (intersection != null) {
              break;
          }
        }
        if (intersection != null) {
          val distToCenter =
              MathUtils.getDisFromP2P(intersection.x, intersection.y, frameRectF.centerX(),
                  frameRectF.centerY()
              )
          val distToCorner =
              MathUtils.getDisFromP2P(intersection.x, intersection.y, x, y)
          scale = Math.max(scale, (distToCorner + distToCenter) / distToCenter)
        }
      }
    }
    operateMatrix.postScale(scale, scale, frameRectF.centerX(), frameRectF.centerY())
    invalidate()
  }

  /**
   * Draws the border of the crop frame
   *
   * @param canvas is a canvas to be drawn on
   */
  private fun drawFrame(canvas: Canvas) {
    // Resets style to STROKE on each draw, undoing the FILL that drawHandles leaves on the shared
    // framePaint.
    framePaint.apply {
      style = Paint.Style.STROKE
        isFilterBitmap = true
      color = frameColor
      strokeWidth = frameStrokeWidth
    }
    canvas.drawRect(frameRectF, framePaint)
  }

  /**
   * Resizes the frame to match the desired aspect ratio, animated when
   * animations are enabled, otherwise the frame rectangle is changed directly.
   *
   * @param duration animation duration
   */
  private fun animateFrameToBounds(duration: Long) {
    // Cancelling first lands running animations on their end states, so start is read from a
    // settled frame. An empty frame means no layout has happened yet, and nothing is animated.
    cancelAnimations()
    if (frameRectF.isEmpty) {
        return
    }

    val start = RectF(frameRectF)
    // newBounds is computed after cropMode changed, so it carries the new ratio; dl to db are the
    // distances each edge travels.
    val newBounds = computeFittedRect(boundsRect)
    // difference between old bounds and new ones
    val dl = newBounds.left - start.left;
    val dt = newBounds.top - start.top;
    val dr = newBounds.right - start.right;
    val db = newBounds.bottom - start.bottom;

    // The image animation through transformAnimator, ending in resetListener, runs alongside the
    // frame animation below; the image is fitted against the final frame, not the moving one.
    fitFrameToRect(newBounds, true, resetListener)

    if (animationEnabled) {
      frameAnimator?.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          frameAnimator?.removeAllListeners()
          frameAnimator?.removeAllUpdateListeners()
          frameRectF = newBounds
          invalidate()
          animatingCrop = false
        }

        override fun onAnimationStart(animation: Animator) {
          super.onAnimationStart(animation)
          animatingCrop = true
        }
      })

      // Each step builds a fresh RectF from a linear blend of the start edges, so halfway a left
      // edge going from 120 to 20 sits at 70, and the end callback installs newBounds itself. A
      // reference to frameRectF held across the animation therefore goes stale.
      frameAnimator?.addUpdateListener {
        val value = it.animatedValue as Float
        frameRectF = RectF(start.left + dl * value,
                start.top + dt * value,
                start.right + dr * value,
                start.bottom + db * value)
        invalidate()
      }
      // The duration set here stays on frameAnimator for later runs too.
      frameAnimator?.duration = duration
      frameAnimator?.start()
    } else {
      frameRectF = computeFittedRect(boundsRect)
      invalidate()
    }
  }

  /**
   * Rule-of-thirds grid: two vertical lines at one and two thirds of the width and two horizontal
   * lines likewise; a frame from x = 100 to 400 gets lines at 200 and 300.
   */
  private fun drawGuides(canvas: Canvas) {
    framePaint.color = guideColor
    framePaint.strokeWidth = guideStrokeWidth

    val left = frameRectF.left
    val right = frameRectF.right
    val kropWidth = (right - left)
    val verticalFrameGridSize = left + kropWidth / 3
    val verticalFrameGridSize_2 = right - kropWidth / 3

    val top = frameRectF.top
    val bottom =frameRectF.bottom
    val kropHeight =  bottom - top
    val horizontalFrameGridSize = top + kropHeight / 3
    val horizontalFrameGridSize_2 = bottom - kropHeight / 3

    canvas.drawLine(verticalFrameGridSize, top, verticalFrameGridSize, bottom, framePaint )
    canvas.drawLine(verticalFrameGridSize_2, frameRectF.top, verticalFrameGridSize_2, frameRectF.bottom, framePaint)

    canvas.drawLine(frameRectF.left, horizontalFrameGridSize, frameRectF.right, horizontalFrameGridSize, framePaint)
    canvas.drawLine(frameRectF.left, horizontalFrameGridSize_2, frameRectF.right, horizontalFrameGridSize_2, framePaint)

  }

  /**
   * Each corner gets two filled bars forming an L just outside the frame line, cornerWidth thick
   * and about handleRadius long, and each edge gets a bar of length handleRadius centred on its
   * midpoint, stroked 1.5 times cornerWidth wide. Everything is rebuilt from frameRectF on each
   * draw, so the handles follow the frame during animations.
   */
  private fun drawHandles(canvas: Canvas) {
    framePaint.color = handleColor
    framePaint.style = Paint.Style.FILL

    val topOffset = -cornerWidth
    val bottomOffset = cornerWidth
    val leftOffset = -cornerWidth
    val rightOffset = cornerWidth

    val leftTopRect = RectF(
        frameRectF.left + leftOffset,
        frameRectF.top + topOffset,
        frameRectF.left,
        frameRectF.top + handleRadius + topOffset
    )

    val leftTopRect_2 = RectF(
        frameRectF.left + leftOffset,
        frameRectF.top + topOffset,
        frameRectF.left + handleRadius + leftOffset,
        frameRectF.top
    )

    val rightTopRect_2 = RectF(
        frameRectF.right - handleRadius + rightOffset,
        frameRectF.top + leftOffset,
        frameRectF.right + rightOffset,
        frameRectF.top
    )
    val rightTopRect = RectF(
            frameRectF.right,
            frameRectF.top + topOffset,
            frameRectF.right + rightOffset,
            frameRectF.top + handleRadius + topOffset
    )

    val leftBottomRect = RectF(
        frameRectF.left + leftOffset,
        frameRectF.bottom + bottomOffset - handleRadius,
        frameRectF.left,
        frameRectF.bottom
    )

    val leftBottomRect_2 = RectF(
        frameRectF.left + leftOffset,
        frameRectF.bottom,
        frameRectF.left + handleRadius + leftOffset,
        frameRectF.bottom + bottomOffset
    )

    val rightBottomRect_2 = RectF(
        frameRectF.right,
        frameRectF.bottom + bottomOffset - handleRadius,
        frameRectF.right + rightOffset,
        frameRectF.bottom + bottomOffset
    )

    val rightBottomRect = RectF(
        frameRectF.right - handleRadius + rightOffset,
        frameRectF.bottom,
        frameRectF.right + rightOffset,
        frameRectF.bottom + bottomOffset
    )

    canvas.drawRect(leftTopRect, framePaint)
    canvas.drawRect(leftTopRect_2, framePaint)
    canvas.drawRect(rightTopRect, framePaint)
    canvas.drawRect(rightTopRect_2, framePaint)
    canvas.drawRect(leftBottomRect, framePaint)
    canvas.drawRect(leftBottomRect_2, framePaint)
    canvas.drawRect(rightBottomRect_2, framePaint)
    canvas.drawRect(rightBottomRect, framePaint)
    framePaint.strokeWidth = cornerWidth * 1.5f

    val centerVerticalLineLeftPoint = frameRectF.left + frameRectF.width() / 2
    val centerHorrizontalLineTopPoint = frameRectF.top + frameRectF.height() / 2
    val handleHalfRadius = handleRadius / 2f
    val centerVerticalLeftPointTop = frameRectF.top
    val centerVerticalLineLeftPoint_left = centerVerticalLineLeftPoint - handleHalfRadius
    val centerVerticalLineLeftPoint_right = centerVerticalLineLeftPoint + handleHalfRadius
    canvas.drawLine(centerVerticalLineLeftPoint_left, centerVerticalLeftPointTop,
        centerVerticalLineLeftPoint_right, centerVerticalLeftPointTop, framePaint)

    canvas.drawLine(centerVerticalLineLeftPoint_left, frameRectF.bottom,
        centerVerticalLineLeftPoint_right, frameRectF.bottom, framePaint)
    val centerHorrizontalLineTopPoint_top= centerHorrizontalLineTopPoint -handleHalfRadius
    val centerHorrizontalLineTopPoint_bottom = centerHorrizontalLineTopPoint +handleHalfRadius
    canvas.drawLine( frameRectF.left, centerHorrizontalLineTopPoint_top,
        frameRectF.left, centerHorrizontalLineTopPoint_bottom, framePaint)
    canvas.drawLine(frameRectF.right, centerHorrizontalLineTopPoint_top,
        frameRectF.right, centerHorrizontalLineTopPoint_bottom, framePaint)
  }

  private fun drawShade(canvas: Canvas) {
    shadePaint.style = Paint.Style.FILL
    shadePaint.isFilterBitmap = true
    shadePaint.color = shadeColor
    // Paint.setColor also sets alpha, so shadeAlpha has to be applied after the color or the shade
    // would take the color's own alpha.
    shadePaint.alpha = shadeAlpha

    clipPath.reset()
    innerRect.set(viewRect)

    // 剪切框区域（顺时针）
    clipPath.addRect(frameRectF, Path.Direction.CW)
    // View 区域（逆时针），两者之间的部分绘制阴影
    clipPath.addRect(innerRect, Path.Direction.CCW)

    // Under the default non-zero winding rule the clockwise frame and counter-clockwise view
    // cancel inside the frame, leaving it clear, while the ring outside the frame is filled.
    canvas.drawPath(clipPath, shadePaint)
  }

  /**
   * 更新横向矫正比例（取值范围为-1～1）
   */
  fun setXRedressRatio(redressRatio: Float) {
    // Out-of-range input is clamped, so 1.5 acts as 1. The image is then refitted to the existing
    // frame at once without animation, so operateMatrix matches the new perspective before the
    // next draw.
    xRedressRatio = Math.max(-1f, Math.min(1f, redressRatio))
    fitFrameToRect(frameRectF, false, null)
    notifyCropChanged()
    invalidate()
  }

  /**
   * 将剪切后图片 回调到 外面
   * @param bitmap
   * @param crop 是否要剪切图片
   */
  fun applyCrop(bitmap: Bitmap? = null, crop: Boolean = false) {
    // With crop false the listener hears of the cancel and all state resets with a redraw. With
    // crop true the listener gets the bitmap together with the matrix and rect cropBitmap filled
    // in; afterwards the bitmap is recycled unless it is the caller's own, so a listener that
    // keeps it must copy it inside onCropped.
    if (!crop) {
      cropListener?.onCropCanceled()
      resetCrop()
    } else {
      val displayMatrix = Matrix()
      val cropRect = Rect()
      val cropBitmap = cropBitmap(bitmap, displayMatrix, cropRect)
      cropListener?.onCropped(cropBitmap, displayMatrix, cropRect)
      resetCrop(false)
      if (cropBitmap !== bitmap && !cropBitmap.isRecycled) {
        cropBitmap.recycle()
      }
    }
  }

  /**
   * 更新纵向矫正比例（取值范围为-1～1）
   * @param redressRatio
   */
  fun setYRedressRatio(redressRatio: Float) {
      // Same clamp and immediate refit as setXRedressRatio, for the vertical ratio.
      yRedressRatio = Math.max(-1f, Math.min(1f, redressRatio))
      fitFrameToRect(frameRectF, false, null)
      notifyCropChanged()
      invalidate()
  }

  /**
   * 将图片四角映射到 View 坐标系，按逆序写入多边形顶点，并记录剪切框四角坐标
   */
  private fun updateCornerPoints() {
      // Maps the image corners through displayMatrix into view coordinates and writes them into
      // polygon in reverse, point 0 taking the last corner. frameCorners is filled clockwise from
      // top-left. Any containment test needs this to have run after the latest displayMatrix
      // change.
      displayMatrix.mapPoints(transformedCorners, cornerPoints)
      for (i in polygon.points.indices) {
          val element = polygon.points[i]
          element.x = transformedCorners[(3 - i) * 2]
          element.y = transformedCorners[(3 - i) * 2 + 1]
      }
      frameCorners[0] = frameRectF.left;
      frameCorners[1] = frameRectF.top;
      frameCorners[2] = frameRectF.right;
      frameCorners[3] = frameRectF.top;
      frameCorners[4] = frameRectF.right;
      frameCorners[5] = frameRectF.bottom;
      frameCorners[6] = frameRectF.left;
      frameCorners[7] = frameRectF.bottom;
  }

  /**
   * Return cropped image as a bitmap.
   * @param bitmap source bitmap, the drawable is used when null
   * @param outMatrix receives the transformation applied to the source bitmap
   * @param outCropRect receives the crop rectangle within the transformed bitmap
   * @return a cropped bitmap according to this view's settings
   */
  private fun cropBitmap(
    bitmap: Bitmap?, outMatrix: Matrix,
    outCropRect: Rect): Bitmap {

    // Renders the whole source through redress, fine rotation, mirror and quarter turns into a new
    // bitmap, then cuts computeCropRect out of it. outMatrix must start as identity because
    // renderRotatedBitmap post-concatenates onto it.
    val sourceBitmap = bitmap ?: drawable.toBitmap()
    var rotatedBitmap = renderRotatedBitmap(sourceBitmap, outMatrix)

    val rect = computeCropRect(sourceBitmap.width, sourceBitmap.height)
    outCropRect.set(rect)

    val cropBitmap = Bitmap.createBitmap(rotatedBitmap, rect.left, rect.top,
        rect.width(), rect.height(), null, false)

    // The rendered intermediate is freed unless it is the returned bitmap or the caller's source;
    // the identity checks keep the returned bitmap alive.
    if (rotatedBitmap !== cropBitmap
        && rotatedBitmap !== sourceBitmap) {
      rotatedBitmap.recycle()
    }
    return cropBitmap
  }

  /**
   * Cancel and restart reset the fraction to 0, and the update listener only moves alpha in the
   * chosen direction, so reversing mid-fade continues from the current alpha instead of jumping.
   */
  private fun animateShadeFade(fadeIn: Boolean) {
    shadeAnimator?.cancel()
    shadeFadingIn = fadeIn
    shadeAnimator?.start()
  }

  /**
   * Turns crop mode off, which redraws through the cropEnabled setter, and restores reset()'s
   * defaults; frameRectF and cropCache stay as they are.
   */
  fun resetCrop(animate: Boolean = true) {
      cropEnabled = false
      reset()
      if (animate) {
          invalidate()
      }
  }

  /**
   * Width term for computeFittedRect: FREE returns the given width, so the fitted frame fills the
   * bounds, FIT_IMAGE uses boundsRect's width, and fixed ratios return their numerator.
   */
  private fun resolveRatioWidth(width: Float): Float {
    return when (cropMode) {
      CropModeEnum.FREE -> width
      CropModeEnum.SQUARE -> 1f
      CropModeEnum.FIT_IMAGE -> boundsRect.width()
      CropModeEnum.RATIO_3_4 -> 3f
      CropModeEnum.RATIO_4_3 -> 4f
      CropModeEnum.RATIO_3_2 -> 3f
      CropModeEnum.RATIO_2_3 -> 2f
      CropModeEnum.RATIO_16_9 -> 16f
      CropModeEnum.RATIO_9_16 -> 9f
    }
  }

  private fun resolveRatioHeight(height: Float): Float {
    return when (cropMode) {
      CropModeEnum.FREE -> height
      CropModeEnum.SQUARE -> 1f
      CropModeEnum.FIT_IMAGE -> boundsRect.height()
      CropModeEnum.RATIO_3_4 -> 4f
      CropModeEnum.RATIO_4_3 -> 3f
      CropModeEnum.RATIO_3_2 -> 2f
      CropModeEnum.RATIO_2_3 -> 3f
      CropModeEnum.RATIO_16_9 -> 9f
      CropModeEnum.RATIO_9_16 -> 16f
    }
  }

  /**
   * Callback to access crop rectangle, crop bitmap and display matrix.
   */
  fun cropWithCallback(
              callback: (Matrix,
                         Matrix?,
                         RectF,
                         RectF,
                         Bitmap?, Int, Int, Boolean, Boolean, CropState) -> Unit,
              loadBitmap: Boolean) {
    // Returns without calling back while a rotate, flip or fit animation runs on
    // transformAnimator, and later when the drawable is not a BitmapDrawable.
    if (transformAnimator?.isRunning == true) {
        return
    }
    val sourceBitmap = getBitmap()
    var cropBitmap: Bitmap? = null

    if (loadBitmap && sourceBitmap != null && !sourceBitmap.isRecycled) {
      // Preview path: the image is drawn as shown into a view-sized bitmap and the frame area is
      // cut out before any refitting below; frame coordinates are truncated to whole pixels.
      val cropped = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(cropped)
      canvas.drawBitmap(sourceBitmap, displayMatrix, bitmapPaint)

      cropBitmap = Bitmap.createBitmap(cropped,
              frameRectF.left.toInt(), frameRectF.top.toInt(),
              frameRectF.width().toInt(), frameRectF.height().toInt(), null,false)
    }

    if (sourceBitmap == null) {
        return
    }

    // The frame is recentred in boundsRect with the image following, the image is then refitted to
    // it, and only then is displayMatrix rebuilt, so the reported matrix and corners describe the
    // settled state.
    animateFitToBounds(false)
    // 根据操作，将 当前剪切框适应到 图片内切矩形
    fitFrameToRect(animate = false)
    updateDisplayMatrix()

    // 减切坐标在新 图片上的坐标
    val drawnCropRect = RectF(frameRectF)

    // 如果 剪切框位置超出 图片大小，那么需要重新转换 剪切框的位置
    var fitImageMatrix: Matrix? = null
    // Frame coordinates are view pixels compared with the source bitmap's size. When the frame
    // reaches past the bitmap's width or height, the crop rect becomes 90% of the largest
    // same-ratio rect centred in the bitmap, and displayMatrix is extended by the frame-to-rect
    // mapping, which is also passed out as fitImageMatrix.
    if (frameRectF.right > sourceBitmap.width || frameRectF.bottom > sourceBitmap.height) {
        // Example: a 500x400 bitmap and a 600x450 frame give min(0.833, 0.889) * 0.9 = 0.75, a
        // 450x337.5 rect from (25, 31.25) to (475, 368.75), reported as about (0.05, 0.078, 0.95,
        // 0.922).
        val scale = Math.min(sourceBitmap.width / drawnCropRect.width(),
                sourceBitmap.height / drawnCropRect.height()) * 0.9f

      val cropRectCenter = PointF(sourceBitmap.width / 2f, sourceBitmap.height / 2f)
      val scaledWidth = scale * drawnCropRect.width()
      val scaledHeight = scale * drawnCropRect.height()

      drawnCropRect.apply {
        left = cropRectCenter.x - scaledWidth / 2
        top = cropRectCenter.y - scaledHeight / 2
        right = cropRectCenter.x + scaledWidth / 2
        bottom = cropRectCenter.y + scaledHeight / 2
      }

      val fitImageMatrix_ = Matrix()
      fitImageMatrix_.setRectToRect(frameRectF, drawnCropRect, Matrix.ScaleToFit.CENTER)
      displayMatrix.postConcat(fitImageMatrix_);
      fitImageMatrix = fitImageMatrix_

      updateCornerPoints()
    }

    // Arguments in order: a copy of displayMatrix, the fit matrix or null, the crop rect divided
    // by the bitmap size, trapToRect of the transformed image corners, the preview or null, the
    // source width and height, whether any rotation is set, whether either mirror is set, and a
    // CropState holding copies of operateMatrix and frameRectF.
    callback(
            Matrix(displayMatrix),
            fitImageMatrix,
            RectF(
                    drawnCropRect.left / sourceBitmap.width,
                    drawnCropRect.top / sourceBitmap.height,
                    drawnCropRect.right / sourceBitmap.width,
                    drawnCropRect.bottom / sourceBitmap.height
            ),
            transformedCorners.trapToRect(),
            cropBitmap,
            sourceBitmap.width,
            sourceBitmap.height,
            imgAngle != 0f || angleAdjustment != 0f,
            mirrorX < 0f || mirrorY < 0f,
            CropState(
                Matrix(operateMatrix), cropMode.iD, angleAdjustment,
                    imgAngle, xRedressRatio, yRedressRatio, RectF(frameRectF),
                    mirrorX, mirrorY, cropScale
            )
    )
  }

  /**
   * Running animations land on their targets first, so their end listeners cannot overwrite the
   * restored state later; with no cache this only re-enables crop and re-runs initFrame.
   */
  fun resetToCropCache() {
      cancelAnimations()
      restoreCropState(cropCache)
  }

  /**
   * Post-concatenates onto outMatrix, in order: redress and fine rotation for this bitmap's size,
   * the mirror about its center, the quarter turns when rotationEnabled is set, and a shift into
   * the new canvas. Calling updateRedressMatrix with the bitmap's size rebuilds origArray, and the
   * next display rebuild switches it back to the image size.
   */
  private fun renderRotatedBitmap(bitmap: Bitmap, outMatrix: Matrix): Bitmap {
    updateRedressMatrix(bitmap.width, bitmap.height)
    // apply redress matrix
    outMatrix.postConcat(redressMatrix)

    updateRotationMatrix(bitmap.width, bitmap.height)
    outMatrix.postConcat(rotationMatrix)

    outMatrix.postScale(mirrorX, mirrorY, bitmap.width / 2f, bitmap.height / 2f)
    // 旋转
    if (rotationEnabled) {
      outMatrix.postRotate(imgAngle, bitmap.width / 2f, bitmap.height / 2f)
    }

    // original image dimensions were swapped in case
    // of 90 or 270 angle degrees
    val width = if (imgAngle % 180 == 0f) {
        bitmap.width
    } else {
        bitmap.height
    }
    val height = if (imgAngle % 180 == 0f) {
        bitmap.height
    } else {
        bitmap.width
    }
    // translate rotated image to its new center coordinate
    outMatrix.postTranslate((width - bitmap.width) / 2f, (height - bitmap.height) / 2f)
    val rotatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(rotatedBitmap)
    canvas.drawBitmap(bitmap, outMatrix, bitmapPaint)
    return rotatedBitmap
  }

  /**
   * 逆时针旋转
   */
  fun rotateLeft() {
    // The guard comes before rotateDegrees advances, so a dropped request changes nothing.
    if (isAnimating()) {
        return
    }
    rotateDegrees = when (rotateDegrees) {
      RotateDegreesEnum.ROTATE_0D -> RotateDegreesEnum.ROTATE_90D
      RotateDegreesEnum.ROTATE_90D -> RotateDegreesEnum.ROTATE_180D
      RotateDegreesEnum.ROTATE_180D -> RotateDegreesEnum.ROTATE_270D
      RotateDegreesEnum.ROTATE_270D -> RotateDegreesEnum.ROTATE_0D
      else -> throw IllegalAccessException("illegal rotate request")
    }
    animateRotation(RotateDegreesEnum.ROTATE_M90D, defaultDuration)
  }

  /**
   * Image height as displayed: imageHeight at 0 or 180 degrees, imageWidth at 90 or 270.
   */
  private fun getDisplayHeight(angle : Float): Float {
    return selectWhenUnrotated(angle, imageWidth, imageHeight)
  }

  /**
   * Rotates the image and the crop frame by the given degrees with animation.
   */
  private fun animateRotation(rotateDegrees: RotateDegreesEnum, duration: Long) {
    // A rotation requested while any animation runs is dropped. rotateLeft applies the same check
    // before advancing rotateDegrees, so the two stay in step.
    if (isAnimating()) {
      return
    }

    cancelAnimations()

    // Kotlin's % keeps the sign, so repeated -90 steps give 0, -90, -180, -270 and back to 0;
    // isRotated90 and the other % 180 checks treat these negative values correctly.
    imgAngle += rotateDegrees.value
    imgAngle %= 360
    // Listeners learn the new angle before the animation starts.
    cropListener?.onAngleChanged(imgAngle)

    val degrees = rotateDegrees.value

    // Fitted after imgAngle changed, so the new frame has the swapped ratio: a 4:3 mode becomes a
    // 3:4 frame.
    val newBounds = computeFittedRect(boundsRect)

    val rotateMatrixBase = Matrix()
    val rotateMatrixHelper = Matrix()
    rotateMatrixBase.postRotate(degrees.toFloat(), center.x, center.y)
    rotateMatrixHelper.postRotate(degrees.toFloat(), center.x, center.y)

    // The frame is turned about center into its bounding box, which swaps its width and height,
    // and setRectToRect maps that box onto newBounds with one uniform scale; chaining turn and fit
    // onto operateMatrix brings the content that was in the frame into the new frame.
    rotateMatrixHelper.mapRect(frameRectF, frameRectF)
    rotateMatrixHelper.reset()
    rotateMatrixHelper.setRectToRect(frameRectF, newBounds, Matrix.ScaleToFit.CENTER)
    rotateMatrixBase.postConcat(rotateMatrixHelper)

    animateOperateMatrix(rotateMatrixBase, resetListener)

    // The frame jumps to its new rect at once while only the image animates.
    frameRectF.set(newBounds)
    invalidate()
  }

  /**
   * Image width as displayed: imageWidth at 0 or 180 degrees, imageHeight at 90 or 270.
   */
  private fun getDisplayWidth(angle: Float): Float {
     return selectWhenRotated(angle, imageWidth, imageHeight)
  }

  /**
   * Rebuilds [displayMatrix] from the redress, rotation, normal and operate matrices.
   */
  fun updateDisplayMatrix() {
    // With crop off displayMatrix stays identity. Otherwise redress and fine rotation act in image
    // pixels about the image center, normalMatrix centres the image on center and scales by
    // cropScale, and operateMatrix adds the user's changes in view space, each post-concatenated
    // after the previous one. It runs on every onDraw, and updateCornerPoints at the end keeps
    // polygon in step.
    displayMatrix.reset()
    if (!cropEnabled) {
      return
    }
    updateRedressMatrix(imageWidth.toInt(), imageHeight.toInt())
    displayMatrix.postConcat(redressMatrix);
    updateRotationMatrix(imageWidth.toInt(), imageHeight.toInt())
    displayMatrix.postConcat(rotationMatrix)

    normalMatrix.reset()
    // Example: a 2000x1000 image with center (540, 400) is moved by (-460, -100) and then scaled
    // by cropScale about (540, 400).
    normalMatrix.postTranslate(center.x - imageWidth * 0.5f, center.y - imageHeight * 0.5f)
    normalMatrix.postScale(cropScale, cropScale, center.x, center.y)

    displayMatrix.postConcat(normalMatrix)
    displayMatrix.postConcat(operateMatrix)

    updateCornerPoints()
  }

  /**
   * Enables crop mode and restores cropState; with null it only re-runs initFrame.
   */
  fun restoreFromCache(cropState: CropState? = null) {
      cropEnabled = true
      restoreCropState(cropState)
  }

  /**
   * Returns before at 0 or 180 degrees, negative multiples included, and after at 90 or 270.
   */
  private fun selectWhenRotated(angle : Float, before : Float, after: Float): Float {
      return if (angle % 180 == 0f) {
        before
    } else {
        after
    }
  }

  /**
   * The opposite choice: after at 0 or 180 degrees, before at 90 or 270.
   */
  private fun selectWhenUnrotated(angle : Float, before : Float, after: Float): Float {
      return if (angle % 180 == 0f) {
        after
    } else {
        before
    }
  }

  /**
   * Only the corner and edge branches of updateTouchArea call this; a touch inside the frame shows
   * guides alone.
   */
  private fun showTouchGuides() {
    if (handleShowMode == ShowModeEnum.SHOW_ON_TOUCH) {
        handleVisible = true
    }
    if (guideShowMode == ShowModeEnum.SHOW_ON_TOUCH) {
        guideVisible = true
    }
  }

  /**
   * applies a transformation matrix to the image with animation.
   */
  private fun animateOperateMatrix(newTransformation: Matrix, endListener: Animator.AnimatorListener?) {
    // The target is operateMatrix followed by newTransformation, so the transformation is
    // expressed in view coordinates. pendingOperateMatrix keeps the target so resetListener can
    // land exactly on it when the run is cancelled or ends; the update listener added here is
    // cleared when an end listener removes all listeners, as resetListener does.
    val savedMatrix = Matrix(operateMatrix)
    val targetDisplayMatrix = Matrix(savedMatrix)
    targetDisplayMatrix.postConcat(newTransformation)
    pendingOperateMatrix.set(targetDisplayMatrix)
    val evaluator = MatrixEvaluator()

    transformAnimator?.addUpdateListener { animation ->
      val value = animation.animatedValue as Float
      operateMatrix.set(evaluator.evaluate(value, savedMatrix, targetDisplayMatrix))
      invalidate()
    }
    transformAnimator?.apply {
      endListener?.run{
        addListener(this)
      }
      start()
    }
  }


  /**
   * Checks run by priority: corner circles, then edge strips, then the interior. A corner circle
   * overlaps the ends of two edge strips, so a touch 10 px from the top-left corner that also lies
   * on the top strip still picks LEFT_TOP.
   */
  private fun updateTouchArea(x: Float, y: Float) {
    when  {
      isTouchOnTopLeft(x, y) -> {
          touchArea = TouchAreaEnum.LEFT_TOP
          showTouchGuides()
      }
      isTouchOnTopRight(x, y) -> {
          touchArea = TouchAreaEnum.RIGHT_TOP
          showTouchGuides()
      }
      isTouchOnBottomLeft(x, y) -> {
          touchArea = TouchAreaEnum.LEFT_BOTTOM
          showTouchGuides()
      }
      isTouchOnBottomRight(x, y) -> {
          touchArea = TouchAreaEnum.RIGHT_BOTTOM
          showTouchGuides()
      }
      isTouchOnLeftEdge(x, y) -> {
          touchArea = TouchAreaEnum.CENTER_LEFT
          showTouchGuides()
      }
      isTouchOnTopEdge(x, y) -> {
          touchArea = TouchAreaEnum.CENTER_TOP
          showTouchGuides()
      }
      isTouchOnRightEdge(x, y) -> {
          touchArea = TouchAreaEnum.CENTER_RIGHT
          showTouchGuides()
      }
      isTouchOnBottomEdge(x, y) -> {
          touchArea = TouchAreaEnum.CENTER_BOTTOM
          showTouchGuides()
      }
      isTouchInsideFrame(x, y) -> {
          if (guideShowMode == ShowModeEnum.SHOW_ON_TOUCH) {
              guideVisible = true
          }
          touchArea = TouchAreaEnum.CENTER
      }
      else -> {
          touchArea = TouchAreaEnum.OUT_OF_BOUNDS
      }
    }
  }

  /**
   * fitScaleToRotatedBounds redraws by itself, and listeners are told afterwards, from the already
   * rescaled state.
   */
  fun setAngleAdjustment(angle: Float) {
    angleAdjustment = angle
    fitScaleToRotatedBounds()
    notifyCropChanged()
  }

  /**
   * Maps a ratio pair onto a mode: (0, 0) is FIT_IMAGE, (-1, -1) is FREE and the rest are literal
   * ratios compared by exact float equality. Any other pair is ignored, and the switch uses the
   * 100 ms default duration.
   */
  fun setCropMode(ratioX: Float, ratioY: Float) {
    when {
      ratioX == 0f && ratioY == 0f -> CropModeEnum.FIT_IMAGE
      ratioX == -1f && ratioY == -1f -> CropModeEnum.FREE
      ratioX == 1f && ratioY == 1f -> CropModeEnum.SQUARE
      ratioX == 3f && ratioY == 4f -> CropModeEnum.RATIO_3_4
      ratioX == 4f && ratioY == 3f -> CropModeEnum.RATIO_4_3
      ratioX == 3f && ratioY == 2f -> CropModeEnum.RATIO_3_2
      ratioX == 2f && ratioY == 3f -> CropModeEnum.RATIO_2_3
      ratioX == 16f && ratioY == 9f -> CropModeEnum.RATIO_16_9
      ratioX == 9f && ratioY == 16f -> CropModeEnum.RATIO_9_16
      else -> null
    }?.let {
      setCropMode(it, defaultDuration)
    }
  }

  /**
   * Choosing the current mode again does nothing, with no animation and no change report.
   */
  fun setCropMode(cropMode: CropModeEnum, duration: Long) {
    if (this.cropMode != cropMode) {
        this.cropMode = cropMode
        animateFrameToBounds(duration)
        notifyCropChanged()
    }
  }

  /**
   * Holds a single listener; each call replaces the previous one.
   */
  fun addOnCropListener(onCropListener: CropListener) {
      cropListener = onCropListener
  }

  /**
   * Compares each saved field with the live state by exact equality, operateMatrix through
   * Matrix.equals; cropScale is not part of the test. Without a cache the run yields null, the
   * elvis gives true and the negation makes the result false, so nothing counts as changed.
   */
  fun isCropChanged() : Boolean {
      return !(cropCache?.run{
        this@CropView.operateMatrix == this.operateMatrix
        && cropMode.iD == this.cropModeId
        && this@CropView.angleAdjustment == this.angleAdjustment
        && this@CropView.imgAngle == this.imgAngle
        && this@CropView.xRedressRatio == this.xRedressRatio
        && this@CropView.yRedressRatio == this.yRedressRatio
        && this@CropView.mirrorX == this.mirrorX
        && this@CropView.mirrorY == this.mirrorY
        && frameRectF == this.frameRect
      } ?: true)
  }

  /**
   * Only the first call creates a snapshot; later calls keep the existing baseline, which
   * restoreCropState can replace. The matrix and frame are copied, so later edits leave the
   * snapshot intact.
   */
  fun saveCropCache() {
    if (cropCache == null) {
      updateDisplayMatrix()
      cropCache = CropState(Matrix(operateMatrix), cropMode.iD, angleAdjustment,
              imgAngle, xRedressRatio, yRedressRatio,
              RectF(frameRectF), mirrorX, mirrorY, cropScale
      )
    }
  }

  /**
   * Cancelling makes each end callback run, so a cancelled animation jumps to its target rather
   * than stopping midway; shadeAnimator is left running.
   */
  fun cancelAnimations() {
      matrixAnimator?.cancel()
      transformAnimator?.cancel()
      frameAnimator?.cancel()
  }

  /** Written from its caller (CompositionSubFragment): the picture stands turned by 90 or 270 degrees. */
  val isRotate90: Boolean
    get() = imgAngle.rem(180) != 0f

  /**
   * The shade fade is not counted, so rotations and flips are accepted while it runs.
   */
  fun isAnimating(): Boolean {
    return matrixAnimator?.isRunning == true
            || transformAnimator?.isRunning == true
            || frameAnimator?.isRunning == true
  }

  // HotPoints and interaction
  private fun isFrameHeightTooSmall(): Boolean {
      // minFrameSize is 75 dp in pixels, set in setupView.
      return frameRectF.height() <  minFrameSize
  }

  /**
   * Is touch on the bottom edge of the frame
   */
  private fun isTouchOnBottomEdge(x: Float, y: Float): Boolean {
    // A strip reaching handleRadius on each side of the bottom line and limited to the frame's
    // horizontal extent; the other three edges use the same shape.
    return frameRectF.left <= x &&
            frameRectF.right >= x &&
            frameRectF.bottom - handleRadius.toFloat() <= y &&
            frameRectF.bottom + handleRadius.toFloat() >= y
  }

  /**
   * Is touch on the left edge of the frame
   */
  private fun isTouchOnLeftEdge(x: Float, y: Float): Boolean {
    return frameRectF.top <= y &&
            frameRectF.bottom >= y &&
            frameRectF.left - handleRadius.toFloat() <= x &&
            frameRectF.left + handleRadius.toFloat() >= x
  }

  /**
   * Is touch on the right edge of the frame
   */
  private fun isTouchOnRightEdge(x: Float, y: Float): Boolean {
    return frameRectF.top <= y &&
            frameRectF.bottom >= y &&
            frameRectF.right - handleRadius.toFloat() <= x &&
            frameRectF.right + handleRadius.toFloat() >= x
  }

  /**
   * Is touch on the top edge of the frame
   */
  private fun isTouchOnTopEdge(x: Float, y: Float): Boolean {
    return frameRectF.left <= x &&
            frameRectF.right >= x &&
            frameRectF.top - handleRadius.toFloat() <= y &&
            frameRectF.top + handleRadius.toFloat() >= y
  }

  /**
   * Also writes touchArea as a side effect; updateTouchArea sets the same value right after.
   */
  private fun isTouchInsideFrame(x: Float, y: Float): Boolean {
    return if (frameRectF.left <= x &&
            frameRectF.right >= x &&
            frameRectF.top <= y &&
            frameRectF.bottom >= y) {
      touchArea = TouchAreaEnum.CENTER;
      true
    } else false
  }

  /**
   * Is touch inside view left bottom corner
   */
  private fun isTouchOnBottomLeft(x: Float, y: Float): Boolean {
    return isWithinTouchRadius(x - frameRectF.left, y - frameRectF.bottom)
  }

  /**
   * Is touch inside view left top corner
   */
  private fun isTouchOnTopLeft(x: Float, y: Float): Boolean {
    return isWithinTouchRadius(x - frameRectF.left, y - frameRectF.top)
  }

  /**
   * Is touch inside view right bottom corner
   */
  private fun isTouchOnBottomRight(x: Float, y: Float): Boolean {
    return isWithinTouchRadius(x - frameRectF.right, y - frameRectF.bottom)
  }

  /**
   * Is touch inside view right top corner
   */
  private fun isTouchOnTopRight(x: Float, y: Float): Boolean {
    return isWithinTouchRadius(x - frameRectF.right, y - frameRectF.top)
  }

  /**
   * Is touch inside an area with a specified radius of the point with coordinates
   *
   * @param dx x coordinate of a point in the frame
   * @param dy y coordinate of a point in the frame
   * @return is touch point in the circle with a given size
   */
  private fun isWithinTouchRadius(dx: Float, dy: Float): Boolean {
    // dx and dy are the touch's offsets from a corner, and comparing squared distances avoids a
    // square root. With handleRadius 48 px and touchPadding 20, a touch within 68 px of the corner
    // hits.
    val distance = (Math.pow(dx.toDouble(), 2.0) + Math.pow(dy.toDouble(), 2.0)).toFloat()
    val sqTouch = Math.pow(handleRadius.toDouble() + touchPadding, 2.0)
    return sqTouch >= distance
  }

  /**
   * Is x coordinate intersecting with the frame
   *
   * @param x x coordinate of a point
   * @return is an x coordinate is in screen or in the frame
   */
  private fun isXWithinBounds(x: Float): Boolean {
    // Inclusive at both ends, so an edge lying exactly on boundsRect counts as inside.
    return boundsRect.left <= x && boundsRect.right >= x
  }

  /**
   * Is y coordinate intersecting with the frame
   *
   * @param y y coordinate of a point
   * @return is y coordinate is in screen or in the frame
   */
  private fun isYWithinBounds(y: Float): Boolean {
    return boundsRect.top <= y && boundsRect.bottom >= y
  }

  /**
   * Usually crop rect is smaller than display rect, so we need to examine its corners
   * to find whether it is still haven't come outside image bounds.
   *
   * Checks if rect specified is inside a poly bounds
   */
  private fun isRectWithinBounds(rect: RectF): Boolean {
    // Tests the four frame corners against polygon and stops at the first one outside; polygon
    // must have been refreshed by updateCornerPoints for the current displayMatrix.
    var inBounds = true
    // coordinates of current crop rectangle
    for (i in 0..3) {
      when (i) {
        0 -> {
          scratchPoint.x = rect.left
          scratchPoint.y = rect.top
        }
        1 -> {
          scratchPoint.x = rect.right
          scratchPoint.y = rect.top
        }
        2 -> {
          scratchPoint.x = rect.left
          scratchPoint.y = rect.bottom
        }
        else -> {
          scratchPoint.x = rect.right
          scratchPoint.y = rect.bottom
        }
      }
      inBounds = inBounds && MathUtils.QuadrangleUtils.isQuadrangleContainPoint(polygon, scratchPoint)
      if (!inBounds) break
    }
    return inBounds
  }

  private fun isFrameWidthTooSmall(): Boolean {
    return frameRectF.width() <  minFrameSize
  }

  /**
   * Whether the image is rotated by 90 or 270 degrees
   *
   * @return is rotating on 90 or 270 angle
   */
  private fun isRotated90(): Boolean {
    // Negative angles from left turns count too: -90 % 180 is -90, which is not 0.
    return imgAngle % 180 != 0f
  }

  /**
   * Rebuilds the display matrix, wraps the image's transformed corners in a quadrangle and gets
   * from MathUtils a wrap rect, a scale and a center point relative to rect. The correction, an
   * optional zoom about that point followed by mapping the wrap rect onto rect, is
   * post-concatenated onto operateMatrix, either animated through transformAnimator or at once;
   * running animations land on their targets first.
   */
  fun fitFrameToRect(rect: RectF = frameRectF, animate: Boolean = true,
                     listener: Animator.AnimatorListener? = null) {
    cancelAnimations()

    updateDisplayMatrix()

    val initialPoints : ArrayList<PointF> = arrayListOf(
            PointF(transformedCorners[0], transformedCorners[1]),
            PointF(transformedCorners[2], transformedCorners[3]),
            PointF(transformedCorners[4], transformedCorners[5]),
            PointF(transformedCorners[6], transformedCorners[7]))

    // 通过外接矩形方程，来获取外接矩形的位置
    val polygon = MathUtils.QuadrangleUtils.Quadrangle(initialPoints)
    // The local polygon shadows the field of the same name, which keeps the outline
    // updateDisplayMatrix just wrote.
    val fit = MathUtils.QuadrangleUtils.calculateQuadrangleWrapRect(polygon,
            RectF(rect))
    val fitRect = fit.rect
    // 当前剪切框大小就是外接矩形，所以无需缩放坐标
    if (fitRect == rect && fit.scale == 1f) {
      return
    }

    val toRect = Matrix()
    toRect.setRectToRect(fitRect, rect, Matrix.ScaleToFit.CENTER)

    val fitMatrix = Matrix()
    // The scale about fit.centerPoint is applied first and the rect mapping second, because postConcat
    // appends. Reversing the order would scale about a point that has already moved.
    if (fit.scale > 1f && fit.centerPoint !== null) {
      fitMatrix.postScale(fit.scale, fit.scale, fit.centerPoint.x, fit.centerPoint.y)
    }

    fitMatrix.postConcat(toRect);

    // 应用矩阵变换
    if (animate) {
        // With animation, operateMatrix reaches the target through animateOperateMatrix, and
        // listener, when given, receives the start and end events.
        animateOperateMatrix(fitMatrix, listener)
    } else {
      operateMatrix.postConcat(fitMatrix)
      invalidate()
    }
  }

  /**
   * Interpolates each edge linearly, so at fraction 0.5 a left edge going from 0 to 100 gives 50.
   * With cachedRect null every call returns a new RectF; once it is set, that same object is
   * mutated and returned each time.
   */
  class RectEvaluator : TypeEvaluator<RectF> {
    var cachedRect : RectF? = null
    override fun evaluate(fraction: Float, startValue: RectF, endValue: RectF): RectF {
      val left = startValue.left + (endValue.left - startValue.left) * fraction
      val top = startValue.top + (endValue.top - startValue.top) * fraction
      val right = startValue.right + (endValue.right - startValue.right) * fraction
      val bottom = startValue.bottom + (endValue.bottom - startValue.bottom) * fraction
      return if (cachedRect == null) {
          RectF(left, top, right, bottom)
      } else {
          cachedRect!!.set(left, top, right, bottom)
          cachedRect!!
      }
    }
  }

  /**
   * Also refreshes imageWidth and imageHeight from the drawable's intrinsic size, falling back to
   * the given size when that is zero or negative. The scale makes the displayed image cover the
   * frame: a relatively wider image matches heights, otherwise widths match. A 400x300 frame and a
   * 2000x1000 image give 300 / 1000 = 0.3, a 600x300 image overflowing sideways.
   */
  private fun computeCropScale(viewW: Int, viewH: Int, angle: Float): Float {
    imageWidth = drawable.intrinsicWidth.toFloat()
    imageHeight = drawable.intrinsicHeight.toFloat()
    if (imageWidth <= 0f) {
      imageWidth = viewW.toFloat()
    }
    if (imageHeight <= 0f) {
      imageHeight = viewH.toFloat()
    }
    val w = viewW.toFloat()
    val h = viewH.toFloat()
    val viewRatio = w / h
    val imgRatio = getDisplayWidth(angle) / getDisplayHeight(angle)
    var scale = 1f
    if (imgRatio >= viewRatio) {
      scale = h / getDisplayHeight(angle)
    } else if (imgRatio < viewRatio) {
      scale = w / getDisplayWidth(angle)
    }
    return scale
  }

  /**
   * Stops all four animators; because cancel also fires end callbacks, pending matrix and frame
   * targets are written as the view detaches.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    frameAnimator?.cancel()
    matrixAnimator?.cancel()
    shadeAnimator?.cancel()
    transformAnimator?.cancel()
  }

  /**
   * With crop on, the bitmap is drawn through a displayMatrix rebuilt every frame and the overlay
   * appears only when a bitmap exists; before the first layout nothing is drawn.
   */
  override fun onDraw(canvas: Canvas) {
    if (cropEnabled) {
      if (laidOut) {
        val bitmap = getBitmap()
        updateDisplayMatrix()
        if (bitmap != null) {
          canvas.drawBitmap(bitmap, displayMatrix, bitmapPaint)
          drawCropOverlay(canvas)
        }
      }
    } else {
      super.onDraw(canvas)
    }
  }

  /**
   * Re-runs initFrame on every layout pass that has a drawable, so the frame is refitted to the
   * new size unless cropCache overrides it; super.onLayout is not called.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    if (drawable != null) {
      viewWidth = width
      viewHeight = height
      viewRect.set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
      initFrame(viewWidth, viewHeight)
    }
  }

  /**
   * Touches are ignored before layout, with crop off, or while touchLocked. Every event cancels
   * transformAnimator, landing a running turn, flip or fit on its target; other events than
   * ACTION_UP also settle matrixAnimator and drop the delayed hide, which ACTION_UP schedules a
   * second later. Actions are compared as raw values, so secondary-pointer events reach only the
   * gesture helper and return false.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (!laidOut) {
      return false
    }
    if (!cropEnabled) {
      return false
    }
    if (touchLocked) {
      return false
    }
    val x = event.x
    val y = event.y
    transformAnimator?.cancel()
    if (event.action != MotionEvent.ACTION_UP) {
      matrixAnimator?.cancel()
      removeCallbacks(hideGuidesRunnable)
    } else {
      postDelayed(hideGuidesRunnable, 1000L)
    }
    dispatchGestureEvent(event)
    return when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        onTouchDown(x, y)
        animateShadeFade(true)
        true
      }
      MotionEvent.ACTION_UP -> {
        // Asking the parent not to intercept keeps scrolling containers from taking over the
        // gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        onTouchUp()
        true
      }
      MotionEvent.ACTION_MOVE -> {
        onTouchMove(x, y)
        parent.requestDisallowInterceptTouchEvent(true)
        true
      }
      MotionEvent.ACTION_CANCEL -> {
        parent.requestDisallowInterceptTouchEvent(true)
        resetTouchArea()
        true
      }
      else -> false
    }
  }

  /**
   * Nothing is reported without a cache, so no change events fire before the first layout.
   */
  fun notifyCropChanged() {
    cropCache?.let {
      cropListener?.onCropStateChanged(isCropChanged())
    }
  }

  /**
   * Bottom-left counterpart of dragTopLeft: d subtracts the dy term because moving down enlarges
   * the frame, so negative d is growth to the left and downward; left moves by d and bottom by
   * -d*ratioY/ratioX.
   */
  private fun dragBottomLeft(dx: Float, dy: Float) {
    val newBounds = frameRectF;
    if (cropMode == CropModeEnum.FREE) {
      newBounds.left += dx
      newBounds.bottom += dy
      if (isFrameWidthTooSmall()) {
        val offsetX = minFrameSize - newBounds.width()
        newBounds.left -= offsetX
      }
      if (isFrameHeightTooSmall()) {
        val offsetY = minFrameSize - newBounds.height()
        newBounds.bottom += offsetY
      }
      clampFrameToBounds()
    } else {
      val d: Float = (dx * getRatioX() - dy * getRatioY()) / (getRatioX() + getRatioY())
      var offsetX = d
      var offsetY = d * getRatioY() / getRatioX()
      newBounds.left += offsetX
      newBounds.bottom -= offsetY

      if (!isRectWithinBounds(newBounds) && d < 0) {
        newBounds.left -= offsetX
        newBounds.bottom += offsetY
        return
      }

      if (isFrameWidthTooSmall()) {
        offsetX = minFrameSize - newBounds.width()
        newBounds.left -= offsetX
        offsetY = offsetX * getRatioY() / getRatioX()
        newBounds.bottom += offsetY
      }
      if (isFrameHeightTooSmall()) {
        offsetY = minFrameSize - newBounds.height()
        newBounds.bottom += offsetY
        offsetX = offsetY * getRatioX() / getRatioY()
        newBounds.left -= offsetX
      }
      if (!isXWithinBounds(newBounds.left)) {
        offsetX = boundsRect.left - newBounds.left
        newBounds.left += offsetX
        offsetY = offsetX * getRatioY() / getRatioX();
        newBounds.bottom -= offsetY
      }
      if (!isYWithinBounds(newBounds.bottom)) {
        offsetY = newBounds.bottom - boundsRect.bottom
        newBounds.bottom -= offsetY
        offsetX = offsetY * getRatioX() / getRatioY();
        newBounds.left += offsetX
      }
    }
  }


  /**
   * Each call that passes the guard mirrors the image left-right on screen about the frame center.
   * The mirror is recorded in image axes: at 0 or 180 degrees the screen's horizontal is the
   * image's x axis, at 90 or 270 its y axis, so mirrorY toggles instead. renderRotatedBitmap
   * applies the mirror before the quarter turns, which is why the axis follows rotateDegrees.
   */
  fun flipHorizontal() {
    if (isAnimating()) {
        return
    }

    if (rotateDegrees == RotateDegreesEnum.ROTATE_0D || rotateDegrees == RotateDegreesEnum.ROTATE_180D) {
        mirrorX *= -1f
    }
    if ((rotateDegrees == RotateDegreesEnum.ROTATE_90D || rotateDegrees == RotateDegreesEnum.ROTATE_270D)) {
        mirrorY *= -1f
    }
    cancelAnimations()
    val flipMatrix = Matrix()
    flipMatrix.postScale(-1f, 1f, frameRectF.centerX(), frameRectF.centerY())
    animateOperateMatrix(flipMatrix, resetListener)
  }

  /**
   * Restores defaults without touching frameRectF, cropCache or cropEnabled and without a redraw.
   */
  fun reset() {
    normalMatrix.reset()
    operateMatrix.reset()
    cropMode = CropModeEnum.FIT_IMAGE
    mirrorX = 1f
    mirrorY = 1f
    cropScale = 1f
    angleAdjustment = 0f
    imgAngle = 0f
    rotateDegrees = RotateDegreesEnum.ROTATE_0D
    xRedressRatio = 0f
    yRedressRatio = 0f
  }

  /**
   * Returns the largest rect with the mode's ratio that fits in bounds, centred in it. FREE and
   * FIT_IMAGE use the bounds' own size, so they return bounds itself unless the image is turned 90
   * degrees, when the ratio is inverted.
   */
  private fun computeFittedRect(bounds: RectF): RectF {
    var width = resolveRatioWidth(bounds.width())
    var height = resolveRatioHeight(bounds.height())

    if (isRotated90()) {
      val temp = height
      height = width
      width = temp
    }

    val targetAspectRatio = width / height
    val currentAspectRatio = bounds.width() / bounds.height()

    val newBoundLeft = bounds.left
    val newBoundTop = bounds.top
    val newBoundRight = bounds.right
    val newBoundBottom = bounds.bottom

    val newBounds = RectF()
    // fit frame bounds into current bounds
    if (targetAspectRatio >= currentAspectRatio) {
      // image is far more wide than rect
      val newHeight = bounds.width() / targetAspectRatio
      val centerBoundsY = (newBoundTop + newBoundBottom) / 2
      newBounds.set(newBoundLeft, centerBoundsY - newHeight / 2,
              newBoundRight, centerBoundsY + newHeight / 2)
    } else {
      val newWidth = bounds.height() * targetAspectRatio
      val centerBoundsX = (newBoundLeft + newBoundRight) / 2
      newBounds.set(centerBoundsX - newWidth / 2, newBoundTop,
              centerBoundsX + newWidth / 2, newBoundBottom)
    }
    return newBounds
  }

  /**
   * cropModeId is matched against the enum ids with FIT_IMAGE as fallback. operateMatrix and the
   * frame are copied in, while the new cropCache shares cropState's Matrix and RectF objects.
   * initFrame then runs with the view's size and applies the cached cropScale and frame; with a
   * null cropState only crop mode and initFrame happen.
   */
  fun restoreCropState(cropState: CropState?) {
    cropState?.run {
      var cropMode = CropModeEnum.FIT_IMAGE
      for (i in CropModeEnum.values()) {
        if (i.iD == this.cropModeId) {
          cropMode = i
          break;
        }
      }
      this@CropView.cropMode = cropMode
      this@CropView.operateMatrix = Matrix(this.operateMatrix)
      this@CropView.angleAdjustment = this.angleAdjustment
      this@CropView.imgAngle = this.imgAngle
      // rotateDegrees follows imgAngle (-90 per left turn), so flipHorizontal picks the right axis.
      this@CropView.rotateDegrees = RotateDegreesEnum.values().firstOrNull { it.value == (360 - this.imgAngle.toInt()) % 360 } ?: RotateDegreesEnum.ROTATE_0D
      this@CropView.xRedressRatio = this.xRedressRatio
      this@CropView.yRedressRatio = this.yRedressRatio
      this@CropView.mirrorX = this.mirrorX
      this@CropView.mirrorY = this.mirrorY
      frameRectF = RectF(this.frameRect)
      cropCache = CropState(this)
    }
    cropEnabled = true
    initFrame(width, height)
  }

  /**
   * Snapshot of everything needed to rebuild a crop: the gesture matrix, the mode id, both angles,
   * both redress ratios, the frame in view coordinates, the mirrors and the scale. Values are held
   * by reference; saveCropCache and cropWithCallback pass copies of the matrix and rect.
   */
  class CropState(
    val operateMatrix: Matrix,
    val cropModeId: Int,
    val angleAdjustment: Float,
    val imgAngle: Float,
    val xRedressRatio: Float,
    val yRedressRatio: Float,
    val frameRect: RectF,
    val mirrorX: Float,
    val mirrorY: Float,
    val cropScale: Float
  ) {
    /**
     * Reuses the same Matrix and RectF instances, so the two states share them.
     */
    constructor(cropCache: CropState) : this(
            cropCache.operateMatrix,
            cropCache.cropModeId,
            cropCache.angleAdjustment,
            cropCache.imgAngle,
            cropCache.xRedressRatio,
            cropCache.yRedressRatio,
            cropCache.frameRect,
            cropCache.mirrorX,
            cropCache.mirrorY,
            cropCache.cropScale
    )
  }

  /**
   * Scales frame coordinates by realW over boundsRect's width, measures them from boundsRect's
   * origin and clamps to the rotated bitmap's size. Bounds 1000 px wide starting at (20, 20) with
   * realW 2000 give normRatio 2, so a frame left of 120 becomes 240 - 40 = 200.
   */
  private fun computeCropRect(imageWidth: Int, imageHeight: Int): Rect {
    // we have 2 coordinate systems we should deal with
    // UI coordinates (that are frame's ones) and
    // actual irl coordinates - the latter depends on degree of rotation image has.
    // thus we need to adapt UI frame coordinates to real coordinates

    // imageW, imageH are not affected by rotation
    val realW = selectWhenRotated(imgAngle, imageWidth.toFloat(), imageHeight.toFloat())
    val realH = selectWhenUnrotated(imgAngle, imageWidth.toFloat(), imageHeight.toFloat())

    // and now we may calculate crop rect according to real coordinates' system
    val normRatio = realW / boundsRect.width()
    val boundsLeft = boundsRect.left * normRatio
    val boundsTop = boundsRect.top * normRatio

    // position of current viewport
    val croppedLeft = frameRectF.left * normRatio - boundsLeft
    val croppedTop = frameRectF.top * normRatio - boundsTop

    val croppedRight = frameRectF.right * normRatio - boundsLeft
    val croppedBottom = frameRectF.bottom * normRatio - boundsTop

    return Rect(
            Math.max(Math.round(croppedLeft), 0),
            Math.max(Math.round(croppedTop), 0),
            Math.min(Math.round(croppedRight), Math.round(realW)),
            Math.min(Math.round(croppedBottom), Math.round(realH))
    )
  }

  /**
   * 减少剪切框最下边的坐标与屏幕下边重合处理
   */
  fun dragBottom(dy: Float) {
    // FREE moves only the bottom, restores minFrameSize and clamps to boundsRect. In a fixed ratio
    // the width changes by ratioX*dy/ratioY, half per side, around the vertical center line; if a
    // corner then leaves the image polygon the step is undone whichever way dy points. Min-size
    // fixes follow, then clampFrameFromBottom.
    val newBounds = frameRectF
    if (cropMode == CropModeEnum.FREE) {
      newBounds.bottom += dy
      if (isFrameHeightTooSmall()) {
        val offsetY = minFrameSize - newBounds.height()
        newBounds.bottom += offsetY
      }
      clampFrameToBounds()
    } else {
      newBounds.bottom += dy
      var offsetX = getRatioX() * dy / getRatioY()
      newBounds.left -= offsetX / 2
      newBounds.right += offsetX / 2
      if (!isRectWithinBounds(newBounds)) {
          newBounds.bottom -= dy
          newBounds.left += offsetX / 2
          newBounds.right -= offsetX / 2
        return
      }
      var offsetY: Float
      if (isFrameWidthTooSmall()) {
        offsetX = minFrameSize - newBounds.width()
        offsetY = offsetX * getRatioY() / getRatioX()
        newBounds.bottom += offsetY
        newBounds.left -= offsetX / 2
        newBounds.right += offsetX / 2
      }
      if (isFrameHeightTooSmall()) {
        offsetY = minFrameSize - newBounds.height()
        offsetX = offsetY * getRatioX() / getRatioY()
        newBounds.bottom += offsetY
        newBounds.left -= offsetX / 2
        newBounds.right += offsetX / 2
      }

      clampFrameFromBottom()
    }
  }

  /**
   * 减少剪切框最左边的坐标与屏幕左边重合处理
   */
  fun dragLeft(dx: Float) {
    // offsetY is already half the ratio-matched height change, applied to top and bottom in
    // opposite directions: at 4:3 an 8 px drag left gives offsetY = -3, so the height grows by 6.
    // The polygon undo applies in either direction.
    val newBounds = frameRectF
    if (cropMode == CropModeEnum.FREE) {
      newBounds.left += dx
      if (isFrameWidthTooSmall()) {
        val offsetX = minFrameSize - newBounds.width()
        newBounds.left -= offsetX
      }
      clampFrameToBounds()
    } else {
      newBounds.left += dx
      var offsetY = getRatioY() * dx / getRatioX() / 2
      newBounds.top += offsetY
      newBounds.bottom -= offsetY
      if (!isRectWithinBounds(newBounds)) {
          newBounds.left -= dx
          newBounds.top -= offsetY
          newBounds.bottom += offsetY
        return
      }
      var offsetX: Float
      if (isFrameWidthTooSmall()) {
        offsetX = minFrameSize - newBounds.width()
        offsetY = offsetX * getRatioY() / getRatioX()
        newBounds.left -= offsetX
        newBounds.top -= offsetY / 2
        newBounds.bottom += offsetY / 2
      }
      if (isFrameHeightTooSmall()) {
        offsetY = minFrameSize - newBounds.height()
        offsetX = offsetY * getRatioX() / getRatioY()
        newBounds.left -= offsetX
        newBounds.top -= offsetY / 2
        newBounds.bottom += offsetY / 2
      }
      clampFrameFromLeft()
    }
  }

  /**
   * A ratio-locked right drag splits the height change over top and bottom; the polygon undo here
   * applies only when growing (dx > 0), so a frame already outside the image can still be
   * narrowed.
   */
  fun dragRight(dx: Float) {
    val newBounds = frameRectF
    if (cropMode === CropModeEnum.FREE) {
      newBounds.right += dx
      if (isFrameWidthTooSmall()) {
        val offsetX = minFrameSize - newBounds.width()
        newBounds.right += offsetX
      }
      clampFrameToBounds()
    } else {
      newBounds.right += dx
      val offsetY = getRatioY() * dx / getRatioX()
      newBounds.top -= offsetY / 2
      newBounds.bottom += offsetY / 2
      if (!isRectWithinBounds(newBounds) && dx > 0) {
          newBounds.right -= dx
          newBounds.top += offsetY / 2
          newBounds.bottom -= offsetY / 2
        return
      }
      var offsetX: Float
      if (isFrameWidthTooSmall()) {
        offsetX = minFrameSize - newBounds.width()
        val offsetY2 = offsetX * getRatioY() / getRatioX()
        newBounds.right += offsetX
        newBounds.top -= offsetY2 / 2
        newBounds.bottom += offsetY2 / 2
      }
      if (isFrameHeightTooSmall()) {
        val offsetY2 = minFrameSize - newBounds.height()
        offsetX = offsetY2 * getRatioX() / getRatioY()
        newBounds.right += offsetX
        newBounds.top -= offsetY2 / 2
        newBounds.bottom += offsetY2 / 2
      }
      clampFrameFromRight()
    }
  }

  /**
   * 减少剪切框最上边的坐标与屏幕上边重合处理
   */
  fun dragTop(dy: Float) {
    // A ratio-locked top drag changes the width symmetrically; the polygon undo applies only when
    // growing upward (dy < 0), and the fixes end in clampFrameFromTop.
    val newBounds = frameRectF
    if (cropMode === CropModeEnum.FREE) {
      newBounds.top += dy
      if (isFrameHeightTooSmall()) {
        val offsetY = minFrameSize - newBounds.height()
        newBounds.top -= offsetY
      }
      clampFrameToBounds()
    } else {
      newBounds.top += dy
      var offsetX = getRatioX() * dy / getRatioY()
      newBounds.left += offsetX / 2
      newBounds.right -= offsetX / 2
      if (!isRectWithinBounds(newBounds) && dy < 0) {
          newBounds.top -= dy
          newBounds.left -= offsetX / 2
          newBounds.right += offsetX / 2
        return
      }
      var offsetY: Float
      if (isFrameWidthTooSmall()) {
        offsetX = minFrameSize - newBounds.width()
        offsetY = offsetX * getRatioY() / getRatioX()
        newBounds.top -= offsetY
        newBounds.left -= offsetX / 2
        newBounds.right += offsetX / 2
      }
      if (isFrameHeightTooSmall()) {
        offsetY = minFrameSize - newBounds.height()
        offsetX = offsetY * getRatioX() / getRatioY()
        newBounds.top -= offsetY
        newBounds.left -= offsetX / 2
        newBounds.right += offsetX / 2
      }
      clampFrameFromTop()
    }
  }
}
