/*
 * Runs a paper-note editor on a blank paper background: the user adds text layers through a
 * separate text-editing activity and image layers (stickers), drags them around, and deletes them
 * by dragging onto a remove target. Layer gestures arrive in layerListener, which opens the text
 * editor, moves or scales the background image when no layer is hit, and adds or removes the
 * remove-target child fragment during drags. The fragment arguments carry a JSON PaperContent that
 * decides whether a reply thumbnail is shown and where the published result goes. publishPaper
 * needs at least one layer, composes the layers onto a scaled paper bitmap, then posts an event, a
 * chat message or both, and closes the activity through the back button. paperContent is assigned
 * only in loadPaperContent, and the publish callback reads it.
 */
package com.ralvifen.editor.image

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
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
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.ralvifen.common.anim.AnimMode
import com.ralvifen.common.base.withAnimationMode
import com.ralvifen.common.filter.ImageProcess
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.GsonUtils
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.editor.R
import com.ralvifen.editor.activity.EditTextActivity
import com.ralvifen.editor.bean.EditImageBean
import com.ralvifen.editor.bean.EditTextBean
import com.ralvifen.editor.db.EditorCacheInfo
import com.ralvifen.editor.db.EditorLayerInfo
import com.ralvifen.editor.image.function.ImageFunctionRemoveFragment
import com.ralvifen.editor.image.view.ImageEditLayout
import com.ralvifen.editor.newLayer.LayerLayout
import com.ralvifen.editor.newLayer.item.ImageLayerItemView
import com.ralvifen.editor.newLayer.item.TextLayerItemView
import com.ralvifen.statistic.StatisticUtils
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ChatService
import unnamed.ChatServiceCall
import unnamed.GestureLayerHandler
import unnamed.LayerItem
import unnamed.ServiceLocator
import unnamed.TextCache
import unnamed.w75

/**
 * 空内容的图片编辑Fragment
 */
class EditPictureEmptyFragment : BaseEditPictureFragment() {

    /**
     * SystemClock.elapsedRealtime of the last accepted text-editor launch; any launch within 1000
     * ms of it is rejected.
     */
    private var lastClickTime: Long = 0
    private lateinit var layoutThumbImage: FrameLayout

    private lateinit var btnEditorPaperBallAddText: AppCompatImageView

    private lateinit var tvAlarmType: TextView

    private lateinit var btnEditorPaperBallAddSticker: AppCompatImageView

    private lateinit var ivBack: AppCompatImageView

    private lateinit var btnEditPaperBallThrow: MaterialButton

    private lateinit var imageEditLayoutEditorPublish: ImageEditLayout

    private lateinit var btnEditorPublishPictureRview: AppCompatImageView
    private lateinit var paperContent: PaperContent
    private lateinit var groupButton: Group
    private lateinit var childContainer: FrameLayout

    /**
     * save() only fills cacheInfo while this equals MEDIA_TYPE.IMAGE, and nothing here changes it.
     */
    private var mediaType = MEDIA_TYPE.IMAGE
    /**
     * Widget id of the text layer handed to the editor, or -1 when none; new text from
     * buildTextBean carries 0. onEditTextResult reshows the layer with this id and resets it to
     * -1.
     */
    private var editingWidgetId = -1

    /**
     * Copied into cacheInfo.fileOrientation by save(); nothing here changes it from 0.
     */
    private var orientation = 0

    /**
     * onDestroy clears every callback and message posted to this main-thread handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * In-memory snapshot of the edit state; initView seeds the description field from it and
     * save() rewrites it after each accepted text edit.
     */
    private var cacheInfo: EditorCacheInfo = EditorCacheInfo()

    /**
     * Evaluates to null if the fragment had no context on first access, and lazy keeps that null,
     * so callers use safe calls.
     */
    private val loadingDialog by lazy {
        context?.run {
            LoadingDialog(this, true)
        }
    }

    /**
     * Non-null only from showRemoveFragment until removeEditFragment, which is the span of one
     * layer drag.
     */
    private var removeFragment: Fragment? = null

    /**
     * Preview child opened from the thumbnail; onPageSelected2 closes it instead of leaving the
     * screen while it is set.
     */
    private var singlePaperFragment: Fragment? = null

    private val imageProcess = ImageProcess()

