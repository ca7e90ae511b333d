/*
 * Hosts a light photo editor screen in which the source bitmap is wrapped in a Picture that feeds
 * the image process pipeline, whose output is drawn into a TextureView. LightEditorViewModel holds
 * the edit state as undo and redo stacks of packaged effects. LiveData observers registered in
 * bindViewModel push each change of filter, adjust values or crop data into the pipeline and
 * render again. initView must run before bindViewModel because the observers and the lazy gesture
 * helper read the views it looks up. The shared element enter transition stays postponed until the
 * first frame reaches the screen.
 */
package com.ralvifen.editor.lightEditor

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
import androidx.fragment.app.viewModels
import com.pribezo.gpuimage.GLContext
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.filter.ImageProcess
import com.ralvifen.common.filter.gpuimage.GLView
import com.ralvifen.common.filter.gpuimage.Picture
import com.ralvifen.common.filter.gpuimage.TextureView
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.utils.CloneUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.centerArray
import com.ralvifen.common.utils.cornersArray
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.editor.R
import com.ralvifen.editor.lightEditor.revise.MainReviseFragment
import com.ralvifen.editor.lightEditor.revise.adjust.CompositionSubFragment
import com.ralvifen.editor.lightEditor.view.FaceDataView
import com.ralvifen.statistic.StatisticUtils
import org.json.JSONObject
import unnamed.AdjustValue
import unnamed.BitmapCallback
import unnamed.ColorTempAdjustment
import unnamed.ColorToneAdjustment
import unnamed.ColorfulAdjustment
import unnamed.ContrastAdjustment
import unnamed.ExposureAdjustment
import unnamed.GrainAdjustment
import unnamed.HighlightAdjustment
import unnamed.HitTarget
import unnamed.ImageTransition
import unnamed.PearlAdjustment
import unnamed.PictureCallback
import unnamed.SaturationAdjustment
import unnamed.ShadowAdjustment
import unnamed.SharpenAdjustment
import unnamed.ViewModelFactoryImpl

/**
 * The constructor arguments are held as fields and used when the view is set up; imageProcess,
 * bitmap and filterItem are read in bindViewModel, and imageTransitionName in initView.
 */
