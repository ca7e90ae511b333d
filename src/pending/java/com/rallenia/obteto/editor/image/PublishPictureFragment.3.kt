package com.rallenia.obteto.editor.image

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.view.EditAspectRatioButton
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.VideoState
import com.rallenia.obteto.editor.image.adapter.ImageEditAdapter
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.image.gesture.touch.listener.VideoScaleChangeListener
import com.rallenia.obteto.editor.image.view.NoScrollViewPager
import com.rallenia.obteto.editor.util.EditorPreferences
import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONObject

class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {

    private var btnResetTakePic: ImageView? = null
    private var bottomSheet: Group? = null
    private var btnAddText: ImageView? = null
    private var btnAddSticker: ImageView? = null
    private var btnMusic: ImageView? = null
    private var ivRatio: EditAspectRatioButton? = null
    private var btnTapToType: TextView? = null
    private var btnLivePhoto: ImageView? = null
    private var btnFilter: AppCompatImageView? = null
    private var btnMute: ImageView? = null
    private var btnPublish: MaterialButton? = null
    private var flRemove: FrameLayout? = null
    private var rvEditPreview: RecyclerView? = null

    private var etDescribe: TextView? = null

    private var hasScrolled = false
    private var clipX: Float = 0f                       //首次裁剪的偏移量X
    private var clipY: Float = 0f                       //首次裁剪的偏移量Y
    private var videoDisplayRealWidth: Float = 0f
    private var videoDisplayRealHeight: Float = 0f

    private lateinit var fromType: String
    private lateinit var componentType: String
    private lateinit var sourceEditDataList: ArrayList<EditorCacheInfo>

    private var videoScale = 1F

    private var mediaType = MEDIA_TYPE.IMAGE
    private var removeFragment: Fragment? = null

    private var hasTransition = false
    var fromPrePage = -1
    private var cutRatio: Float = 0f        //裁剪的单选的比例
    private var isFixEditRatio: Boolean = false
    private var needsEdit: Boolean = false

    private var isDraft: Boolean = false

    private var needUpload = true
    private var maxSize = 9

    private var showDescribeText = false

    private var titleText: String? = null

    /* ——————外部路由携带参数—————— */
    private lateinit var galleryInfo: GalleryInfo

    private lateinit var videoScaleChangeListener: VideoScaleChangeListener

    private var currentPosition = 0

    private var editLayoutViewPage: NoScrollViewPager? = null
    private var imagePath: String? = null
    private var videoPath: String? = null
    private var imageEditAdapter: ImageEditAdapter? = null
    private var sourePathList = arrayListOf<String>()

    private val onLayerListener = PublishPictureFragmentOnLayerListener()

    // Routes to the system photo picker so more pictures can be added to the current edit set
    private fun openSystemPhotoPicker() {
        val ticket = ZapTicket("PageRouterService").withAction("openPage")
        val request = JSONObject()
        request.put("routePath", "callSystemPhotoAbility")
        val params = JSONObject()
        params.put("key_max_size", 9 - sourceEditDataList.size)
        params.put("fromWhere", fromPrePage)
        params.put("isGalleryToday", true)
        params.put("onlyPhoto", true)
        params.put("showCamera", false)
        params.put("addPhoto", true)
        // This second put replaces the earlier key_max_size value, so the picker's remaining slots
        // are computed from maxSize minus the current count, not from 9. With maxSize 9 and 3
        // items already selected, the picker is allowed 6 more.
        params.put("key_max_size", maxSize - sourceEditDataList.size)
        // Only the first item's live-photo flag decides whether the picker shows the live dialog.
        // An empty edit list always yields false.
        val needShowLiveDialog = if (sourceEditDataList.size > 0) {
            sourceEditDataList.firstOrNull()?.isLivePhoto ?: false
        } else {
            false
        }
        params.put("needShowLiveDialog", needShowLiveDialog)
        params.put("texture", "isEdit")
        params.put("cutOut", true)
        params.put("galleryInfo", galleryInfo)
        request.put("params", params)
        ticket.withServiceParams(request).ship()
    }