    /**
     * True from an accepted editor launch until its result arrives; onLayerRelease does not reshow
     * the layers while it is true.
     */
    private var textEditing: Boolean? = false
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val textEditLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onEditTextResult(it)
    }

    companion object {
        /**
         * 创建此Fragment
         */
        fun newInstance(arguments: Bundle?): EditPictureEmptyFragment {
            // Copies the caller's bundle into a new Bundle, so later changes to the caller's
            // bundle do not reach the fragment; a null argument gives empty arguments.
            return EditPictureEmptyFragment().apply {
                this.arguments = Bundle().apply {
                    arguments?.let(::putAll)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a null parent and attachToRoot false, leaving attachment to the
        // FragmentManager.
        return layoutInflater.inflate(
            R.layout.layout_editor_throw_paper_ball_fragment,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        w75.F0(this).apply {
            z0()
            y0()
            u0(true)
            M()
        }

        // The image processor's lifetime matches the fragment's: it is initialised here and
        // released in onDestroy.
        imageProcess.initProcess()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("EditPictureEmptyFragment", "onDestroy: ")
        // Dropping pending posts keeps queued work from running against a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        if (isAdded) {
            // requireActivity throws once the fragment is detached, so the transition listener is
            // only removed while the fragment is still added.
            requireActivity().window.sharedElementEnterTransition.removeListener(transitionListener)
        }
        imageProcess.release()
    }
    override fun onResume() {
        super.onResume()
        Logger.d("EditPictureEmptyFragment", "onResume: ")
        if (isAdded)
            // Asks the window to dispatch insets again each time the fragment resumes.
            requireActivity().window.decorView.requestApplyInsets()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must assign the lateinit views before loadPaperContent uses them.
        initView(view)
        loadPaperContent()
        // Gives the edit layout the shared-element name used for the enter transition that
        // setupEditLayout starts.
        ViewCompat.setTransitionName(imageEditLayoutEditorPublish, "imageTransitionName")
    }

    /**
     * Over 400 ms, fades the thumbnail container from 0 to 1 while it scales 0.8 → 1.2 → 1.0,
     * overshooting before it settles. At the same time the thumbnail's foreground color flashes
     * from transparent to dark and back, which requires the foreground drawable to have a color
     * setter.
     */
    private fun playThumbnailAnimation() {
        val scaleXAnimator = ObjectAnimator.ofFloat(layoutThumbImage, "scaleX", 0.8F, 1.2F, 1.0F)
        val scaleYAnimator = ObjectAnimator.ofFloat(layoutThumbImage, "scaleY", 0.8F, 1.2F, 1.0F)
        val coverAnimator = ObjectAnimator.ofArgb(
            btnEditorPublishPictureRview.foreground,
            "color",
            Color.TRANSPARENT,
            Color.parseColor("#0b0b0b"),
            Color.TRANSPARENT
        )

        val alphaAnimator = ObjectAnimator.ofFloat(layoutThumbImage, "alpha", 0.0F, 1.0F)
        // 组合动画
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            alphaAnimator,
            coverAnimator,
            scaleXAnimator,
            scaleYAnimator
        )
        animatorSet.duration = 400
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }

    /**
     * Any exception from finish is swallowed; publishPaper closes the activity through this method
     * by clicking ivBack.
     */
    private fun onBackClicked(view: View) {
        try {
            activity?.finish()
        } catch (e: Exception) {
        }
    }

    /**
     * Whatever the result, it restores the back button and layer canvas, reshows the layer hidden
     * for editing and clears the editing state. A cancelled result only refreshes the empty-canvas
     * hint. With RESULT_OK, widgetId 0 means a new layer, which is added only when its text is
     * non-empty, and any other id updates that layer. The hint is then hidden if layers exist, and
     * save() snapshots the state. For example, confirming an empty new text adds nothing and
     * leaves the hint as it was.
     */
    private fun onEditTextResult(result: ActivityResult) {
        ivBack.makeVisible()
        showLayerContent()
        imageEditLayoutEditorPublish.layerContentLayout.showLayerById(editingWidgetId)
        editingWidgetId = -1
        textEditing = false
        if (result.resultCode != Activity.RESULT_OK) {
            if (imageEditLayoutEditorPublish.layerContentLayout.hasLayers()) {
                tvAlarmType.makeGone()
            } else {
                tvAlarmType.makeVisible()
            }
            return
        }

        result.data?.extras?.getParcelable<EditTextBean>("text_info")?.let { bean ->
            if (bean.widgetId == 0) {
                // insert
                if (!TextUtils.isEmpty(bean.text)) {
                    imageEditLayoutEditorPublish.layerContentLayout.addTextLayer(bean)
                }
            } else {
                // update
                imageEditLayoutEditorPublish.layerContentLayout.updateTextLayer(bean)
            }
            if (imageEditLayoutEditorPublish.layerContentLayout.hasLayers()) {
                tvAlarmType.makeGone()
            }
            save()
        }
    }

    private fun buildTextBean(): EditTextBean? {
        // Clones the last text layer's bean so a new text keeps its style. If no text layer
        // exists, it falls back to the cached last-style JSON. It then clears text and sets
        // widgetId 0 so the editor result counts as an insert. It returns null when neither source
        // exists.
        var textBean = imageEditLayoutEditorPublish.layerContentLayout.lastTextLayer?.editTextBean?.clone()
        if (textBean == null) {
            TextCache.lastTextStyle().get().let {
                if (!TextUtils.isEmpty(it)) {
                    textBean = GsonUtils.gson.fromJson(it, EditTextBean::class.java)
                }
            }
        }
        textBean?.let {
            it.text = ""
            it.widgetId = 0
        }
        return textBean
    }

    private fun launchTextEditorInternal(textBean: EditTextBean?): Boolean {
        // Debounce example: with the last launch at 10 000 ms and now at 10 600 ms, the gap of 600
        // is under 1000, so it returns false and the caller does not hide the tapped layer.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()

        editingWidgetId = textBean?.widgetId ?: -1

        // Drops focus from the description field before control moves to the text editor.
        imageEditLayoutEditorPublish.etDesc.clearFocus()
        val context = context
        // decodeResource can return null, hence the check; the editor gets a mutable ARGB_8888
        // copy of the paper background rather than the decoded bitmap itself.
        BitmapFactory.decodeResource(context?.resources, R.drawable.bg_paper, BitmapFactory.Options()).let {
            if (null != it && !it.isRecycled) {
                EditTextActivity.setBackgroundBitmap(it.copy(Bitmap.Config.ARGB_8888, true))
            }
        }

        // The on-screen bounds of the layer canvas go into the editor intent. The back button and
        // hint are hidden until onEditTextResult restores them.
        val rect = Rect()
        imageEditLayoutEditorPublish.layerContentLayout.getGlobalVisibleRect(rect)
        textEditLauncher.launch(this.context?.let { EditTextActivity.createIntent(it, textBean, 0f, rect) })
        ivBack.makeGone()
        tvAlarmType.makeGone()
        textEditing = true
        return true
    }

    private fun hasLayerContent(): Boolean {
        return imageEditLayoutEditorPublish.layerContentLayout.hasLayers()
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Receives gesture callbacks from the layer canvas; a null layer means the gesture hit the
     * background rather than an item.
     */
    private val layerListener = object : LayerLayout.LayerEventListener {

        // A tap on a text layer opens it for editing, and the layer is hidden only if the
        // debounced launch is accepted.
        override fun onLayerSingleTap(layer: LayerItem?) {
            if (layer != null) {
                with(this@EditPictureEmptyFragment) {
                    when (layer) {
                        is TextLayerItemView -> {
                            if (launchTextEditorInternal(layer.editTextBean)) {
                                imageEditLayoutEditorPublish.layerContentLayout.hideLayer(layer)
                            }
                        }
                    }
                }
            }

            layer?.onTap()
            // A tap on an empty canvas with no layers at all starts a new text, as the add-text
            // button does.
            if (layer == null && !hasLayerContent()) {
                launchTextEditorInternal(buildTextBean())
            }
        }

        override fun onLayerLongPress(layer: LayerItem?) {
            // do nothing
        }

        // The first scroll or fling over a layer only shows the remove target; later events update
        // its hover state until onLayerRelease resets the flag.
        var removeModeActive = false
        override fun onLayerScroll(
            layer: LayerItem?,
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ) {
            if (layer == null) {
                return
            }
            if (!removeModeActive) {
                removeModeActive = true
                showRemoveFragment()
            } else {
                // The out-of-bounds flag goes to the remove fragment together with the raw start
                // and current touch points; a missing event counts as coordinate 0.
                val insideOfEditView = imageEditLayoutEditorPublish.layerContentLayout.isLayerOutOfBounds(layer)
                if (layer is View) {
                    (removeFragment as? ImageFunctionRemoveFragment)?.setSelectedState(
                        layer,
                        insideOfEditView,
                        (e1?.rawX ?: 0f).toInt() to (e1?.rawY ?: 0f).toInt(),
                        (e2?.rawX ?: 0f).toInt() to (e2?.rawY ?: 0f).toInt(),
                    )
                }
            }
        }

        // Pinch on the background scales the base image around the gesture centre; scaling layers
        // is not handled here.
        override fun onLayerScale(layer: LayerItem?, scale: Float, cx: Float, cy: Float) {
            if (layer == null) {
                imageEditLayoutEditorPublish.imageView.postScale(scale, cx, cy)
            }
        }

        override fun onLayerRotate(layer: LayerItem?, scale: Float, cx: Float, cy: Float) {
            // do nothing
        }

        // A background fling translates the image by the velocity values. A fling on a layer
        // drives remove mode just as a scroll does, using only the current point.
        override fun onLayerFling(layer: LayerItem?, e2: MotionEvent?, velocityX: Float, velocityY: Float) {
            if (layer == null) {
                imageEditLayoutEditorPublish.imageView.postTranslate(velocityX, velocityY)
            } else {
                if (!removeModeActive) {
                    removeModeActive = true
                    showRemoveFragment()
                } else {
                    val insideOfEditView = imageEditLayoutEditorPublish.layerContentLayout.isLayerOutOfBounds(layer)
                    if (layer is View) {
                        (removeFragment as? ImageFunctionRemoveFragment)?.updateHover(
                            layer,
                            e2?.rawX ?: 0f,
                            e2?.rawY ?: 0f,
                            insideOfEditView
                        )
                    }
                }
            }
        }

        // When a drag in remove mode ends, the layer is deleted if the release point lies inside
        // the remove rect or the out-of-bounds check is true; deleted sticker layers are also
        // reported. Otherwise the remove fragment restores its animations. In both cases the hint
        // is refreshed and the remove fragment is taken away.
        override fun onLayerRelease(layer: LayerItem?, event: MotionEvent) {
            if (layer is View) {
                if (removeModeActive) {
                    removeModeActive = false
                    (removeFragment as? ImageFunctionRemoveFragment)?.let {
                        it.resetState()
                        val insideOfEditView =
                            imageEditLayoutEditorPublish.layerContentLayout.isLayerOutOfBounds(layer)
                        if (it.isInsideRemoveRect(layer, event.rawX, event.rawY) || insideOfEditView) {
                            // 删除该item
                            imageEditLayoutEditorPublish.layerContentLayout.removeLayer(layer)
                            if(layer is ImageLayerItemView){
                                trackDeleteSticker("PagePaperEditing",layer.photoId)
                            }
                        } else {
                            it.restoreAnimations(true)
                        }
                        it.hideRemoveImage()
                        if (imageEditLayoutEditorPublish.layerContentLayout.hasLayers()) {
                            tvAlarmType.makeGone()
                        } else {
                            tvAlarmType.makeVisible()
                        }
                    }
                    removeEditFragment()
                }
            }
            // The layer being text-edited stays hidden, so the canvas is only reshown when no edit
            // is in progress.
            if (textEditing != true) {
                showLayerContent()
            }
        }
    }

    /**
     * checkNotNull throws if no remove fragment exists. It is called only after remove mode was
     * entered, which always created one. commitAllowingStateLoss lets the removal go through even
     * after state has been saved.
     */
    private fun removeEditFragment() {
        childFragmentManager.beginTransaction().apply {
            remove(checkNotNull(removeFragment))
            commitAllowingStateLoss()
        }
        removeFragment = null
        groupButton.makeVisible()
    }

    private fun loadPaperContent() {
        setupEditLayout()
        // Empty or unparsable JSON yields null, and nothing past the setup runs, so no exposure
        // event is sent, no thumbnail is shown and paperContent stays unassigned.
        arguments?.getString("paper_content", "")?.let {
            val content = if (it.isNotEmpty()) {
                try {
                    GsonUtil.gson.fromJson<PaperContent>(
                        it,
                        object : TypeToken<PaperContent>() {}.type
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (null != content) {
                paperContent = content
                val json = JSONObject()
                json.put("page", "PagePaperEditing")
                // For example, from "ar_nearly" reports previous_page "PageAR", while from
                // "im_conversation" reports paperContent.previousPage unchanged.
                val previousPage = if(paperContent.from  == "ar_faraway" || paperContent.from == "ar_nearly") "PageAR" else paperContent.previousPage
                json.put("previous_page", previousPage)
                StatisticUtils.onEventStatistic(
                    "exposePage",
                    json
                )
                val btnLookMyPaperUReceive = btnEditorPublishPictureRview
                // Only a reply shows the thumbnail of the paper being replied to; the image is
                // loaded with Glide, and the entrance animation starts 400 ms later.
                if (paperContent.type == "reply") {
                    layoutThumbImage.visibility = View.VISIBLE
                }else{
                    layoutThumbImage.visibility = View.GONE
                }

                if (layoutThumbImage.visibility != View.GONE) {
                    val url = paperContent.thumbImage
                    Glide.with(btnEditorPublishPictureRview)
                        .load(url)
                        .into(btnEditorPublishPictureRview)
                    btnLookMyPaperUReceive.postDelayed({
                        playThumbnailAnimation()
                    }, 400)
                }
            }
        }
    }

    private fun initView(rootView: View) {
        imageEditLayoutEditorPublish = rootView.findViewById(R.id.imageEditLayout_editor_publish)
        btnEditorPublishPictureRview = rootView.findViewById(R.id.btn_editor_publish_picture_rview)
        layoutThumbImage = rootView.findViewById(R.id.layout_thumb_image)
        btnEditorPaperBallAddText = rootView.findViewById(R.id.btn_editor_paper_ball_add_text)
        tvAlarmType = rootView.findViewById(R.id.tv_alarm_type)
        btnEditorPaperBallAddSticker = rootView.findViewById(R.id.btn_editor_paper_ball_add_sticker)
        ivBack = rootView.findViewById(R.id.iv_back)
        btnEditPaperBallThrow = rootView.findViewById(R.id.btn_edit_paper_ball_throw)
        groupButton = rootView.findViewById(R.id.group_paper_ball_edit)
        childContainer = rootView.findViewById(R.id.child_container)
        // dont transform imageview
        imageEditLayoutEditorPublish.imageView.canTransform = false
        // Each bottom button reports a clickWidget event with its own card name before acting.
        btnEditorPaperBallAddText.setOnSafeClickListener {
            val json = JSONObject()
            json.put("page", "PagePaperEditing")
            json.put("card","text_card")
            StatisticUtils.onEventStatistic(
                "clickWidget", json
            ) //点击底部“添加文字”按钮
            launchTextEditorInternal(buildTextBean())
        }
        btnEditPaperBallThrow.setOnSafeClickListener {
            val json = JSONObject()
            json.put("page", "PagePaperEditing")
            json.put("card","send_note_card")
            StatisticUtils.onEventStatistic(
                "clickWidget", json
            ) //点击“扔出去”按钮
            publishPaper()
        }

        // Starts the description field from the cached description.
        imageEditLayoutEditorPublish.etDesc.setText(cacheInfo.desc)
        rootView.setOnSafeClickListener {
            hideKeyboard()
        }

        val playerView = imageEditLayoutEditorPublish.playerView
        val gestureLayer = GestureLayerHandler(context, PlayerGestureListener(playerView), null)
        // All layer gestures on the canvas are routed to layerListener.
        imageEditLayoutEditorPublish.layerContentLayout.setOnLayerListener(layerListener)

        btnEditorPaperBallAddSticker.setOnSafeClickListener {
            val json = JSONObject()
            json.put("page", "PagePaperEditing")
            json.put("card","add_sticker_card")
            StatisticUtils.onEventStatistic(
                "clickWidget", json
            )
            showStickerSheet()
        }
        ivBack.setOnClickListener {
            onBackClicked(it)
        }

        // Shows a SinglePaperFragment in child_container with a copy of this fragment's arguments,
        // keeping a reference so onPageSelected2 can close it.
        btnEditorPublishPictureRview.setOnSafeClickListener {

            // 创建一个FragmentTransaction事务
            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)

            // 在事务中替换ChildFragment
            val fragment = SinglePaperFragment.newInstance(Bundle().apply {
                arguments?.let { putAll(it) }
            })
            singlePaperFragment = fragment

            transaction.replace(R.id.child_container, fragment)
            // 提交事务
            transaction.commitAllowingStateLoss()
        }
    }


    /**
     * 初始化编辑器
     */
    private fun setupEditLayout() {
        // Makes the image and layer canvas visible and configures the edit layout before the
        // activity's postponed enter transition is released.
        showEditViews()
        imageEditLayoutEditorPublish.fullEditRang = true
        imageEditLayoutEditorPublish.setData(-1)
        // 编辑器初始化准备完毕，可以进行切换动画了
        activity?.startPostponedEnterTransition()
    }


    /**
     * 显示编辑界面
     */
    private fun showEditViews() {
        imageEditLayoutEditorPublish.imageView.makeVisible()
        imageEditLayoutEditorPublish.layerContentLayout.makeVisible()
    }


    private fun showRemoveFragment() {
        // Creates a new remove-target fragment for each drag, adds it to fl_editor_remove and
        // hides the bottom button group until removeEditFragment shows it again.
        removeFragment = ImageFunctionRemoveFragment
            .newInstance(0f, false)
            .withAnimationMode(AnimMode.FADE_IN_OUT)
        childFragmentManager.beginTransaction().apply {
            add(R.id.fl_editor_remove, checkNotNull(removeFragment))
            commitAllowingStateLoss()
        }
        groupButton.makeInVisible()
    }

    private fun publishPaper() {
        // A blank canvas is rejected with a toast, so a published paper always has at least one
        // layer.
        if (!imageEditLayoutEditorPublish.layerContentLayout.hasLayers()) {
            showShortToast(R.string.map_ar_throwpaper_toast_notblank)
            return
        }
        val photoView = imageEditLayoutEditorPublish.imageView
        val canvasView = imageEditLayoutEditorPublish.layerContentLayout
        val canvasWidth = photoView.width.toFloat()
        imageEditLayoutEditorPublish.width
        val canvasHeight = photoView.height.toFloat()
        imageEditLayoutEditorPublish.height


        // The fragment must still be added before requireContext and the resources are used below.
        if (!isAdded) return
        var context = context
        var bitmap =
            BitmapFactory.decodeResource(context?.resources, R.drawable.bg_paper, BitmapFactory.Options())
        var bitmapWidth = bitmap.width
        var bitmapHeight = bitmap.height
        // 创建 Matrix 对象
        val matrix = Matrix()
        // 计算缩放比例
        val scaleX = canvasWidth / bitmap.width
        val scaleY = canvasHeight / bitmap.height

        // Cover scaling: for a 1080x1920 canvas and a 540x800 bitmap, scaleX is 2.0 and scaleY is
        // 2.4. The larger factor, 2.4, gives a 1296x1920 bitmap that fills the canvas and
        // overflows in width.
        val scale = Math.max(scaleX, scaleY) // 使用最大比例以确保填充
        matrix.postScale(scale, scale)

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)

        // Composites the layer canvas over the scaled paper bitmap using the image view's current
        // rect, scale and angle within a canvas-sized rect. The loading dialog appears on start,
        // and the publish payload is built on success.
        SingleImageTextCompositeHelper(requireContext()).compose(
            bitmap,
            photoView.getImageRectF(),
            photoView.currentScale,
            photoView.currentAngle,
            "", "", false, RectF(0f, 0f, canvasWidth, canvasHeight), canvasView,
            false,null,
            object : SingleImageTextCompositeHelper.Callback {
                override fun onStart() {
                    showLoadingDialog()
                }

                override fun onSuccess(srcImagePath: String, targetImagePath: String, errorMessage: String?, resultDesc: String?,
                                       isSendImp: Boolean) {
                    // publish_key is the current time in milliseconds. content_text is a JSON
                    // array of every text layer's text; when the list is null, put with a null
                    // value leaves the key out.
                    val json = JSONObject().apply {
                        put("type", paperContent.type)
                        put("publish_key", "${System.currentTimeMillis()}")
                        put("target_userid", paperContent.friendId)
                        put("content_text", imageEditLayoutEditorPublish.layerContentLayout.textLayerList?.map {
                            it.editTextBean?.text
                        }?.let {
                            JSONArray(it)
                        })
                        put("image_url", targetImagePath)
                        put("reply_content_id", paperContent.paperId)
                        put("source_lon", paperContent.sourceLon)
                        put("source_lat", paperContent.sourceLat)
                        put("target_lon", paperContent.targetLon)
                        put("target_lat", paperContent.targetLat)
                        put("from", paperContent.from)
                    }
                    // Routing: a throw from an AR origin only posts the notification event, any
                    // other throw only sends a chat message, and a reply posts the close-preview
                    // event and also sends the chat message.
                    if(paperContent.type == "throw"){
                        if(paperContent.from == "ar_faraway" || paperContent.from == "ar_nearly"){
                            val json2 = JSONObject()
                            json2.put("name","kThrowReplyPaperSuccessNotification")
                            json2.put("body",json)
                            sendXEvent(json2)
                        }else{
                            sendChatMessage(targetImagePath,json)
                        }
                    }else{
                        val json2 = JSONObject()
                        json2.put("name","kThrowReplyPaperSuccessNotificationClosePreview")
                        json2.put("body",json)
                        sendXEvent(json2)
                        sendChatMessage(targetImagePath,json)
                    }

                    // 扔纸球成功
                    dismissLoadingDialog()
                    // let's kill the edit activity
                    ivBack.performClick()
                }
            })
    }
    /**
     * Posts the JSON through the "xevent" service's postEvent operation; the success and failure
     * handlers are empty, so the outcome is ignored.
     */
    private fun sendXEvent(json: JSONObject){
        ChatServiceCall("xevent").run {
            op("postEvent")
            params(json)
            success { }
            fail { }
            execute()
        }
    }
    /**
     * 显示loading
     */
    private fun showLoadingDialog() {
        // Dismisses first so the single shared dialog is shown anew rather than shown while
        // already showing.
        dismissLoadingDialog()
        loadingDialog?.show()
    }

    private fun showLayerContent() {
        imageEditLayoutEditorPublish.layerContentLayout.makeVisible()
    }

    /**
     * Records only the text layers' transform and bean, together with the trimmed description and
     * the image matrix, into cacheInfo; it runs after each accepted text edit.
     */
    private fun save() {
        if (mediaType == MEDIA_TYPE.IMAGE) {
            cacheInfo.fileOrientation = orientation
            cacheInfo.livePhoto = false
            // collect content layers
            val layers = ArrayList<EditorLayerInfo>()

            imageEditLayoutEditorPublish.layerContentLayout.textLayerList?.forEach { view ->
                EditorLayerInfo().apply {
                    rotation = view.rotation
                    scale = view.currentScale
                    translationX = view.translationX
                    translationY = view.translationY
                    text = view.editTextBean
                }.let(layers::add)
            }
            cacheInfo.layers = layers.toTypedArray()
            // A null description text is stored as an empty string.
            cacheInfo.desc = imageEditLayoutEditorPublish.etDesc.text?.toString()?.trim() ?: ""
            cacheInfo.imageMatrixValues = imageEditLayoutEditorPublish.imageView.currentMatrixValue
        }
    }

    /**
     * Its only shown use is its removal from the shared-element enter transition in onDestroy.
     */
    private val transitionListener = TransitionListener()

    /**
     * Places the sticker at the given position, scale and rotation; the canvas is then non-empty,
     * so the empty-canvas hint is hidden.
     */
    override fun addImageLayer(bean: EditImageBean, x: Float, y: Float, scale: Float, rotation: Float) {
        imageEditLayoutEditorPublish.layerContentLayout.addImageLayer(bean, x, y, scale, rotation)
        tvAlarmType.makeGone()
    }

    /**
     * Sends nothing if no ChatService is registered. The last flag is true unless the paper came
     * from "im_conversation".
     */
    private fun sendChatMessage(imageFile: String,json:JSONObject){
        (ServiceLocator.getInstance().getService("ChatService") as ChatService?)?.sendPaperMessage(paperContent.friendId,imageFile,json,!TextUtils.equals(paperContent.from,"im_conversation"))
    }

    /**
     * While a preview is open, this closes only the preview; otherwise it leaves the screen
     * through the back button.
     */
    override fun onPageSelected2(selected: Boolean) {
        if (singlePaperFragment != null) {
            childFragmentManager.beginTransaction().apply {
                remove(checkNotNull(singlePaperFragment))
                commitAllowingStateLoss()
            }
            singlePaperFragment = null
        } else {
            ivBack.performClick()
        }
    }
}
