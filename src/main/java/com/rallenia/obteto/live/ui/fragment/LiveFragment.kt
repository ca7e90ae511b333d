/*
 * Hosts the voice room screen: a title bar and a bottom input view sit over a Unity scene
 * container, and LiveViewModel flows drive what they show. initView sets the top margin, builds
 * the online avatar slots and applies the default title layout. initData starts the flow
 * collectors, registers uiProcessor for the Unity scene and then calls viewModel.init with the
 * fragment arguments. The Unity side sends actions through uiProcessor to toggle views.
 * onDestroyView removes the listener and the processor and lets the view model tear down. The view
 * model is scoped to the activity, so the host activity shares the same instance.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.obteto.liveroom.proto.common.RoomUserOuterClass
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.CircleImageView
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentLiveBinding
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.unity.VoiceRoomUnityService
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.service.scene.ISceneUpdateProcessor
import com.rallenia.obteto.local.service.scene.sceneProcessorManager
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.u3d.listener.ISceneLifecycleListener
import com.rallenia.obteto.yac.core.zap.ZapTicket
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

class LiveFragment : BaseBindFragment<FragmentLiveBinding>(), ISceneLifecycleListener {

    /**
     * Used for the initial layout in initView. updateOnlineShareStyle treats any value other than
     * ONLINE_STYLE_SIMPLE as the default layout, not just 0.
     */
    private var ONLINE_STYLE_DEFAULT = 0
    private val ONLINE_STYLE_SIMPLE = 1

    /**
     * activityViewModels returns the instance owned by the host activity, so state survives this
     * fragment's view being recreated.
     */
    private val viewModel by activityViewModels<LiveViewModel>()

    /**
     * Resolved on first use, which is the first groupInAck emission.
     */
    private val voiceRoomUnityService by lazy { VoiceRoomUnityService.instance }

    /**
     * The avatar stack, the count text and the simple-style online block all open the same dialog
     * and track it the same way.
     */
    private fun displayOnlineUserDialog() {
        viewModel.showOnlineUserDialog()
        LiveTrackHelper.clickWidgetVoiceRoomCard("online_list")
    }

    /**
     * Unity侧调用，更新直播间UI状态
     */
    private val uiProcessor = ISceneUpdateProcessor { _, action, params, sceneApiCallResolver ->
        val voiceScene = params as? JSONObject
        // If params is not a JSONObject, voiceScene is null and each branch falls back to its
        // default: status 0 or visible true.
        when (action) {
            "setInputChatListStatus" -> {
                // optInt returns 0 when the key is missing, so a missing status and a null payload
                // behave the same.
                viewBind.gameInputBottomView.setInputChatListStatus(voiceScene?.optInt("status") ?: 0)
            }
            "updateOnlineUserShareStatus" -> {
                voiceScene?.optInt("status")
            }
            "setAllUIVisible" -> {
                // The true fallback only applies when params is not a JSONObject. A payload of {}
                // with no isVisible key gives optBoolean false, which hides the views.
                val isVisible = voiceScene?.optBoolean("isVisible") ?: true
                viewBind.gameInputBottomView.setAllUIVisible(isVisible)
                // This action also hides the title bar. setInputAndChatListVisible below changes
                // only the bottom view.
                viewBind.layouLiveTitle.root.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            "setInputAndChatListVisible" -> {
                val isVisible = voiceScene?.optBoolean("isVisible") ?: true
                viewBind.gameInputBottomView.setAllUIVisible(isVisible)
            }
            "setActionPanelButtonVisible" -> {
                val isVisible = voiceScene?.optBoolean("isVisible") ?: true
                viewBind.gameInputBottomView.setActionPanelButtonVisible(isVisible)
            }
            "updateUIState" -> {
                // The whole object goes to the bottom view. The title bar and share style change
                // only when their keys are present, so a partial update leaves them as they were.
                voiceScene?.let {
                    viewBind.gameInputBottomView.updateUIState(it)
                    if (it.has("allUIVisible")) {
                        val isVisible = it.optBoolean("allUIVisible", true)
                        viewBind.layouLiveTitle.root.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                    if (it.has("onlineUserShareStyle")) {
                        // For example, {"onlineUserShareStyle":1} switches to the simple layout. A
                        // missing or other value goes back to the default layout.
                        val onlineUserShareStyle = it.optInt("onlineUserShareStyle", 0)
                        updateOnlineShareStyle(onlineUserShareStyle)
                    }
                }
            }
            "setApplyMultiVisible" -> {
                val isVisible = voiceScene?.optBoolean("isVisible") ?: true
                viewBind.gameInputBottomView.setApplyMultiVisible(isVisible)
            }
        }
        // Every action gets an empty success reply after the when block, including action names it
        // does not recognise.
        sceneApiCallResolver.success(JSONObject())
    }

    override fun initListener() {
        super.initListener()
        viewBind.layouLiveTitle.ivFloating.setOnSafeClickListener {
            LiveTrackHelper.clickFloating()
            // The tracking event is sent before the view model closes the live room.
            viewModel.closeLive()
        }

        // The "more" dialog opens first and is tracked after it.
        viewBind.layouLiveTitle.ivTitleRoomMore.setOnSafeClickListener {
            viewModel.showMoreDialog()
            LiveTrackHelper.clickWidgetVoiceRoomCard("more")
        }

        viewBind.layouLiveTitle.flOnlineUser.setOnSafeClickListener {
            displayOnlineUserDialog()
        }

        viewBind.layouLiveTitle.tvOnlineUserCount.setOnSafeClickListener {
            displayOnlineUserDialog()
        }

        viewBind.layouLiveTitle.llOnlineContent2.setOnSafeClickListener {
            displayOnlineUserDialog()
        }

        // ivShare belongs to the default layout and ivShare2 to the simple one. Both open the same
        // share dialog.
        viewBind.layouLiveTitle.ivShare.setOnSafeClickListener {
            displayShareDialog()
        }

        viewBind.layouLiveTitle.ivShare2.setOnSafeClickListener {
            displayShareDialog()
        }
    }

    private fun displayShareDialog() {
        viewModel.displayShareDialog()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //顶部留出状态栏高度
        val contentLayoutParams: ConstraintLayout.LayoutParams =
            viewBind.clContent.layoutParams as ConstraintLayout.LayoutParams
        // The margin is applied 50 ms later. The captured LayoutParams object is assigned back so
        // the view lays out again. The application context is used if the fragment has been
        // detached by then.
        viewBind.clContent.postDelayed({
            contentLayoutParams.topMargin = ScreenUtils.getStatusBarHeight(context ?: MainApp.getInstance())
            viewBind.clContent.layoutParams = contentLayoutParams
        }, 50)

        // The avatar slots must exist before the style is applied, because both work on the same
        // title container.
        initOnlineUserShareView()
        updateOnlineShareStyle(ONLINE_STYLE_DEFAULT)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // lifecycleScope runs on Main.immediate, so each collector subscribes before
        // viewModel.init below can emit. collectLatest cancels an unfinished block when a newer
        // value arrives.
        lifecycleScope.launch {
            viewModel.roomInfoFlow.asSharedFlow().collectLatest {
                viewBind.layouLiveTitle.tvTitleRoomName.text = it.roomName

                // onInit runs again on every room info emission, not just the first.
                viewBind.gameInputBottomView.onInit(this@LiveFragment, this@LiveFragment)
            }
        }
        lifecycleScope.launch {
            viewModel.intoResponseFlow.asSharedFlow().collectLatest {
                MDLog.d(TAG, "initData: intoResponseFlow: $it")
                // bizName is used as a string resource key, not as display text.
                viewBind.layouLiveTitle.tvGameName.text = getStrRes(it.bizName)
            }
        }
        lifecycleScope.launch {
            viewModel.groupInAck.asSharedFlow().collectLatest {
                MDLog.d(TAG, "initData: groupInAck: $it")
                // The serialized bytes of the ack are passed to the Unity service to start the
                // scene.
                voiceRoomUnityService.startGame(it.toByteString())
            }
        }
        lifecycleScope.launch {
            viewModel.roomState.asSharedFlow().collectLatest {
                // Status 1 closes the activity. The message dialog is shown only when the message
                // is non-empty. Other statuses are ignored.
                if (it.status == 1) {
                    activity?.finish()
                    if (it.message.isNotNullOrEmpty()) {
                        LiveTrackHelper.showDialog(it.message.orEmpty())
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.onlineUsers.asSharedFlow().collectLatest {
                refreshOnlineUserView(list = it)
            }
        }
        lifecycleScope.launch {
            viewModel.onlineNum.asSharedFlow().collectLatest {
                // The same limited count fills both layouts: as is in the default layout, and
                // through a string template in the simple one.
                viewBind.layouLiveTitle.tvOnlineUserCount.text = formatLimit(it, 99, "+")
                viewBind.layouLiveTitle.tvOnlineUserCount2.text = String.format(getStrRes("bonshow_roompage_top_audiencenumber"), formatLimit(it, 99, "+"))
            }
        }
        //初始化3D
        initUnity()
        // Missing arguments become an empty Bundle, so init never receives null.
        viewModel.init(arguments ?: Bundle())
    }

    private fun initUnity() {
        // This literal matches VOICE_SCENE_NAME. onDestroyView unregisters the same name and
        // processor pair.
        sceneProcessorManager.registerProcessor("VoiceRoomScene", uiProcessor)
        viewBind.viewUnityContainer.addSceneLifecycleListener(this)
    }

    private fun initOnlineUserShareView() {
        val size = 20.getDpToPx()
        val margin = 6.getDpToPx()
        // Builds three 20 dp slots. topMargin is i × (20 − 6) dp, which gives 0, 14 and 28 dp, so
        // each circle overlaps the one above it by 6 dp. All start hidden.
        for (i in 0..2) {
            val imageView = CircleImageView(context ?: MainApp.getInstance())
            val layoutParams = FrameLayout.LayoutParams(size, size).apply {
                topMargin = i * size - i * margin
            }
            imageView.layoutParams = layoutParams
            imageView.setFillColorResource(R.color.color_e7e7e7)
            imageView.setBorderColor(getColor(R.color.white))
            imageView.setBorderWidth(1.getDpToPx())
            imageView.visibility = View.GONE
            viewBind.layouLiveTitle.flOnlineUser.addView(imageView)
        }
    }

    private fun refreshOnlineUserView(list: List<RoomUserOuterClass.RoomUser>) {
        // Shows the first min(list.size, 3) users and hides the other slots. An empty list hides
        // all of them, and users beyond the third are ignored. Every child of flOnlineUser must be
        // an ImageView for the cast.
        for (i in 0 until viewBind.layouLiveTitle.flOnlineUser.childCount) {
            val imageView = viewBind.layouLiveTitle.flOnlineUser.getChildAt(i) as ImageView
            if (i < list.size) {
                val user = list[i]
                GlideModule.withContext(requireContext())
                    .loadUrl(user.icon)
                    .into(imageView)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }
    }

    override fun onBackEvent(): Boolean {
        // The view model handles back first. Returning true consumes the event.
        if (viewModel.onBackEvent()) return true
        return super.onBackEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment from scene lifecycle callbacks before the view model tears down
        // with the activity.
        viewBind.viewUnityContainer.removeSceneLifecycleListener(this)
        viewModel.onDestroy(requireActivity())
        sceneProcessorManager.unregisterProcessor("VoiceRoomScene", uiProcessor)
    }

    /**
     * 保持屏幕常亮
     * */
    private fun setKeepScreenOn(flag: Int) {
        // Ships the setKeepScreenOn action to BasicService with the body {"params":{"flag":flag}}.
        ZapTicket("BasicService")
            .withAction("setKeepScreenOn")
            .withServiceParams(JSONObject().apply {
                put("params", JSONObject().apply {
                    put("flag", flag)
                })
            })
            .ship()
    }

    override fun onResume() {
        super.onResume()
        // Sent again on every resume.
        setKeepScreenOn(-1)
    }

    private fun updateOnlineShareStyle(onlineUserShareStyle: Int) {
        if (onlineUserShareStyle == ONLINE_STYLE_SIMPLE) {
            viewBind.layouLiveTitle.llOnlineContent2.makeVisible()
            viewBind.layouLiveTitle.ivShare2.makeVisible()
            viewBind.layouLiveTitle.llOnlineUserShare.makeGone()
            viewBind.layouLiveTitle.llIconContainer.makeGone()
            viewBind.layouLiveTitle.llTopTitleContainer.setPadding(16.getDpToPx(), 0, 5.getDpToPx(), 0)
            // The room name's maximum width is the screen width minus 190 dp here and minus 152 dp
            // in the default layout. On a 360 dp screen that gives 170 dp and 208 dp, converted to
            // pixels.
            val rightMaxWidth = DensityUtil.getScreenWidthDp() - 190f
            viewBind.layouLiveTitle.tvTitleRoomName.maxWidth = DensityUtil.dp2px(rightMaxWidth)
        } else {
            viewBind.layouLiveTitle.llOnlineContent2.makeGone()
            viewBind.layouLiveTitle.ivShare2.makeGone()
            viewBind.layouLiveTitle.llOnlineUserShare.makeVisible()
            viewBind.layouLiveTitle.llIconContainer.makeVisible()
            viewBind.layouLiveTitle.llTopTitleContainer.setPadding(16.getDpToPx(), 0, 16.getDpToPx(), 0)
            val rightMaxWidth = DensityUtil.getScreenWidthDp() - 152f
            viewBind.layouLiveTitle.tvTitleRoomName.maxWidth = DensityUtil.dp2px(rightMaxWidth)
        }
    }

    override fun onSceneActived(sceneName: String, sceneId: String) {
        super.onSceneActived(sceneName, sceneId)
        // Forwards scene activation to the view model. The scene name and id are not passed on.
        viewModel.onSceneActived()
    }

    override fun onSceneLoadingProgress(sceneName: String, progress: Float) {
        super.onSceneLoadingProgress(sceneName, progress)
    }

    companion object {
        const val TAG = "LiveFragment"
        const val VOICE_SCENE_NAME = "VoiceRoomScene"
        /**
         * The bundle becomes the arguments that initData passes to viewModel.init.
         */
        fun newInstance(bundle: Bundle): LiveFragment {
            val fragment = LiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
