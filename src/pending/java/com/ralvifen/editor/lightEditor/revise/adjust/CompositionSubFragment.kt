/*
 * Runs a photo composition panel: three dials (rotation plus two correction dials) share one seek
 * bar, and there are crop-ratio chips plus flip, rotate, reset, close and confirm buttons. Picking
 * a dial slides the menu row until that dial's centre sits on a guideline, loads the dial's
 * ProgressSpec into the seek bar, and later drags write back to that spec and reach CropView.
 * progressStates is the shared state keyed by dial view, and applyProgressStates copies it onto
 * the dials. Crop state is read from viewModel.cropDataLiveData when the view is built and written
 * back there on confirm.
 */
package com.ralvifen.editor.lightEditor.revise.adjust

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.os.ConditionVariable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.filter.ImageProcess
import com.ralvifen.common.view.BlurSeekBar
import com.ralvifen.common.view.CircleProgressView
import com.ralvifen.editor.R
import com.ralvifen.editor.lightEditor.LightEditorViewModel
import com.ralvifen.editor.util.SingleViewSelector
import com.ralvifen.editor.view.CropView
import com.ralvifen.statistic.StatisticUtils
import org.json.JSONObject
import unnamed.ProgressSpec

/**
 * Only create in the companion can build it, because the constructor is private.
 */
class CompositionSubFragment private constructor(private val viewModel: LightEditorViewModel, imageProcess: ImageProcess) : BaseFragment() {

    /**
     * These labels are loaded once from the app context and compared by string equality.
     * SeekBarCallback uses them to decide which CropView setter and which analytics id a dial maps
     * to.
     */
    companion object Labels {
        val rotateLabel: String = BaseContext.getContext().getString(R.string.rotate)

        val transverseLabel: String = BaseContext.getContext().getString(R.string.transverse_correction)

        val longitudinalLabel: String = BaseContext.getContext().getString(R.string.longitudinal_correction)

        fun create (viewModel: LightEditorViewModel, imageProcess: ImageProcess): CompositionSubFragment {
            return CompositionSubFragment(viewModel, imageProcess)
        }
    }

    /**
     * The key is nullable, so a lookup with a null activeView finds nothing. Seek-bar callbacks
     * therefore do nothing until a dial has been selected.
     */
    private var progressStates = HashMap<CircleProgressView?, ProgressSpec>()
    /**
     * One animator runs 0 to 1 over 500 ms and is reused for every dial selection. Each frame
     * calls onAnimationUpdate, and ProgressSelectorCallback refuses selection while it runs.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        duration = 500
        addUpdateListener { onAnimationUpdate(it) }
    }
    private var rootView: View? = null
    private var menuContainer: ConstraintLayout? = null
    private var rotateProgress: CircleProgressView? = null
    private var verticalProgress: CircleProgressView? = null
    private var horizontalProgress: CircleProgressView? = null
    private var centerGuideline: Guideline? = null
    private var resetText: TextView? = null
    private var progressSelector: SingleViewSelector<CircleProgressView>? = null
    private var cropModeSelector: SingleViewSelector<ImageView>? = null
    /**
     * This is the window x of the centre guideline. It is set in initSelectors and stays 0 until
     * then.
     */
    private var anchorX: Int = 0
    private var startTranslation: Float = 0f
    private var targetTranslation: Float = 0f
    private var activeView: CircleProgressView? = null
    private var seekBar: BlurSeekBar? = null
    private var cropView: CropView? = null
    private var bitmap: Bitmap? = null
    /**
     * setupCropView blocks on this condition before it reads bitmap.
     */
    private val bitmapReady = ConditionVariable()

    /**
     * Chip indices are 0, 1 and 2. Chip 1 always asks for square, and chips 0 and 2 ask for the
     * two ratio modes.
     */
    private inner class CropModeSelectorCallback : SingleViewSelector.DefaultSelectionCallback<ImageView>() {
        override fun canSelect(view: ImageView, index: Int): Boolean {
            // Tapping the chip that is already selected, or tapping during a CropView animation,
            // is refused, so the selection stays unchanged.
            if (view.isSelected) {
                return false
            }

            if (cropView?.isAnimating() == true) {
                return false
            }

            // When the image is rotated by 90 degrees, chips 0 and 2 swap the mode they request.
            // onAngleChanged and setupCropView apply the reverse mapping.
            val isRotated90 = cropView?.isRotated90() == true
            view.isSelected = true
            cropView?.setCropMode(when (index) {
                0 -> if (isRotated90) CropView.CropModeEnum.RATIO_4_3 else CropView.CropModeEnum.RATIO_3_4
                1 -> CropView.CropModeEnum.SQUARE
                else -> if (isRotated90) CropView.CropModeEnum.RATIO_3_4 else CropView.CropModeEnum.RATIO_4_3
            }, 300)
            return true
        }

        override fun onDeselected(view: ImageView, index: Int) {
            view.isSelected = false
        }
    }

