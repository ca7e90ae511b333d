/*
 * Previews one buzz post (an image, a video or an empty placeholder) in a box fitted to a 9:16
 * frame above a bottom bar, shows its bon state images, and lets the user pick at most one topic
 * before confirming or giving up. The arguments from newInstance are read in onViewCreated. The
 * chosen topic lives in selectBuzztopic: the adapter's click handler and isCancelSelectTopic
 * change it, and backToUnity reads it into the event it posts. Confirming posts an event and pops
 * this fragment, then saves a watermarked copy of the media on an IO coroutine of the top activity
 * once storage permission is granted.
 */
package com.rallenia.obteto.local.buzz.ui

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.PinchImageView
import com.rallenia.obteto.common.widget.SpacingDecoration
import com.rallenia.obteto.databinding.FragmentBuzzPostPreviewBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.buzz.BuzzTopDetailViewModel
import com.rallenia.obteto.local.buzz.adapter.BuzzTopicPostPreviewAdapter
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.ImageContent
import com.rallenia.obteto.local.buzz.bean.Topic
import com.rallenia.obteto.local.buzz.bean.VideoContent
import com.rallenia.obteto.local.buzz.bean.obtainBonTypeRes
import com.rallenia.obteto.local.buzz.bean.obtainContent
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.post.view.StatusVideoController
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.local.share.helper.shareImHelper
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.local.widget.CacheVideoView
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.apache.commons.io.FileUtils
import org.json.JSONObject

import java.io.File

import utils.AppStateObservable
import utils.UserInfoServiceManager
import utils.permission.PermissionDialogUtil

import zap.XEventService

class BuzzPostPreviewFragment : BaseFragment() {

    private val viewModel by viewModels<BuzzTopDetailViewModel>()

    /**
     * Currently chosen topic, or null when none is chosen; backToUnity copies its id and title
     * into the outgoing event.
     */
    private val selectBuzztopic = MutableLiveData<Topic>()

    private val adapter: BuzzTopicPostPreviewAdapter by lazy {
        BuzzTopicPostPreviewAdapter().apply {
            // Selection toggles by topicId. For example, with topic 5 selected, tapping topic 7
            // clears the flag on 5, sets it on 7 and stores 7, while tapping 5 again clears it and
            // stores null.
            setOnItemClickListener { adapter, view, position ->

                if(hasTopic) {return@setOnItemClickListener}

                val oldTopic = selectBuzztopic.value
                oldTopic?.let {
                    // Tapping the already selected topic deselects it, and the handler stops
                    // there.
                    if (isCancelSelectTopic(position)) return@setOnItemClickListener
                    adapter.data.forEach {
                        if (oldTopic.topicId == (it as Topic).topicId) {
                            it.isSelect = false
                        }
                    }
                }
                val newSelect = adapter.getItem(position) as Topic
                newSelect.isSelect = true
                // A full redraw is needed because two rows, the old and the new, change their
                // selection state.
                notifyDataSetChanged()
                selectBuzztopic.value = newSelect
                extracted(newSelect)
            }
        }
    }
    private lateinit var binding: FragmentBuzzPostPreviewBinding

    /**
     * back and send event to unity
     */
    private fun backToUnity(event: String) {
        // When no topic is chosen the event carries an empty JSON object.
        val topicData = JSONObject()
        selectBuzztopic.value?.let {
            topicData.put("topic_id", it.topicId)
            topicData.put("topic_title", it.topicTitle)
        }
        XEventService.postEvent(XBaseEvent(event, topicData))
        // Popping the back stack destroys this view, so anything started afterwards must not
        // depend on it.
        parentFragmentManager.popBackStack()
    }

    private fun buildEmpty(): View {
        // The view is inflated without a parent, so layout_ attributes on the layout's root are
        // not applied and cvContainer gives it default params.
        val emptyView = layoutInflater.inflate(R.layout.common_empty_view, null)
        val tvEmptyDescription = emptyView.findViewById<TextView>(R.id.tv_empty_description)
        tvEmptyDescription.text = getString(R.string.map_ar_starwatch_popup_nocontent)
        return emptyView
    }

    private var mVideoView: CacheVideoView? = null

