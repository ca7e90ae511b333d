/*
 * Shows a full-screen preview of a buzz post's image or video above a horizontal topic list, and
 * ends with a confirm or give-up event before popping itself off the back stack. newInstance packs
 * the post and an optional topic into arguments, and onViewCreated reads them back to build the
 * media view, the state badges, the buttons and the list. The chosen topic lives in selectedTopic,
 * which the item click handler and deselectTopic change and sendPostEvent reads into the event's
 * JSON. A video player, when built, is kept in videoView so that the lifecycle callbacks can
 * pause, resume and release it.
 */
package com.ralvifen.local.buzz.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.PinchImageView
import com.ralvifen.common.widget.SpacingDecoration
import com.ralvifen.local.MainApp
import com.ralvifen.local.buzz.bean.BuzzModel
import com.ralvifen.local.buzz.bean.ImageContent
import com.ralvifen.local.buzz.bean.Topic
import com.ralvifen.local.buzz.bean.VideoContent
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.ralvifen.local.spaceprop.utils.CustomBottomSheetDialog2
import com.ralvifen.local.widget.CacheVideoView
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.LocalTrack.PageParams
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentBuzzPostPreviewBinding
import org.json.JSONObject
import unnamed.BuzzTopicAdapter
import unnamed.BuzzTopicViewModel
import unnamed.BundleBuilder
import unnamed.EventMessage
import unnamed.ImageLoader
import unnamed.StateLiveData
import unnamed.StatusBarStyler
import unnamed.dp
import unnamed.mediaContent
import unnamed.stateType
import utils.UserInfoServiceManager
import zap.XEventService

class BuzzPostPreviewFragment : BaseFragment() {

    private val viewModel by viewModels<BuzzTopicViewModel>()

    /**
     * When true, topic clicks are ignored, so a topic passed in through newInstance can't be
     * changed or cleared.
     */
    private var topicPreselected = false
    /**
     * Set only by createVideoView; it stays null for image or empty content, so the lifecycle
     * calls below do nothing then.
     */
    private var videoView: CacheVideoView? = null
    /**
     * Holds the current topic or null; sendPostEvent reads it when the page closes.
     */
    private var selectedTopic = StateLiveData<Topic>()
    private val adapter by lazy {
        BuzzTopicAdapter().apply {
            // Tapping the selected topic clears it; tapping another one unmarks the old topic and
            // marks the new one. For example, tap A and then B, and only B is marked; tap B again
            // and nothing is selected.
            setOnItemClickListener { adapter, _, position ->
                if (topicPreselected) {
                    return@setOnItemClickListener
                }
                selectedTopic.value?.let { selected ->
                    if (deselectTopic(position)) {
                        return@setOnItemClickListener
                    }
                    // Matches by topicId rather than by object, so every row sharing the old
                    // topic's id is unmarked.
                    adapter.data.forEach {
                        if (selected.topicId == (it as Topic).topicId) {
                            it.select = false
                        }
                    }
                }
                val topic = adapter.getItem(position) as Topic
                topic.select = true
                // Refreshes the whole list because both the old row and the new row change.
                notifyDataSetChanged()
                selectedTopic.value = topic
                // Tracking fires on selection here, and on deselection inside deselectTopic.
                extracted(topic)
            }
        }
    }

    private lateinit var binding: FragmentBuzzPostPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarStyler.with(this).statusBarColor(R.color.transparent).statusBarAlpha(0f).statusBarDarkFont(false).init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so it must not be read before this runs.
        binding = FragmentBuzzPostPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The current player is released when the fragment is destroyed; a player from an earlier
     * view is released when the next view builds its own.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones newInstance writes.
        val buzzModel = arguments?.getParcelable<BuzzModel>("buzzModel")
        val topic = arguments?.getParcelable<Topic>("topicModel")

        // The media view is chosen by content type, and anything that is neither an image nor a
        // video gets the empty placeholder.
        binding.flContainer.addView(
            when (val mediaContent = buzzModel.mediaContent) {
                is ImageContent -> mediaContent.createImageView()
                is VideoContent -> mediaContent.createVideoView()
                else -> createEmptyView()
            }
        )
        ImageLoader.with(binding.ivStateImage).load(buzzModel?.state_image_url).into(binding.ivStateImage)
        // A stateType of -2 hides the type icon and shows the bon block with its image, and -1
        // only hides the icon. Any other value is used as a drawable resource id, or 0 when it is
        // null.
        when (val stateType = buzzModel?.stateType) {
            -2 -> {
                binding.acivBonStateType.makeGone()
                binding.clBonStateType.makeVisible()
                ImageLoader.with(binding.ivBonImage).load(buzzModel?.bon_image_url).into(binding.ivBonImage)
            }

            -1 -> {
                binding.acivBonStateType.makeGone()
            }

            else -> {
                binding.acivBonStateType.setImageResource(stateType ?: 0)
            }
        }

