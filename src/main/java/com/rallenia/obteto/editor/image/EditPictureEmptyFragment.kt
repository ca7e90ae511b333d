/*
 * Runs a one-image editing screen where the user adds text layers through EditTextActivity and
 * sticker layers, moves or deletes them, then composites them onto a scaled paper background and
 * sends the result. onViewCreated calls initView to bind views and listeners, then initData, which
 * parses the "paper_content" argument into paperContent. publish later reads paperContent to build
 * the JSON body and to choose between sendXEvent and sendPaperMessage. Shared state links the
 * steps: lastEditTextTime debounces editor launches, currentClickTextWidgetId and
 * layerContentLayoutUpperLevel are set before a launch and cleared in the result callback, and
 * removeFragment exists only during a layer drag.
 */
package com.rallenia.obteto.editor.image

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.transition.Transition
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.base.withAnimationMode
import com.rallenia.obteto.common.filter.ImageProcess
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.activity.EditTextActivity
import com.rallenia.obteto.editor.bean.EditImageBean
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorLayerInfo
import com.rallenia.obteto.editor.image.function.ImageFunctionRemoveFragment
import com.rallenia.obteto.editor.image.gesture.GestureLayer
import com.rallenia.obteto.editor.image.view.ImageEditLayout
import com.rallenia.obteto.editor.newLayer.LayerItemView
import com.rallenia.obteto.editor.newLayer.LayerLayout
import com.rallenia.obteto.editor.newLayer.item.ImageLayerItemView
import com.rallenia.obteto.editor.newLayer.item.TextLayerItemView
import com.rallenia.obteto.editor.util.EditorPreferences
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.yac.core.zap.zap

import org.json.JSONArray
import org.json.JSONObject

import kotlin.math.max

class EditPictureEmptyFragment : BaseEditPictureFragment() {
    private lateinit var imageEditLayoutEditorPublish: ImageEditLayout
    private lateinit var btnEditorPublishPictureRview: AppCompatImageView
    /**
     * Holds the SinglePaperFragment shown in child_container after a thumbnail tap; backToCamera
     * removes it first, so a back action closes that preview before the screen is left.
     */
    private var rViewFragment: Fragment? = null
    private var mediaType: MEDIA_TYPE = MEDIA_TYPE.IMAGE
    /**
     * save copies imageOrientation into the cache only while mediaType is IMAGE; neither field is
     * reassigned in this class body.
     */
    private var imageOrientation: Int = 0

    private lateinit var layoutThumbImage: FrameLayout
    private lateinit var btnEditorPaperBallAddText: AppCompatImageView
    private lateinit var tvAlarmType: TextView
    private lateinit var btnEditorPaperBallAddSticker: AppCompatImageView
    private lateinit var ivBack: AppCompatImageView
    private lateinit var btnEditPaperBallThrow: MaterialButton
    private lateinit var groupButton: Group
    private lateinit var childContainer: FrameLayout
    private lateinit var paperContent: PaperContent
    /**
     * elapsedRealtime value of the last editor launch that was accepted; goEditTextActivity
     * rejects calls made less than 1000 ms after it.
     */
    private var lastEditTextTime: Long = 0L


    /**
     * Main-looper handler whose pending callbacks and messages are all cleared in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * In-memory snapshot of text layers, description and image matrix filled by save; initView
     * copies its desc into etDesc.
     */
    private var editorSavedBean = EditorCacheInfo()
    /**
     * Built on first access and is null if the fragment has no context at that moment, which is
     * why every caller uses safe calls.
     */
    private val loadingDialog by lazy { context?.let { LoadingDialog(it, true) } }
    /**
     * initProcess runs in onCreate and release in onDestroy, so the processor lives exactly as
     * long as the fragment.
     */
    private val imageProcess = ImageProcess()

    /**
     * True while the text editor activity is open; onGestureUp re-shows the layer layout only when
     * this isn't true, so a gesture that ends during text editing doesn't bring the layers back.
     */
    private var layerContentLayoutUpperLevel: Boolean? = false

