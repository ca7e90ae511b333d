/*
 * Runs the composition panel of the light editor: a crop view, three dials for rotation,
 * horizontal correction and vertical correction, and one shared blur seek bar that edits whichever
 * dial is selected. onCreateView inflates the layout and calls initView, which finds the views,
 * builds one ReviseItem per dial from the view model's crop cache, wires the click and crop
 * listeners, and calls prepare last to choose the starting aspect-ratio button and restore the
 * crop. Selecting a dial slides the dial row so that dial sits under the center guideline and
 * loads its range into the seek bar. Seek bar moves are written back to the ReviseItem and the
 * crop view, and confirm stores the crop result in the view model as a new step.
 */
package com.rallenia.obteto.editor.lightEditor.revise.adjust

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
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.filter.ImageProcess
import com.rallenia.obteto.common.view.BlurSeekBar
import com.rallenia.obteto.common.view.CircleProgressView
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.lightEditor.LightEditorViewModel
import com.rallenia.obteto.editor.lightEditor.revise.ReviseItem
import com.rallenia.obteto.editor.util.SingleViewSelector
import com.rallenia.obteto.editor.view.CropView
import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONObject

class CompositionSubFragment private constructor(
    private val viewModel: LightEditorViewModel,
    imageProcess: ImageProcess
) : BaseFragment() {

    private val waitCondition = ConditionVariable(true)
    private var contentView: View? = null
    private var cropView: CropView? = null
    private var centerGuideline: Guideline? = null
    private var blurSeekBar: BlurSeekBar? = null

    private var sizeSelector: SingleViewSelector<ImageView>? = null
    private var progressSelector: SingleViewSelector<CircleProgressView>? = null
    private var rotateProgress: CircleProgressView? = null
    private var xRedressProgress: CircleProgressView? = null
    private var yRedressProgress: CircleProgressView? = null
    private var tvReset: TextView? = null
    private var compositionContainer: ConstraintLayout? = null
    private var currentCircleProgress: CircleProgressView? = null
    /**
     * startX and targetX are the container's translationX at the start and end of the slide;
     * centerX is the window x of the center guideline, measured in a posted block after layout.
     */
    private var startX = 0f
    private var targetX = 0f
    private var centerX = 0
    private var sourceBitmap: Bitmap? = null

    /**
     * Maps the 0..1 fraction linearly onto translationX, e.g. startX 0, targetX -120, fraction 0.5
     * gives -60; both ends must be set before start(), which InnerProgressSelectorCallback does.
     */
    private var menuAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 500
        addUpdateListener {
            val value = it.animatedValue as Float
            compositionContainer?.translationX = ((targetX - startX) * value) + startX
        }
    }

    /**
     * Keyed by dial view, so a lookup with currentCircleProgress finds nothing until a dial has
     * been selected.
     */
    private var reviseItemMap = hashMapOf<CircleProgressView?, ReviseItem>()

    companion object {
        const val TAG = "CompositionSubFragment"
        // These localized strings are resolved once, when the companion loads; the seek bar
        // listener tells the dials apart by matching ReviseItem.name against them, so the three
        // strings must differ.
        val KEY_ROTATE = BaseContext.getContext().getString(R.string.rotate)
        val KEY_X_REDRESS =
            BaseContext.getContext().getString(R.string.transverse_correction)
        val KEY_Y_REDRESS =
            BaseContext.getContext().getString(R.string.longitudinal_correction)

        fun newInstance(
            viewModel: LightEditorViewModel,
            imageProcess: ImageProcess
        ) = CompositionSubFragment(viewModel, imageProcess)
    }

    private fun prepare() {
        // The condition is created open and nothing closes it, so this returns at once on the
        // main thread instead of waiting for an open that never comes.
        waitCondition.block()

        // init crop size mode
        var cropSizePos = 0
        // Guesses the button position from the bitmap's width/height ratio, e.g. 1080x1920 gives
        // 0.5625 and position 0, 1000x1000 gives position 1, and 1920x1080 gives 1.78 and position
        // 2.
        sourceBitmap?.let {
            val ratio = it.width.toFloat() / it.height
            when {
                ratio <= 0.76 -> cropSizePos = 0
                ratio > 0.76f && ratio < 1.3233334f -> cropSizePos = 1
                else -> cropSizePos = 2
            }
        }
        // A saved crop overrides that guess; mode ids 3 and 4 swap positions when the image angle
        // is an odd multiple of 90 (90 % 180 = 90, not 0), so a 3:4 crop on a turned image selects
        // position 2; other ids keep the bitmap guess.
        viewModel.cropData.value?.cropCache?.let {
            val isRotate90 = it.imgAngle.rem(180) != 0f
            cropSizePos = when (it.cropModeId) {
                3 -> if (isRotate90) 2 else 0        // 3:4
                2 -> 1         // 1:1
                4 -> if (isRotate90) 0 else 2       // 4:3
                else -> cropSizePos
            }
        }

        // The bitmap is set on the crop view before the size selector is built and before the
        // cache is restored.
        cropView?.setImageBitmap(sourceBitmap)
        contentView?.findViewById<Group>(R.id.group_crop_size)?.let {
            sizeSelector = SingleViewSelector(it, InnerSizeViewCallback(), cropSizePos)
        }

        cropView?.restoreFromCache(viewModel.cropData.value?.cropCache)
    }

    /**
     * Pushes each item's min, max, default and current value into its dial and redraws it; call it
     * after changing any ReviseItem so the dials stay in step.
     */
    private fun refreshProgress() {
        for ((view, item) in reviseItemMap) {
            view?.apply {
                progressMin = item.min
                progressMax = item.max
                progressOrigin = item.defaultValue
                progress = item.currentValue
                invalidate()
            }
        }
    }

    /**
     * Returns the crop view to its cached state, then resyncs the size button, the three dials and
     * the seek bar from that cache, using the same mode-id mapping as prepare except that unknown
     * ids fall back to position 0.
     */
    private fun reset() {
        cropView?.resetToCropCache()

        cropView?.cropCache?.let {
            val isRotate90 = it.imgAngle.rem(180) != 0f
            when (it.cropModeId) {
                3 -> if (isRotate90) 2 else 0        // 3:4
                2 -> 1         // 1:1
                4 -> if (isRotate90) 0 else 2        // 4:3
                else -> 0
            }.let {
                sizeSelector?.selectByPosition(it)
            }
            reviseItemMap[rotateProgress]?.apply {
                currentValue = it.angleAdjustment.toInt()
            }
            reviseItemMap[yRedressProgress]?.apply {
                // The cache holds the corrections as ratios; scaling by max restores the dial
                // value, e.g. 0.5 * 30 = 15.
                currentValue = (it.yRedressRatio * max).toInt()
            }
            reviseItemMap[xRedressProgress]?.apply {
                currentValue = (it.xRedressRatio * max).toInt()
            }
            refreshProgress()

            // The seek bar is only reloaded when a dial is selected; otherwise it is left as it
            // was.
            reviseItemMap[currentCircleProgress]?.let {

                blurSeekBar?.setCurrentPosition(it.min, it.max, it.currentValue)
                blurSeekBar?.setDefaultCirclePosition(it.defaultValue)
                blurSeekBar?.requestLayout()
            }
        }
    }

    fun initView() {
        compositionContainer =
            contentView?.findViewById(R.id.composition_menu_container) as ConstraintLayout?
        rotateProgress = contentView?.findViewById(R.id.cpv_light_rotate) as CircleProgressView?
        yRedressProgress = contentView?.findViewById(R.id.cpv_redress_vertical) as CircleProgressView?
        xRedressProgress = contentView?.findViewById(R.id.cpv_redress_horizontal) as CircleProgressView?
        tvReset = contentView?.findViewById(R.id.tv_composition_reset)
        // Reset stays hidden until the crop view reports a change through onCropStateChanged.
        tvReset?.visibility = View.GONE
        tvReset?.setOnClickListener {
            reset()
            tvReset?.visibility = View.GONE
        }

        // The posted block runs after layout, so window positions are valid; by then
        // centerGuideline has been assigned further down in initView. The !! requires all three
        // dials to exist in the layout.
        xRedressProgress?.post {
            centerGuideline?.let {
                val locationArray = IntArray(2)
                it.getLocationInWindow(locationArray)
                centerX = locationArray[0]
            }

            val viewList = arrayListOf(
                rotateProgress!!,
                yRedressProgress!!,
                xRedressProgress!!
            )
            progressSelector =
                SingleViewSelector(viewList, InnerProgressSelectorCallback())
        }

        // Rotation is kept in degrees from -45 to 45 and taken directly from angleAdjustment.
        val rotateReviseItem = ReviseItem(KEY_ROTATE, min = -45, max = 45)
        viewModel.cropData.value?.cropCache?.let {
            rotateReviseItem.currentValue = it.angleAdjustment.toInt()
        }
        reviseItemMap[rotateProgress] = rotateReviseItem

        // The corrections use -30..30 and store the cached ratio times max, e.g. -0.2 * 30 = -6;
        // onBlurSeekBarChange divides by max again.
        val yRedressReviseItem = ReviseItem(KEY_Y_REDRESS, min = -30, max = 30)
        viewModel.cropData.value?.cropCache?.let {
            yRedressReviseItem.currentValue = (it.yRedressRatio * yRedressReviseItem.max).toInt()
        }
        reviseItemMap[yRedressProgress] = yRedressReviseItem

        val xRedressReviseItem = ReviseItem(KEY_X_REDRESS, min = -30, max = 30)
        viewModel.cropData.value?.cropCache?.let {
            xRedressReviseItem.currentValue = (it.xRedressRatio * xRedressReviseItem.max).toInt()
        }
        reviseItemMap[xRedressProgress] = xRedressReviseItem
        refreshProgress()

        centerGuideline =
            contentView?.findViewById(R.id.horizontal_center_guideline) as Guideline?
        contentView?.findViewById<TextView>(R.id.tv_revise_child_title)?.text =
            BaseContext.getContext().resources.getString(R.string.editor_composition)
        // Close posts the view model flags without writing any new crop data.
        contentView?.findViewById<ImageView>(R.id.iv_revise_child_close)?.setOnClickListener {
            viewModel.isSetImageBaseTransform.postValue(true)
            viewModel.showCompositionView.postValue(false)
        }
        contentView?.findViewById<ImageView>(R.id.iv_revise_child_confirm)?.setOnClickListener {
            // The crop view computes the result and hands all ten values to the callback, which
            // replaces cropData and then records a CROP step.
            cropView?.cropWithCallback({ cropMatrix,
                                  rotateMatrix,
                                  cropRect,
                                  outputImageRect,
                                  outputBitmap,
                                  cropMode,
                                  revisedMode,
                                  isRotate90,
                                  isFlipHorizontal,
                                  cropCache ->
                viewModel.cropData.value = LightEditorViewModel.CropData(
                    cropMatrix,
                    rotateMatrix,
                    cropRect,
                    outputImageRect,
                    outputBitmap,
                    cropMode,
                    revisedMode,
                    isRotate90,
                    isFlipHorizontal,
                    cropCache
                )
                viewModel.addCurrentStepEffectData(LightEditorViewModel.PackageType.CROP)
            }, false)
        }
        contentView?.findViewById<ImageView>(R.id.iv_composition_flip)?.setOnClickListener {
            cropView?.flipHorizontal()
            // Reports the mirror tap as a clickWidget analytics event for the composition panel.
            val jsonObject = JSONObject()
            jsonObject.put("page","PageEditPhoto")
            jsonObject.put("card","composition_panel_card")
            jsonObject.put("action_id","mirror")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        }
        contentView?.findViewById<ImageView>(R.id.iv_composition_rotation)?.setOnClickListener {
            cropView?.rotateLeft()
            // Same analytics event as for mirroring, with action "rotate".
            val jsonObject = JSONObject()
            jsonObject.put("page","PageEditPhoto")
            jsonObject.put("card","composition_panel_card")
            jsonObject.put("action_id","rotate")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        }

        blurSeekBar = contentView?.findViewById(R.id.blurSeekBar)
        blurSeekBar?.blurSeekBarListener = InnerSeekBarListener()

        cropView = contentView?.findViewById(R.id.crop_view) as CropView?
        cropView?.guideShowMode = CropView.ShowModeEnum.SHOW_ON_TOUCH
        // When the angle changes by 90 degrees, the 3:4 and 4:3 buttons swap positions, so the
        // highlighted button is remapped with the same table as prepare.
        cropView?.addOnCropListener(object : CropView.CropListenerAdapter() {
            override fun onCropStateChanged(hasChanged: Boolean) {
                tvReset?.visibility = if (hasChanged) View.VISIBLE else View.GONE
            }

            override fun onAngleChanged(angle: Float) {
                val isRotate90 = angle.rem(180) != 0f

                val position = when (cropView?.cropMode?.iD) {
                    3 -> if (isRotate90) 2 else 0        // 3:4
                    2 -> 1         // 1:1
                    4 -> if (isRotate90) 0 else 2       // 4:3
                    else -> 0
                }
                sizeSelector?.selectByPosition(position)
            }
        })
        // prepare runs last because it needs cropView and the layout's size group, both looked up
        // above.
        prepare()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned view is added by the fragment framework;
        // making it clickable keeps touches from reaching views underneath.
        contentView = inflater.inflate(
            R.layout.layout_editor_revise_composition,
            container,
            false
        )
        contentView?.isClickable = true
        initView()
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sourceBitmap?.recycle()
    }

    /**
     * Turns seek bar moves into edits of the selected dial's value and the crop view.
     */
    inner class InnerSeekBarListener : BlurSeekBar.OnBlurSeekBarListener {
        override fun onBlurSeekBarStart() = false

        /**
         * Rotation is passed as degrees; corrections are divided by max, e.g. 15 / 30 = 0.5. With
         * no dial selected, the item is null and no crop setter runs.
         */
        override fun onBlurSeekBarChange(position: Int) {
            currentCircleProgress?.progress = position
            val reviseItem = reviseItemMap[currentCircleProgress]
            reviseItem?.currentValue = position
            when (reviseItem?.name) {
                KEY_ROTATE -> {
                    cropView?.setAngleAdjustment(position.toFloat())
                }
                KEY_X_REDRESS -> {
                    cropView?.setXRedressRatio(position.toFloat() / reviseItem.max)
                }
                KEY_Y_REDRESS -> {
                    cropView?.setYRedressRatio(position.toFloat() / reviseItem.max)
                }
            }
        }

        override fun onBlurSeekBarStop(position: Int) {

        }

        /**
         * On release, logs which dial was adjusted; an unrecognized name sends an empty action_id.
         */
        override fun onBlurSeekBarUp() {
            reviseItemMap[currentCircleProgress]?.let {
                val jsonObject = JSONObject()
                jsonObject.put("page","PageEditPhoto")
                jsonObject.put("card","composition_panel_card")

                jsonObject.put(
                    "action_id",
                    when (it.name) {
                        KEY_ROTATE -> "rotate_adjust"
                        KEY_X_REDRESS -> "horizontal_adjust"
                        KEY_Y_REDRESS -> "vertical_adjust"
                        else -> ""
                    }
                )
                StatisticUtils.onEventStatistic("clickWidget", jsonObject)
            }
        }
    }

    /**
     * Handles taps on the dials: it slides the tapped dial to the center and loads its range into
     * the seek bar.
     */
    inner class InnerProgressSelectorCallback :
        SingleViewSelector.SimpleViewSelectorCallback<CircleProgressView>() {
        override fun onSelected(view: CircleProgressView, position: Int): Boolean {
            // Returning false refuses the tap when the dial is already in progress mode or a slide
            // is still running.
            if (view.isProgressMode || menuAnimator.isRunning) return false
            val locationArray = IntArray(2)
            view.getLocationInWindow(locationArray)
            compositionContainer?.let {
                startX = it.translationX
                val progressCenterX = locationArray[0] + view.width / 2
                // Moves the dial's center onto the guideline, e.g. centerX 540, dial left 100 and
                // width 80 give center 140, so startX 0 gives targetX 400.
                targetX = startX + (centerX - progressCenterX)
            }
            currentCircleProgress = view
            reviseItemMap[view]?.let {
                blurSeekBar?.setCurrentPosition(it.min, it.max, it.currentValue)
                blurSeekBar?.setDefaultCirclePosition(it.defaultValue)
                blurSeekBar?.requestLayout()
            }

            menuAnimator.start()
            // Marks the active dial; onSelectedToUnselected clears the mark when another dial
            // takes over.
            view.isProgressMode = true
            return true
        }

        override fun onSelectedToUnselected(view: CircleProgressView, position: Int) {
            view.isProgressMode = false
        }
    }

    /**
     * Maps taps on the aspect-ratio buttons to crop modes on the crop view.
     */
    inner class InnerSizeViewCallback : SingleViewSelector.SimpleViewSelectorCallback<ImageView>() {

        override fun onSelected(view: ImageView, position: Int): Boolean {
            // Ignores a tap on the button that is already selected, or any tap while the crop view
            // is animating.
            if (view.isSelected || cropView?.isAnimating() == true) {
                return false
            }
            // When the image is turned by 90 degrees, positions 0 and 2 map to the swapped modes,
            // e.g. position 0 then sets RATIO_4_3 rather than RATIO_3_4.
            val isRotate90 = if (cropView?.isRotate90 ?: false) 1f else 0f
            view.isSelected = true
            cropView?.let {
                val cropMode: CropView.CropModeEnum = when (position) {
                    0 -> if (isRotate90 == 1f) CropView.CropModeEnum.RATIO_4_3 else CropView.CropModeEnum.RATIO_3_4     // 3:4
                    1 -> CropView.CropModeEnum.SQUARE                                                                    // 1:1
                    else -> if (isRotate90 == 1f) CropView.CropModeEnum.RATIO_3_4 else CropView.CropModeEnum.RATIO_4_3   // 4:3
                }
                it.setCropMode(cropMode, 300)
            }
            return true
        }

        override fun onSelectedToUnselected(view: ImageView, position: Int) {
            view.isSelected = false
        }
    }
}