        // A listener on the root makes it clickable, so touches stop at this page instead of
        // reaching the views behind it.
        binding.root.setOnSafeClickListener {}
        binding.btnClose.setOnSafeClickListener {
            // sendPostEvent also pops this fragment, so closing needs no separate step.
            sendPostEvent("kGiveUpPostBon")
        }
        binding.btnSend.setOnSafeClickListener {
            // The tracked doc_type follows the same media-type split used to build the preview.
            LocalTrack.clickWidgetAsync {
                PageParams().apply {
                    withPage("PageARTakePhoto")
                    withCard("buzz_card")
                    withParam(
                        "doc_type",
                        when (buzzModel.mediaContent) {
                            is ImageContent -> "image"
                            is VideoContent -> "video"
                            else -> "unknown"
                        }
                    )
                }.build()
            }

            // The flag is stored per user id and starts true. It is cleared only when the sheet's
            // button is tapped, so dismissing the sheet some other way shows it again on the next
            // send, and no confirm event is posted.
            if (MMKVHelper.getValue("${UserInfoServiceManager.getUserId()}_isFirstBuzzPost", true)) {
                val builder = CustomBottomSheetDialog2.Builders.Builder()
                val sheetView = View.inflate(context, R.layout.sheet_notifiy_buzz_post, null)
                sheetView.findViewById<TextView>(R.id.btn_buzz_post_opera).setOnSafeClickListener {
                    MMKVHelper.putValue("${UserInfoServiceManager.getUserId()}_isFirstBuzzPost", false)
                    sendPostEvent("kConfirmPostBon")
                }
                builder.setView(sheetView)
                builder.setWrapContent(true)
                builder.show(childFragmentManager, "notify buzz post")
            } else {
                sendPostEvent("kConfirmPostBon")
            }
        }

