/*
 * Runs a light photo-editing screen. It renders a bitmap through an ImageProcess pipeline onto a
 * TextureView, hosts MainReviseFragment as the tool panel, and links the back, save, undo, redo
 * and compare buttons to LightEditorViewModel. onViewCreated calls initView before initData,
 * because the observers that initData registers use the buttons and the gesture helper that
 * initView creates. initData wraps the source bitmap in a Picture that feeds the pipeline's
 * transform node, seeds the view model and records the SOURCE step. Later, each LiveData change
 * (filter, adjust, crop, or a whole step from undo or redo) is pushed into imageProcess and
 * re-rendered. The shared-element enter transition is postponed in onCreate and started when the
 * first frame reaches the screen.
 */
package com.rallenia.obteto.editor.lightEditor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.pribezo.gpuimage.GLContext
import com.pribezo.gpuimage.Callback
import com.pribezo.gpuimage.CallbackParam
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.filter.ImageProcess
import com.rallenia.obteto.common.filter.gpuimage.GLView
import com.rallenia.obteto.common.filter.gpuimage.Picture
import com.rallenia.obteto.common.filter.gpuimage.TextureView
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.utils.CloneUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.getCenterArray
import com.rallenia.obteto.common.utils.getCornersArray
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.image.gpu.adjust.AdjustFilter
import com.rallenia.obteto.editor.image.gpu.adjust.Brightening
import com.rallenia.obteto.editor.image.gpu.adjust.ColorTemp
import com.rallenia.obteto.editor.image.gpu.adjust.ColorTone
import com.rallenia.obteto.editor.image.gpu.adjust.Contrast
import com.rallenia.obteto.editor.image.gpu.adjust.Exposure
import com.rallenia.obteto.editor.image.gpu.adjust.Grain
import com.rallenia.obteto.editor.image.gpu.adjust.HighLight
import com.rallenia.obteto.editor.image.gpu.adjust.Pearl
import com.rallenia.obteto.editor.image.gpu.adjust.Saturation
import com.rallenia.obteto.editor.image.gpu.adjust.Shadow
import com.rallenia.obteto.editor.image.gpu.adjust.Sharpen
import com.rallenia.obteto.editor.lightEditor.revise.MainReviseFragment
import com.rallenia.obteto.editor.lightEditor.revise.adjust.CompositionSubFragment
import com.rallenia.obteto.editor.lightEditor.view.CustomTransition
import com.rallenia.obteto.editor.lightEditor.view.FaceDataView
import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONObject

/**
 * Collaborators come in through the constructor and are kept only in fields. When imageProcess is
 * null, every pipeline call below is skipped by its safe call.
 */