class LightEditorFragment(
    private val listener: Listener?,
    private val imageProcess: ImageProcess?,
    private val imagePath: String?,
    private var filterItem: FilterDataItem?,
    private var bitmap: Bitmap?,
    private var imageTransitionName: String
) : BaseFragment() {

    companion object

    /**
     * Callbacks to the host: onClose after cancel, and onSaved with the bitmap handed to the save
     * callback, which is nullable.
     */
    interface Listener{
        fun onClose()
        fun onSaved(bitmap: Bitmap?)
    }
    private var textureView: TextureView? = null
    private var faceDataView: FaceDataView? = null
    private var cancelButton: View? = null
    private var saveButton: View? = null
    private var lastButton: AppCompatImageView? = null
    private var nextButton: AppCompatImageView? = null
    private var compareButton: AppCompatImageView? = null
    private var picture: Picture? = null

    /**
     * Makes startPostponedEnterTransition run only for the first frame swapped to the screen, not
     * for every later one.
     */
    private var transitionPending = true
    private val mainReviseFragment by lazy {
        MainReviseFragment.newInstance()
    }
    private val viewModel by viewModels<LightEditorViewModel> { ViewModelFactoryImpl() }

    /**
     * Built on first use and dereferences textureView with !!, so nothing may touch it before
     * initView has found the view; onDestroyView also touches it, which builds it then if it was
     * never used before.
     */
    private val gestureHelper by lazy {
        TextureViewGestureHelper(requireContext(), textureView!!).apply {
            setOnTransformListener(transformListener)
        }
    }

    private val transformListener = object : TextureViewGestureHelper.OnTransformListener {
        override fun onTransformChanged(matrix: Matrix) {
            faceDataView?.currentMatrix = matrix
        }

        // Returns null when the face overlay is hidden or no position box lies under the point;
        // otherwise it maps the box's corners and centre through the overlay's current matrix
        // before handing them to the helper.
        override fun hitTest(x: Float, y: Float): HitTarget? {
            if (faceDataView?.visibility != View.VISIBLE) {
                return null
            }
            val position = faceDataView?.findPositionAt(x, y)
            // Copying into a new RectF yields an empty rect when no position was found, so the one
            // isEmpty check covers both the missing and the empty case.
            val positionRect = RectF(position?.positionRect)
            if (positionRect.isEmpty) {
                return null
            }
            val corners = positionRect.cornersArray
            val centers = positionRect.centerArray
            faceDataView?.currentMatrix?.mapPoints(corners)
            faceDataView?.currentMatrix?.mapPoints(centers)
            return HitTarget(corners, centers)
        }
    }

    /**
     * Sets the first effect package as current, so onRevisionApplied reapplies the initial makeup,
     * filter, adjust values and crop.
     */
    private fun pushRevision() {
        viewModel.currentLiveData.value = viewModel.firstEffect
    }

    /**
     * Compare is shown only when there is something to undo and the ViewModel reports more than
     * only crop or source changes.
     */
    private fun updateCompareButton() {
        if (lastButton?.isEnabled == true && !viewModel.isOnlyCropOrSource()) {
            compareButton?.visibility = View.VISIBLE
        } else {
            compareButton?.visibility = View.GONE
        }
    }

    private fun bindViewModel() {
        GLContext.gl
        GLContext.destroyEglContext()
        GLContext.gl
        // The Picture is the unedited source: it feeds the pipeline's transform node, and
        // onCompareTouch renders it on its own to show the original.
        picture = Picture(this.bitmap, false)
        picture?.addTarget(imageProcess?.getTransformNode())
        imageProcess?.addOutputView(textureView)
        viewModel.makeupId.value = imagePath
        viewModel.filterData.value = CloneUtils.clone(filterItem)
        viewModel.cropDataLiveData.value = LightEditorViewModel.CropData.create(null)
        // Recorded before any observer is attached below.
        viewModel.addEffect(LightEditorViewModel.PackageType.SOURCE)
        // Observers are bound to viewLifecycleOwner, so they detach with the view, and each
        // receives the current value as soon as it starts observing.
        viewModel.undoStackLiveData.observe(viewLifecycleOwner, ::onUndoStackChanged)
        viewModel.redoStackLiveData.observe(viewLifecycleOwner, ::onRedoStackChanged)
        viewModel.currentLiveData.observe(viewLifecycleOwner, ::onRevisionApplied)
        viewModel.filterData.observe(viewLifecycleOwner, ::onFilterChanged)
        viewModel.effectMap.observe(viewLifecycleOwner, ::onAdjustChanged)
        viewModel.cropDataLiveData.observe(viewLifecycleOwner, ::onCropChanged)
        viewModel.cropEnabledLiveData.observe(viewLifecycleOwner, ::setGestureEnabled)
        viewModel.canRedoLiveData.observe(viewLifecycleOwner, ::onGestureReset)
        viewModel.canUndoLiveData.observe(viewLifecycleOwner, ::onFaceDataVisibilityChanged)
        viewModel.adjustLiveData.observe(viewLifecycleOwner, ::updateButtonVisibility)
        viewModel.beautyLiveData.observe(viewLifecycleOwner, ::onBusyChanged)
        viewModel.filterLiveData.observe(viewLifecycleOwner, ::onFilterVisibilityChanged)
        viewModel.sourceLiveData.observe(viewLifecycleOwner, ::toggleCompositionFragment)
    }

    private fun onUndoStackChanged(list: List<LightEditorViewModel.PackageEffectData>) {
        // A single entry counts as nothing to undo: a one-entry stack leaves the previous button
        // disabled, while two entries enable it.
        lastButton?.isEnabled = list.size > 1
        updateNavButtons()
        updateCompareButton()
    }

    private fun onFaceDataVisibilityChanged(b: Boolean) {
        // Only hides the face overlay; a true value does not show it again here.
        if (!b) {
            faceDataView?.makeGone()
        }
    }

    private fun updateButtonVisibility(b: Boolean) {
        // While adjusting, cancel and save become INVISIBLE rather than GONE, so they keep their
        // layout space.
        cancelButton?.visibility = if (b) View.INVISIBLE else View.VISIBLE
        saveButton?.visibility = if (b) View.INVISIBLE else View.VISIBLE
    }

    private fun onBusyChanged(busy: Boolean) {
        // While busy, both nav buttons are removed; when idle, updateNavButtons rebuilds their
        // visibility from their enabled states.
        if (busy) {
            lastButton?.visibility = View.GONE
            nextButton?.visibility = View.GONE
        } else {
            updateNavButtons()
        }
    }

    private fun onFilterVisibilityChanged(b: Boolean) {
        // True forces compare visible whatever the undo state is; false falls back to the
        // undo-based rule.
        if (b) {
            if (compareButton?.visibility != View.VISIBLE) {
                compareButton?.visibility = View.VISIBLE
            }
        } else {
            updateCompareButton()
        }
    }

    /**
     * True adds the composition child under a fixed tag, but only when imageProcess is non-null;
     * false finds it by that tag and removes it, doing nothing if none is present.
     */
    private fun toggleCompositionFragment(b: Boolean) {
        if (b) {
            imageProcess?.let {
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_child_container,
                        CompositionSubFragment.newInstance(viewModel, imageProcess),
                        "CompositionSubFragment")
                    .commit()
            }
        } else {
            childFragmentManager.findFragmentByTag("CompositionSubFragment")?.let {
                childFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
    }

    private fun onRedoStackChanged(list: List<LightEditorViewModel.PackageEffectData>) {
        // Redo is enabled by any entry, unlike undo, which needs more than one.
        nextButton?.isEnabled = list.isNotEmpty()
        updateNavButtons()
        updateCompareButton()
    }

    /**
     * Expects a non-null revision, because the crop steps below dereference it with !!.
     */
    private fun onRevisionApplied(c: LightEditorViewModel.PackageEffectData?) {
        // 添加美妆数据
        viewModel.makeupId.value = c?.makeupId
        // Only keys present both in the revision and in the current effect map change; any other
        // key is skipped.
        c?.adjust?.let { map ->
            map.forEach {
                viewModel.effectMap.value?.get(it.key)?.updateValue(it.value)
            }
        }
        // Assigning the same map again still notifies observers, so onAdjustChanged applies the
        // values and renders.
        viewModel.effectMap.value = viewModel.effectMap.value
        AdjustValue.applyValues(viewModel.effectMap.value?.values)
        viewModel.filterData.value = c?.filter
        imageProcess?.setFilterParam(viewModel.filterData.value)
        val crop = viewModel.cropDataLiveData.value
        // The old crop is read before it is overwritten. A change counts only when the old value
        // was non-null and differs; for example, an old matrix equal to the revision's gives
        // false, so no gesture reset follows.
        val isMatrixChanged = run {
            crop?.matrix != null && crop.matrix != c!!.cropData.matrix
        }
        val isCropRectChanged = run {
            crop?.cropRect != null && crop.cropRect != c!!.cropData.cropRect
        }
        val m = isMatrixChanged || isCropRectChanged
        // Setting this LiveData also fires onCropChanged, which applies the same transform and
        // renders once more.
        viewModel.cropDataLiveData.value = c!!.cropData
        imageProcess?.setTransform3D(
            viewModel.cropDataLiveData.value!!.matrix,
            viewModel.cropDataLiveData.value!!.width,
            viewModel.cropDataLiveData.value!!.height
        )
        imageProcess?.setCropRect(viewModel.cropDataLiveData.value!!.cropRect)
        imageProcess?.processPicture(object : PictureCallback {
            override fun onProcessed() {
                // After the render, a changed crop posts true to canRedoLiveData, which
                // onGestureReset turns into a reset of the gesture transform; postValue delivers
                // it on the main thread whichever thread calls onProcessed.
                if (m) {
                    viewModel.canRedoLiveData.postValue(true)
                }
            }
        })
    }

    private fun onFilterChanged(item: FilterDataItem?) {
        // The log shows the filter id and its strength's current value, each printed as null when
        // absent.
        Logger.d("LightEditorFragment", "observe filterId:${item?.id} process:${item?.config?.strength?.currentValue}")
        imageProcess?.setFilterParam(item)
        imageProcess?.processPicture()
    }

    private fun onAdjustChanged(map: Map<String, AdjustValue>) {
        Logger.d("LightEditorFragment", "observe adjust:$map")
        AdjustValue.applyValues(map.values)
        imageProcess?.processPicture()
    }

    /**
     * When the composition screen is active (sourceLiveData true), a finished render resets the
     * gesture transform and posts false, which makes toggleCompositionFragment remove the child.
     */
    private fun onCropChanged(c: LightEditorViewModel.CropData) {
        Logger.d("LightEditorFragment", "observe crop:$c")
        imageProcess?.setTransform3D(c.matrix, c.width, c.height)
        imageProcess?.setCropRect(c.cropRect)
        imageProcess?.processPicture(object : PictureCallback {
            override fun onProcessed() {
                if (viewModel.sourceLiveData.value == true) {
                    viewModel.canRedoLiveData.postValue(true)
                    viewModel.sourceLiveData.postValue(false)
                }
            }
        })
    }

    private fun setGestureEnabled(b: Boolean) {
        // Reading gestureHelper builds it on the first call, so this observer must not fire before
        // textureView is set; bindViewModel runs after initView for that reason.
        gestureHelper.setGesturesEnabled(b)
    }

    private fun onGestureReset(b: Boolean) {
        if (b) {
            gestureHelper.resetTransform()
        }
    }

    /**
     * When isChanged is false, pressing renders the plain Picture and releasing renders the edited
     * pipeline again, which gives a hold-to-compare view. When it is true, every event just
     * renders the pipeline. The event is always consumed.
     */
    private fun onCompareTouch(view: View?, motionEvent: MotionEvent): Boolean {
        if (!viewModel.isChanged()) {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                picture?.processPicture()
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                imageProcess?.processPicture()
            }
        } else {
            imageProcess?.processPicture()
        }
        return true
    }

    private fun updateNavButtons() {
        // Both nav buttons are shown or hidden together and are hidden only when neither is
        // enabled; for example, undo disabled with redo enabled still shows both.
        if (lastButton?.isEnabled != true && nextButton?.isEnabled != true) {
            lastButton?.visibility = View.GONE
            nextButton?.visibility = View.GONE
        } else {
            lastButton?.visibility = View.VISIBLE
            nextButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up every view and wires its listeners; it must run before bindViewModel and before
     * anything touches gestureHelper.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView(view: View) {
        textureView = view.findViewById(R.id.texture_view)
        textureView?.setOpaque(false)
        // The name must match the one the caller used, so the shared element transition pairs this
        // view with the caller's.
        textureView!!.transitionName = imageTransitionName
        faceDataView = view.findViewById(R.id.view_editor_faceData)
        cancelButton = view.findViewById(R.id.btn_editor_light_cancel)
        saveButton = view.findViewById(R.id.btn_editor_light_save)
        lastButton = view.findViewById(R.id.btn_editor_previous)
        nextButton = view.findViewById(R.id.btn_editor_next_step)
        compareButton = view.findViewById(R.id.btn_editor_compare)
        compareButton?.setOnTouchListener { v, event ->
            onCompareTouch(v, event)
        }
        cancelButton?.setOnSafeClickListener {
            pushRevision()
            listener?.onClose()
        }
        saveButton?.setOnSafeClickListener {
            // Save stays disabled until the bitmap arrives, which blocks repeated saves.
            // Re-enabling it and notifying the host both run through runOnUiThread, so if the
            // fragment has no activity by then, neither runs.
            saveButton?.isEnabled = false
            reportSaveStatistics()
            imageProcess?.processPictureLastToBitmap(object : BitmapCallback<Bitmap> {
                override fun onResult(bitmap: Bitmap?) {
                    activity?.runOnUiThread {
                        saveButton?.isEnabled = true
                        listener?.onSaved(bitmap)
                    }
                }
            })
        }
        lastButton?.setOnSafeClickListener {
            viewModel.undo()
        }
        nextButton?.setOnSafeClickListener {
            viewModel.redo()
        }
        faceDataView?.setOnFaceDataListener(object : FaceDataView.OnFaceDataListener {
            override fun onFaceDataSelected(index: Int) {
            }
        })
        textureView?.setCallback(object : GLView.SurfaceViewCallback {
            // Once the surface exists, the first render runs, and after the next layout pass the
            // helper receives the displayed image rect as its bounds.
            override fun onViewCreate() {
                imageProcess?.processPicture()
                textureView?.let {
                    it.post {
                        gestureHelper.imageBounds = it.showRectF
                    }
                }
            }

            override fun onViewSwapToScreen() {
                if (transitionPending) {
                    transitionPending = false
                    startPostponedEnterTransition()
                }
            }

            override fun onViewDestroy() {
            }

        })
    }

    /**
     * Builds the list of tools used by comparing the first and last revisions. An adjust key
     * counts when the last map lacks it or holds a different value; keys with no entry in the
     * table below are dropped through return@forEach. Mirror and rotate count when their flags
     * differ. If either revision is null, an empty list is sent.
     */
    private fun reportSaveStatistics() {
        val eventJson = JSONObject().apply {
            put("page", "PageEditPhoto")
            put("card", "save_card")
        }
        val used = ArrayList<String>()
        val first = viewModel.firstEffect
        val last = viewModel.lastEffect
        if (first != null && last != null) {
            val a1 = first.adjust
            val a2 = last.adjust
            if (a1 != null && a2 != null) {
                a1.forEach { (k, v1) ->
                    val v2 = a2[k]
                    if (v2 == null || v1 != v2) {
                        used.add(
                            when (k) {
                                ExposureAdjustment.KEY.key -> "brightness"
                                ColorfulAdjustment.KEY.key -> "colorful"
                                ContrastAdjustment.KEY.key -> "contrast"
                                SaturationAdjustment.KEY.key -> "saturation"
                                PearlAdjustment.KEY.key -> "luxury"
                                SharpenAdjustment.KEY.key -> "sharpen"
                                GrainAdjustment.KEY.key -> "grain"
                                HighlightAdjustment.KEY.key -> "highlight"
                                ShadowAdjustment.KEY.key -> "shadow"
                                ColorTempAdjustment.KEY.key -> "temperature"
                                ColorToneAdjustment.KEY.key -> "tone"
                                else -> null
                            } ?: return@forEach
                        )
                    }
                }
            }
            val c1 = first.cropData
            val c2 = last.cropData
            if (c1.isMirror != c2.isMirror) {
                used.add("mirror")
            }
            if (c1.isRotate != c2.isRotate) {
                used.add("rotate")
            }
        }
        eventJson.put("repair_function_use", used)
        StatisticUtils.onEventStatistic("clickWidget", eventJson)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is postponed here and released from onViewSwapToScreen once a frame
        // is on screen.
        sharedElementEnterTransition = ImageTransition()
        sharedElementReturnTransition = ImageTransition()
        postponeEnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_editor_light_editor, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Picture is released only in onDestroy, after the output view was already detached in
        // onDestroyView.
        picture?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the texture from the pipeline so nothing renders into the destroyed view, then
        // stops any running gesture animations.
        imageProcess?.removeOutputView(textureView)
        gestureHelper.cancelAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        bindViewModel()
        // The tab fragment is added after bindViewModel, so the ViewModel already holds its source
        // entry and its observers when the tab starts.
        childFragmentManager
            .beginTransaction()
            .add(R.id.fl_editor_light_tab_container, mainReviseFragment,
                MainReviseFragment::class.simpleName)
            .commit()
    }

}