        // The horizontal list has 4dp spacing between items.
        binding.rvBuzztopicList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvBuzztopicList.addItemDecoration(SpacingDecoration(4.dp, 0, true))
        binding.rvBuzztopicList.adapter = adapter
        // A passed-in topic becomes the only list item, already marked and locked by
        // topicPreselected.
        if (topic != null) {
            topicPreselected = true
            binding.rvBuzztopicList.makeVisible()
            topic.select = true
            selectedTopic.value = topic
            adapter.setList(listOf(topic))
        } else {
            // The list stays hidden until a result with a non-null topicList arrives. Observing
            // viewLifecycleOwner stops updates once the view is destroyed.
            viewModel.loadTopics()
            viewModel.topicList.observe(viewLifecycleOwner) {
                it.topicList?.let { list -> binding.rvBuzztopicList.makeVisible(); adapter.setList(list) }
            }
        }
    }

    private fun ImageContent.createImageView(): View {
        // The image uses the same box as the video, so both media types fill an identical area.
        val view = PinchImageView(context)
        val (width, height) = calculateContainerSize3()
        view.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER).apply {
            gravity = Gravity.CENTER
        }
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageLoader.with(view).load(image_url).fitCenter().into(view)
        return view
    }

    /**
     * Fits a 9:16 box into the screen height minus a 106dp bottom bar. At density 3, a 1080x2400
     * screen gives a container height of 2400-318=2082; 1080/2082≈0.52 is not above 0.5625, so the
     * size is (1080, 2082). A 1440x2000 screen gives 1682, and the ratio 0.86 is above 0.5625, so
     * the width becomes 1682*9/16=946.
     */
    private fun calculateContainerSize3(): Pair<Int, Int> {
        // 获取屏幕宽度
        val screenWidth = ScreenUtils.getScreenWidth(MainApp.startTime)
        // 获取屏幕高度
        val screenHeight = ScreenUtils.getScreenHeight(MainApp.startTime)
        // 获取状态栏和导航栏高度
        val statusBarHeight = ScreenUtils.getStatusBarHeight(MainApp.startTime)
        // The status bar and navigation bar heights only appear in the log and are not subtracted
        // from the size.
        val navigationbarHeight = ScreenUtils.getNavigationBarHeight(MainApp.startTime)
        val bottomContentBarHeight = 106.dp
        // 计算宽度（居中显示）
        val containerHeight = screenHeight - bottomContentBarHeight
        val size = if ((screenWidth.toFloat() / containerHeight) <= 9f / 16) {
            Pair(screenWidth, containerHeight)
        } else {
            Pair((containerHeight * 9 / 16.0f).toInt(), containerHeight)
        }
        LogUtils.d(
            "BuzzDetailFragment", """
                BuzzDetailFragment ===> calculateContainerSize() called with: 
                screenWidth = ${screenWidth}; 
                screenHeight = ${screenHeight}; 
                topBarHeight = ${statusBarHeight}; 
                navigationbarHeight = ${navigationbarHeight}
                bottomContentBarHeight = ${bottomContentBarHeight}
                containerHeight = ${containerHeight}
                width = ${size.first};
                height = ${size.second}
            """.trimIndent()
        )
        return size
    }

    private fun VideoContent.createVideoView(): View? {
        // Returns null when the fragment has no context.
        val context = context ?: return null
        val view = CacheVideoView(context)
        val (width, height) = calculateContainerSize3()
        LogUtils.d(
            "BuzzDetailFragment", """
                BuzzDetailFragment ===> buildVideo() called with: 
                width = ${width}; height = ${height}""".trimIndent()
        )
        view.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER).apply { gravity = Gravity.CENTER }
        view.setScreenScaleType(3)
        view.onVideoSizeChanged(width, height)
        view.setUrl(video_url)
        view.setLooping(true)
        view.start()
        view.replay(true)

        val controller = StatusVideoController(context)
        controller.applyConfig(
            StatusVideoPrepareView.Config(
                image_url,
                false,
                true,
                8,
                true,
                StatusVideoPrepareView.Config.Style.STYLE_TWO
            )
        )
        view.setVideoController(controller)
        // Any earlier player is released before this one replaces it, so the fragment holds only
        // one player.
        videoView?.release()
        videoView = view
        return view
    }

    /**
     * Because it is inflated with no parent, the layout's own root layout params are dropped and
     * the container applies its defaults on addView.
     */
    private fun createEmptyView() = layoutInflater.inflate(R.layout.common_empty_view, null).apply {
        findViewById<TextView>(R.id.tv_empty_description).text = getString(R.string.map_ar_starwatch_popup_nocontent)
    }

    /**
     * Sends a topic click with the topic's id and title; it is used for both selecting and
     * deselecting.
     */
    private fun extracted(item: Topic) {
        LocalTrack.clickWidgetAsync {
            PageParams().apply {
                withPage("PageBuzzDetail")
                withCard("buzz_topic")
                withParam("buzz_topic_id", item.topicId)
                withParam("buzz_topic_title", item.topicTitle)
            }.build()
        }
    }

    /**
     * Returns true only when the clicked item has the same topicId as the current selection. It
     * then unmarks the matching rows, clears the selection, refreshes the list and tracks the
     * click. When nothing is selected, the clicked id is compared against null.
     */
    private fun deselectTopic(clickedPosition: Int): Boolean {
        val selected = selectedTopic.value
        val clicked = adapter.getItem(clickedPosition)
        if (selected?.topicId == clicked.topicId) {
            adapter.data.forEach {
                if (selected?.topicId == it.topicId) {
                    it.select = false
                }
            }
            selectedTopic.value = null
            adapter.notifyDataSetChanged()
            extracted(clicked)
            return true
        }
        return false
    }

    /**
     * The event JSON has topic_id and topic_title only when a topic is selected, and is empty
     * otherwise. Popping the back stack afterwards means every send or close path ends this page.
     */
    private fun sendPostEvent(eventName: String) {
        val argsJson = JSONObject()
        selectedTopic.value?.let {
            argsJson.put("topic_id", it.topicId)
            argsJson.put("topic_title", it.topicTitle)
        }
        XEventService.post(EventMessage(eventName, argsJson))
        parentFragmentManager.popBackStack()
    }

    companion object {

        /**
         * A null topic leaves the fragment to load its topic list through the view model.
         */
        fun newInstance(buzz: BuzzModel, topic: Topic?) =
            BuzzPostPreviewFragment().apply {
                arguments = BundleBuilder.build("buzzModel" to buzz, "topicModel" to topic)
            }
    }
}