    private inner class ProgressSelectorCallback : SingleViewSelector.DefaultSelectionCallback<CircleProgressView>() {
        override fun canSelect(view: CircleProgressView, index: Int): Boolean {
            // A dial already in progress mode is the active one. Refusing while the animator runs
            // stops two slides from overlapping.
            if (view.isProgressMode() || animator.isRunning()) {
                return false
            }

            // The target moves the row by anchorX minus the dial's centre. For example, anchorX
            // 540 with a dial at x 700 and width 100 gives a centre of 750 and a shift of -210, so
            // a start of 0 becomes a target of -210.
            val location = IntArray(2)
            view.getLocationInWindow(location)
            menuContainer?.let {
                startTranslation = it.getTranslationX()
                targetTranslation = startTranslation + (anchorX - (location[0] + view.getWidth() / 2))
            }

            activeView = view
            // The seek bar takes on the dial's range, its current value and its default-circle
            // position.
            progressStates[view]?.let {
                seekBar?.setCurrentPosition(it.min(), it.max(), it.progress())
                seekBar?.setDefaultCirclePosition(it.origin())
                seekBar?.requestLayout()
            }

            animator?.start()
            view.setProgressMode(true)
            return true
        }

        override fun onDeselected(view: CircleProgressView, index: Int) {
            view.setProgressMode(false)
        }
    }

    private inner class SeekBarCallback : BlurSeekBar.OnBlurSeekBarListener {
        /**
         * The new value goes to the dial and its spec, then to CropView according to the label.
         * Rotation passes the raw value. The correction dials pass value divided by the spec's
         * max(), so 15 with a max of 30 becomes 0.5.
         */
        override fun onBlurSeekBarChange(progress: Int) {
            activeView?.setProgress(progress)
            progressStates[activeView]?.let {
                it.setProgress(progress)
                it.label()?.let { label ->
                    if (label == rotateLabel) {
                        cropView?.setAngleAdjustment(progress)
                    } else if (label == transverseLabel) {
                        cropView?.setXRedressRatio(progress / it.max().toFloat())
                    } else if (label == longitudinalLabel) {
                        cropView?.setYRedressRatio(progress / it.max().toFloat())
                    }
                }
            }
        }

        override fun onBlurSeekBarStart(): Boolean {
            return false
        }

        /**
         * Each release logs one click event, and the action id is chosen by the active dial's
         * label. A label that matches none of the three yields an empty action id.
         */
        override fun onBlurSeekBarUp() {
            progressStates[activeView]?.let {
                val map = JSONObject()
                map.put("page", "PageEditPhoto")
                map.put("card", "composition_panel_card")

                val actionId = when (it.label()) {
                    rotateLabel -> "rotate_adjust"
                    transverseLabel -> "horizontal_adjust"
                    longitudinalLabel -> "vertical_adjust"
                    else -> ""
                }
                map.put("action_id", actionId)
                StatisticUtils.onEventStatistic("clickWidget", map)
            }
        }

        override fun onBlurSeekBarStop(progress: Int) {

        }
    }

    /**
     * The row's translation is interpolated linearly. With a start of 0, a target of -210 and an
     * animated value of 0.5, the row sits at -105.
     */
    private fun onAnimationUpdate(animator: ValueAnimator) {

        val progress = animator.getAnimatedValue() as Float

        menuContainer?.let {
            val move = startTranslation + (targetTranslation - startTranslation) * progress
            it.setTranslationX(move)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.layout_editor_revise_composition, container, false)
        // A clickable root consumes taps on empty parts of the panel, so those taps do not reach
        // views behind it.
        rootView?.isClickable = true
        initView()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bitmap is recycled when the view is torn down, so it must not be drawn after this
        // point.
        bitmap?.recycle()
    }