    /**
     * Whatever the result code, the callback first undoes what goEditTextActivity hid: the back
     * button, the layer layout and the text layer being edited. Only then does it apply an OK
     * result.
     */
    private val launchEditTextForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            makeVisible(ivBack)
            showViewExceptImage()
            imageEditLayoutEditorPublish.layerContentLayout.showItemLayer(currentClickTextWidgetId)
            // -1 means no layer is being edited, so a later result won't re-show a layer by a
            // stale id.
            currentClickTextWidgetId = -1
            layerContentLayoutUpperLevel = false

            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.extras?.getParcelable<EditTextBean>("text_info")
                    ?.let { editTextBean ->
                        if (editTextBean.widgetId == 0) {
                            // add
                            if (!TextUtils.isEmpty(editTextBean.text)) {
                                imageEditLayoutEditorPublish.layerContentLayout.addTextLayer(
                                    editTextBean
                                )
                            }
                        } else {
                            // modify
                            imageEditLayoutEditorPublish.layerContentLayout.updateTextLayer(
                                editTextBean
                            )
                        }
                        if (imageEditLayoutEditorPublish.layerContentLayout.hasLayerItem()) {
                            // change status ui
                            makeGone(tvAlarmType)
                        }
                        // Saved after every accepted edit, so editorSavedBean follows the current
                        // text layers.
                        save()

                    }
            } else {
                // True when at least one layer exists; the hint text shows only when there are no
                // layers.
                var hasLayers = imageEditLayoutEditorPublish.layerContentLayout.hasLayerItem()
                if (hasLayers) {
                    makeGone(tvAlarmType)
                } else {
                    makeVisible(tvAlarmType)
                }
            }
        }
    /**
     * widgetId of the bean handed to the text editor, or -1 when none was passed.
     */
    private var currentClickTextWidgetId: Int = -1

    /**
     * Every callback is empty; onDestroy detaches this listener from the activity window's
     * shared-element enter transition.
     */
    private val enterAnimListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
        }

        override fun onTransitionEnd(transition: Transition) {
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private val onLayerListener = object : LayerLayout.OnLayerListener {
        private var isShow = false
        override fun onClick(layerItemView: LayerItemView?) {
            layerItemView?.run {
                when (this) {
                    is TextLayerItemView -> {
                        // goEditTextActivity returns false when debounced; the layer is hidden
                        // only when the editor was really launched, so the editor shows the text
                        // once.
                        if (goEditTextActivity(editTextBean)) {
                            // hide text that will be Edited
                            imageEditLayoutEditorPublish.layerContentLayout.hideItemLayer(this)
                        }
                    }

                    else -> {}
                }
            }
            // onClick Layer Item
            layerItemView?.onClick()

            // When the blank space is clicked and there is no layer, start the text editor
            if (layerItemView == null && !hasLayerItem()) {
                // The bean passed here is a copy of the last text style with empty text and
                // widgetId 0, so the result callback treats the outcome as an add.
                goEditTextActivity(getLastEditTextBean())
            }
        }

        // Rotation gestures are ignored, and onScale acts only on blank-area gestures, passing
        // degree to postScale together with the pivot point.
        override fun onRotate(
            layerItemView: LayerItemView?,
            degree: Float,
            ptX: Float,
            ptY: Float
        ) {
        }

        override fun onScale(
            layerItemView: LayerItemView?,
            degree: Float,
            ptX: Float,
            ptY: Float
        ) {
            if (layerItemView == null) {
                imageEditLayoutEditorPublish.imageView.postScale(degree, ptX, ptY)
            }
        }

        override fun onTranslate(
            layerItemView: LayerItemView?,
            event: MotionEvent?,
            deltaX: Float,
            deltaY: Float
        ) {
            // A blank-area drag pans the image and returns before any remove-area logic.
            if (layerItemView == null) {
                imageEditLayoutEditorPublish.imageView.postTranslate(deltaX, deltaY)
                return
            }
            // The remove fragment is added through a fragment transaction, which commits
            // asynchronously, so its animation starts only on the move events that follow.
            if (!isShow) {
                showRemoveFragment()
                isShow = true
            } else {
                // outside reports whether itemOutOfBoundary finds the item beyond the layer
                // layout; it is passed along with the raw pointer position, using 0 when the event
                // is null.
                var outside =
                    imageEditLayoutEditorPublish.layerContentLayout.itemOutOfBoundary(layerItemView)
                if (layerItemView !is View) return
                (removeFragment as? ImageFunctionRemoveFragment)?.onScaleAnimation(
                    layerItemView,
                    event?.rawX ?: 0f,
                    event?.rawY ?: 0f,
                    outside
                )
            }
        }

        // Same flow as onTranslate for a two-pointer move, except that a blank-area gesture is
        // ignored instead of panning the image; both pointers' raw positions are passed as integer
        // pairs, using 0 for a null event.
        override fun onDoubleTranslate(
            layerItemView: LayerItemView?,
            e1: MotionEvent?,
            e2: MotionEvent?,
            deltaX: Float,
            deltaY: Float
        ) {
            if (layerItemView == null) return
            if (!isShow) {
                showRemoveFragment()
                isShow = true
            } else {
                var outside =
                    imageEditLayoutEditorPublish.layerContentLayout.itemOutOfBoundary(layerItemView)
                if (layerItemView !is View) return
                (removeFragment as? ImageFunctionRemoveFragment)?.onDoubleTabScaleAnimation(
                    layerItemView,
                    outside,
                    Pair((e1?.rawX ?: 0f).toInt(), (e1?.rawY ?: 0f).toInt()),
                    Pair((e2?.rawX ?: 0f).toInt(), (e2?.rawY ?: 0f).toInt())
                )
            }
        }

        // Ends only a drag that showed the remove area. Releasing inside the remove region or
        // beyond the layout bounds deletes the layer, and a deleted sticker is logged with its
        // photoId; otherwise the scale animation is reset. The hint text then shows only when no
        // layer remains.
        override fun onGestureUp(layerItemView: LayerItemView?, event: MotionEvent) {
            if ((layerItemView is View) && isShow) {
                isShow = false
                (removeFragment as? ImageFunctionRemoveFragment)?.run {
                    removeAllAnimator()
                    var outside = imageEditLayoutEditorPublish.layerContentLayout.itemOutOfBoundary(
                        layerItemView
                    )
                    if (isInRemoveRegion(layerItemView, event.rawX, event.rawY) || outside) {
                        imageEditLayoutEditorPublish.layerContentLayout.removeItemLayer(layerItemView)
                        (layerItemView as? ImageLayerItemView)?.let {
                            pressDeleteStickerStatistic("PagePaperEditing", it.photoId)
                        }
                    } else {
                        resetScaleAnimation(true)
                    }
                    hideRemoveView()
                    if (imageEditLayoutEditorPublish.layerContentLayout.hasLayerItem()) {
                        makeGone(tvAlarmType)
                    } else {
                        makeVisible(tvAlarmType)
                    }
                }
                // Runs even if the cast above failed, so removeFragment is always cleared and the
                // button group comes back.
                hideRemoveFragment()
            }
            // Layers are made visible again unless the text editor is open.
            if (layerContentLayoutUpperLevel != true) {
                showViewExceptImage()
            }
        }

        override fun onLongPress(layerItemView: LayerItemView?) {

        }
    }
    private var gestureLayer: GestureLayer? = null
    private var removeFragment: Fragment? = null

    companion object {
        private const val OPEN_LIGHT_EDITOR = false
        /**
         * Copies the caller's entries into a fresh Bundle, so later key changes in the caller's
         * bundle don't reach the fragment; a null bundle gives empty arguments.
         */
        fun newInstance(
            bundle: Bundle? = null
        ): EditPictureEmptyFragment {
            return EditPictureEmptyFragment().apply {
                val bundle1 = Bundle().apply {
                    bundle?.let {
                        putAll(it)
                    }
                }
                arguments = bundle1
            }
        }
        const val TAG = "EditPictureEmptyFragment"

        /**
         * Set on the edit layout in onViewCreated so the layout can take part in a shared-element
         * transition.
         */
        const val SHARE_IMAGE_TRANSITION_NAME = "imageTransitionName"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent status and navigation bars with dark status-bar icons, with the content
        // fitted inside the system windows.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .init()

        imageProcess.initProcess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.layout_editor_throw_paper_ball_fragment, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData, because loadImage and the thumbnail animation use the
        // views that initView binds.
        initView(view)
        initData()
        ViewCompat.setTransitionName(imageEditLayoutEditorPublish, SHARE_IMAGE_TRANSITION_NAME)
    }



    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy: ")
        handler.removeCallbacksAndMessages(null)
        // requireActivity throws when the fragment isn't attached, so the listener is removed only
        // while the fragment is added.
        if (isAdded) {
            requireActivity().window.sharedElementEnterTransition.removeListener(enterAnimListener)
        }
        imageProcess.release()
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume: ")
        if (isAdded) {
            // Window insets are dispatched again on each resume so that the fitsSystemWindows
            // padding is applied again.
            requireActivity().window.decorView.requestApplyInsets()
        }
    }

    private fun showPictureEditView() {
        makeVisible(imageEditLayoutEditorPublish.imageView)
        makeVisible(imageEditLayoutEditorPublish.layerContentLayout)
    }

    private fun initView(view: View) {
        imageEditLayoutEditorPublish = view.findViewById(R.id.imageEditLayout_editor_publish)
        btnEditorPublishPictureRview = view.findViewById(R.id.btn_editor_publish_picture_rview)
        layoutThumbImage = view.findViewById(R.id.layout_thumb_image)

        btnEditorPaperBallAddText = view.findViewById(R.id.btn_editor_paper_ball_add_text)
        tvAlarmType = view.findViewById(R.id.tv_alarm_type)
        btnEditorPaperBallAddSticker = view.findViewById(R.id.btn_editor_paper_ball_add_sticker)
        ivBack = view.findViewById(R.id.iv_back)

        btnEditPaperBallThrow = view.findViewById(R.id.btn_edit_paper_ball_throw)
        groupButton = view.findViewById(R.id.group_paper_ball_edit)

        childContainer = view.findViewById(R.id.child_container)

        imageEditLayoutEditorPublish.imageView.setCanTransform(false)
        // Each of these buttons logs a clickWidget event with page PagePaperEditing and its own
        // card name before it acts.
        btnEditorPaperBallAddText.setOnSafeClickListener {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PagePaperEditing")
            jsonObject.put("card", "text_card")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
            goEditTextActivity(getLastEditTextBean())
        }
        btnEditPaperBallThrow.setOnSafeClickListener {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PagePaperEditing")
            jsonObject.put("card", "send_note_card")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
            publish()
        }

        imageEditLayoutEditorPublish.etDesc.setText(editorSavedBean.desc)
        // A tap on the root view hides the soft keyboard.
        view.setOnSafeClickListener { hideKeyboard(this) }

        gestureLayer = GestureLayer(
            requireContext(),
            GestureCallback(imageEditLayoutEditorPublish.playerView),
            null
        )
        imageEditLayoutEditorPublish.layerContentLayout.setOnLayerListener(onLayerListener)
        btnEditorPaperBallAddSticker.setOnSafeClickListener {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PagePaperEditing")
            jsonObject.put("card", "add_sticker_card")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
            showStickerItemDialog()
        }

        // Finishing the activity is the only exit path; publish and backToCamera also reach it
        // through ivBack.performClick.
        ivBack.setOnClickListener {
            try {
                activity?.finish()
            } catch (e: Exception) {
            }
        }

        // Replaces child_container with a SinglePaperFragment built from a copy of this fragment's
        // arguments and keeps it in rViewFragment so backToCamera can remove it.
        btnEditorPublishPictureRview.setOnSafeClickListener {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .replace(R.id.child_container, SinglePaperFragment.newInstance(Bundle().apply {
                    this@EditPictureEmptyFragment.arguments?.let {
                        putAll(it)
                    }
                }).apply {
                    rViewFragment = this
                })
                .commitAllowingStateLoss()
        }
    }

    /**
     * Shows the image and layer views and configures the layout, then starts the activity's
     * postponed enter transition once they are in place.
     */
    private fun loadImage() {
        showPictureEditView()
        imageEditLayoutEditorPublish.setFullEditRang(true)
        imageEditLayoutEditorPublish.setData(-1)
        activity?.startPostponedEnterTransition()
    }


    private fun initData() {
        loadImage()
        // A missing, empty or unparsable "paper_content" gives null, and paperContent then stays
        // unassigned; publish's success callback reads it.
        val json = arguments?.getString("paper_content", "")
        val content: PaperContent? = if (json?.isNotEmpty() == true) {
            try {
                GsonUtil.gson.fromJson(json, object : TypeToken<PaperContent>() {}.type) as PaperContent?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (content != null) {
            paperContent = content
            val jsonObject = JSONObject()
            jsonObject.put("page", "PagePaperEditing")
            var previousPage = paperContent.previousPage
            // Both "ar_faraway" and "ar_nearly" report previous_page as PageAR, and any other
            // source reports paperContent.previousPage.
            if (paperContent.from == "ar_faraway") {
                previousPage = "PageAR"
            } else if (paperContent.from == "ar_nearly") {
                previousPage = "PageAR"
            }
            jsonObject.put("previous_page", previousPage)
            StatisticUtils.onEventStatistic("exposePage", jsonObject)
            // The reply thumbnail appears only for the "reply" type.
            layoutThumbImage.visibility =
                if (paperContent.type == "reply") View.VISIBLE else View.GONE
            if (layoutThumbImage.visibility != View.GONE) {
                val url = paperContent.thumbImage
                Glide.with(btnEditorPublishPictureRview)
                    .load(url)
                    .into(btnEditorPublishPictureRview)
                // After 400 ms the thumbnail fades from 0 to 1 alpha, scales 0.8 → 1.2 → 1 and
                // flashes its foreground from transparent to dark and back, all together over 400
                // ms.
                btnEditorPublishPictureRview.postDelayed({
                    val animatorSet = AnimatorSet()
                    val alpha = ObjectAnimator.ofFloat(layoutThumbImage, "alpha", 0f, 1f)
                    val foreground = ObjectAnimator.ofArgb(
                        btnEditorPublishPictureRview.foreground,
                        "color", Color.TRANSPARENT, Color.parseColor("#0b0b0b"), Color.TRANSPARENT
                    )
                    val scaleX = ObjectAnimator.ofFloat(layoutThumbImage, "scaleX", 0.8f, 1.2f, 1f)
                    val scaleY = ObjectAnimator.ofFloat(layoutThumbImage, "scaleY", 0.8f, 1.2f, 1f)
                    animatorSet.playTogether(alpha, foreground, scaleX, scaleY)
                    animatorSet.duration = 400
                    animatorSet.interpolator = AccelerateDecelerateInterpolator()
                    animatorSet.start()
                }, 400)
            }
        }
    }

    /**
     * Only the layer layout is made visible; the image view is left as it is.
     */
    private fun showViewExceptImage() {
        makeVisible(imageEditLayoutEditorPublish.layerContentLayout)
    }

    /**
     * Adds a sticker layer with the given scale, rotation and offset, and hides the hint because
     * at least one layer now exists.
     */
    override fun addImageLayer(
        bean: EditImageBean, scale: Float, rotation: Float, translationX: Float,
        translationY: Float
    ) {
        imageEditLayoutEditorPublish.layerContentLayout.addImageLayer(
            bean,
            scale,
            rotation,
            translationX,
            translationY
        )
        makeGone(tvAlarmType)
    }


    /**
     * Returns true only when the editor is launched. Example: an accepted call at 10000 ms and
     * another at 10500 ms gives 500 < 1000, so the second returns false and lastEditTextTime stays
     * 10000; a call at 11000 ms passes.
     */
    private fun goEditTextActivity(args: EditTextBean?): Boolean {
        // interval of 1 second
        if (SystemClock.elapsedRealtime() - lastEditTextTime < 1000) {
            return false
        } else {
            lastEditTextTime = SystemClock.elapsedRealtime()
        }

        currentClickTextWidgetId = args?.widgetId ?: -1
        imageEditLayoutEditorPublish.etDesc.clearFocus()

        // A mutable ARGB_8888 copy of the paper background is handed to EditTextActivity through
        // its sColorBitmap member before the launch.
        BitmapFactory.decodeResource(
            context?.resources,
            R.drawable.bg_paper,
            BitmapFactory.Options()
        )?.let {
            if (!it.isRecycled) {
                val backgroundBitmap: Bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                EditTextActivity.sColorBitmap = backgroundBitmap
            }
        }

        // The layer layout's visible on-screen rectangle goes to the editor together with the
        // value 0f.
        val editTextRect = Rect()
        imageEditLayoutEditorPublish.layerContentLayout.getGlobalVisibleRect(editTextRect)
        launchEditTextForResult.launch(context?.let {
            EditTextActivity.getIntent(
                it, args, 0f,
                editTextRect
            )
        })
        // The back button and hint stay hidden while editing; the result callback restores them.
        makeGone(ivBack)
        makeGone(tvAlarmType)
        layerContentLayoutUpperLevel = true
        return true
    }

    private fun hasLayerItem(): Boolean {
        return imageEditLayoutEditorPublish.layerContentLayout.hasLayerItem()
    }


    /**
     * Records only text layers (rotation, scale, translation and bean), plus the trimmed
     * description and the image view's matrix values; sticker layers are not stored here.
     */
    private fun save() {
        if (mediaType == MEDIA_TYPE.IMAGE) {
            editorSavedBean.fileOrientation = imageOrientation
            editorSavedBean.isLivePhoto = false
            val textLayers = ArrayList<EditorLayerInfo>()
            val textLayerList = imageEditLayoutEditorPublish.layerContentLayout?.getTextLayerList()
            if (textLayerList?.isNotEmpty() == true) {
                textLayerList.forEach {
                    textLayers.add(EditorLayerInfo().apply {
                        rotation = it.rotation
                        scale = it.getCurrentScale()
                        translationX = it.translationX
                        translationY = it.translationY
                        text = it.editTextBean
                    })
                }
            }

            editorSavedBean.layers = textLayers.toTypedArray()
            val desc = imageEditLayoutEditorPublish.etDesc.text
            editorSavedBean.desc = (desc ?: "").toString().trim()
            editorSavedBean.imageMatrixValues =
                imageEditLayoutEditorPublish.imageView.getCurrentMatrixValue()
        }
    }

    /**
     * Needs at least one layer. The paper background is scaled to cover the image view's size and
     * then composited with the image transform and the layers. The success callback builds the
     * JSON body, sends it by the route set by type and from, then leaves the screen.
     */
    private fun publish() {
        if (!hasLayerItem()) {
            showShortToast(R.string.map_ar_throwpaper_toast_notblank)
            return
        }
        val imageView = imageEditLayoutEditorPublish.imageView
        val layerContentLayout = imageEditLayoutEditorPublish.layerContentLayout
        val bitmapWidth = imageView.width.toFloat()
        imageEditLayoutEditorPublish.width
        val bitmapHeight = imageView.height.toFloat()
        imageEditLayoutEditorPublish.height

        // Checked before requireContext and resource access, which need an attached fragment.
        if (!isAdded) {
            return
        }
        val rawBitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.bg_paper, BitmapFactory.Options())
        val photoCropRectF = RectF(0f, 0f, bitmapWidth, bitmapHeight)
        val src = rawBitmap
        val srcWidth = src.width
        val srcHeight = src.height
        val desiredWidth = bitmapWidth
        val desiredHeight = bitmapHeight
        // Scale the paper background so that it covers the whole image area
        val matrix = Matrix()
        // The larger ratio makes both sides cover the area: a 1000x2000 source into 1080x1920
        // gives 1.08 and 0.96, so it scales by 1.08 to 1080x2160.
        val maxScale = max(desiredWidth / srcWidth, desiredHeight / srcHeight)
        matrix.postScale(maxScale, maxScale)
        val fixRawBitmap = Bitmap.createBitmap(
            src,
            0,
            0,
            srcWidth,
            srcHeight,
            matrix,
            true
        )
        SingleImageTextCompositeHelper(requireContext()).compositeBitmap(
            fixRawBitmap,
            imageView.getImageRectF(),
            imageView.getCurrentScale(),
            imageView.getCurrentAngle(),
            "",
            "",
            false,
            photoCropRectF,
            layerContentLayout,
            false,
            null,
            object : SingleImageTextCompositeHelper.OnImageTextCompositeListener {
                override fun onBeginComposite() {
                    showLoadingDialog()
                }

                override fun onCompositeSuccess(
                    srcImagePath: String,
                    targetImagePath: String,
                    srcVideoPath: String?,
                    targetVideoPath: String?,
                    hasClip: Boolean
                ) {
                    // publish_key is the current epoch milliseconds as a string, and content_text
                    // lists the text of the text layers in getTextLayerList order, with null for a
                    // layer that has no bean.
                    val jsonBody = JSONObject().apply {
                        put("type", paperContent.type)
                        put("publish_key", System.currentTimeMillis().toString())
                        put("target_userid", paperContent.friendId)
                        imageEditLayoutEditorPublish.layerContentLayout?.getTextLayerList()?.let { textLayerList ->
                            val arrayElement: MutableList<String?> = ArrayList()
                            textLayerList.forEach {
                                arrayElement.add(it.editTextBean?.text)
                            }
                            put("content_text", JSONArray(arrayElement))
                        }
                        put("image_url", targetImagePath)
                        put("reply_content_id", paperContent.paperId)
                        put("source_lon", paperContent.sourceLon)
                        put("source_lat", paperContent.sourceLat)
                        put("target_lon", paperContent.targetLon)
                        put("target_lat", paperContent.targetLat)
                        put("from", paperContent.from)
                    }
                    // "throw" from a non-AR source sends only the chat message, and "throw" from
                    // AR posts only the success event. Any other type posts the close-preview
                    // event and also sends the chat message.
                    if (paperContent.type == "throw") {
                        if (paperContent.from != "ar_faraway" && paperContent.from != "ar_nearly") {
                            sendPaperMessage(targetImagePath, jsonBody)
                        } else {
                            val jsonObject = JSONObject().apply {
                                put("name", "kThrowReplyPaperSuccessNotification")
                                put("body", jsonBody)
                            }
                            sendXEvent(jsonObject)
                        }
                    } else {
                        val jsonObject = JSONObject().apply {
                            put("name", "kThrowReplyPaperSuccessNotificationClosePreview")
                            put("body", jsonBody)
                        }
                        sendXEvent(jsonObject)
                        sendPaperMessage(targetImagePath, jsonBody)
                    }

                    // Dismisses the loading dialog, then leaves through the back button's click
                    // handler, which finishes the activity.
                    hideLoadingDialog()
                    ivBack.performClick()
                }
            }
        )
    }

    /**
     * Ships a postEvent action to "xevent" with the JSON as service params; lost and result
     * callbacks are only logged.
     */
    private fun sendXEvent(
        jsonObject: JSONObject
    ) {
        ZapTicket("xevent")
            .withAction("postEvent")
            .withServiceParams(jsonObject)
            .onLost {
                LogUtils.d("EditPictureEmptyFragment", "onLost: $it")
            }
            .onResult {
                LogUtils.d("EditPictureEmptyFragment", "onResult: $it")
            }
            .ship()
    }

    /**
     * Nothing is sent when "ChatService" can't be resolved; the last argument is true for every
     * source except "im_conversation".
     */
    private fun sendPaperMessage(
        targetImagePath: String,
        jsonObject: JSONObject
    ) {
        val chatService: IChatService? = zap.of("ChatService") as IChatService?
        chatService?.run {
            val friendId = paperContent.friendId
            sendPaperMessage(
                friendId,
                targetImagePath,
                jsonObject,
                !TextUtils.equals("im_conversation", paperContent.from)
            )
        }
    }

    private fun showLoadingDialog() {
        // The single lazily built dialog is dismissed before show, so a repeated begin callback
        // restarts it rather than stacking another dialog.
        hideLoadingDialog()
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Each drag gets a new remove fragment with zero margin and fade animation in
     * fl_editor_remove, and the button group turns invisible while keeping its space.
     */
    private fun showRemoveFragment() {
        removeFragment = ImageFunctionRemoveFragment.newFragmentWithMargin(0f, false)
            .withAnimationMode(AnimMode.FADE_IN_OUT)
        childFragmentManager.beginTransaction()
            .add(R.id.fl_editor_remove, removeFragment!!)
            .commitAllowingStateLoss()
        makeInVisible(groupButton)

    }

    private fun hideRemoveFragment() {
        // Expects removeFragment to be set by showRemoveFragment; afterwards it is null again
        // until the next drag.
        childFragmentManager.beginTransaction().remove(removeFragment!!)
            .commitAllowingStateLoss()
        removeFragment = null
        makeVisible(groupButton)
    }

    /**
     * Closes the preview when one is shown; only when none is shown does it leave the screen.
     */
    override fun backToCamera(backPressed: Boolean) {
        if (rViewFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(rViewFragment!!)
                .commitAllowingStateLoss()
            rViewFragment = null
        } else {
            ivBack.performClick()
        }

    }

    private fun getLastEditTextBean(): EditTextBean? {
        // Falls back to the last text style saved in the preferences
        val lastTextLayerBean =
            imageEditLayoutEditorPublish.layerContentLayout?.getLastTextLayer()?.editTextBean
        // The last layer's bean is cloned so that clearing text and widgetId below doesn't change
        // that layer.
        val defaultEditTextBean = if (lastTextLayerBean != null) {
            lastTextLayerBean.clone()
        } else {
            val json = EditorPreferences.lastEditTextBean.get()
            if (!TextUtils.isEmpty(json)) {
                GsonUtils.gson.fromJson(json, EditTextBean::class.java)
            } else {
                null
            }
        }
        // With text cleared and widgetId 0, the result callback adds a new layer in this style;
        // the result is null when no layer exists and nothing is stored in the preferences.
        defaultEditTextBean?.apply {
            text = ""
            widgetId = 0
        }
        return defaultEditTextBean
    }

}