    /**
     * The image fills the computed box, centred; FIT_CENTER and Glide's fitCenter keep its aspect
     * ratio inside that box.
     */
    private fun buildImage(mediaContent: ImageContent): View {
        val imageView = PinchImageView(requireContext())
        val bound = calculateContainerSize()
        var layoutParams = FrameLayout.LayoutParams(
            bound.first,
            bound.second,
            Gravity.CENTER
        )
        layoutParams.gravity = Gravity.CENTER
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        GlideModule.withView(imageView).loadUrl(mediaContent.image_url).fitCenter().into(imageView)

        return imageView
    }

    private fun buildVideo(mediaContent: VideoContent): View? {
        // Returns null when the fragment has no context.
        val ctx = context ?: return null

        val videoView = CacheVideoView(ctx)
        val bound = calculateContainerSize()

        var layoutParams = FrameLayout.LayoutParams(
            bound.first,
            bound.second,
            Gravity.CENTER
        )

        LogUtils.d("BuzzDetailFragment",
            "BuzzDetailFragment ===> buildVideo() called with: \nwidth = ${bound.first}; height = ${bound.second}")
        layoutParams.gravity = Gravity.CENTER
        videoView.layoutParams = layoutParams
        videoView.setScreenScaleType(3)
        videoView.onVideoSizeChanged(bound.first, bound.second)

        videoView.setUrl(mediaContent.video_url)
        videoView.setLooping(true)

        // Playback starts as soon as the URL is set and loops.
        videoView.start()
        videoView.replay(true)
        // The controller shows the post's image_url as the cover before the video plays.
        val controller = StatusVideoController(ctx)
        controller.config(
            StatusVideoPrepareView.Config(
                mediaContent.image_url,
                false, isShowSeekBar = true, showPause = 8,
                holdSeekbar = true, style = StatusVideoPrepareView.Config.Style.STYLE_TWO
            )
        )
        videoView.setVideoController(controller)
        // Only the most recently built video is kept for pause, resume and release; an earlier
        // one, from a destroyed view, is released here.
        this.mVideoView?.release()
        this.mVideoView = videoView
        return videoView
    }

    /**
     * The box height is the screen height minus a 106dp bottom bar, and its width is the smaller
     * of the screen width and 9/16 of that height. For example, a 1080x2400 screen at 3x density
     * gives 2400-318=2082; 1080/2082≈0.52 ≤ 0.5625, so the box is 1080x2082. A 1600x2560 screen at
     * 2x gives 2348 and 1600/2348≈0.68, so the width becomes 2348*9/16 = 1320. Status and
     * navigation bar heights are only logged.
     */
    private fun calculateContainerSize(): Pair<Int,Int>{
        val screenWidth = ScreenUtils.getScreenWidth(MainApp.getInstance())
        val screenHeight = ScreenUtils.getScreenHeight(MainApp.getInstance())
        val topBarHeight = ScreenUtils.getStatusBarHeight(MainApp.getInstance())
        val navigationbarHeight = ScreenUtils.getNavigationBarHeight(MainApp.getInstance())
        val bottomContentBarHeight = 106.getDpToPx()

         val containerHeight = screenHeight - bottomContentBarHeight
        var width = 0
        var height = 0
        // Converting to Float keeps the ratio from being truncated by integer division.
        if(screenWidth.toFloat()/containerHeight <= 9.toFloat()/16){
            width = screenWidth
            height = containerHeight
        }else{
            width = (containerHeight * 9 / 16f).toInt()
            height = containerHeight
        }

        LogUtils.d("BuzzDetailFragment", """
                BuzzDetailFragment ===> calculateContainerSize() called with: 
                screenWidth = $screenWidth; 
                screenHeight = $screenHeight; 
                topBarHeight = $topBarHeight; 
                navigationbarHeight = $navigationbarHeight
                bottomContentBarHeight = $bottomContentBarHeight
                containerHeight = $containerHeight
                width = $width;
                height = $height
            """.trimIndent())

        return Pair(width,height)
    }