class LightEditorFragment(
    private var onLightListener: OnLightListener? = null,
    private val imageProcess: ImageProcess? = null,
    private val makeupId: String? = null,
    private var filter: FilterDataItem? = null,
    private var sourceBitmap: Bitmap? = null,
    imageTransitionName: String = ""
) :
    BaseFragment() {

    companion object {
        private const val TAG = "LightEditorFragment"
    }

    /**
     * Built once per fragment and placed into the tab container again each time a view is created.
     */
    private val mainReviseFragment: MainReviseFragment by lazy {
        MainReviseFragment.newInstance()
    }

    /**
     * Scoped to this fragment, so the child fragments reach the same editing state only when it is
     * handed to them, as CompositionSubFragment.newInstance does.
     */
    private val viewModel: LightEditorViewModel by viewModels { LightEditorViewModelFactory() }
    /**
     * Assigned in init from the constructor parameter and used as the texture view's
     * shared-element transition name.
     */
    private var imageTransitionName: String

    private var textureView: TextureView? = null

    private var faceDataView: FaceDataView? = null
    private var btnBack: View? = null
    private var btnSave: View? = null
    private var btnUndo: AppCompatImageView? = null
    private var btnRedo: AppCompatImageView? = null
    private var btnCompare: AppCompatImageView? = null

    /**
     * Set to false after the first frame reaches the screen and never reset, so the postponed
     * enter transition is started only once for the fragment's whole life.
     */
    private var isFirstRenderToScreen = true

    /**
     * Created by initView for each new view, so the first access must come after initView
     * has assigned it.
     */
    private lateinit var textureViewGestureHelper: TextureViewGestureHelper

    /**
     * The unedited bitmap as a pipeline source. The compare button renders it directly, and it is
     * released only in onDestroy, not with the view.
     */
    private var sourcePicture: Picture? = null

    init {
        this.imageTransitionName = imageTransitionName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same CustomTransition serves both directions. The enter transition then waits until
        // onViewSwapToScreen reports the first rendered frame.
        sharedElementEnterTransition = CustomTransition()
        sharedElementReturnTransition = CustomTransition()
        postponeEnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_editor_light_editor, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        sourcePicture?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the pipeline from drawing into a texture view that is going away. It also stops
        // gesture animations that would otherwise keep running on the detached view.
        imageProcess?.removeOutputView(textureView)
        textureViewGestureHelper.cancelAllAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: initData's observers call textureViewGestureHelper, which is
        // lateinit, and they toggle buttons that initView looks up.
        initView(view)
        initData()
        // commitNow attaches the panel synchronously, so it exists before this method returns.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_editor_light_tab_container,
                mainReviseFragment,
                MainReviseFragment::class.simpleName
            )
            .commitNowAllowingStateLoss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(view: View) {
        textureView = view.findViewById(R.id.texture_view)
        textureView?.setOpaque(false)

        // The layout must contain texture_view; the non-null assertions here fail otherwise.
        ViewCompat.setTransitionName(textureView!!, imageTransitionName)
        textureViewGestureHelper = TextureViewGestureHelper(requireContext(), textureView!!).apply {
            setOnTransformListener(onTransformListener)
        }
        faceDataView = view.findViewById(R.id.view_editor_faceData)

        btnBack = view.findViewById(R.id.btn_editor_light_cancel)
        btnSave = view.findViewById(R.id.btn_editor_light_save)
        btnUndo = view.findViewById(R.id.btn_editor_previous)
        btnRedo = view.findViewById(R.id.btn_editor_next_step)
        btnCompare = view.findViewById(R.id.btn_editor_compare)

        // When contrastBeauty is false, pressing shows the unedited source picture and lifting
        // re-renders the edited pipeline. When it is true or null, every event just re-renders the
        // pipeline. Returning true consumes all events, so no click is raised.
        btnCompare?.setOnTouchListener { _, event ->
            if (viewModel.contrastBeauty == false) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    sourcePicture?.processPicture()
                } else if (event.action == MotionEvent.ACTION_UP) {
                    imageProcess?.processPicture()
                }
            } else {
                imageProcess?.processPicture()
            }
            true
        }

        btnBack?.setOnSafeClickListener {
            clearData()
            onLightListener?.onBack()
        }

        btnSave?.setOnSafeClickListener {
            // Disabled until the rendered bitmap arrives, so a second tap cannot start another
            // render. If the activity is null when the callback fires, the button stays disabled
            // and onSure is not called.
            btnSave?.isEnabled = false
            // The statistics are sent before rendering starts, so they are recorded even when no
            // bitmap comes back.
            onEvent()
            imageProcess
                ?.processPictureLastToBitmap(object : CallbackParam<Bitmap> {
                    override fun function(t: Bitmap?) {
                        activity?.runOnUiThread {
                            btnSave?.isEnabled = true
                            onLightListener?.onSure(t)
                        }

                    }
                })
        }

        // Undo and redo only change the view model's step lists; the observers in initData then
        // re-render and update the buttons.
        btnUndo?.setOnSafeClickListener {
            viewModel.undo()
        }

        btnRedo?.setOnSafeClickListener {
            viewModel.redo()
        }

        faceDataView?.setOnFaceDataListener(object : FaceDataView.OnFaceDataListener {
            override fun onSelectedFaceIndex(index: Int) {

            }
        })

        // The first frame is rendered as soon as the GL surface exists. The gesture helper's setup
        // is posted, so it reads the shown rect in a later main-thread message rather than during
        // this callback.
        textureView?.setCallback(object : GLView.SurfaceViewCallback {
            override fun onViewCreate() {
                imageProcess?.processPicture()
                textureView?.let { textureView ->
                    textureView.post {
                        textureViewGestureHelper.initViewCreate(textureView.getShowRectF())
                    }
                }
            }

            override fun onViewDestroy() {
            }

            override fun onViewSwapToScreen() {
                if (isFirstRenderToScreen) {
                    isFirstRenderToScreen = false
                    startPostponedEnterTransition()
                }
            }
        })
    }

    /**
     * Lets the gesture helper hit-test faces and keeps the face overlay's matrix in step with the
     * image's pan and zoom.
     */
    private val onTransformListener = object : TextureViewGestureHelper.OnTransformListener {
        override fun findCurrentClickFaceRect(px: Float, py: Float): FaceSelectData? {

            if (faceDataView?.visibility == View.VISIBLE) {
                val tower = faceDataView?.findCurrentClickFaceData(px, py)
                // The RectF copy constructor yields an all-zero rect when given null, so a tap
                // that misses every face ends at the isEmpty check.
                val faceRect = RectF(tower?.positionRect)
                if (faceRect.isEmpty) return null
                val cornersArray = faceRect.getCornersArray()
                val centerArray = faceRect.getCenterArray()
                // The corners and centre are mapped through the overlay's current matrix, so they
                // follow the image's transform rather than its untransformed coordinates.
                faceDataView?.currentMatrix?.mapPoints(cornersArray)
                faceDataView?.currentMatrix?.mapPoints(centerArray)
                val faceSelectData = FaceSelectData(cornersArray, centerArray)
                return faceSelectData
            }
            return null
        }

        override fun onTransform(matrix: Matrix) {
            faceDataView?.setCurrentMatrix(matrix)
        }

    }

    /**
     * Builds the save event's list of tools used by comparing the source step with the current
     * one. For example, if the source maps Exposure.NAME to 0 and the current step maps it to 30,
     * "brightness" is added. Only keys in the source map are checked, and unknown names are
     * dropped. Each mirror or rotate flag that differs adds "mirror" or "rotate".
     */
    private fun onEvent(){
        val params = JSONObject()
        params.put("page", "PageEditPhoto")
        params.put("card", "save_card")
        val repairFunction = ArrayList<String>()
        val sourceEffectData = viewModel.getSourceEffectData()
        val currentEffectData = viewModel.getCurrentEffectData()
        sourceEffectData?.let { sourceEffectData ->
            currentEffectData?.let { currentEffectData ->
                sourceEffectData.adjust?.let { sourceAdjust ->
                    currentEffectData.adjust?.let { currentAdjust ->
                        sourceAdjust.forEach {
                            if (it.value != currentAdjust[it.key]) {
                                val action = when (it.key) {
                                    Exposure.NAME -> "brightness"
                                    Brightening.NAME -> "colorful"
                                    Contrast.NAME -> "contrast"
                                    Saturation.NAME -> "saturation"
                                    Pearl.NAME -> "luxury"
                                    Sharpen.NAME -> "sharpen"
                                    Grain.NAME -> "grain"
                                    HighLight.NAME -> "highlight"
                                    Shadow.NAME -> "shadow"
                                    ColorTemp.NAME -> "temperature"
                                    ColorTone.NAME -> "tone"
                                    else -> null
                                }
                                action?.let {
                                    repairFunction.add(it)
                                }
                            }
                        }
                    }
                }
                // cropData is read without a safe call, so both steps are expected to carry crop
                // data.
                sourceEffectData.cropData.let { cropData ->
                    val currentCropData = currentEffectData.cropData
                    if (cropData.isMirror != currentCropData.isMirror) {
                        repairFunction.add("mirror")
                    }
                    if (cropData.isRotate != currentCropData.isRotate) {
                        repairFunction.add("rotate")
                    }
                }

            }
        }
        params.put("repair_function_use", repairFunction)
        StatisticUtils.onEventStatistic("clickWidget", params)
    }

    private fun initData() {
        GLContext.print()
        GLContext.gc()
        GLContext.print()
        // The unedited picture feeds the pipeline's transform node, so each render starts from the
        // original bitmap with the current effects applied on top.
        sourcePicture = Picture(sourceBitmap, false)
        sourcePicture?.addTarget(imageProcess?.getTransformNode())

        val imageProcess = imageProcess
        imageProcess?.addOutputView(textureView)

        viewModel.makeupId.value = makeupId
        // A clone is stored rather than the caller's FilterDataItem instance.
        viewModel.filter.value = CloneUtils.clone(filter)
        viewModel.cropData.value = LightEditorViewModel.CropData.convertSimpleData(null)

        // This baseline entry is why undo needs more than one entry: with only SOURCE recorded,
        // size is 1 and undo stays disabled; after one edit, size is 2 and undo is enabled.
        viewModel.addCurrentStepEffectData(LightEditorViewModel.PackageType.SOURCE)

        viewModel.undoList.observe(viewLifecycleOwner) {
            btnUndo?.isEnabled = it.size > 1 == true
            undoRedoView()
            contrastView()
        }
        viewModel.redoList.observe(viewLifecycleOwner) {
            // Redo is enabled as soon as a single undone step is waiting.
            btnRedo?.isEnabled = it.size > 0 == true
            undoRedoView()
            contrastView()
        }

        // Applies a whole stored step (from undo, redo or clearData). Filter, adjust and crop are
        // written through cachedValue, and the filter, adjust script and crop are then pushed into
        // imageProcess here.
        viewModel.processEffectData.observe(viewLifecycleOwner) { effectData ->
            viewModel.makeupId.cachedValue = effectData?.makeupId
            effectData?.adjust?.let { adjust ->
                adjust.forEach {
                    // Only adjust keys that already exist in the view model's map are updated;
                    // unknown keys in the step are ignored.
                    viewModel.adjustFilter.value?.get(it.key)?.curProgress = it.value
                }
            }
            viewModel.adjustFilter.cachedValue = viewModel.adjustFilter.value

            AdjustFilter.convertScript(viewModel.adjustFilter.value?.values)
            viewModel.filter.cachedValue = effectData?.filter
            imageProcess?.setFilterParam(viewModel.filter.value)

            // Compares the crop now held with the step's crop before cachedValue overwrites it.
            // For example, undoing a rotation changes the matrix, so clipSwitch becomes true and
            // the gesture helper is reset after rendering. A null previous matrix or rect counts
            // as no change.
            val clipSwitch =
                viewModel.cropData.value?.matrix?.let { preCropData ->
                    preCropData != effectData!!.cropData.matrix
                } == true || viewModel.cropData.value?.rectF?.let { preCropRectF ->
                    preCropRectF != effectData!!.cropData.rectF
                } == true
            viewModel.cropData.cachedValue = effectData!!.cropData
            imageProcess?.setTransform3D(
                viewModel.cropData.value!!.matrix,
                viewModel.cropData.value!!.width.toFloat(),
                viewModel.cropData.value!!.height.toFloat()
            )
            imageProcess?.setCropRect(viewModel.cropData.value!!.rectF)
            // The callback runs after the render, so the base transform is reset against the image
            // as it will be shown.
            imageProcess?.processPicture(object : Callback {
                override fun function() {
                    if (clipSwitch) {
                        viewModel.isSetImageBaseTransform.postValue(true)
                    }
                }
            })

        }

        // Fires for direct filter edits; each change re-renders right away.
        viewModel.filter.observe(viewLifecycleOwner) {
            Logger.d(
                TAG,
                "observe filterId:${it?.id} process:${it?.config?.strength?.currentValue}"
            )
            imageProcess?.setFilterParam(it)
            imageProcess?.processPicture()
        }

        viewModel.adjustFilter.observe(viewLifecycleOwner) {
            Logger.d(TAG, "observe adjust:${it}")
            // The adjust values are turned into the pipeline's script before rendering, so slider
            // changes take effect on this render.
            AdjustFilter.convertScript(it.values)
            imageProcess?.processPicture()
        }

        viewModel.cropData.observe(viewLifecycleOwner) {
            Logger.d(TAG, "observe crop:${it}")
            imageProcess?.setTransform3D(it.matrix, it.width.toFloat(), it.height.toFloat())
            imageProcess?.setCropRect(it.rectF)
            // After rendering a crop from the composition tool, the tool asks for a base-transform
            // reset and closes itself. Posting false reaches the showCompositionView observer,
            // which removes CompositionSubFragment.
            imageProcess?.processPicture(object : Callback {
                override fun function() {
                    if (viewModel.showCompositionView.value == true) {
                        viewModel.isSetImageBaseTransform.postValue(true)
                        viewModel.showCompositionView.postValue(false)
                    }
                }
            })
        }

        viewModel.singleFingerCanTranslate.observe(viewLifecycleOwner) {
            textureViewGestureHelper.setSingleFingerCanTranslate(it)
        }

        viewModel.isSetImageBaseTransform.observe(viewLifecycleOwner) {
            if (it) {
                textureViewGestureHelper.setBaseTransform()
            }
        }

        // Only hides the face overlay; a true value does not show it again.
        viewModel.showFacePositionView.observe(viewLifecycleOwner) {
            if (!it) faceDataView?.makeGone()
        }

        viewModel.hideTitleBar.observe(viewLifecycleOwner) {
            // INVISIBLE keeps the buttons' layout space, so the title bar does not shift when they
            // return.
            btnBack?.visibility = if (it) View.INVISIBLE else View.VISIBLE
            btnSave?.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }

        viewModel.hideStepView.observe(viewLifecycleOwner) {
            if (it) {
                btnUndo?.visibility = View.GONE
                btnRedo?.visibility = View.GONE
            } else {
                // On showing again, visibility is worked out from the enabled states rather than
                // forced visible.
                undoRedoView()
            }
        }

        viewModel.showContrastView.observe(viewLifecycleOwner) {
            if (it) {
                // True forces the compare button visible; false falls back to contrastView's rule.
                if (btnCompare?.visibility != View.VISIBLE) {
                    btnCompare?.visibility = View.VISIBLE
                }
            } else {
                contrastView()
            }
        }

        // The composition tool is added and removed by the same tag. It is only added when
        // imageProcess exists, since the tool is built with it.
        viewModel.showCompositionView.observe(viewLifecycleOwner) {
            if (it) {
                imageProcess?.let { processImage ->
                    childFragmentManager.beginTransaction().replace(
                        R.id.fl_child_container,
                        CompositionSubFragment.newInstance(viewModel, processImage),
                        "CompositionSubFragment"
                    )
                        .commitNowAllowingStateLoss()
                }
            } else {
                val fragment =
                    childFragmentManager.findFragmentByTag("CompositionSubFragment")
                if (fragment != null) {
                    childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Both buttons are shown together if either is enabled. For example, after undoing back to the
     * source, undo is disabled and redo is enabled, so both stay visible with undo greyed out.
     */
    private fun undoRedoView() {
        if (btnUndo?.isEnabled == true || btnRedo?.isEnabled == true) {
            btnUndo?.visibility = View.VISIBLE
            btnRedo?.visibility = View.VISIBLE
        } else {
            btnUndo?.visibility = View.GONE
            btnRedo?.visibility = View.GONE
        }
    }

    /**
     * A null result from isOnlyCropEffectData also hides the button, since only an explicit false
     * passes the check.
     */
    private fun contrastView() {
        // 可撤销且效果不只是裁剪时，显示对比按钮
        if (btnUndo?.isEnabled == true && viewModel.isOnlyCropEffectData() == false) {
            btnCompare?.visibility = View.VISIBLE
        } else {
            // 隐藏对比按钮
            btnCompare?.visibility = View.GONE
        }
    }

    // Written from PublishPictureFragment, which opens this editor on its current page (a double tap on
    // its light-editor label) and hears back through these.

    /** The tag it is added under. */
    val TAG: String = "LightEditorFragment"

    interface OnSourceImageListener {
        fun onSourceImage(): Bitmap?
    }

    /** Where the editor reads its source picture from (the page's original); null: the one it was given. */
    var onSourceImageListener: OnSourceImageListener? = null

    /**
     * Source retention: the annotation only marks the functionType parameter and is not kept in
     * the compiled class.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FunctionType

    /**
     * A callback for edit values, cached paths and the source bitmap, stored through
     * setLightEditorListener.
     */
    interface LightEditorListener {
        fun onEditValueChanged(@FunctionType functionType: Int, progress: Int)
        fun onEditValueCache(pathList: List<String>)
        fun onEditSourceBitmapValue(bitmap: Bitmap)
    }

    private var lightEditorListener: LightEditorListener? = null
    private var videoScaleChangeListener: com.rallenia.obteto.editor.image.gesture.touch.listener.VideoScaleChangeListener? = null

    /** Whether the picture is a video's frame. */
    var isVideo: Boolean = false

    fun setVideoScaleChangeListener(listener: com.rallenia.obteto.editor.image.gesture.touch.listener.VideoScaleChangeListener?) {
        videoScaleChangeListener = listener
    }

    fun setLightEditorListener(listener: LightEditorListener?) {
        lightEditorListener = listener
    }

    /** The picture to edit, as the page shows it (clipped). */
    fun setClipBitmap(bitmap: Bitmap?) {
        // Takes effect only when called before the view is created, because initData builds
        // sourcePicture from this field.
        sourceBitmap = bitmap
    }

    /** Where the edit's result goes (back or the edited picture). */
    fun setLightEditorResultListener(listener: OnLightListener?) {
        // Replaces the listener that the back and save buttons report to.
        onLightListener = listener
    }

    /**
     * Restores the source step as the current one. The processEffectData observer then reapplies
     * it, but only while the view's lifecycle is active; the back button calls this before onBack.
     */
    fun clearData() {
        viewModel.processEffectData.value = viewModel.getSourceEffectData()
    }

    interface OnLightListener {
        fun onBack()
        /**
         * Receives the pipeline's final render, which may be null.
         */
        fun onSure(bitmap: Bitmap?)
    }
}