    /**
     * This returns true as soon as any layer on any item is a text layer. Items with null or empty
     * layers are skipped.
     */
    private fun hasAddText(): Boolean {
        for (info in sourceEditDataList) {
            if (info.layers?.size.orDefault() > 0) {
                info.layers?.forEach {
                    if (it.isTextLayer()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun hideLoadingDialog() {
        getLoadingDialog()?.dismiss()
    }

    private fun hideRemoveFragment() {
        // This throws if removeFragment is already null, so callers must only hide a remove
        // fragment that is currently shown. commitAllowingStateLoss lets the removal run even
        // after state has been saved.
        childFragmentManager.beginTransaction().remove(removeFragment!!).commitAllowingStateLoss()
        removeFragment = null
    }

    /**
     * Every editing control is hidden, leaving only the image. The mute button belongs only to
     * video, so it is hidden only for video. The current page's playback is paused as well.
     */
    private fun hideViewExceptImage() {
        if (mediaType == MEDIA_TYPE.VIDEO) {
            btnMute?.makeGone()
        }
        btnResetTakePic?.makeGone()
        ivRatio?.makeGone()
        btnAddText?.makeGone()
        btnTapToType?.makeGone()
        btnMusic?.makeGone()
        btnPublish?.makeGone()
        btnLivePhoto?.makeGone()
        btnAddSticker?.makeGone()
        btnFilter?.makeGone()
        rvEditPreview?.makeGone()
        etDescribe?.makeGone()
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.PAUSE)
    }

    private fun initData() {
        if (fromPrePage == -1) {
            fromPrePage = arguments?.getInt("from_where", 0) ?: 0
        }

        // A non-empty path list takes priority. Its first entry becomes imagePath, so the single
        // image_path_key below is read only when the list gave no usable path.
        if (arguments?.containsKey("image_path_key_list") == true) {
            sourePathList = arguments?.getStringArrayList("image_path_key_list")
                ?: sourePathList
            if (sourePathList.size > 0) {
                val imagePath = sourePathList[0]
                if (!TextUtils.isEmpty(imagePath)) {
                    this.imagePath = imagePath
                }
            }
        }
        if (imagePath.isNullOrEmpty()) {
            val path: String? = arguments?.getString("image_path_key")
            if (!TextUtils.isEmpty(path)) {
                path?.let { sourePathList.add(it) }
                imagePath = path
            }
        }

        // A video path is appended after any image paths, so it never occupies index 0 when images
        // exist.
        if (videoPath.isNullOrEmpty()) {
            val path: String? = arguments?.getString("video_path_key")
            if (!TextUtils.isEmpty(path)) {
                path?.let { sourePathList.add(it) }
                videoPath = path
            }
        }

        if (titleText.isNotNullOrEmpty()) {
            etDescribe?.text = titleText
        }

        hasTransition =
            arguments?.getBoolean("has_enter_transition", false) ?: false

        // The preview must be set up before the pager layout, and the pager before
        // needEditViewState, which reads the state they set up.
        initImageEditPreview()
        initImageEditLayout()
        needEditViewState()

    }

    private fun initImageEditLayout() {
        imageEditAdapter = ImageEditAdapter(
            childFragmentManager,
            sourceEditDataList,
            onLayerListener,
            videoScaleChangeListener,
            this@PublishPictureFragment
        )
        editLayoutViewPage?.setNoScroll(false)
        editLayoutViewPage?.adapter = imageEditAdapter
        // A limit of 8 keeps all nine possible pages alive at once, so switching pages does not
        // recreate edit fragments and lose their in-progress state.
        editLayoutViewPage?.offscreenPageLimit = 8
        // The pager is restored to currentPosition after the adapter is set, so a rebuilt layout
        // reopens the same page instead of page 0.
        editLayoutViewPage?.currentItem = currentPosition
        editLayoutViewPage?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // currentPosition must track the selected page, because the live-photo, ratio and
            // filter handlers all act on the edit fragment at this index.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                selectPreviewView(position)
            }
        })
    }

    private fun initView(view: View) {
        val arg = arguments
        needsEdit = arg?.getBoolean("needs_edit", true) ?: true
        // Bundle.getFloat returns 0f for a missing key, so the 0.75f fallback applies only when
        // arguments is null, not when cut_ratio is absent.
        cutRatio =
            arg?.getFloat("cut_ratio") ?: 0.75f
        isFixEditRatio = arg?.getBoolean("isFixEditRatio", false) ?: false
        isDraft = arg?.getBoolean("isDraft", false) ?: false
        fromType =
            arg?.getString("from_type", FromType.NONE.getValue())
                ?: FromType.NONE.getValue()

        titleText = arg?.getString("image_edit_title_text")
        componentType = arg?.getString("component_type") ?: ""
        needUpload = arg?.getBoolean("needUpload", true) ?: true
        // When arguments exist but carry no key_max_size, the result is 0, not 9. The 9 fallback
        // applies only when arguments is null. A 0 here makes the picker limit in
        // openSystemPhotoPicker negative or zero.
        maxSize = arg?.getInt("key_max_size", 0) ?: 9
        showDescribeText = arg?.getBoolean("show_describe_text", false) ?: false

        // Unity publishing always shows the description text, whatever the argument says.
        if (fromType == FromType.UNITY_PUBLISH.getValue()) {
            showDescribeText = true
        }

        // Without a galleryInfo argument, a default GalleryInfo(false) is used, so later reads
        // such as showCutRatio never see an uninitialised property.
        galleryInfo = arg?.getParcelable<GalleryInfo>("galleryInfo") ?: GalleryInfo(false)

        btnResetTakePic = view.findViewById(R.id.iv_back)
        bottomSheet = view.findViewById(R.id.group_bottom)
        btnAddSticker = view.findViewById(R.id.btn_editor_add_sticker)
        btnAddText = view.findViewById(R.id.btn_editor_publish_picture_text)
        btnMusic = view.findViewById(R.id.btn_editor_publish_picture_music)
        btnPublish = view.findViewById(R.id.mbtn_editor_publish_picture_publish)
        ivRatio = view.findViewById(R.id.iv_ratio)
        btnTapToType = view.findViewById(R.id.tv_tap_to_type)
        flRemove = view.findViewById(R.id.fl_editor_remove)
        rvEditPreview = view.findViewById(R.id.rv_edit_pic_preview)
        editLayoutViewPage = view.findViewById<NoScrollViewPager>(R.id.vp2_edit_pic)
        etDescribe = view.findViewById(R.id.et_describe)
        etDescribe?.movementMethod = ScrollingMovementMethod.getInstance()
        showFilterButtonAnim(EditorPreferences.lastAutoFilterIsOpenByPhoto.get(), true)


        // snapshot
        UnityBridgeHelper.invokeUnityService(
            "SnapshotService",
            "CreatePublishSnapshot",
            ""
        ) { code: String?, message: String?, _: String?, obj: Any? ->
            if (code == "200" && obj is String) {
                // The snapshot path is kept only when the service reports code "200" and returns a
                // String. Any other result is only logged, and snapshotPath keeps its previous
                // value.
                snapshotPath = obj
            } else {
                YLogKit.d("invokeUnityService getSnapshot: unSuccess $message $obj")
            }
        }

        btnResetTakePic?.setOnSafeClickListener {
            //选图
            goAlbum()
            localTrackClickWidget("select_photo",null)
        }

        btnAddText?.setOnSafeClickListener {
            addText()
            localTrackClickWidget("text")
        }

        btnTapToType?.setOnSafeClickListener {
            addText()
        }

        btnPublish?.setOnSafeClickListener {
            cutImage()
            localTrackClickWidget("next",null)
        }

        //底部空白处点击事件
        view.setOnSafeClickListener {
            // The first tap on blank space records the action source and page event exactly once.
            // The flag stops any repeat for the rest of this fragment's life.
            if (!hasActionWithoutLocalTrackAttr) {
                actionSource =
                    AppTrackUtil.createTrackActionSource("image_operate")
                editorRoutePageId?.let {
                    CommonPageLocalTrackUtils.sendPage(it, "ClickWidget", null)
                }
                hasActionWithoutLocalTrackAttr = true
            }
            if (leftDrawer.isOpened) {
                leftDrawer.close()
            }
        }

        btnLivePhoto?.setOnSafeClickListener {
            imageEditAdapter?.getEditFragment(currentPosition)?.handleLivePhotoState()
        }

        btnFilter?.setOnSafeClickListener {
            // After the first use, the button toggles the photo auto-filter directly. The very
            // first use shows the explanatory dialog instead, and sets hasFirstAutoFilter
            // regardless of whether the dialog could be shown.
            if (hasFirstAutoFilter) {
                lastAutoFilterIsOpenByPhoto = !lastAutoFilterIsOpenByPhoto
                YLogKit.i("firstAutoFilter")
                this@PublishPictureFragment.showFilterButtonAnim(
                    lastAutoFilterIsOpenByPhoto,
                    false
                )

                lightTime(coreEngineComponentId) {
                    val ticket = ZapTicket("AppCoreEngineService")
                        .withAction("AppCore")
                        .buildAppCoreEngineStrOrigin(
                            coreEngineComponentId,
                            "CoreEngine",
                            "ChangeAutoFilterState",
                            (lastAutoFilterIsOpenByPhoto || lastAutoFilterIsOpenByVideo).toString()
                        )
                    // The engine receives the combined state: on if either the photo or the video
                    // auto-filter is on. The update is sent 2000 ms later rather than immediately.
                    MainHandlerKit.postDelayToMainThread(2000) {
                        ticket.ship()
                    }
                }


            } else {
                autoFilterDialog =
                    AutoFilterDialog.newInstance(lastAutoFilterIsOpenByPhoto).apply {
                        onTurnedOn = {
                            lastAutoFilterIsOpenByPhoto = true
                            YLogKit.i("showAutoFilterDialog")
                            this@PublishPictureFragment.showFilterButtonAnim(
                                lastAutoFilterIsOpenByPhoto,
                                false

                            )

                            autoFilterDialog = null
                            if (hasFilterByHand()) {
                                showFilterHasBeenClosedDialog()
                            }

                            lightTime(coreEngineComponentId) {
                                val ticket = ZapTicket("AppCoreEngineService")
                                    .withAction("AppCore")
                                    .buildAppCoreEngineStrOrigin(
                                        coreEngineComponentId,
                                        "CoreEngine",
                                        "ChangeAutoFilterState",
                                        (lastAutoFilterIsOpenByPhoto || lastAutoFilterIsOpenByVideo).toString()
                                    )

                                MainHandlerKit.postDelayToMainThread(2000) {
                                    ticket.ship()
                                }
                            }

                        }
                        onDismissCallback = {
                            autoFilterDialog = null
                        }
                    }
                // The dialog is shown only while the fragment is attached. This avoids a commit on
                // a detached FragmentManager.
                if (isAdded) {
                    showDialogFragment(autoFilterDialog!!)
                    sendMultiPage("AutoLightingPopUpFirst", null)
                }
                hasFirstAutoFilter = true
            }
        }

        btnAddSticker?.setOnSafeClickListener {
            gotoSticker()
            localTrackClickWidget("sticker",null)
        }

        // This listener must be assigned before initImageEditLayout runs, because that lateinit
        // property is passed into the adapter there.
        videoScaleChangeListener = object : VideoScaleChangeListener {
            override fun onClick() {
                if (!hasLayerItem()) {
                    goEditTextActivity(getLastEditTextBean())
                }
            }

            override fun onScaleBegin() {
            }

            override fun onScaleEnd(scale: Float?) {
                scale?.let {
                    videoScale = it
                }
            }

            override fun onScrollEnd(
                scrolled: Boolean?,
                scrollX: Float?,
                scrollY: Float,
                displayVideoRealWidth: Float,
                displayVideoRealHeight: Float
            ) {
                // The scroll callback must deliver non-null scrolled and scrollX, otherwise these
                // assertions throw. The stored clip offsets and display size are kept for the
                // later crop.
                hasScrolled = scrolled!!
                clipX = scrollX!!
                clipY = scrollY
                videoDisplayRealWidth = displayVideoRealWidth
                videoDisplayRealHeight = displayVideoRealHeight
            }
        }

        // The ratio is mapped to a numeric flag: 16:9 is 0, 9:16 is 1, 4:3 is 2, 3:4 is 3, and 1:1
        // is 4. Any other ratio, including free, leaves the previous flag unchanged.
        ivRatio?.setOnAspectRatioChangeListener { ratio ->
            if (ratio == BaseCamera.AspectRatio.RATIO_4_3) {
                ratioFalgType = 2
            } else if (ratio == BaseCamera.AspectRatio.RATIO_16_9) {
                ratioFalgType = 0
            } else if (ratio == BaseCamera.AspectRatio.RATIO_3_4) {
                ratioFalgType = 3
            } else if (ratio == BaseCamera.AspectRatio.RATIO_9_16) {
                ratioFalgType = 1
            } else if (ratio == BaseCamera.AspectRatio.RATIO_1_1) {
                ratioFalgType = 4
            }

            sendMultiPage(
                "ClickWidget",
                "aspectRatio2",
                "aspectRatio_gear",
                when (ratio) {
                    BaseCamera.AspectRatio.RATIO_4_3 -> "4_3"
                    BaseCamera.AspectRatio.RATIO_16_9 -> "16_9"
                    BaseCamera.AspectRatio.RATIO_3_4 -> "3_4"
                    BaseCamera.AspectRatio.RATIO_9_16 -> "9_16"
                    else -> "1_1"
                }
            )
            sendMultiPage("PageOperate")

            val info = getContentRect(ratio)
            // The free ratio switches the current page to free-form crop controls. A fixed ratio
            // applies the content rect computed for that ratio.
            if (ratio == BaseCamera.AspectRatio.RATIO_FREE) {
                selectRatio = IEditorContract.AspectRatio.FREE
                imageEditAdapter?.getEditFragment(currentPosition)?.showFreeEditControl()
            } else {
                selectRatio = ratio
                imageEditAdapter?.getEditFragment(currentPosition)?.applyEditControl(info)
            }
        }

        etDescribe?.setOnClickListener {
            // This throws if the view has no context or the string is missing.
            handleKeyboard(it, it?.context?.getString(R.string.editor_describe_your_photo)!!)
        }
        changeView()

        //图片裁剪 曝光
        if (galleryInfo.showCutRatio) {
            LocalTrack.exposePage(
                LocalTrack.Builder().setPage("PagePostPictureEdit").addParams(
                    "post_type",
                    "image"
                ).build()
            )
        }



    }

}
