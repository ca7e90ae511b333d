/*
 * Shows a detail page whose comment sheet is driven by a scene processor registered under
 * "RecommendDetailScene". Intent extras set the user, the card and whether the sheet opens
 * expanded. A "SetBar" action can replace the card id, reveals or hides the sheet, and on its
 * first showing builds the bottom-sheet behavior and then adds a CommentLikeFragment. The sheet
 * container's height follows the slide offset. The activity's CommentLikeViewModel supplies
 * scroll-top state, the counts and ids used for tracking, and a dialog callback that expands the
 * sheet. Back presses are offered to the Unity side before default handling.
 */
package com.rallenia.obteto.local.contentStream

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.databinding.ActRecommendDetailsBinding
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.fragment.CommentLikeFragment
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.service.scene.ISceneUpdateProcessor
import com.rallenia.obteto.local.service.scene.sceneProcessorManager
import com.rallenia.obteto.local.spaceprop.utils.DialogStatusListener
import com.rallenia.obteto.local.widget.CommentLikeBehavior
import com.rallenia.obteto.local.widget.ICheckTopCallback
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import org.json.JSONObject
import utils.NextStep
import zap.unity.UnityRequest

@TrackNodeConfig(isExpose = false, pageName = "PageShowOffDetails")
class RecommendDetailActivity : BaseActivity(), DialogStatusListener {
    companion object{
        const val TAG = "RecommendDetailActivity"
    }
    private var cardId: String? = null
    private var userId: String? = null
    private var isShowCommment :Boolean = false
    /**
     * The gap above the expanded sheet: used as expandedOffset and subtracted from the root height
     * to size the sheet.
     */
    val behaviorBottomHeight = DensityUtil.dp2px(112f)
    /**
     * Guards the behavior and fragment setup so it runs once even if several SetBar actions show
     * the bar.
     */
    private var isCommentLikeInit = false

    val commentLikeViewModel by viewModels<CommentLikeViewModel>()
    private lateinit var behavior: CommentLikeBehavior<View>
    val initNextStep = NextStep()
    /**
     * Only "SetBar" changes state, but every action is answered with success. The show_off_id from
     * the action overwrites cardId before the fragment is built, so the fragment uses the scene's
     * id rather than the intent's.
     */
    private val processor = ISceneUpdateProcessor { _, action, params, engine ->
        if (action == "SetBar") {
            val jsonObject = params.getJSONObject()
            val isShowBar = jsonObject?.getBoolean("is_show") ?: false
            cardId = jsonObject?.optString("show_off_id")
            binding.fragmentBehaviorLayout.isVisible = isShowBar
            if (isShowBar){
                tryInitCommentLikeFragment()
            }
        }
        engine.success("success")
    }