    /**
     * The order of steps matters here. Views are looked up first, then the dial specs are seeded
     * from cached crop state and pushed to the dials, then listeners are wired. setupCropView runs
     * last because it needs cropView, rootView and the listeners already in place.
     */
    private fun initView() {
        menuContainer = rootView?.findViewById(R.id.composition_menu_container)
        rotateProgress = rootView?.findViewById(R.id.cpv_light_rotate)
        verticalProgress = rootView?.findViewById(R.id.cpv_redress_vertical)
        horizontalProgress = rootView?.findViewById(R.id.cpv_redress_horizontal)
        resetText = rootView?.findViewById(R.id.tv_composition_reset)
        resetText?.visibility = View.GONE
        resetText?.setOnClickListener { onResetClick(it) }

        // Selector setup is deferred with post because it reads the guideline's window position,
        // which is only read once the post runs, not during initView.
        horizontalProgress?.post { initSelectors() }

        // The specs are seeded from the cached CropViewState, so reopening the panel shows the
        // earlier values. Fractional values are truncated by toInt.
        progressStates[rotateProgress] = ProgressSpec(rotateLabel, 0, -45, 45, 0).apply {
            viewModel.cropDataLiveData.value?.cropViewState?.let { setProgress(it.angleAdjustment2.toInt()) }
        }
        progressStates[verticalProgress] = ProgressSpec(longitudinalLabel, 0, -30, 30, 0).apply {
            viewModel.cropDataLiveData.value?.cropViewState?.let { setProgress((it.xRedressRatio2 * max()).toInt()) }
        }
        progressStates[horizontalProgress] = ProgressSpec(transverseLabel, 0, -30, 30, 0).apply {
            viewModel.cropDataLiveData.value?.cropViewState?.let { setProgress((it.yRedressRatio2 * max()).toInt()) }
        }

        applyProgressStates()

        centerGuideline = rootView?.findViewById(R.id.horizontal_center_guideline)

        rootView?.findViewById<TextView>(R.id.tv_revise_child_title)?.text =
            BaseContext.getContext().resources.getString(R.string.editor_composition)
        rootView?.findViewById<ImageView>(R.id.iv_revise_child_close)?.setOnClickListener { onCloseClick(it) }
        rootView?.findViewById<ImageView>(R.id.iv_revise_child_confirm)?.setOnClickListener { onConfirmClick(it) }

        rootView?.findViewById<ImageView>(R.id.iv_composition_flip)?.setOnClickListener { onFlipClick(it) }
        rootView?.findViewById<ImageView>(R.id.iv_composition_rotation)?.setOnClickListener { onRotateClick(it) }

        seekBar = rootView?.findViewById(R.id.blurSeekBar)
        seekBar?.setBlurSeekBarListener(SeekBarCallback())

        cropView = rootView?.findViewById(R.id.crop_view)
        cropView?.setGuideShowMode(CropView.ShowModeEnum.SHOW_ON_TOUCH)
        cropView?.addOnCropListener(object : CropView.CropListenerAdapter() {
            override fun onCropStateChanged(isChanged: Boolean) {
                resetText?.visibility = if (isChanged) View.VISIBLE else View.GONE
            }

            // An angle that is not a multiple of 180 means the image is rotated 90 or 270 degrees.
            // For example, mode id 3 at 90 degrees selects chip 2.
            override fun onAngleChanged(angle: Float) {
                val isReverse = angle % 180 != 0f
                val index = when (cropView?.getCropMode()?.getID()) {
                    3 -> if (isReverse) 2 else 0//3:4
                    2 -> 1//1:1
                    4 -> if (isReverse) 0 else 2//4:3
                    else -> 0
                }
                cropModeSelector?.selectIndex(index)
            }
        })

        setupCropView()
    }

    /**
     * The starting chip comes from the bitmap's aspect ratio. For example, 3000x4000 gives 0.75
     * and chip 0, 4000x4000 gives 1.0 and chip 1, and 4000x3000 gives 1.33 and chip 2. With no
     * bitmap it falls back to chip 0.
     */
    private fun setupCropView () {
        bitmapReady.block()
        var index = bitmap?.let {
            val ratio = it.width.toFloat() / it.height
            when {
                ratio <= 0.76f -> 0//3:4
                ratio < 1.3233334f -> 1//1:1
                else -> 2//4:3
            }
        } ?: 0

        // A cached crop mode overrides the aspect-based choice. An unknown mode id keeps the index
        // from the bitmap.
        viewModel.cropDataLiveData.value?.cropViewState?.let {
            val isReverse = it.imgAngle2 % 180 != 0f
            index = when (it.cropModeId) {
                3 -> if (isReverse) 2 else 0//3:4
                2 -> 1//1:1
                4 -> if (isReverse) 0 else 2//4:3
                else -> index
            }
        }

        cropView?.setImageBitmap(bitmap)
        // The chip selector is created with the initial index before restoreFromCache runs. Any
        // angle change that CropView reports afterwards can then move the selection through
        // onAngleChanged.
        rootView?.findViewById<Group>(R.id.group_crop_size)?.let {
            cropModeSelector = SingleViewSelector(it, CropModeSelectorCallback(), index)
        }

        cropView?.restoreFromCache(viewModel.cropDataLiveData.value?.cropViewState)
    }