    /**
     * Sends a click tracking event with the topic's id and title; it is called both when a topic
     * is selected and when one is deselected.
     */
    private fun extracted(item: Topic) {
        //埋点
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageBuzzDetail")
                .setCard("buzz_topic")
                .addParams("buzz_topic_id", item.topicId)
                .addParams("buzz_topic_title", item.topicTitle)
                .build()
        }
    }

    /**
     * Returns true only when the tapped item has the same topicId as the stored selection; before
     * returning true, it clears the selection flags and the stored topic and redraws the list.
     */
    private fun isCancelSelectTopic(position: Int): Boolean {
        val oldTopic = selectBuzztopic.value
        val oldSelect = adapter.getItem(position)
        if (oldTopic?.topicId == oldSelect.topicId) {
            adapter.data.forEach {
                if (oldTopic?.topicId == it.topicId) {
                    it.isSelect = false
                }
            }
            selectBuzztopic.value = null
            adapter.notifyDataSetChanged()
            extracted(oldSelect)
            return true
        }
        return false
    }

    companion object {
        /**
         * The keys written here are the ones onViewCreated reads. A null topic means the user
         * picks from a fetched list; a non-null topic is shown alone and locked.
         */
        fun newInstance(buzz: BuzzModel, topic: Topic?): BuzzPostPreviewFragment {
            return BuzzPostPreviewFragment().apply {
                arguments = bundleOf("buzzModel" to buzz, "topicModel" to topic)
            }
        }
    }

    /**
     * Set to true only when a topic was passed in; after that, the click handler ignores every
     * tap.
     */
    private var hasTopic: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 在这里初始化自定义状态栏
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarAlpha(0f)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuzzPostPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The video is released only here or when another one replaces it; onPause and onResume only
     * pause and resume it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.let {
            it.release()
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.let {
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.let {
            it.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both may be null. Content that is neither an image nor a video, including none at all,
        // falls to the empty view below.
        val buzzModel = arguments?.getParcelable<BuzzModel>("buzzModel")
        val topicModel = arguments?.getParcelable<Topic>("topicModel")

        binding.cvContainer.addView(
            when (val content = buzzModel.obtainContent()) {
                is ImageContent -> buildImage(content)
                is VideoContent -> buildVideo(content)
                else -> buildEmpty()
            }
        )

        GlideModule
            .withView(binding.acivBonStateShortcut)
            .loadUrl(buzzModel?.state_image_url)
            .into(binding.acivBonStateShortcut)

        // The code treats -1 and -2 as special values; any other value is used as a drawable
        // resource id, and 0 is used when there is no model.
        val bonType = buzzModel?.obtainBonTypeRes()
        when (bonType) {
            -1 -> {
                makeGone(binding.acivBonStateType)
            }
            -2 -> {
                // For -2, the type icon is hidden and a separate container shows bon_image_url as
                // its background.
                makeGone(binding.acivBonStateType)
                makeVisible(binding.clBonStateType)
                GlideModule
                    .withView(binding.acivBonStateTypeBg)
                    .loadUrl(buzzModel?.bon_image_url)
                    .into(binding.acivBonStateTypeBg)
            }
            else -> {
                binding.acivBonStateType.setImageResource(bonType ?: 0)
            }
        }


        // Consumes clicks on the background
        binding.root.setOnSafeClickListener {
        }
        binding.btnClose.setOnSafeClickListener {
            // The give-up event still carries the current topic, if one is chosen.
            backToUnity("kGiveUpPostBon")
        }
        // Tracks the media type, then confirms. The first post for each user (MMKV key userId plus
        // "_isFirstBuzzPost", default true) shows a bottom sheet first, and only its button clears
        // the flag, confirms and saves; dismissing the sheet sends nothing.
        binding.btnSend.setOnSafeClickListener {
            LocalTrack.clickWidget {
                val content = when (buzzModel.obtainContent()) {
                    is ImageContent -> "image"
                    is VideoContent -> "video"
                    else -> "unknown"
                }
                LocalTrack.Builder()
                    .setPage("PageARTakePhoto")
                    .setCard("buzz_card")
                    .addParams("doc_type", content)
                    .build()
            }
            // The path is empty for any other content.
            val path = when (val content = buzzModel.obtainContent()) {
                is ImageContent -> content.image_url
                is VideoContent -> content.video_url
                else -> ""
            }
            if (MMKVHelper.getValue(UserInfoServiceManager.userId+"_isFirstBuzzPost", true)) {
                val dialog = CustomBottomSheetDialog2.Companion.Builder()
                val notifyView = View.inflate(context, R.layout.sheet_notifiy_buzz_post, null)
                val opera = notifyView.findViewById<View>(R.id.btn_buzz_post_opera)
                opera.setOnSafeClickListener {
                    MMKVHelper.putValue(UserInfoServiceManager.userId+"_isFirstBuzzPost", false)
                    backToUnity("kConfirmPostBon")
                    buzzModel?.let {
                        // The callback is empty, so the saved path is only logged inside
                        // localSave.
                        saveStorage(path) {
                        }
                    }
                }
                dialog.setChildView(notifyView)
                dialog.setAutoHeight(true)
                dialog.show(childFragmentManager, "notify buzz post")
            } else {
                backToUnity("kConfirmPostBon")
                buzzModel?.let {
                    saveStorage(path) {
                    }
                }
            }

        }

        //布置话题数据
        binding.rvBuzztopicList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvBuzztopicList.addItemDecoration(SpacingDecoration(4.getDpToPx(), 0, true))
        binding.rvBuzztopicList.adapter = adapter

        // A passed-in topic becomes a one-item list, preselected and locked through hasTopic.
        if(topicModel != null){
            hasTopic = true
            //话题从详情进入的，传进来了，只展示不拆卸
            makeVisible(binding.rvBuzztopicList)
            topicModel.isSelect = true
            selectBuzztopic.value = topicModel
            adapter.setList(listOf(topicModel))
        }else{
            //默认展示话题列表
            viewModel.getBuzzTopicList()

            // Observing with viewLifecycleOwner stops updates when the view is destroyed; the list
            // appears only once topicList is non-null.
            viewModel.getBuzzTopicListLiveData().observe(viewLifecycleOwner) {
                it.topicList?.let {
                    makeVisible(binding.rvBuzztopicList)
                    adapter.setList(it)
                }
            }
        }
    }

    /**
     * Runs in the activity's lifecycleScope, not the fragment's, so it continues after backToUnity
     * has popped this fragment. prepareDownload supplies a local file and its MIME type; videos
     * and images get a watermark, and any other type gives an empty path, which makes the copy
     * fail.
     */
    private fun localSave(activity: Activity?, filePath: String, callback: ((String) -> Unit)? = null){
        (activity as ComponentActivity).lifecycleScope.launch(Dispatchers.IO) {
            LogUtils.d("BuzzPostPreviewFragment", "filePath = $filePath")
            with(shareImHelper) {
                val (local, mime) = prepareDownload(filePath)
                LogUtils.d("BuzzPostPreviewFragment", "localSave() called with: local = $local; mime = $mime")
                // If this decode returns null, the media is saved without a watermark.
                val watermark = BitmapFactory.decodeResource(
                    MainApp.getInstance().resources, R.drawable.image_water_mask
                )

                val fullPath = when {
                    mime.startsWith("video") ->
                        if (watermark != null) {
                            // A failed export throws; the empty path then saves nothing.
                            try { videoWaterMark(local, watermark, Rect(0, 0, 20, 20)) } catch (e: Exception) { "" }
                        } else local
                    mime.startsWith("image") -> {
                        if (watermark != null) {
                            val source = BitmapFactory.decodeFile(local)
                            // The value returned by imageWaterMark is used as the path of the file
                            // to copy.
                            imageWaterMark(source, watermark, Rect(0, 0, 20, 20))
                        } else local
                    }
                    else -> ""
                }
                try {
                    val file = File(fullPath)
                    val deviceId: String =
                        System.currentTimeMillis().toString() + "_" + file.getName()

                    val customFile = File(Const.savePictureRootPath + Const.getSaveDir(), deviceId)
                    FileUtils.copyFile(file, customFile)
                    callback?.invoke(customFile.absolutePath)
                    LogUtils.d(
                        "BuzzPostPreviewFragment",
                        "callback?.invoke: customFile.absolutePath = ${customFile.absolutePath}"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Requests storage permission from the current top activity and saves only when it is granted;
     * the denial and dialog callbacks do nothing.
     */
    private fun saveStorage(filePath: String, callback: (String) -> Unit) {
        PermissionDialogUtil.requestStoragePermission(
            AppStateObservable.getTopActivity(),
            object : IPermissionResultCallback {
                override fun permissionGranted() {
                    localSave(AppStateObservable.getTopActivity(), filePath, callback)
                }

                override fun permissionDenied(never: Boolean) {}
                override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {}
                override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {}
            })
    }

}