    val binding: ActRecommendDetailsBinding by lazy {
        ActRecommendDetailsBinding.inflate(this.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        // Params are read before initView registers the processor, so a SetBar arriving later
        // still overrides the intent's card id.
        initParams()
        initView()
    }

    private fun initBehavior(){
        // The cast succeeds only if the layout attaches a CommentLikeBehavior to this view;
        // otherwise it throws ClassCastException.
        behavior = BottomSheetBehavior.from(findViewById<View>(R.id.fragmentBehaviorLayout)) as CommentLikeBehavior<View>
        val heightBeha = DensityUtil.dp2px(263f)
        behavior.peekHeight = heightBeha
        behavior.isHideable = false
        behavior.expandedOffset
        behavior.skipCollapsed = false  // material's property is skipCollapsed (getSkipCollapsed)
        behavior.isFitToContents = true
        behavior.expandedOffset = behaviorBottomHeight
        // Lets the behavior ask whether the current tab's list sits at its top; a tab with no
        // entry counts as not at top.
        behavior.checkTopCallback = object : ICheckTopCallback{
            override fun checkTop(): Boolean {
                return commentLikeViewModel.childListToTops[commentLikeViewModel.currentTab] ?: false
            }
        }
        // Starts the container at peek height before any slide event arrives.
        refreshFragmentHeight(0f)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                LogUtils.d(TAG,"onSlide: $slideOffset")
                // Negative offsets are ignored, so the container never shrinks below the peek
                // height.
                if (slideOffset>=0){
                    refreshFragmentHeight(slideOffset)
                }
            }
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogUtils.d(TAG,"onStateChanged: $newState")
                // Mirrors the latest state into the behavior's own field.
                behavior.behaviorStatue = newState
            }

        })
        // The root height is read 300 ms later, after layout has given it a size. The sheet
        // becomes root height minus the top gap, then opens expanded or collapsed per
        // is_show_comment.
        binding.root.postDelayed({
            val h = binding.root.height - behaviorBottomHeight
            val params = binding.fragmentBehaviorLayout.layoutParams
            if (params != null){
                params.height = h
                binding.fragmentBehaviorLayout.layoutParams = params
            }
            binding.fragmentBehaviorLayout.run {
                behavior.state = if (isShowCommment) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
        },300)
    }

    private fun initFragment(){
        try {
            val fragment = CommentLikeFragment()
            // A's bean takes its values through the constructor: the comment and like user to put on top go in
            // under A's names (topupCommentId, topupLikeUserId); isCanReply, sourceType 105 and currentPage
            // "PageStateFeeds" have no field in A's bean (A's comment page reads none), and contentType, which A's
            // bean requires, is 0.
            val bean = CommentLiveBean(
                content_id = cardId,
                content_userid = userId,
                contentType = 0,
                topupCommentId = intent.getStringExtra("topup_comment_id"),
                topupLikeUserId = intent.getStringExtra("topup_like_userid")
            )
            // The fragment receives its content and top-up ids through this bundle key.
            fragment.arguments = bundleOf("Comment_Live_bean" to bean)
            // Allowing state loss lets the add go through even when SetBar arrives after the state
            // is saved; such an add is not restored.
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer,fragment).commitAllowingStateLoss()
            // Registering here means dialogRaisedHeight can fire only after initBehavior has set
            // behavior.
            commentLikeViewModel.addDialogStatusListener(this)
        }catch (e:Exception){

        }

    }

    private fun initView(){
        sceneProcessorManager.registerProcessor("RecommendDetailScene",processor)
        // The sheet stays hidden until a SetBar action shows it.
        binding.fragmentBehaviorLayout.isVisible = false
    }

    /**
     * Example: root 2000 px, gap 336 px, peek 789 px. At offset 0.5, h = 1664 × 0.5 = 832 and d =
     * 832 + 789 × 0.5 = 1226.5, so 1226. Offset 0 gives 789, and offset 1 gives 1664.
     */
    private fun refreshFragmentHeight(slideOffset: Float){
        // Interpolate the container height between the peek height and the expanded height
        val h = (binding.root.height - behaviorBottomHeight) * slideOffset
        val d = h + behavior.peekHeight * (1 - slideOffset)
        binding.fragmentContainer.layoutParams?.let {
            it.height = d.toInt()
            binding.fragmentContainer.layoutParams = it
            LogUtils.d(TAG,"refreshFragmentHeight: ${it.height}")
        }
    }

    private fun tryInitCommentLikeFragment(){
        if (isCommentLikeInit) return
        isCommentLikeInit = true
        initBehavior()
        initFragment()
    }

    fun initParams(){
        userId = intent.getStringExtra("user_id")
        cardId = intent.getStringExtra("show_off_id")
        isShowCommment = intent.getBooleanExtra("is_show_comment",false)
        val followPage = intent.getStringExtra("from_page")
        commentLikeViewModel.canHandleItem = false
        PageTrackHelper.addTrackNode(this, TrackNode(this.toString(), NodeConfig("PageShowOffDetails", false)).also {
            it.addParam("previous_page", followPage)
            // Values are read from the view model when tracking asks, so the counts are current.
            // Unknown keys add nothing, and the ids fall back to "" when no bean is set.
            it.setDynamicParams { keyList, resultMap ->
                keyList.forEach {k->
                    when(k){
                        "boop_comment_num" ->{
                            resultMap.put(k, commentLikeViewModel.commentTotalCount)
                        }
                        "boop_like_num" ->{
                            resultMap.put(k, commentLikeViewModel.likeTotalCount)
                        }
                        "card" ->{
                            resultMap.put(k, "showoff_details_card")
                        }
                        "friend_id" ->{
                            resultMap.put(k, commentLikeViewModel.commentLiveBean?.content_userid ?: "")
                        }
                        "show_off_id" ->{
                            resultMap.put(k, commentLikeViewModel.commentLiveBean?.content_id ?: "")
                        }
                    }
                }
            }
        })
        LogUtils.d(TAG,"initParams: userId = $userId, cardId = $cardId, isShowCommment = $isShowCommment")
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Default back runs only if the reply lacks handleBack, has it false, or cannot be parsed.
        // Because super is called later inside the callback, the lint check is suppressed.
        UnityRequest.api().systemKeypressBack(JSONObject()) { _, _, _, r ->
            val handleBack = try {
                JSONObject(r.toString()).optBoolean("handleBack")
            } catch (e: Exception) {
                false
            }
            if (!handleBack) {
                super.onBackPressed()
            }
        }
    }

    override fun dialogRestoreHeight() {
    }

    /**
     * Raising a dialog expands the sheet so the comment input has room; the state is set only if
     * it differs.
     */
    override fun dialogRaisedHeight() {
        if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The same processor instance is unregistered so the manager drops this activity.
        sceneProcessorManager.unregisterProcessor("RecommendDetailScene",processor)
    }
}