    /**
     * Dials that were not found in the layout are null keys and are skipped.
     */
    private fun applyProgressStates() {
        progressStates.forEach { (t, u) ->
            t?.let {
                it.setProgressMin(u.min())
                it.setProgressMax(u.max())
                it.setProgressOrigin(u.origin())
                it.setProgress(u.progress())
                it.invalidate()
            }
        }
    }

    /**
     * CropView is reset to its cached state, and then everything derived from it is brought back
     * in line: the chip, the three specs, the dial drawings and, if a dial is active, the seek
     * bar.
     */
    private fun restoreCropState() {
        cropView?.resetToCropCache()
        cropView?.getCropCache()?.let {
            val isReverse = it.imgAngle2 % 180 != 0f
            val index = when (it.cropModeId) {
                3 -> if (isReverse) 2 else 0//3:4
                2 -> 1//1:1
                4 -> if (isReverse) 0 else 2//4:3
                else -> 0
            }
            cropModeSelector?.selectIndex(index)

            progressStates[rotateProgress]?.setProgress(it.angleAdjustment2.toInt())
            progressStates[verticalProgress]?.let { progressSpec ->
                progressSpec.setProgress((it.yRedressRatio2 * progressSpec.max()).toInt())
            }
            progressStates[horizontalProgress]?.let { progressSpec ->
                progressSpec.setProgress((it.xRedressRatio2 * progressSpec.max()).toInt())
            }
            applyProgressStates()
            progressStates[activeView]?.let {
                seekBar?.setCurrentPosition(it.min(), it.max(), it.progress())
                seekBar?.setDefaultCirclePosition(it.origin())
                seekBar?.requestLayout()
            }
        }
    }

    private fun initSelectors() {
        centerGuideline?.let {
            val location = IntArray(2)
            it.getLocationInWindow(location)
            anchorX = location[0]
        }

        // All three dials must exist in the layout, because the !! operator throws when any of
        // them is null.
        val list = arrayListOf(rotateProgress!!, verticalProgress!!, horizontalProgress!!)
        progressSelector = SingleViewSelector(list, ProgressSelectorCallback())
    }

    private fun onCloseClick(view: View) {
        // These calls only set flags. Closing the panel is left to whatever observes these live
        // data.
        viewModel.canRedoLiveData.value = true
        viewModel.sourceLiveData.value = false
    }

    private fun onConfirmClick(view: View) {
        // The crop result's ten values are packed into CropData and published. Only after that is
        // the CROP effect added.
        cropView?.cropWithCallback({ matrix, secondMatrix, rect, imageRect, bitmap, firstValue, secondValue, firstFlag, secondFlag, cache ->
            viewModel.cropDataLiveData.value = LightEditorViewModel.CropData(
                matrix, secondMatrix, rect, imageRect, bitmap, firstValue, secondValue, firstFlag, secondFlag, cache
            )
            viewModel.addEffect(LightEditorViewModel.PackageType.CROP)
        }, false)
    }

    private fun onFlipClick(view: View) {
        // Flip and rotate each log a click event with their own action id after calling CropView.
        cropView?.flipHorizontal()

        val map = JSONObject()
        map.put("page", "PageEditPhoto")
        map.put("card", "composition_panel_card")
        map.put("action_id", "mirror")
        StatisticUtils.onEventStatistic("clickWidget", map)
    }

    private fun onRotateClick(view: View) {
        cropView?.rotateLeft()

        val map = JSONObject()
        map.put("page", "PageEditPhoto")
        map.put("card", "composition_panel_card")
        map.put("action_id", "rotate")
        StatisticUtils.onEventStatistic("clickWidget", map)
    }

    private fun onResetClick(view: View) {
        restoreCropState()
        // Reset hides itself after restoring, and onCropStateChanged can show it again on a later
        // edit.
        resetText?.visibility = View.GONE
    }
}
